/*
 * Receives the payment result that the checkout page's JavaScript reports through the WebView
 * bridge, shows a progress dialog, and starts the PayPal verification chain in Webview_Paypal.
 */
package com.peltebex.app.activity.Payment_info_Paypal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.peltebex.app.customClasses.ProgressHUD;

public class JavaScriptInterface implements DialogInterface.OnCancelListener {

    private Activity activity;
    private ProgressHUD mProgressHUD;


    Context mContext;
public JavaScriptInterface(Activity activity, Context context) {
        this.activity = activity;
        mContext = context;
    }

    // Called from the page's JavaScript with the checkout token and payer id.
    @JavascriptInterface
    public void paymentResult(String token,String payerid) {
        try{
            // Failures while showing the dialog are only logged, so the verification call below
            // still runs.
            mProgressHUD = ProgressHUD.show(mContext, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The new object gets this bridge's context, which its later toasts, preference reads and
        // launches use.
        new Webview_Paypal().getpaypalPayerID(token,payerid,mContext);
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }
}
