/*
 * Shows a PayPal checkout page in a WebView and turns the payer's approval into a placed order.
 * The page URL comes from the "paypal_url" intent extra, navigation is kept to that host or the
 * backend's host, and the page reports its token and payer id through the JSInterface bridge.
 * Three calls then run in sequence, each started from the previous one's success callback:
 * getpaypalPayerID fills query_pairs, DoExpressCheckout fills query_pairsdoExpress, and
 * placeOrderServer sends fields from both maps to the backend's placeOrder endpoint. Toasts,
 * preferences and the final launch go through mContext.
 */
package com.peltebex.app.activity.Payment_info_Paypal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.PlaceOrderApiResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Also acts as the cancel listener of its progress dialogs, so cancelling one dismisses
 * mProgressHUD.
 */
public class Webview_Paypal extends AppCompatActivity  implements DialogInterface.OnCancelListener{

    private Toolbar mToolbar;
    private TextView bagde_text;
    private Gson gson;
     private WebView mWebView;
    /**
     * Set by getpaypalPayerID and DoExpressCheckout to the context the bridge was built with;
     * every callback in the chain reads it.
     */
    private Context mContext;
    private String payerId;
    private JavaScriptInterface jsInterface;
    /**
     * Token is read back in the first call's success callback to start DoExpressCheckout.
     */
    private String Token;
    /**
     * Fields of the GetExpressCheckoutDetails reply keyed by decoded name; placeOrderServer reads
     * PAYERID, EMAIL, PAYERSTATUS and ADDRESSSTATUS from it. Entries are never cleared, so a
     * second parse on the same instance overwrites matching keys and keeps the rest.
     */
    private Map<String, String> query_pairs = new LinkedHashMap<>();
    /**
     * Same for the DoExpressCheckoutPayment reply; it supplies the amount, token, correlation id
     * and PAYMENTINFO_0 status fields of the order.
     */
    private Map<String, String> query_pairsdoExpress = new LinkedHashMap<>();
    /**
     * Static, so the last parsed placeOrder reply stays reachable after this activity is gone.
     */
    public static PlaceOrderApiResponse mplaceOrderApiResponse;
    private ProgressHUD mProgressHUD;



    /**
     * The layout must be set and the toolbar looked up before initToolBar runs, since it falls
     * back to a toast when mToolbar is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_paypal);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();
        initWebview();
    }
    void initToolBar(){
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Payment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Tapping the navigation icon just finishes the activity; the checkout is abandoned
            // without any API call.
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else{
            CommonMethods.getInstance().DisplayToast(this,"toolbar is null");
        }
    }
    /**
     * The progress dialog shown here stays up until a page finishes loading or the user cancels
     * it.
     */
    void initWebview(){
        mWebView = (WebView)findViewById(R.id.Paypal_webview_container);

        try{
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // JavaScript must be on for the page to call JSInterface.paymentResult; the bridge object
        // gets this activity as both activity and context.
        mWebView.getSettings().setJavaScriptEnabled(true);
        jsInterface = new JavaScriptInterface(this,this);
        mWebView.addJavascriptInterface(jsInterface,"JSInterface");
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return !isAllowedUrl(url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
              // Runs after every page load, so the check keeps a later finish from dismissing an
              // already closed dialog.
              if(mProgressHUD.isShowing()){
                  mProgressHUD.dismiss();
              }
            }
        })
;
        String url = getIntent().getStringExtra("paypal_url");
        // With a missing or empty extra nothing is loaded and the dialog stays until cancelled.
        if(url !=null&&!url.equalsIgnoreCase("")){
            mWebView.loadUrl(url);
        }
    }
    /**
     * Only the host is compared, ignoring case; a null URL or one without a host, such as a
     * relative path, is refused.
     */
    private boolean isAllowedUrl(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String start = getIntent().getStringExtra("paypal_url");
        // Allowed hosts are the host of the start URL and the host of
        // WebServices_Url.WebServiceUrl.
        return (start != null && host.equalsIgnoreCase(Uri.parse(start).getHost()))
                || host.equalsIgnoreCase(Uri.parse(WebServices_Url.WebServiceUrl).getHost());
    }
    /**
     * Does nothing while bagde_text is null; otherwise posts to the UI thread, hiding the badge
     * for 0 and showing the number for anything else, so 3 shows "3".
     */
    public void updateHotCount(final int new_hot_number) {
        if(bagde_text !=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (new_hot_number == 0) {
                        bagde_text.setVisibility(View.GONE);
                    }
                    else {
                        bagde_text.setVisibility(View.VISIBLE);
                        bagde_text.setText(Integer.toString(new_hot_number));
                    }
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge from the stored cartCount each time the screen comes back.
        updateHotCount(
                SharedPreferencesHandler.getIntValues(Webview_Paypal.this,getResources().getString(R.string.cartCount)));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Each handled item returns true; unknown ids go to the superclass.
        if (id == R.id.action_appinfo) {
            Intent Acc_intent = new Intent(Webview_Paypal.this, Activity_AppInfo.class);
            startActivity(Acc_intent);
            return true;
        }
        if(id==R.id.action_order){
            Intent Acc_intent = new Intent(Webview_Paypal.this, Activity_OrdersDetail.class);
            startActivity(Acc_intent);
            return true;
        }
        if(id==R.id.action_cart){
            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * First step of the chain. Stores the token, payer id and context in fields, then asks PayPal
     * for the checkout details; on success the reply is parsed into query_pairs and
     * DoExpressCheckout is started with the saved Token. Inside the callback payerId is the final
     * parameter, which shadows the field.
     */
    public void getpaypalPayerID(String localtoken, final String payerId, Context context){
        mContext = context;
        this.payerId = payerId;
       this.Token = localtoken;
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        Log.e("", "TOKEN->> " + localtoken);
        Log.e("", "PayerID->> " + payerId);
        // Name-value request; DoExpressCheckout sends the same VERSION value.
        param.add("METHOD", "GetExpressCheckoutDetails");
        param.add("TOKEN", localtoken);
        param.add("VERSION", "124.0");
        // Credentials come from the static reply held by Activity_ShippingDetails; if any getter
        // in the chain throws, the error is reported and the request is still sent without the
        // missing fields.
        try {
            param.add("USER",  Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getUsername());
            param.add("PWD", Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getPassword());
            param.add("SIGNATURE", Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getSignature());
        } catch (Exception e) {
            e.printStackTrace();
            CommonMethods.handleMyException(mContext);
        }
        CommonMethods.getInstance().e("", "Paypal URL ->  " + WebServices_Url.paypal_url);

        handler.getPaypalTransaction(WebServices_Url.paypal_url, param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "status Code-> " + statusCode);
                try {
                // The reply is ASCII text of URL-encoded name=value pairs joined by '&', which
                // splitQuery then decodes.
                String responseString = new String(response, "US-ASCII");
                    CommonMethods.getInstance().e("", "Paypal Transaction response ->  " + responseString);
                  splitQuery(responseString);
                    // When offline, a toast is shown and the chain stops here.
                    if (Webservices.isInternetOn(mContext)) {
                        DoExpressCheckout(Token,payerId,mContext);

                    } else {
                        CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.internet_error));
                    }

                } catch (Exception e) {
                    // Catches a parse error from splitQuery as well as anything thrown by
                    // DoExpressCheckout while building its request.
                    CommonMethods.handleMyException(mContext);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                CommonMethods.getInstance().e("", "onFailure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "onFailure headers-> " + headers);
                CommonMethods.getInstance().e("", "onFailure response-> " + errorResponse);
                CommonMethods.handleMyException(mContext);
                try {
                    // A null errorResponse makes the String constructor throw, which the inner
                    // catch only logs.
                    String responseString = new String(errorResponse, "UTF-8");
                    CommonMethods.getInstance().e("", "onFailure response in string ->  " + responseString);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
    /**
     * Splits on '&', then each pair at its first '=', and URL-decodes both sides as UTF-8. For
     * "TOKEN=EC%2D1&ACK=Success" it maps TOKEN to "EC-1" and ACK to "Success"; "A=" gives an empty
     * value, a repeated key keeps the last value, and a pair with no '=' makes substring throw
     * StringIndexOutOfBoundsException to the caller. Returns the shared field, not a new map.
     */
    public Map<String, String> splitQuery(String url) throws UnsupportedEncodingException {
        String query = url;
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }

        for(Map.Entry<String,String> entry : query_pairs.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            CommonMethods.getInstance().e("Key in Map PAYPAL>>" + key,"value>>>>     " +    value);
        }

        return query_pairs;
    }
    /**
     * Same parsing as splitQuery but into query_pairsdoExpress, so the two replies never overwrite
     * each other's keys.
     */
    public Map<String, String> splitQuerydoExpress(String url) throws UnsupportedEncodingException {
        String query = url;
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairsdoExpress.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }

        for(Map.Entry<String,String> entry : query_pairsdoExpress.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            CommonMethods.getInstance().e("Key in Map PAYPAL Doexpress>>" + key,"value>>>>     " +    value);
        }
        return query_pairsdoExpress;
    }
    void completeTransaction(){

    }
    /**
     * Last step, called from DoExpressCheckout's success callback once both maps are filled. Each
     * trim() on a map value throws NullPointerException when the reply lacked that key; these
     * calls sit outside any try here, so the exception reaches the catch in DoExpressCheckout's
     * callback and no order request is sent.
     */
    void placeOrderServer(final Context ctx) {
        try {
            // Creates the dialog without showing it; the callbacks below dismiss it only if it is
            // showing.
            mProgressHUD = new ProgressHUD( ctx);

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // The stored quote id ties the order to the cart being paid for.
        param.add("quote_id", SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.quoteID)));
        param.add("email", Activity_CartDetails.usreData.get("User_email"));
        param.add("device_type", "Android");
        // The amount recorded is what PayPal reports in its payment reply, not the grand total
        // sent in DoExpressCheckout.
        param.add("paypal_txn_amt", query_pairsdoExpress.get("PAYMENTINFO_0_AMT").trim());
        // device_id is sent only when a registration id is stored.
        if(SharedPreferencesHandler.getStringValues
                (mContext,mContext.getResources().getString(R.string.RegdID))!=null) {
            param.add("device_id",
                    SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.RegdID)));
        }
        // For a logged-in customer the customer id and login email are added as well.
        if(SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CustomerID)) !=null
                && ! SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CustomerID)).equalsIgnoreCase("") ){
            param.add("cust_id",SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CustomerID)));
            param.add("email",SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.loginmail)));
        }

        param.add("salt", "YOUR_API_SALT");
        param.add("pay_method", "paypal_express");
        param.add("paypal_payer_id", query_pairs.get("PAYERID").trim());
        param.add("paypal_payer_email", query_pairs.get("EMAIL").trim());
        param.add("paypal_payer_status", query_pairs.get("PAYERSTATUS").trim());
        param.add("paypal_address_status", query_pairs.get("ADDRESSSTATUS").trim());
        param.add("paypal_correlation_id", query_pairsdoExpress.get("CORRELATIONID").trim());
        // Token and correlation id come from the second reply, the payer fields above from the
        // first.
        param.add("paypal_express_checkout_token", query_pairsdoExpress.get("TOKEN").trim());
        param.add("paypal_payment_status", query_pairsdoExpress.get("PAYMENTINFO_0_PAYMENTSTATUS").trim());
        param.add("paypal_transactionId", query_pairsdoExpress.get("PAYMENTINFO_0_TRANSACTIONID").trim());
        param.add("paypal_protection_eligibility", query_pairsdoExpress.get("PAYMENTINFO_0_PROTECTIONELIGIBILITY").trim());
        param.add("paypal_payment_status", query_pairsdoExpress.get("PAYMENTINFO_0_PAYMENTSTATUS").trim());
        param.add("paypal_pending_reason", query_pairsdoExpress.get("PAYMENTINFO_0_PENDINGREASON").trim());
        CommonMethods.getInstance().e("", "getOrderReview API-> " + WebServices_Url.WebServiceUrl + "placeOrder");

        handler.getOrderSummary(WebServices_Url.WebServiceUrl+"placeOrder", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // The dialog is closed before parsing, so it is gone whatever the outcome.
                    if(mProgressHUD.isShowing()){
                        mProgressHUD.dismiss();
                    }
                    String responseString = new String(response, "UTF-8");
                    gson = new Gson();
                    try{
                        JSONObject mJsonObj = new JSONObject(responseString);
                        // The status sits under the object keyed by SliderCategoryConst's
                        // returnCode; a missing key throws JSONException into the catch below.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                         String resultText = mJsonReturnObj.getString("resultText");
                        // A "fail" status shows the server's response text and ends the flow with
                        // no order screen.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext= mJsonObj.getString("response");
                            CommonMethods.getInstance().DisplayToast(mContext,responsetext);
                            if(mProgressHUD.isShowing()){
                                mProgressHUD.dismiss();
                            }
                        } else {
                            gson = new Gson();
                            try {
                                CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                                mplaceOrderApiResponse = gson.fromJson(responseString, PlaceOrderApiResponse.class);
                                // Only result 1 with resultText "success" counts; any other status
                                // leaves the cart as it was and shows nothing.
                                if(1 == mplaceOrderApiResponse.getReturnCode().getResult() &&
                                        mplaceOrderApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                    // A successful order zeroes the badge count and drops the
                                    // quote id so the next cart starts fresh.
                                    SharedPreferencesHandler.setIntValues(mContext, mContext.getResources().getString(R.string.cartCount), 0);
                                    SharedPreferencesHandler.setStringValues(mContext, mContext.getResources().getString(R.string.quoteID),null);
                                    // askForRate counts placed orders: the first sets "0", later
                                    // ones add one, so "2" becomes "3"; a non-numeric value throws
                                    // NumberFormatException into the catch below.
                                    if(SharedPreferencesHandler.getStringValues(mContext,mContext.getResources().getString(R.string.askForRate)) ==null){
                                        SharedPreferencesHandler.setStringValues(mContext, mContext.getResources().getString(R.string.askForRate),"0");
                                    }else{
                                        String val = SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.askForRate));
                                        int count =Integer.parseInt(val);
                                        String val1=String.valueOf(count+1);
                                        SharedPreferencesHandler.setStringValues(mContext, mContext.getResources().getString(R.string.askForRate),val1);
                                    }
                                    // The order number from the reply is passed to
                                    // CustomPopUpWindow, launched through mContext.
                                    Intent it = new Intent(mContext, CustomPopUpWindow.class);
                                    it.putExtra(mContext.getResources().getString(R.string.ordernumber), mplaceOrderApiResponse.getResponse().toString());
                                    mContext.startActivity(it);

                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                                CommonMethods.handleMyException(mContext);
                            }
                        }
                    }catch(Exception e){
                        CommonMethods.handleMyException(mContext);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(mContext);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On any HTTP failure the dialog closes, the error is reported and the flow ends.
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(mContext);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);

            }
        });
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires when the user cancels a dialog; dismisses whichever dialog mProgressHUD currently
        // holds.
        mProgressHUD.dismiss();
    }

    /**
     * Second step. Sends the same credentials plus the payer id, the currency code and the amount
     * with action "Sale"; on success the reply is parsed into query_pairsdoExpress and
     * placeOrderServer runs.
     */
    public void DoExpressCheckout(String localtoken, final String payerId, Context context){
        mContext = context;
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        Log.e("", "TOKEN->> " + localtoken);
        Log.e("", "PayerID->> " + payerId);
        param.add("METHOD", "DoExpressCheckoutPayment");
        param.add("TOKEN", localtoken);
        param.add("PAYERID", payerId);
        param.add("VERSION", "124.0");
        try {
            param.add("USER",  Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getUsername());
            param.add("PWD", Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getPassword());
            param.add("SIGNATURE", Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getSignature());
            param.add("PAYMENTREQUEST_0_CURRENCYCODE", Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
            CommonMethods.handleMyException(mContext);
        }
        param.add("PAYMENTREQUEST_0_PAYMENTACTION","Sale");
        // The amount is the grand total from mAssignShipToQuote when that is set, otherwise from
        // mResponse; both are static fields of Activity_PaymentMethod_details.
        if(Activity_PaymentMethod_details.mAssignShipToQuote !=null) {
            param.add("PAYMENTREQUEST_0_AMT", Activity_PaymentMethod_details.mAssignShipToQuote.getResponse().getGrandtotal());
        }else{
            param.add("PAYMENTREQUEST_0_AMT", Activity_PaymentMethod_details.mResponse.getResponse().getGrandtotal());

        }
        CommonMethods.getInstance().e("", "Paypal URL ->  " + WebServices_Url.paypal_url);

        handler.getPaypalTransaction(WebServices_Url.paypal_url, param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "status Code-> " + statusCode);
                try {
                    String responseString = new String(response, "US-ASCII");
                    CommonMethods.getInstance().e("", "Paypal Transaction response ->  " + responseString);
                    // Parsing must come before placeOrderServer, which reads its fields from this
                    // map.
                    splitQuerydoExpress(responseString);
                    if (Webservices.isInternetOn(mContext)) {
                        placeOrderServer(mContext);
                    } else {
                        CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.internet_error));
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(mContext);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                CommonMethods.getInstance().e("", "onFailure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "onFailure headers-> " + headers);
                CommonMethods.getInstance().e("", "onFailure response-> " + errorResponse);
                // Same failure handling as the first call; the chain stops here.
                CommonMethods.handleMyException(mContext);
                try {
                    String responseString = new String(errorResponse, "UTF-8");
                    CommonMethods.getInstance().e("", "onFailure response in string ->  " + responseString);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

}
