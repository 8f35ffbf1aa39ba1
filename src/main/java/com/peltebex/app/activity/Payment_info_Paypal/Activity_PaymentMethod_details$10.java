/*
 * Builds the PayPal SetExpressCheckout request for the payment screen and sends it through
 * APIHandler. PaypalTokenCallback handles the reply. The credentials and currency come from the
 * getMethods reply held by Activity_ShippingDetails. The amount comes from the screen's
 * getGrandTotal, which stays empty until the order review or a shipping assignment has answered.
 */
package com.peltebex.app.activity.Payment_info_Paypal;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.getMethodsApi.GetMethodsApiResponse;
import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

/**
 * Place-order handler of the payment screen for PayPal (the name is the one PaypalTokenCallback
 * refers to). It asks the PayPal NVP endpoint for an express-checkout token (SetExpressCheckout);
 * PaypalTokenCallback stores the token and opens Webview_Paypal.
 */
class Activity_PaymentMethod_details$10 implements View.OnClickListener {

    /**
     * The payment screen whose progress HUD and totals this listener uses; the listener itself is
     * handed to PaypalTokenCallback.
     */
    final Activity_PaymentMethod_details activity;

    Activity_PaymentMethod_details$10(Activity_PaymentMethod_details activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The HUD is shown first so the failure path below can close it; passing the activity
            // as cancel listener lets its onCancel dismiss it.
            activity.mProgressHUD = ProgressHUD.show(activity, true, false, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams param = new RequestParams();
        param.add("METHOD", "SetExpressCheckout");
        param.add("VERSION", "124.0");
        try {
            // Any exception while reading the PayPal settings, such as a null PaypalInfo, lands in
            // the catch: the HUD closes, the shared error handler runs, and no request is sent.
            GetMethodsApiResponse.PaypalInfoEntity paypalInfo = Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo();
            param.add("USER", paypalInfo.getUsername());
            param.add("PWD", paypalInfo.getPassword());
            param.add("SIGNATURE", paypalInfo.getSignature());
            param.add("PAYMENTREQUEST_0_CURRENCYCODE", paypalInfo.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.mProgressHUD.isShowing())
                activity.mProgressHUD.dismiss();
            CommonMethods.handleMyException(activity);
            return;
        }
        param.add("PAYMENTREQUEST_0_AMT", activity.getGrandTotal());
        param.add("PAYMENTREQUEST_0_PAYMENTACTION", "Sale");
        // The return and cancel URLs sit under the shop's web service base, while the request
        // itself goes to WebServices_Url.paypal_url.
        param.add("RETURNURL", WebServices_Url.WebServiceUrl + "paypalReturn");
        param.add("CANCELURL", WebServices_Url.WebServiceUrl + "paypalCancel");
        CommonMethods.getInstance().e("", "Paypal URL ->  " + WebServices_Url.paypal_url);
        APIHandler.getInstance().getPaypalTransaction(WebServices_Url.paypal_url, param, new PaypalTokenCallback(this));
    }
}
