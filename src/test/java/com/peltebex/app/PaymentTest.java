/*
 * Tests of PayPal and PayU checkout in which no page runs inside a WebView. The test sends over
 * HTTP what the page would send and hands the results back to the app's hooks. For PayPal it posts
 * the approval and calls the registered "JSInterface" object's paymentResult with the token and
 * the payer id taken from the result page. For PayU, PostingWebView captures the URL and form
 * bytes the screen posts; toResult fetches the PayU page, submits its Pay or Cancel form, and
 * gives the redirect's Location to the screen's WebViewClient. startPayU must run before toResult,
 * because postedUrl and postedData stay null until postUrl is called.
 */
package com.peltebex.app;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.peltebex.app.activity.Payment_info_Paypal.JavaScriptInterface;
import com.peltebex.app.activity.Payment_info_Paypal.Webview_Paypal;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PayPal and PayU. The WebViews run no page here: the test does over HTTP what the page
 * would make the WebView do, and hands the results to the screen where the WebView would.
 */
@Config(shadows = PaymentTest.PostingWebView.class)
public class PaymentTest extends ShoppingSteps {

    /** Robolectric's WebView with postUrl kept, so the test can send the form the WebView would send. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The last URL and body passed to postUrl; each call overwrites them.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /**
     * Logged-in PayPal checkout for the mouse with flat-rate shipping, totalling $ 35.00.
     */
    @Test
    public void payPalApprovalPlacesTheOrderAndCountsTowardsTheRatePrompt() throws Exception {
        MainActivity home = startApp();
        logIn(openLogin(home));
        Activity_ShippingDetails ship = confirmCart(openCart(buy(home, "105", Activity_ProductDetail_simple.class)));
        waitUntil("the saved address", () -> "Demo".equals(text(ship, R.id.EditText_firstname)));
        Activity_PaymentMethod_details pay = toPayment(ship);
        chooseShipping(pay, "Flat Rate");
        assertEquals("$ 35.00", text(pay, R.id.TextView_grandTotal));
        // Set to "4" here and expected as "5" after the order, so one successful PayPal order adds
        // one to the rate-prompt counter.
        setPref(R.string.askForRate, "4");

        tap(pay.findViewById(R.id.radio_paypal));
        tap(pay.findViewById(R.id.TextView_Payment_confirm));
        Webview_Paypal paypal = follow(pay, Webview_Paypal.class);
        // The checkout token is read from a static field of the payment screen after Confirm.
        String token = Activity_PaymentMethod_details.TOKEN;
        WebView web = (WebView) paypal.findViewById(R.id.Paypal_webview_container);
        // The loaded URL must be the server's paypalApicred prefix followed by the
        // express-checkout command, the token and useraction=commit.
        assertEquals(server.paypalApicred() + "_express-checkout&token=" + token + "&useraction=commit", shadowOf(web).getLastLoadedUrl());
        assertTrue(http(shadowOf(web).getLastLoadedUrl(), null, true).body.contains("35.00 USD"));

        // the page's Approve button, then the result page's script calling the app
        String result = http(server.baseUrl().replace("shop/", "paypal/approve"), "token=" + token, true).body;
        // The approval result page carries the payer id in the span with id "payerid"; the regex
        // captures its text.
        Matcher payer = Pattern.compile("<span id=\"payerid\">([^<]+)</span>").matcher(result);
        assertTrue(result, payer.find());
        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("JSInterface")).paymentResult(token, payer.group(1));

        // The paymentResult call must lead to the order popup; the success effects are checked
        // after that: counter raised, cart count zero, quote id cleared, and on the server the
        // order is processing with PayPal and 35.00.
        String order = orderNumber(follow(paypal, CustomPopUpWindow.class));
        assertEquals("5", pref(R.string.askForRate));
        assertEquals(0, cartCount());
        assertNull(pref(R.string.quoteID));
        JsonObject placed = orderInfo(order, pref(R.string.CustomerID));
        assertEquals("processing", placed.get("status").getAsString());
        assertEquals("PayPal Express Checkout", placed.getAsJsonObject("payment").get("method_name").getAsString());
        assertEquals("35.00", placed.get("grand_total").getAsString());
    }

    @Test
    public void payUPayPlacesTheOrder() throws Exception {
        Activity_PaymentMethod_details pay = guestAtPayment();
        WebView web = startPayU(pay);
        toResult(pay, web, "pay");
        String order = orderNumber(follow(pay, CustomPopUpWindow.class));
        assertEquals(0, cartCount());
        assertNull(pref(R.string.quoteID));
        // Guest orders are looked up without cust_id.
        JsonObject placed = orderInfo(order, null);
        assertEquals("PayU", placed.getAsJsonObject("payment").get("method_name").getAsString());
        assertEquals("35.00", placed.get("grand_total").getAsString());
    }

    /**
     * Cancelling on the PayU page must start no screen, show "Payment failed.", and keep both the
     * same quote id and the server cart holding the mouse.
     */
    @Test
    public void payUCancelPlacesNoOrderAndKeepsTheCart() throws Exception {
        final Activity_PaymentMethod_details pay = guestAtPayment();
        // Saved before payment so that the quote id after cancelling can be compared with it.
        String quote = pref(R.string.quoteID);
        WebView web = startPayU(pay);
        toResult(pay, web, "cancel");
        waitUntil("the failure message", () -> "Payment failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(quote, pref(R.string.quoteID));
        assertEquals(1, cartCount());
        assertTrue(shopCall("cartDetail", "quote_id=" + quote).contains("Wireless Mouse"));
    }

    /** A guest with the mouse in the cart, address typed, flat-rate shipping chosen. */
    private static Activity_PaymentMethod_details guestAtPayment() {
        // No login: a guest types a US address instead of loading a saved one.
        MainActivity home = startApp();
        Activity_ShippingDetails ship = confirmCart(openCart(buy(home, "105", Activity_ProductDetail_simple.class)));
        fillUsAddress(ship);
        Activity_PaymentMethod_details pay = toPayment(ship);
        chooseShipping(pay, "Flat Rate");
        return pay;
    }

    /** PayU, Place: the PayU page opens in a WebView with the form posted to the PayU URL; returns that WebView. */
    private WebView startPayU(Activity_PaymentMethod_details pay) {
        tap(pay.findViewById(R.id.radio_payu));
        tap(pay.findViewById(R.id.TextView_Payment_confirm));
        // The PayU page opens in a dialog, so the WebView is searched for in that dialog's window,
        // not in the activity.
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        WebView web = find((ViewGroup) page.getWindow().getDecorView());
        // The captured URL must be the server's PayU URL, which proves the screen posted its form.
        assertEquals(server.payuUrl(), posted(web).postedUrl);
        return web;
    }

    /**
     * Sends the WebView's form to PayU, presses Pay or Cancel on the page it gets, and gives the
     * redirect's URL to the screen's WebViewClient, as the WebView would on following it.
     */
    private static void toResult(Activity_PaymentMethod_details pay, WebView web, String button) throws Exception {
        PostingWebView shadow = posted(web);
        // Posts the captured form bytes, decoded as UTF-8, as the WebView would; the reply page
        // must show the 35.00 total.
        String page = http(shadow.postedUrl, new String(shadow.postedData, "UTF-8"), true).body;
        assertTrue(page, page.contains("35.00"));
        // Captures the action and hidden txnid of the form whose button id is "pay" or "cancel";
        // the pattern depends on the exact markup order.
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"><input type=\"hidden\" name=\"txnid\" value=\"([^\"]+)\">"
                + "<button id=\"" + button + "\"").matcher(page);
        assertTrue(page, form.find());
        // The action is resolved against the posted URL, so a relative action works; the 302 check
        // shows the redirect was returned and not followed.
        Reply redirect = http(new URL(new URL(shadow.postedUrl), form.group(1)).toString(), "txnid=" + form.group(2), false);
        assertEquals(302, redirect.status);
        // The client must handle the redirect itself and return true; this call is what places the
        // order or shows the failure toast.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, redirect.location));
    }

    private static PostingWebView posted(WebView web) {
        // Shadow.extract returns the WebView's shadow, which is a PostingWebView because of the
        // class-level @Config.
        return (PostingWebView) Shadow.extract(web);
    }

    private static WebView find(ViewGroup g) {
        // Depth-first search for the first WebView in layout order; returns null if the tree holds
        // none.
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }

    private JsonObject orderInfo(String order, String custId) throws Exception {
        return shop("orderInfo", "order_id=" + order + (custId == null ? "" : "&cust_id=" + custId)).getAsJsonObject();
    }
}
