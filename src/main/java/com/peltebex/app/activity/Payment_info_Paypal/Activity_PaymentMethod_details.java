/*
 * Runs the last checkout step: it shows the entered addresses, lets the user pick a shipping
 * method and a payment method, shows the order totals, and places the order. The static getMethods
 * reply of Activity_ShippingDetails must already be loaded, because the shipping list, the payment
 * list and the PayPal and PayU settings are all read from it. Choosing a shipping method calls
 * assignShipToQuote, which on success refreshes the totals through getOrderReview. Those replies
 * are kept in the statics read by getGrandTotal and Webview_Paypal. Confirming dispatches to the
 * PayPal listener, to the PayU WebView flow, or to placeOrder, and each successful path ends in
 * orderPlaced.
 */
package com.peltebex.app.activity.Payment_info_Paypal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Process_payu_response.payUResponse;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.PlaceOrderApiResponse;
import com.peltebex.app.API.assignShipToQuote.AssignShipToQuote;
import com.peltebex.app.API.getMethodsApi.GetMethodsApiResponse;
import com.peltebex.app.API.order_reviewApi.OrderReviewResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.CustomPopUpWindow;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Order review and payment screen, opened by Activity_ShippingDetails after getMethods. Shows the
 * addresses entered there, the shipping methods (a choice is assigned to the quote), the order
 * totals and the offered payment methods, and places the order: PayPal through listener $10,
 * PayU on PayU's hosted page, the others through placeOrder.
 */
public class Activity_PaymentMethod_details extends AppCompatActivity implements DialogInterface.OnCancelListener {

    // Written by PaypalTokenCallback; the two replies are read by Webview_Paypal for the amount.
    public static String TOKEN;
    /**
     * Reply of the last successful shipping assignment; getGrandTotal prefers its total over the
     * order review's.
     */
    public static AssignShipToQuote mAssignShipToQuote;
    /**
     * Last successful order review reply; cleared in onCreate and set only when the server answers
     * success.
     */
    public static OrderReviewResponse mResponse;

    @Bind(R.id.TextView_Shipping_Name)
    TextView mShippingName;
    @Bind(R.id.TextView_Shipping_Address)
    TextView mShippingAddress;
    @Bind(R.id.TextView_Shipping_Phone)
    TextView mShippingPhone;
    @Bind(R.id.TextView_Change_ShippingAddress)
    TextView mChangeShippingAddress;
    @Bind(R.id.TextView_Billing_Name)
    TextView mBillingName;
    @Bind(R.id.TextView_Billing_Address)
    TextView mBillingAddress;
    @Bind(R.id.TextView_Billing_Phone)
    TextView mBillingPhone;
    @Bind(R.id.TextView_Change_bilingAddress)
    TextView mChangeBillingAddress;
    @Bind(R.id.txt_banktransfer)
    TextView txt_banktransfer;
    @Bind(R.id.TextView_Payment_cancel)
    TextView mPaymnetCancel;
    @Bind(R.id.TextView_Payment_confirm)
    TextView mPaymnetConfirm;
    @Bind(R.id.radioGroup_Payment)
    RadioGroup mRadioGroup_Payment;
    @Bind(R.id.radio_paypal)
    RadioButton mRadio_paypal;
    @Bind(R.id.radio_COD)
    RadioButton mRadio_CashonDelivery;
    @Bind(R.id.radio_Check_money_order)
    RadioButton mRadio_check_Money_order;
    @Bind(R.id.radioGroup_shippingmethod)
    RadioGroup mRadioGroup_ShippingMethod;
    @Bind(R.id.Payment_method_parentlayout)
    LinearLayout mParent;
    @Bind(R.id.LinearLayout_PayUMoney)
    LinearLayout LinearLayout_PayUMoney;
    @Bind(R.id.LinearLayout_CODViewText)
    LinearLayout mLinearLayout_CODViewText;
    @Bind(R.id.LinearLayout_PaypalView)
    LinearLayout mLinearLayout_PaypalView;
    @Bind(R.id.radio_free)
    RadioButton mRadio_free;
    @Bind(R.id.radio_payu)
    RadioButton mRadio_PayU;
    @Bind(R.id.radio_BankTransfer)
    RadioButton mRadio_BankTransfer;
    @Bind(R.id.LinearLayout_CheckMoneyViewText)
    LinearLayout mLinearLayout_CheckMoneyViewText;
    @Bind(R.id.LinearLayout_banktransfer)
    LinearLayout mLinearLayout_banktransfer;
    @Bind(R.id.LinearLayout_parent_shipmentmethods)
    LinearLayout mLinearLayout_parent_shipmentmethods;
    @Bind(R.id.TextView_subtotal)
    TextView mSubTotal;
    @Bind(R.id.TextView_Deliverycharges)
    TextView mDeliveryCharges;
    @Bind(R.id.TextView_grandTotal)
    TextView mGrandTotal;
    @Bind(R.id.TextView_Payment_discount)
    TextView mDiscount;
    @Bind(R.id.TextView_Payment_taxes)
    TextView mTaxes;

    /**
     * Shared by every request on this screen and by listener $10; showProgress replaces it and
     * hideProgress closes it if it is showing.
     */
    ProgressHUD mProgressHUD;
    private Toolbar mToolbar;
    private Gson gson = new Gson();
    /**
     * Set only after the server accepts a shipping method, so confirm stays blocked until an
     * assignment succeeds.
     */
    private String mShipMethod;
    /**
     * The dialog hosting the PayU page; payuResult dismisses it when the redirect is caught.
     */
    private Dialog mPayuDialog;
    /**
     * Guards against handling the PayU redirect twice, since both shouldOverrideUrlLoading and
     * onPageStarted may report the same URL; payWithPayU resets it for each attempt.
     */
    private boolean mPayuDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method_details);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();
        // Totals of an earlier checkout must not be used for this one.
        mAssignShipToQuote = null;
        mResponse = null;
        // The statics are cleared before any list is built or the review is requested, so a late
        // reply is the only thing that can fill them again.
        setAddresses();
        setShippingMethods();
        setPaymentMethods();
        if (Webservices.isInternetOn(this))
            getOrderReview();
        else
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParent);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Payment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The HUD is created with this activity as its cancel listener, so cancelling it ends up
        // here.
        if (mProgressHUD != null)
            mProgressHUD.dismiss();
    }

    /** The addresses as Activity_ShippingDetails stored them in Activity_CartDetails.usreData. */
    void setAddresses() {
        // Empty parts are skipped by join, so a missing last name gives just the first name with
        // no trailing space.
        mBillingName.setText(join(" ", data("User_fullname"), data("User_Lastname")));
        // The state text is used only when the dropdown value is empty; it is then joined with the
        // postcode by a space, and that group is joined with the other parts by commas.
        mBillingAddress.setText(join(", ", data("User_address1"), data("User_address2"), data("User_town"),
                join(" ", state(data("user_state_dropdown"), data("user_state")), data("User_postcode")), data("User_conutry")));
        mBillingPhone.setText(data("User_phone"));
        mShippingName.setText(join(" ", data("Shipping_User_firstname"), data("Shipping_User_Lastname")));
        mShippingAddress.setText(join(", ", data("Shipping_User_address1"), data("Shipping_User_address2"), data("Shipping_User_town"),
                join(" ", state(data("user_state_Shipping_dropdown"), data("user_Shipping_state")), data("Shipping_User_postcode")),
                data("Shipping_User_conutry")));
        mShippingPhone.setText(data("Shipping_User_phone"));
    }

    private static String data(String key) {
        // A missing key reads as an empty string, so join and state never see null from here.
        String value = Activity_CartDetails.usreData.get(key);
        return value == null ? "" : value;
    }

    private static String state(String dropdown, String text) {
        // For example, a dropdown value of "" and a text of "Bavaria" gives "Bavaria"; any
        // non-empty dropdown value wins over the text.
        return dropdown.equals("") ? text : dropdown;
    }

    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Example: join(", ", "A", "", "B") gives "A, B"; with all parts empty the result is
            // "", and a null part would throw here.
            if (part.equals(""))
                continue;
            if (sb.length() > 0)
                sb.append(separator);
            sb.append(part);
        }
        return sb.toString();
    }

    private String currency() {
        // The stored symbol plus one space, placed before every amount shown on this screen.
        return SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " ";
    }

    private String quoteId() {
        return SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
    }

    /** One radio button per shipping method; choosing one assigns it to the quote. */
    void setShippingMethods() {
        // A null or empty list hides the whole shipping section, which also lifts the shipping
        // check in onclick_Plcaenow.
        List<GetMethodsApiResponse.ResponseEntity.ShipMethodEntity> methods =
                Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod();
        if (methods == null || methods.isEmpty()) {
            mLinearLayout_parent_shipmentmethods.setVisibility(View.GONE);
            return;
        }
        for (GetMethodsApiResponse.ResponseEntity.ShipMethodEntity method : methods) {
            RadioButton radio = new RadioButton(this);
            // Example: carrier "Flat Rate", method "Fixed", symbol "$" and price "5.00" give the
            // label "Flat Rate - Fixed   $ 5.00".
            radio.setText(method.getCarrierTitle() + " - " + method.getMethodTitle() + "   " + currency() + method.getPrice());
            // The method code is kept in the tag and sent to assignShipToQuote when the button is
            // chosen.
            radio.setTag(method.getCode());
            radio.setTextColor(getResources().getColor(R.color.app_textcolor));
            mRadioGroup_ShippingMethod.addView(radio);
        }
        mRadioGroup_ShippingMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radio = group.findViewById(checkedId);
                // The null check covers ids that have no view in the group, such as the one
                // reported after clearCheck.
                if (radio == null)
                    return;
                if (Webservices.isInternetOn(Activity_PaymentMethod_details.this))
                    assignShipToQuote(radio.getTag().toString());
                else
                    CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this,
                            getResources().getString(R.string.internet_error), mParent);
            }
        });
    }

    /** Only the methods of the getMethods payment list are shown; a method's panel shows while it is chosen. */
    void setPaymentMethods() {
        RadioButton[] radios = {mRadio_paypal, mRadio_PayU, mRadio_CashonDelivery, mRadio_check_Money_order, mRadio_BankTransfer, mRadio_free};
        // Every button is hidden and unchecked first, so only codes in the getMethods list end up
        // visible.
        mRadioGroup_Payment.clearCheck();
        for (RadioButton radio : radios)
            radio.setVisibility(View.GONE);
        // View.NO_ID matches no button id, so every payment panel starts hidden.
        showPaymentPanel(View.NO_ID);
        List<GetMethodsApiResponse.ResponseEntity.PaymentEntity> payments =
                Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment();
        if (payments != null) {
            for (GetMethodsApiResponse.ResponseEntity.PaymentEntity payment : payments) {
                RadioButton radio = radioFor(payment.getCode());
                if (radio == null)
                    continue;
                radio.setVisibility(View.VISIBLE);
                // If two codes map to the same button, the later entry's title and tag win.
                radio.setText(payment.getTitle());
                radio.setTag(payment.getCode());
                // The bank-transfer instructions are rendered as HTML into their panel.
                if (radio == mRadio_BankTransfer && payment.getInstructions() != null)
                    txt_banktransfer.setText(Html.fromHtml(payment.getInstructions().toString()));
            }
        }
        mRadioGroup_Payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPaymentPanel(checkedId);
            }
        });
    }

    RadioButton radioFor(String code) {
        if (code == null)
            return null;
        // Matching ignores case; paypal and payu codes match by prefix, e.g. "PayPal_Express"
        // selects the PayPal button, while the others must match exactly, e.g. "CheckMo" selects
        // the check/money-order button.
        code = code.toLowerCase();
        if (code.startsWith("paypal"))
            return mRadio_paypal;
        if (code.startsWith("payu"))
            return mRadio_PayU;
        if (code.equals("cashondelivery"))
            return mRadio_CashonDelivery;
        if (code.equals("checkmo"))
            return mRadio_check_Money_order;
        if (code.equals("banktransfer"))
            return mRadio_BankTransfer;
        if (code.equals("free"))
            return mRadio_free;
        return null;
    }

    void showPaymentPanel(int checkedId) {
        // One panel at most is visible, the one for the checked id; the free method has no panel.
        mLinearLayout_PaypalView.setVisibility(checkedId == mRadio_paypal.getId() ? View.VISIBLE : View.GONE);
        LinearLayout_PayUMoney.setVisibility(checkedId == mRadio_PayU.getId() ? View.VISIBLE : View.GONE);
        mLinearLayout_CODViewText.setVisibility(checkedId == mRadio_CashonDelivery.getId() ? View.VISIBLE : View.GONE);
        mLinearLayout_CheckMoneyViewText.setVisibility(checkedId == mRadio_check_Money_order.getId() ? View.VISIBLE : View.GONE);
        mLinearLayout_banktransfer.setVisibility(checkedId == mRadio_BankTransfer.getId() ? View.VISIBLE : View.GONE);
    }

    /** The server's message when its reply says "fail", else null. */
    private static String failText(String reply) throws Exception {
        JSONObject mJsonObj = new JSONObject(reply);
        // A reply without the return-code object, or without resultText, throws JSONException, and
        // every caller turns that into handleMyException.
        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
        String resultText = mJsonReturnObj.getString("resultText");
        if (resultText != null && resultText.equalsIgnoreCase("fail"))
            return mJsonObj.getString("response");
        return null;
    }

    private void showProgress() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideProgress() {
        if (mProgressHUD != null && mProgressHUD.isShowing())
            mProgressHUD.dismiss();
    }

    /**
     * Posts the chosen method for the current quote; on a server failure the message is shown and
     * the previous choice stays recorded.
     */
    void assignShipToQuote(final String shipMethod) {
        showProgress();
        RequestParams param = new RequestParams();
        param.add("quote_id", quoteId());
        param.add("ship_method", shipMethod);
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "assignShipToQuote Params-> " + param);
        APIHandler.getInstance().addProductToCart(WebServices_Url.WebServiceUrl + "assignShipToQuote", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                hideProgress();
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    String fail = failText(str);
                    if (fail != null) {
                        CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, fail, mParent);
                        return;
                    }
                    AssignShipToQuote reply = gson.fromJson(str, AssignShipToQuote.class);
                    // Replies that are neither a "fail" nor result 1 with "success" are ignored
                    // silently.
                    if (reply.getReturnCode().getResult() == 1 && reply.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        mAssignShipToQuote = reply;
                        mShipMethod = shipMethod;
                        // The totals change with the shipping method, so the review is fetched
                        // again after a successful assignment.
                        getOrderReview();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                hideProgress();
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    void getOrderReview() {
        showProgress();
        RequestParams param = new RequestParams();
        param.add("quote_id", quoteId());
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "getOrderReview API-> " + WebServices_Url.WebServiceUrl + "getOrderReview");
        APIHandler.getInstance().getOrderSummary(WebServices_Url.WebServiceUrl + "getOrderReview", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                hideProgress();
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    String fail = failText(str);
                    if (fail != null) {
                        CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, fail, mParent);
                        return;
                    }
                    OrderReviewResponse reply = gson.fromJson(str, OrderReviewResponse.class);
                    if (reply.getReturnCode().getResult() == 1 && reply.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        mResponse = reply;
                        OrderReviewResponse.ResponseEntity totals = reply.getResponse();
                        mSubTotal.setText(currency() + totals.getSubtotal());
                        mDiscount.setText(currency() + totals.getDiscount());
                        mTaxes.setText(currency() + totals.getTax());
                        mDeliveryCharges.setText(currency() + totals.getShip_cost());
                        mGrandTotal.setText(currency() + totals.getGrandtotal());
                        // For a virtual quote the shipping section is hidden, and confirm then no
                        // longer requires a shipping method.
                        if (totals.is_virtual())
                            mLinearLayout_parent_shipmentmethods.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                hideProgress();
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    /** The amount to pay, taken the way Webview_Paypal takes it. */
    String getGrandTotal() {
        // An assignment reply, when present, is taken first; with neither reply the amount is an
        // empty string.
        if (mAssignShipToQuote != null)
            return mAssignShipToQuote.getResponse().getGrandtotal();
        return mResponse != null ? mResponse.getResponse().getGrandtotal() : "";
    }

    @OnClick(R.id.TextView_Change_ShippingAddress)
    void onchangeShippingAddress() {
        changeAddress();
    }

    @OnClick(R.id.TextView_Change_bilingAddress)
    void onchangeBillingAddress() {
        changeAddress();
    }

    /** Back to the address form, which still holds what was entered. */
    private void changeAddress() {
        Intent it = new Intent(this, Activity_ShippingDetails.class);
        it.putExtra(getResources().getString(R.string.setdata), "1");
        // CLEAR_TOP together with SINGLE_TOP reuses the form instance already in the back stack
        // instead of creating a new one, and this screen finishes.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
        finish();
    }

    @OnClick(R.id.TextView_Payment_cancel)
    void onclick_Cancel() {
        finish();
    }

    @OnClick(R.id.TextView_Payment_confirm)
    void onclick_Plcaenow() {
        if (!Webservices.isInternetOn(this)) {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParent);
            return;
        }
        // The shipping list is hidden when the quote is virtual or no method is offered.
        if (mLinearLayout_parent_shipmentmethods.getVisibility() == View.VISIBLE && mShipMethod == null) {
            CommonMethods.getInstance().displaySnackBar(this, "Please select a shipping method.", mParent);
            return;
        }
        int checkedId = mRadioGroup_Payment.getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            CommonMethods.getInstance().displaySnackBar(this, "Please select a payment method.", mParent);
            return;
        }
        // The checks run in order (connection, shipping, payment), and only when all pass is the
        // order dispatched by the checked button.
        if (checkedId == mRadio_paypal.getId())
            new Activity_PaymentMethod_details$10(this).onClick(mPaymnetConfirm);
        else if (checkedId == mRadio_PayU.getId())
            payWithPayU();
        else
            placeOrder(findViewById(checkedId).getTag().toString());
    }

    /** The order params Webview_Paypal.placeOrderServer sends, without the PayPal ones. */
    RequestParams orderParams() {
        RequestParams param = new RequestParams();
        param.add("quote_id", quoteId());
        // The cart email is sent for guests; the registration id is added only when it is stored.
        param.add("email", Activity_CartDetails.usreData.get("User_email"));
        param.add("device_type", "Android");
        String regdId = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.RegdID));
        if (regdId != null)
            param.add("device_id", regdId);
        String custId = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID));
        // A non-empty customer id marks a logged-in user, so cust_id and the login email are added
        // as well.
        if (custId != null && !custId.equalsIgnoreCase("")) {
            param.add("cust_id", custId);
            param.add("email", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.loginmail)));
        }
        param.add("salt", "YOUR_API_SALT");
        return param;
    }

    void placeOrder(String payMethod) {
        showProgress();
        RequestParams param = orderParams();
        param.add("pay_method", payMethod);
        CommonMethods.getInstance().e("", "placeOrder Params-> " + param);
        APIHandler.getInstance().getOrderSummary(WebServices_Url.WebServiceUrl + "placeOrder", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                hideProgress();
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    String fail = failText(str);
                    if (fail != null) {
                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, fail);
                        return;
                    }
                    PlaceOrderApiResponse reply = gson.fromJson(str, PlaceOrderApiResponse.class);
                    // A reply of result 1 with "success" carries the order number in its response
                    // field.
                    if (reply.getReturnCode().getResult() == 1 && reply.getReturnCode().getResultText().equalsIgnoreCase("success"))
                        orderPlaced(reply.getResponse());
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                hideProgress();
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    void orderPlaced(String orderNumber) {
        // The cart count is reset and the quote id cleared so the next checkout starts a new cart;
        // this screen stays open beneath the pop-up.
        SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
        SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
        Intent it = new Intent(this, CustomPopUpWindow.class);
        it.putExtra(getResources().getString(R.string.ordernumber), orderNumber);
        startActivity(it);
    }

    /**
     * Posts the PayU form (payu_info of getMethods) to PayU's hosted page in a WebView dialog. Its
     * redirect to the success or failure URL is caught and handed to the shop (payuResult).
     */
    void payWithPayU() {
        try {
            GetMethodsApiResponse.PayuInfoEntity payu = Activity_ShippingDetails.mgetMethods_Response.getPayuInfo();
            // With addrand the quote id gets a dash and a six-digit suffix: nextInt(900000) gives
            // 0 to 899999, and adding 100000 gives 100000 to 999999, e.g. "123-452310".
            String txnid = quoteId() + (payu.isAddrand() ? "-" + (100000 + new Random().nextInt(900000)) : "");
            String amount = getGrandTotal();
            String productinfo = "Order " + quoteId();
            String firstname = data("User_fullname");
            String email = data("User_email");
            // The hash is the SHA-512 hex of the pipe-joined key, txnid, amount, productinfo,
            // firstname and email, then ten empty fields, then the salt; the form must send these
            // same values, so both are built from the same variables.
            String hash = sha512(payu.getKey() + "|" + txnid + "|" + amount + "|" + productinfo + "|" + firstname + "|"
                    + email + "|||||||||||" + payu.getSalt());
            String[][] form = {{"key", payu.getKey()}, {"txnid", txnid}, {"amount", amount}, {"productinfo", productinfo},
                    {"firstname", firstname}, {"email", email}, {"phone", data("User_phone")},
                    {"surl", payu.getSuccessUrl()}, {"furl", payu.getFailureUrl()}, {"hash", hash}};
            StringBuilder body = new StringBuilder();
            // Each value is URL-encoded, and fields are joined with "&" except before the first,
            // giving a standard form body for postUrl.
            for (String[] field : form)
                body.append(body.length() == 0 ? "" : "&").append(field[0]).append("=").append(URLEncoder.encode(field[1], "UTF-8"));

            WebView webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from following the success or failure
                    // redirect itself.
                    return payuResult(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Redirects that skip shouldOverrideUrlLoading are caught here when the page
                    // starts loading.
                    if (!payuResult(view, url))
                        super.onPageStarted(view, url, favicon);
                }
            });
            mPayuDone = false;
            mPayuDialog = new Dialog(this);
            mPayuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPayuDialog.setContentView(webView);
            mPayuDialog.show();
            // The window layout is set after show so the dialog fills the screen.
            mPayuDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            CommonMethods.getInstance().e("", "PayU URL ->  " + WebServices_Url.payu_url);
            webView.postUrl(WebServices_Url.payu_url, body.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            // Any failure building the form or the dialog, such as null PayU settings, goes to the
            // shared error handler, and no page is opened.
            CommonMethods.handleMyException(this);
            e.printStackTrace();
        }
    }

    private static String sha512(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes("UTF-8")))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** True (and the load stopped) for PayU's redirect to the success or failure URL. */
    boolean payuResult(WebView view, String url) {
        GetMethodsApiResponse.PayuInfoEntity payu = Activity_ShippingDetails.mgetMethods_Response.getPayuInfo();
        // Only URLs starting with the configured success or failure URL count as a result; all
        // other URLs load normally.
        if (url == null || !(url.startsWith(payu.getSuccessUrl()) || url.startsWith(payu.getFailureUrl())))
            return false;
        view.stopLoading();
        // The first report of the redirect sends the result, and any later one is only stopped.
        if (!mPayuDone) {
            mPayuDone = true;
            mPayuDialog.dismiss();
            sendPayuResult(url);
        }
        return true;
    }

    /** Posts the redirect's query params and the order params to that URL; the shop answers payUResponse. */
    void sendPayuResult(String url) {
        showProgress();
        RequestParams param = orderParams();
        // Every query parameter of the redirect is added after the order parameters and posted
        // back to that same URL.
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames())
            param.add(name, uri.getQueryParameter(name));
        CommonMethods.getInstance().e("", "PayU result Params-> " + param);
        APIHandler.getInstance().getOrderSummary(url, param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                hideProgress();
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    String fail = failText(str);
                    if (fail != null) {
                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, fail);
                        return;
                    }
                    payUResponse reply = gson.fromJson(str, payUResponse.class);
                    // A successful payment places the order with the order id from the reply; any
                    // other status, or a missing response, shows "Payment failed."
                    if (reply.getResponse() != null && "success".equalsIgnoreCase(reply.getResponse().getPaymentStatus()))
                        orderPlaced(reply.getResponse().getOrderId());
                    else
                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, "Payment failed.");
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                hideProgress();
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }
}
