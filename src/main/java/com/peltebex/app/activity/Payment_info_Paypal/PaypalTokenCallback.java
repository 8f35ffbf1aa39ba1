/*
 * Handles the reply to the request that starts a PayPal express checkout. onSuccess decodes the
 * body as UTF-8 and copies the token from it into the static Activity_PaymentMethod_details.TOKEN.
 * When that token is non-empty, it opens Webview_Paypal with the checkout URL; every other outcome
 * only closes the progress HUD. onFailure closes the HUD and shows a toast. Both methods reach the
 * activity and its mProgressHUD through the parent object, whose activity must be set before a
 * reply arrives.
 */
package com.peltebex.app.activity.Payment_info_Paypal;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import org.apache.http.Header;

class PaypalTokenCallback implements APIResponseInterface {

    /**
     * Gives access to the activity, from which the HUD, the context for intents and the toast are
     * taken.
     */
    final Activity_PaymentMethod_details$10 parent;

    PaypalTokenCallback(Activity_PaymentMethod_details$10 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte response[]) {
        Log.e("", "status Code-> " + statusCode);
        try {
            String responseString = new String(response, "UTF-8");
            Log.e("", "response in string ->  " + responseString);
            if (responseString != null)
                if (responseString.contains("TOKEN=")) {
                    // Takes the piece at index 1 when splitting on "&", then the piece at index 2
                    // of that when splitting on "=", as the token.
                    String tokenfromString = CommonMethods.getInstance().getMeNthParamInString(responseString, "&", 1);
                    CommonMethods.getInstance().e("", "TokenFromString-> " + tokenfromString);
                    Activity_PaymentMethod_details.TOKEN = CommonMethods.getInstance().getMeNthParamInString(tokenfromString, "=", 2);
                    CommonMethods.getInstance().e("", "Paypal Transaction Token-> " + Activity_PaymentMethod_details.TOKEN);
                    // An empty token also ends with only the HUD dismissed and no web view opened.
                    if (!Activity_PaymentMethod_details.TOKEN.equalsIgnoreCase("")) {
                        // The token goes into the checkout URL, and useraction=commit is appended
                        // after it.
                        String url = WebServices_Url.paypal_apicred + "_express-checkout&token=" + Activity_PaymentMethod_details.TOKEN + "&useraction=commit";
                        CommonMethods.getInstance().e("Paypal URL received", "URL-> " + url);
                        if (parent.activity.mProgressHUD.isShowing())
                            parent.activity.mProgressHUD.dismiss();
                        Intent paymentIntent = new Intent(parent.activity, Webview_Paypal.class);
                        // Webview_Paypal receives the URL under the extra key "paypal_url".
                        paymentIntent.putExtra("paypal_url", url);
                        parent.activity.startActivity(paymentIntent);
                    } else
                    if (parent.activity.mProgressHUD.isShowing())
                        parent.activity.mProgressHUD.dismiss();
                } else
                if (parent.activity.mProgressHUD.isShowing())
                    parent.activity.mProgressHUD.dismiss();
        } catch (Exception exception) {
            // Decoding or parsing failures go to the shared exception handler.
            CommonMethods.handleMyException(parent.activity);
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte errorResponse[], Throwable e) {
        Log.e("", "onFailure statusCode-> " + statusCode);
        Log.e("", "onFailure headers-> " + headers);
        Log.e("", "onFailure response-> " + errorResponse);
        try {
            // The HUD is closed before decoding, so a null or undecodable error body, which throws
            // here, still leaves it closed. The toast below runs in every case.
            if (parent.activity.mProgressHUD.isShowing())
                parent.activity.mProgressHUD.dismiss();
            String responseString = new String(errorResponse, "UTF-8");
            Log.e("", "onFailure response in string ->  " + responseString);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Toast.makeText(parent.activity, "Failed to Hit Paypal API", Toast.LENGTH_SHORT).show();

    }
}
