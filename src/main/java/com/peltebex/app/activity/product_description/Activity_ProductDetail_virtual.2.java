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
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    DBClass DBProduct;
    Context mContext;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    private ProgressHUD mProgressHUD;
    String mCatId, product_type;
    DialogInterface.OnCancelListener onCancelListener;
    private GoogleApiClient mGoogleApiClient;
    @Bind(R.id.product_desc)
    WebView webView;
    private String min_qty_sale = "";
    TextView bagde_text;
    private addToCartResponse mAddToCartResponse;
    String item_Id = null;
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    /**
     * Sends an add-to-cart request built from the product, the quote and the custom options
     * collected in priceSimpleHeap. On success it stores the returned quote id and cart count and
     * refreshes the cart badge. When the buy-now flag is "1", it also opens the cart.
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {
        // If ProgressHUD.show throws, mProgressHUD keeps its earlier value. If it was never set,
        // the isShowing() checks in both callbacks would then hit a null reference.
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_virtual.this, true, false, this);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        // The quantity passed in is replaced whenever min_qty_sale is non-null. A value of "0"
        // sends 1, any other value is sent as the minimum sale quantity, and a non-numeric value
        // throws NumberFormatException here, before any request is made.
        if (min_qty_sale != null) {
            if (min_qty_sale.equalsIgnoreCase("0")) {
                qty=1;
            } else {
                qty = Integer.parseInt(min_qty_sale);
            }
        }
        param.add("qty", qty + "");
        param.add("sku", SKU);
        param.add("quote_id", quoteID);
        param.add("salt", "YOUR_API_SALT");

        /*   code for only the options with custom options */

        for (Map.Entry<String, String> entry : priceSimpleHeap.entrySet()) {
            String OptionID = entry.getKey().toString();
            // Every "o" in the key is removed, not just a leading one, so the option id used in
            // the param names is the key with all of its "o" characters stripped out.
            if (OptionID.contains("o")) {
                OptionID = OptionID.replace("o", "");
            }
            String value = entry.getValue();

            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            // The first "/" field is the selection id. For "@" entries it becomes the array index:
            // several "@" entries that share a selection id each append their option id to the
            // same "options[SelectionId][]" list.
            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
            CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
            String decision=CommonMethods.getInstance().getMeNthParamInString(value,"/",3);
            // For "@", key and value swap roles compared with the default branch. The option id is
            // sent as the value under the selection id.
            if (decision.equalsIgnoreCase("@")) {
                param.add("options[" + SelectionId + "]" + "[]", OptionID);
            } else if (decision.equalsIgnoreCase("d")) {
                // For a date, the first "/" field is split on "-" into day, month and year, in
                // that order. For example "12-5-2020/x/d" sends day 12, month 5 and year 2020.
                String date_data=CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 3));
            }else if (decision.equalsIgnoreCase("t")) {
                // For a time, the whole value is split on ":". The hour comes before the first
                // colon, and the rest gives the minute and the day part. For example "10:30
                // AM/x/t" sends hour 10, minute 30 and day_part "AM", because the day part is cut
                // off at the next "/".
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(value,":", 1));
                String minute_and_AM=CommonMethods.getInstance().getMeNthParamInString(value,":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 1));
                String AM=CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(AM,"/", 1));

            }else  if (decision.equalsIgnoreCase("dt")) {
                // For a date-time, the first "/" field holds the date and the second holds the
                // time. Each is parsed the same way as in the "d" and "t" branches.
                String date_data=CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 3));
                String time_data=CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(time_data,":", 1));

                String minute_and_AM=CommonMethods.getInstance().getMeNthParamInString(time_data,":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 1));
                String AM=CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(AM,"/", 1));

            }
            else {
                param.add("options[" + OptionID + "]", SelectionId);
            }


        }

        // The wishlist item id is only sent when this screen was opened with one in the intent.
        if (item_Id != null) {
            param.add("wishlist_item_id", item_Id);
        }
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CustomerID)));
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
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
                        // A "fail" result keeps its message in the top-level "response" string and
                        // is not parsed into addToCartResponse. That is why this branch reads the
                        // JSON directly.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {

                            String responsetext = mJsonObj.getString("response");
                            // When the server reports the cart as de-activated, the stored quote
                            // id is cleared and the cart count is reset to 0, so the next add
                            // starts a new quote.
                            if (responsetext.contains("Cart is de-activated.")) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_virtual.this, responsetext, mParentLayout);
                        } else {

                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // An empty or missing quote id leaves the stored one untouched.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                }
                                // A returned count of 0 does not overwrite the stored count, so
                                // the badge below keeps showing the earlier value in that case.
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                }
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_virtual.this,mAddToCartResponse.getResponse().getMsg());
                                // KeyCodeto_BuyNow comes from the intent and may be null, so it is
                                // checked before comparing.
                                if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    Intent it = new Intent(Activity_ProductDetail_virtual.this, Activity_CartDetails.class);
                                    startActivity(it);
                                }
                            }
                            else {
                                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_virtual.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_virtual.this);
                        e.printStackTrace();
                    }
                } catch (Exception e1) {
                    CommonMethods.handleMyException(Activity_ProductDetail_virtual.this);
                    e1.printStackTrace();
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

    private Gson gson;


    /**
     * Lets the user choose between continuing as a guest, which stores the confirm flag and reruns
     * the pre-add check, and logging in. Logging in passes the category id and product type on, so
     * the login screen can return to add-to-cart for the same item.
     */
    private void Signup_login_Popup() {
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);

        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();
            }
        });
        TextView textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                Intent it = new Intent(Activity_ProductDetail_virtual.this, Activity_login.class);
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);

                startActivity(it);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initToolBar();
        init();
        // Building the client does not connect it. This class implements the connection callbacks
        // so that it can be registered here.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
        DBProduct = DBClass.getDBAdapterInstance(this);
        // Database creation errors are only logged, so the screen still opens without a usable
        // local database.
        try {
            DBProduct.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));
        // Product details are only fetched when a non-empty category id arrived in the intent.
        // Without one, the page stays empty.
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
        View logoView = Activity_ProductDetail_virtual.getToolbarLogoIcon(mToolbar);
        // The toolbar logo returns to MainActivity. CLEAR_TOP removes the activities above it,
        // including this one.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(Activity_ProductDetail_virtual.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled so that the product description HTML in the
        // WebView can run its scripts.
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
        MenuItem offers = menu.findItem(R.id.action_offers);
        MenuItem Logout = menu.findItem(R.id.action_Logout);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);
        // A non-empty stored customer id counts as logged in. The package type can then hide
        // wishlist, offers and downloadable again. Type "101" hides them, while "201" and "301"
        // show them, and so does any other value, since it keeps the defaults set just above.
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
        // A null action view is only logged. The findViewById call that follows still dereferences
        // it and would throw.
        if (menu_hotlist == null)
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        // The badge view has only just been bound, so it is refreshed here from the stored count.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        new Activity_ProductDetail_virtual.MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {

                // The cart screen only opens when the stored count is non-zero. Otherwise an
                // "empty cart" toast is shown.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_virtual.this,getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_virtual.this, Activity_CartDetails.class);
                    startActivity(it);
                }

            }
        };

        return true;
    }
    /**
     * Does nothing until the options menu has bound the badge view. The update is posted to the UI
     * thread because network callbacks may call this method.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null) return;

        this.runOnUiThread(new Runnable() {
            public void run() {
                // A count of 0 hides the badge instead of showing "0".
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
