package com.peltebex.app.activity.product_description;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.addToCartResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Product detail screen for bundle products. It collects chosen bundle selections and custom
 * options, then sends them to the addtocart service. It also listens for progress dialog
 * cancellation and Google API client connection events.
 */
public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @Bind(R.id.product_desc)
    WebView webView;
    private String min_qty_sale = "";
    Context mContext;
    String item_Id = null;
    DialogInterface.OnCancelListener onCancelListener;
    private Gson gson;
    private ProgressHUD mProgressHUD;
    private HashMap<String, String> priceSimpleHeap = new HashMap<String, String>(); // option id -> "selection/qty/type"
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    private HashMap<String, String> priceHeap = new HashMap<String, String>();   // bundle option id -> "selection/qty/type"
    private addToCartResponse mAddToCartResponse;
    private GoogleApiClient mGoogleApiClient;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    DBClass DBProduct;
    String product_type;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    String mCatId;

    /**
     * The qty argument is replaced whenever min_qty_sale is non-null. "0" becomes 1, and any other
     * value is parsed and used as the quantity.
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        if (min_qty_sale != null) {
            if (min_qty_sale.equalsIgnoreCase("0")) {
                qty = 1;
            } else {
                qty = Integer.parseInt(min_qty_sale);
            }
        }
        param.add("qty", qty + "");

        param.add("sku", SKU);
        param.add("quote_id", quoteID);
        param.add("salt", "YOUR_API_SALT");
        /*Bundle Option*/
        for (Map.Entry entry : priceHeap.entrySet()) {
            String OptionID = entry.getKey().toString();
            String value = (String) entry.getValue();
            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
            String selctQty = CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
            String decision = CommonMethods.getInstance().getMeNthParamInString(value, "/", 3);
            if (decision.equalsIgnoreCase("@")) {
                param.add("bundle_option[" + SelectionId + "]"+"[]", OptionID);
            } else {
                param.add("bundle_option[" + OptionID + "]", SelectionId);
            }
            // A quantity is sent only when the second segment is non-empty. Otherwise the server
            // receives no bundle_option_qty entry for that option.
            if (!selctQty.equalsIgnoreCase("")) {
                param.add("bundle_option_qty[" + OptionID + "]", selctQty);
            }
        }
        for (Map.Entry entry : priceSimpleHeap.entrySet()) {
            String OptionID = (String) entry.getKey().toString();
            // Option keys may carry an "o" marker, and every "o" is stripped so only the id goes
            // into the options[...] name.
            if (OptionID.contains("o"))

            {
                OptionID = OptionID.replace("o", "");
            }
            String value = (String) entry.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
            // The second segment is read but not used for custom options. Only the selection in
            // segment 1 and the type in segment 3 matter here.
            CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
            String decision = CommonMethods.getInstance().getMeNthParamInString(value, "/", 3);
            if (decision.equalsIgnoreCase("@")) {
                param.add("options[" + SelectionId + "]"+"[]", OptionID);
            } else if (decision.equalsIgnoreCase("d")) {
                // For type "d", the first "/" segment holds the date as three "-"-separated parts,
                // sent in order as day, month and year.
                String date = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]"+"[day]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 1));
                param.add("options[" + OptionID + "]"+"[month]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 2));
                param.add("options[" + OptionID + "]"+"[year]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 3));

            } else if (decision.equalsIgnoreCase("t")) {
                // For type "t", the whole value is split on ":". For "10:45 PM/x/t", segment 1
                // gives hour "10" and segment 2 gives "45 PM/x/t". Splitting that on a space
                // yields minute "45" and "PM/x/t", whose first "/" part is day_part "PM".
                param.add("options[" + OptionID + "]"+"[hour]", CommonMethods.getInstance().getMeNthParamInString(value, ":", 1));
                String minuteAM = CommonMethods.getInstance().getMeNthParamInString(value, ":", 2);
                param.add("options[" + OptionID + "]"+"[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 1));
                String dayPart = CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 2);
                param.add("options[" + OptionID + "]"+"[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart, "/", 1));
            } else if (decision.equalsIgnoreCase("dt")) {
                // For type "dt", the first "/" segment holds the date and the second holds the
                // time. Each is split the same way as the "d" and "t" cases.
                String dates = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]"+"[day]", CommonMethods.getInstance().getMeNthParamInString(dates, "-", 1));
                param.add("options[" + OptionID + "]"+"[month]", CommonMethods.getInstance().getMeNthParamInString(dates, "-", 2));
                param.add("options[" + OptionID + "]"+"[year]", CommonMethods.getInstance().getMeNthParamInString(dates, "-", 3));
                String time = CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
                param.add("options[" + OptionID + "]"+"[hour]", CommonMethods.getInstance().getMeNthParamInString(time, ":", 1));
                String minuteAM = CommonMethods.getInstance().getMeNthParamInString(time, ":", 2);
                param.add("options[" + OptionID + "]"+"[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 1));
                String dayPart = CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 2);
                param.add("options[" + OptionID + "]"+"[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart, "/", 1));
            } else {
                // Any other type is a plain single choice, sent as options[option id] = selection
                // id.
                param.add("options[" + OptionID + "]", SelectionId);
            }
        }
        // wishlist_item_id is sent only when the screen was opened with an item id in its intent.
        if (item_Id != null)
            param.add("wishlist_item_id", item_Id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                // The progress dialog is dismissed in both the success and failure callbacks so it
                // never stays on screen after the request ends.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // A "fail" result shows the server's response text. When that text reports
                        // the cart as de-activated, the stored quote id and cart count are cleared
                        // so the next add starts a fresh quote.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            String cartDeactivatedmsg = "Cart is de-activated.";
                            if (responsetext.contains(cartDeactivatedmsg)) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>"+responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            // Success requires both result 1 and the text "success". Anything else
                            // shows the server message in a snackbar.
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // An empty or missing quote id leaves the stored one unchanged. A
                                // count of 0 likewise keeps the previous stored count, which is
                                // what the badge then shows.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase(""))
                                    SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0)
                                    SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, mAddToCartResponse.getResponse().getMsg());
                                // Buy Now opens the cart screen only after the item has actually
                                // been added.
                                if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_CartDetails.class);
                                    startActivity(it);
                                }
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_Bundle.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Bundle.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /*custom alert popup*/
    private void Signup_login_Popup() {
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(
                Activity_ProductDetail_Bundle.this, R.layout.activity_welcome_popup);
        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // Choosing guest records the confirmation flag before re-running the add-to-cart
                // checks, so those checks see the user as having already chosen.
                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();
            }
        });
        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);
                // These extras tell the login screen where the user came from and which product
                // and category to return to for add-to-cart.
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                startActivity(it);
            }
        });
    }

    /*Activity events*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initToolBar();
        init();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
        DBProduct = DBClass.getDBAdapterInstance(this);
        try {
            DBProduct.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All launch parameters come from the intent. Any of them may be null when the caller did
        // not set them.
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));

        // Product details are fetched only when a non-empty category id was passed and the device
        // is online. Otherwise nothing is loaded beyond the offline snackbar.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
        if (product_type != null && !product_type.equalsIgnoreCase("")) {
            CommonMethods.getInstance().e("Product type >>>>>>>>", "" + product_type);
        }
        // Toolbar logo returns to the main screen
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(Activity_ProductDetail_Bundle.this, MainActivity.class);
                // CLEAR_TOP removes the screens above an existing MainActivity instead of stacking
                // another copy on top.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

        // JavaScript, wide viewport and DOM storage are enabled so the product description HTML
        // lays out and runs as a full page inside the WebView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
    }

    void init() {
        // The activity itself is kept as the cancel listener for the dialogs it shows.
        onCancelListener = this;
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the activity is torn down so bound fields no longer point at a
        // destroyed layout.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

}
