package com.peltebex.app.activity.product_description;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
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
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_ProductDetail_simple extends AppCompatActivity implements
        DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    /******************************************************************************************************************************
     *                                               VARIABLES                                                                     *
     ******************************************************************************************************************************/

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    Context mContext;
    @Bind(R.id.product_desc)
    WebView webView;


    private ProgressHUD mProgressHUD;
    DialogInterface.OnCancelListener onCancelListener;


    private GoogleApiClient mGoogleApiClient;

    private addToCartResponse mAddToCartResponse;

    private Gson gson;


    private String min_qty_sale = "";




    String item_Id = null;
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    String mCatId, product_type;

    TextView bagde_text;

    private HashMap<String, String> priceSimpleHeap = new HashMap<String, String>();
    DBClass DBProduct;

    /***************** AddToCart ******************/
    void addToCart(final String productid, int qty, String SKU, final String quoteID, final String custID) {

        try {
            // A failure to show the HUD is swallowed, and the request is still sent.
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        // min_qty_sale overrides the qty argument whenever it is non-null: "0" posts 1, and any
        // other value is posted as its parsed number, so it must hold digits or parseInt throws
        // before the request is sent.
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

        // Each selected option value is "selection/price/type"; the type decides how it is posted
        Iterator mIterator_priceHeap = priceSimpleHeap.entrySet().iterator();
        while (mIterator_priceHeap.hasNext()) {
            Map.Entry mp = (Map.Entry) mIterator_priceHeap.next();
            String OptionID = mp.getKey().toString();
            // Every "o" in the key is removed, not just a leading one, so "o12" becomes "12".
            if (OptionID.contains("o")) {
                OptionID = OptionID.replace("o", "");
            }
            String value = (String) mp.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            // Option values are "/"-separated: field 1 is the selection, field 2 the price and
            // field 3 the type. The price is read but never posted.
            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
            CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
            String priceTypeCheck = CommonMethods.getInstance().getMeNthParamInString(value, "/", 3);


            // For "@" the roles swap: the selection id becomes the option key and the option id is
            // appended as an array entry, so several selections can share one key.
            if (priceTypeCheck.equalsIgnoreCase("@")) {
                param.add("options[" + SelectionId + "]" + "[]", OptionID);
            } else if (priceTypeCheck.equalsIgnoreCase("d")) {
                // For a date option, field 1 is split on "-" into day, month and year, in that
                // order.
                String date = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 3));
            } else if (priceTypeCheck.equalsIgnoreCase("t")) {
                // For a time option, the whole value is split on ":". With "10:30 PM/..." the hour
                // is "10", the minute is "30" (the text before the space) and the day part is "PM"
                // (cut at "/").
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(value, ":", 1));
                String minuteAM = CommonMethods.getInstance().getMeNthParamInString(value, ":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 1));
                String dayPart = CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart, "/", 1));
            } else if (priceTypeCheck.equalsIgnoreCase("dt")) {
                // For a date-time option, field 1 holds the date and field 2 the time. Each part
                // is split the same way as in the "d" and "t" branches.
                String dates = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(dates, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(dates, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(dates, "-", 3));

                String time = CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(time, ":", 1));
                String minuteAM = CommonMethods.getInstance().getMeNthParamInString(time, ":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 1));
                String dayPart = CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart, "/", 1));

            } else {
                // Any other type posts the selection id directly under the option id.
                param.add("options[" + OptionID + "]", SelectionId);
            }
        }

        // The wishlist item id is sent only when this screen was opened with one.
        if (item_Id != null) {
            param.add("wishlist_item_id", item_Id);
        }
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));

        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param,
                new APIResponseInterface() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "response-> " + response);
                        // The HUD is dismissed before parsing, so it closes even when parsing
                        // throws below.
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        String responseString = null;
                        try {
                            responseString = new String(response, "UTF-8");
                            CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                            JSONObject mJsonObj;
                            try {
                                mJsonObj = new JSONObject(responseString);
                                JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                                mJsonReturnObj.getString("result");
                                String resultText = mJsonReturnObj.getString("resultText");
                                // A "fail" result shows the server's response text. If the cart is
                                // de-activated, the stored quote id and cart count are also
                                // cleared, so the next add starts a new quote.
                                if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                                    String responsetext = mJsonObj.getString("response");
                                    if (responsetext.contains("Cart is de-activated.")) {
                                        CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                        SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.quoteID), null);
                                        SharedPreferencesHandler.setIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount), 0);
                                    }
                                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, responsetext, mParentLayout);


                                } else {
                                    gson = new Gson();
                                    mAddToCartResponse = gson.fromJson(responseString, addToCartResponse.class);
                                    // Success needs both result 1 and the text "success". Anything
                                    // else shows the server message in a snackbar.
                                    if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                        if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase(""))
                                            SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                        // Store the cart count only when it is non-zero
                                        if (mAddToCartResponse.getResponse().getQuote_count() != 0)
                                            SharedPreferencesHandler.setIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                        // The badge reads the count back from preferences, so a
                                        // zero count in the response leaves the old badge value
                                        // showing.
                                        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount)));

                                        CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, mAddToCartResponse.getResponse().getMsg());

                                        // Only a buy-now launch ("1") moves on to the cart after a
                                        // successful add. A normal add stays on this screen.
                                        if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                            Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_CartDetails.class);
                                            startActivity(it);
                                        }
                                    } else {
                                        CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors at either level go to the shared handler, so no
                                // snackbar or toast from this call is shown.
                                CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        // On failure the HUD is closed and the status is logged, and the user sees
                        // no message.
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
                    }
                });
    }

    /**
     * The popup gives two paths. Continuing as a guest sets bool_askconfirm and goes straight to
     * the pre-add check. Logging in opens the login screen.
     */
    private void Signup_login_Popup() {
        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_simple.this, R.layout.activity_welcome_popup);
        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();

                SharedPreferencesHandler.setBooleanValues(
                        Activity_ProductDetail_simple.this,
                        getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();

            }
        });
        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_login.class);
                // intentto "AddtoCart", the category id and the product type let the login screen
                // send the user back to this add-to-cart flow.
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                startActivity(it);

            }
        });

    }


    /******************************************************************************************************************************
     *                                      LIFE CYCLE METHODS                                                                 *
     ******************************************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        // mContext must be set here, before the intent extras below are read through
        // mContext.getResources().
        mContext = this;
        initView();
        initToolBar();
        init();

        /***********
         * GOOGLE LOGIN : BEGIN
         ****************/
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
        /***********
         * GOOGLE LOGIN : END
         ****************/


        DBProduct = DBClass.getDBAdapterInstance(this);
        try {
            DBProduct.createDataBase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each extra replaces its field default, including the "0" defaults, so KeyCodeto_BuyNow
        // and the others may become null. Their later checks allow for that.
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));

        // Product details are requested only for a non-empty category id, and only with a
        // connection. Otherwise a snackbar reports the network error.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
        if (product_type != null && !product_type.equalsIgnoreCase("")) {
            CommonMethods.getInstance().e("Product type >>>>>>>>", product_type + "");
        }


        View logoView = getToolbarLogoIcon(mToolbar);

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_ProductDetail_simple.this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and drops the screens above it,
                // instead of stacking a new copy.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);


    }


    void init() {

        onCancelListener = this;

    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_productdetail, menu);

        MenuItem item = menu.findItem(R.id.menu_hotlist);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        MenuItem Login = menu.findItem(R.id.action_Login);
        MenuItem Logout = menu.findItem(R.id.action_Logout);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);
        MenuItem offers = menu.findItem(R.id.action_offers);
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);

        // A non-empty stored customer id counts as logged in. That shows the account items and
        // hides Login.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            offers.setVisible(true);
            downloadable.setVisible(true);
            Login.setVisible(false);
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
            wishlist.setVisible(true);
            Logout.setVisible(true);

            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            if (pkgtype != null) {
                // Package type "101" hides the wishlist, offers and downloadable items. "201" and
                // "301" show all three, and any other type keeps the logged-in defaults.
                if (pkgtype.equalsIgnoreCase("101")) {
                    wishlist.setVisible(false);
                    offers.setVisible(false);
                    downloadable.setVisible(false);
                } else if (pkgtype.equalsIgnoreCase("201")) {
                    wishlist.setVisible(true);
                    offers.setVisible(true);
                    downloadable.setVisible(true);
                } else if (pkgtype.equalsIgnoreCase("301")) {
                    wishlist.setVisible(true);
                    offers.setVisible(true);
                    downloadable.setVisible(true);
                }
            }


        } else {
            offers.setVisible(false);
            downloadable.setVisible(false);
            wishlist.setVisible(false);
            Login.setVisible(true);
            OrderView.setVisible(false);
            Userprofile.setVisible(false);
            Logout.setVisible(false);
        }
        View menu_hotlist = item.getActionView();
        if (menu_hotlist == null)
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        // bagde_text must be set before updateHotCount, because that method returns early while it
        // is null.
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);

        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                // With a stored count of 0 the cart icon only shows a toast and does not open the
                // cart.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_CartDetails.class);
                    startActivity(it);
                }
            }

        };

        return true;
    }

    /**
     * Posts to the UI thread so it can be called from network callbacks. A count of 0 hides the
     * badge, and any other number is shown as text. Does nothing until the menu has created the
     * badge.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new_hot_number == 0)
                    bagde_text.setVisibility(View.GONE);
                else {
                    bagde_text.setVisibility(View.VISIBLE);
                    bagde_text.setText(Integer.toString(new_hot_number));
                }
            }
        });
    }

}
