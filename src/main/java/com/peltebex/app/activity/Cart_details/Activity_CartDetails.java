/*
 * Shows the cart for the stored quote and takes it up to checkout. It loads items and totals from
 * the web service, and lets the user change a quantity, delete an item, apply or remove a coupon,
 * and confirm. Each network action shows a ProgressHUD, posts form parameters that include
 * quote_id and salt, and then reads the returnCode object: a "fail" result puts the server's
 * response text in a snackbar, and any other result is parsed with Gson and written to the views.
 * After the server accepts a delete, or answers a quantity change, showMyCartList reloads and
 * redraws the totals and the list. The quote ID, cart count, currency symbol and customer ID live
 * in shared preferences, which other screens share.
 */
package com.peltebex.app.activity.Cart_details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.AddCouponApi_Response.AddcouponApi_response;
import com.peltebex.app.API.RemoveCouponApi_Response.RemoveCoupon_ApiResponse;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.CartListitemResponse;
import com.peltebex.app.API.addToCartApi.addToCartResponse;
import com.peltebex.app.API.addToCartApi.confirm_CartApiResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_ShippingDetails;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Activity_WishList;
import com.peltebex.app.activity.Activity_downloadables;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Notification_Center;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.recyclerAdapter.CartView_RecyclerView;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Acts as the cart adapter's listener for product taps, deletes and quantity edits. It is also the
 * cancel listener for its own ProgressHUDs and the Google API client's connection and failure
 * callbacks.
 */
public class Activity_CartDetails extends AppCompatActivity implements CartView_RecyclerView.CartListViewListener,
        DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // Salt sent with every web service request
    private static final String SALT = "YOUR_API_SALT";

    public static HashMap<String, String> usreData = new HashMap<>();

    /**
     * Holds the last parsed ConfirmCart response; CheckStock replaces it each time that call
     * returns anything other than "fail".
     */
    public confirm_CartApiResponse confirm_cartApiResponse;

    /**
     * The anchor for every snackbar this screen shows, and the source of the window token used to
     * hide the keyboard after a quantity edit.
     */
    @Bind(R.id.cartview_parentlayout)
    RelativeLayout mParentLayout;

    @Bind(R.id.cartlist_recycler)
    RecyclerView mRecyclerView;

    @Bind(R.id.TextView_subtotal)
    TextView mSubtotal;

    @Bind(R.id.TextView_discount)
    TextView mDiscount;

    @Bind(R.id.TextView_shippingcost)
    TextView mShippingcost;

    @Bind(R.id.TextView_taxes)
    TextView mTaxes;

    @Bind(R.id.TextView_grandTotal)
    TextView mgrandTotal;

    /**
     * showMyCartList makes this clickable and focusable again on each successful cart load.
     */
    @Bind(R.id.TextView_Cartdetails_confirm)
    TextView mConfirm;

    @Bind(R.id.TextView_Cartdetails_cancel)
    TextView mCancel;

    /**
     * Doubles as the coupon status label. With no coupon it shows haveaCoupon and accepts clicks;
     * with a coupon applied it shows couponApplied and clicks are turned off.
     */
    @Bind(R.id.TextView_haveCoupon)
    TextView mApplyCoupon;

    @Bind(R.id.TextView_remove_Coupon)
    TextView mRemoveCoupon;

    @Bind(R.id.ImageView_CouponTick)
    ImageView mCoupontick;
    @Bind(R.id.view_seprator)
    View view_seprator;
    /**
     * When false, showMyCartList opens its own ProgressHUD. The delete and quantity-update
     * handlers set it to true before they reload. Their own HUD is still on screen at that point,
     * and showMyCartList then dismisses that HUD instead of stacking a second one.
     */
    private boolean isLoading = false;
    /**
     * Null until the first successful cart load. updateUI creates it once and afterwards hands
     * each new response to the same adapter, so the RecyclerView keeps a single adapter.
     */
    private CartView_RecyclerView mRecyclerAdapter = null;
    private LinearLayoutManager llm = null;
    private AddcouponApi_response maddcouponApi_response;
    private RemoveCoupon_ApiResponse mRemovecouponApi_response;
    private CartListitemResponse mCartListitem_Response;
    /**
     * Set to this in init. The delete confirmation listener, where this means the anonymous
     * listener, can still pass the activity to ProgressHUD as its cancel listener.
     */
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Copied from the launching intent's "code" extra in onCreate; the value "1" makes the screen
     * add a product before it shows the cart.
     */
    private String code = "0";
    private addToCartResponse mAddToCartResponse;
    private Gson gson;
    /**
     * The HUD for whichever request is running. Each request overwrites it with a new one, and
     * each callback dismisses it only while it is still showing, so a second dismiss from a later
     * step does nothing.
     */
    private ProgressHUD mProgressHUD;
    private Toolbar mToolbar;
    /**
     * Built in onCreate and connected in every onResume; googlePlusLogout acts only while the
     * client reports that it is connected.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Finds the View that draws the toolbar logo by giving the logo a content description and
     * searching the toolbar's views for that text. hadContentDescription is true when the
     * description was empty. For example, with no description set, the logo gets
     * "logoContentDescription", the search matches the logo view, and the description is set back
     * to null before returning. Returns null when nothing matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // When several views carry the same description, only the first one collected is returned.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }


    @OnClick(R.id.TextView_Cartdetails_confirm)
    void onConfirmClick() {
        // Stock is checked on the server before any navigation. When offline, only a snackbar
        // appears and nothing is requested.
        if (Webservices.isInternetOn(this)) {
            CheckStock();
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    @OnClick(R.id.TextView_remove_Coupon)
    void removeCoupon() {
        // Asks for confirmation first. Yes calls removeCouponCode when a connection exists, and No
        // just closes the dialog. The dialog is not cancelable, so Back does not close it and the
        // user must pick a button.
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle("Confirm");
        alert_box.setCancelable(false);
        alert_box.setMessage(getResources().getString(R.string.AreyousureRemoveCoupon));
        alert_box.setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Webservices.isInternetOn(Activity_CartDetails.this)) {
                            removeCouponCode();
                        } else {
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, getResources().getString(R.string.internet_error), mParentLayout);

                        }
                    }
                });
        alert_box.setNegativeButton("No", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = alert_box.create();
        // The buttons are fetched only after show(), because an AlertDialog creates its buttons
        // when it is shown and getButton returns null before that.
        dialog.show();
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(getResources().getColor(R.color.red));
        }
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // This null check tests negativeButton, not positiveButton. If the positive button were
        // missing, positiveButton.setTextColor would throw.
        if (negativeButton != null) {
            positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @OnClick(R.id.TextView_haveCoupon)
    void onApplycoupon() {
        // Opens the coupon popup. Its Apply view closes the popup first and then sends the trimmed
        // code. An empty or all-space entry shows the entercode message and sends nothing; with no
        // connection, the internet error is shown instead.
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.view_applycoupon);
        final TextView EditText_Couponcode = (TextView) Signup_loginPopupView.findViewById(R.id.EditText_Couponcode);
        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_apply);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // This local code shadows the field of the same name, so the field set in onCreate
                // is not changed.
                String code = EditText_Couponcode.getText().toString().trim();
                if (code.length() > 0) {
                    if (Webservices.isInternetOn(Activity_CartDetails.this)) {
                        applyCouponCode(code);
                    } else {
                        CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, getResources().getString(R.string.internet_error), mParentLayout);
                    }
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, getResources().getString(R.string.entercode), mParentLayout);

                }
            }
        });
    }

    @OnClick(R.id.TextView_Cartdetails_cancel)
    void onCancelClick() {
        finish();
    }

    /**
     * Shown by CheckStock when the cart is salable but no customer ID is stored. Continuing as a
     * guest closes the popup and opens shipping details with this screen still underneath.
     * Choosing to log in finishes this screen and opens the login screen, passing "Login" under
     * intentfrom and "CartDetailScreen" under intentto.
     */
    private void Signup_login_Popup() {
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);
        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // bool_askconfirm is set to true only on this guest path; logout from the menu
                // sets it back to false.
                SharedPreferencesHandler.setBooleanValues(Activity_CartDetails.this, getResources().getString(R.string.bool_askconfirm), true);
                Intent intent = new Intent(Activity_CartDetails.this, Activity_ShippingDetails.class);
                startActivity(intent);
            }
        });
        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // finish() only marks the activity to close, so the startActivity call below still
                // runs.
                finish();
                Intent it = new Intent(Activity_CartDetails.this, Activity_login.class);
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "CartDetailScreen");
                startActivity(it);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connects on every resume, so googlePlusLogout finds the client connected when Logout is
        // chosen from the menu.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be set before ButterKnife.bind looks up views, and
        // the bound fields must exist before initView uses them. initToolBar must set the logo
        // before getToolbarLogoIcon searches for it further down.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_details);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();
        initView();
        init();
        // Built with the Plus API and login scope, with this activity as both callback receivers.
        // It is connected in onResume, not here.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
        String quote_id = getIntent().getStringExtra(getResources().getString(R.string.quoteID));
        String sku = getIntent().getStringExtra(getResources().getString(R.string.sku));
        getIntent().getStringExtra(getResources().getString(R.string.quantity));
        String product_id = getIntent().getStringExtra(getResources().getString(R.string.product_id));
        // A missing extra leaves code null, and the branch below treats null the same as an empty
        // value.
        code = getIntent().getStringExtra("code");
        // Decides what loads first. Offline, only a snackbar is shown. With code null or empty,
        // the cart is loaded directly. With code "1", the product from the extras is added with
        // quantity 1, and addToCart reloads the cart when the add succeeds. Any other non-empty
        // code loads nothing.
        if (Webservices.isInternetOn(this)) {
            if ((code != null) && (!code.equalsIgnoreCase(""))) {
                if (code.equalsIgnoreCase("1")) {
                    addToCart(product_id, 1, sku, quote_id);
                }
            } else {
                showMyCartList();
            }
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
        }
        // Tapping the toolbar logo opens MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above an existing MainActivity, this one included.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_CartDetails.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    void init() {
        // Keeps the activity in a field typed as a DialogInterface.OnCancelListener, so anonymous
        // classes, where this means something else, can still hand it to ProgressHUD.
        onCancelListener = this;
    }

    @Override
    protected void onDestroy() {
        // The generated binder's unbind sets all bound view fields to null; this runs before the
        // superclass teardown.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void cartDetailConfirm() {
        // Moves on to shipping details without finishing this activity, so Back returns to the
        // cart.
        Intent intent = new Intent(this, Activity_ShippingDetails.class);
        startActivity(intent);
    }

    /**
     * Installs the toolbar as the action bar with the home drawable as its logo, which
     * getToolbarLogoIcon later finds. Title display is switched off, so the "Checkout" title is
     * set but not drawn. The navigation arrow finishes this screen. If the layout has no toolbar,
     * only a toast appears.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Checkout");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity_CartDetails.this.finish();
                }
            });
        } else {
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart_details, menu);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        MenuItem Logout = menu.findItem(R.id.action_Logout);
        MenuItem Login = menu.findItem(R.id.action_Login);
        MenuItem offers = menu.findItem(R.id.action_offers);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);
        // A user counts as logged in when a CustomerID is stored and is not empty. When logged in,
        // every account item except Login is shown, and the package type then trims the list.
        // "101" hides the wish list, offers and downloadables. "201" and "301" keep them, and null
        // or any other value leaves them visible. When logged out, Login shows and the six account
        // items are hidden.
        if ((SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID)) != null) && (!SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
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
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if ((SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID)) != null) && (!SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
            menu.findItem(R.id.action_Login).setVisible(false);
            menu.findItem(R.id.action_offers).setVisible(true);
            menu.findItem(R.id.action_WishList).setVisible(true);
            menu.findItem(R.id.action_Dowloadable).setVisible(true);
            menu.findItem(R.id.user_profile).setVisible(true);
            menu.findItem(R.id.action_order).setVisible(true);
            menu.findItem(R.id.action_Logout).setVisible(true);
            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            if (pkgtype != null) {
                if (pkgtype.equalsIgnoreCase("101")) {
                    menu.findItem(R.id.action_WishList).setVisible(false);
                    menu.findItem(R.id.action_Dowloadable).setVisible(false);
                    menu.findItem(R.id.action_offers).setVisible(false);
                } else if (pkgtype.equalsIgnoreCase("201")) {
                    menu.findItem(R.id.action_WishList).setVisible(true);
                    menu.findItem(R.id.action_Dowloadable).setVisible(true);
                    menu.findItem(R.id.action_offers).setVisible(true);
                } else if (pkgtype.equalsIgnoreCase("301")) {
                    menu.findItem(R.id.action_WishList).setVisible(true);
                    menu.findItem(R.id.action_Dowloadable).setVisible(true);
                    menu.findItem(R.id.action_offers).setVisible(true);
                }
            }

        } else {
            menu.findItem(R.id.action_Dowloadable).setVisible(false);
            menu.findItem(R.id.action_Login).setVisible(true);
            menu.findItem(R.id.action_offers).setVisible(false);
            menu.findItem(R.id.action_WishList).setVisible(false);
            menu.findItem(R.id.user_profile).setVisible(false);
            menu.findItem(R.id.action_order).setVisible(false);
            menu.findItem(R.id.action_Logout).setVisible(false);
        }
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Adds one product to the server cart and reloads the cart view when that succeeds. qty is
     * sent as its decimal string, so 1 becomes "1". cust_id is sent exactly as stored in
     * preferences.
     */
    void addToCart(String productid, final int qty, final String SKU, String quoteID) {
        try {

            // If showing the HUD throws, the error is printed and the request is still sent.
            mProgressHUD = ProgressHUD.show(this, true, false, this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        param.add("qty", "" + qty);
        param.add("sku", SKU);
        param.add("quote_id", quoteID);
        param.add("salt", SALT);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                // The HUD is dismissed before parsing, so it is gone even when the body cannot be
                // parsed.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        // returnCode is the key name held by SliderCategoryConst. getJSONObject
                        // and getString throw a JSONException when a key is absent. That includes
                        // "result", whose value is read and then dropped. The exception lands in
                        // the enclosing catch, which calls handleMyException.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText;
                        resultText = mJsonReturnObj.getString("resultText");
                        if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                            String responsetext = mJsonObj.getString("response");
                            // When the server reports the cart as de-activated, the stored quote
                            // ID is cleared and the cart count set to 0 before the message is
                            // shown. Any other failure text is shown without touching preferences.
                            if (responsetext.contains("Cart is de-activated.")) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, Activity_CartDetails.this.getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                        } else {
                            // A new Gson is created for each non-failing add and left in the
                            // field, where later handlers can reuse it.
                            gson = new Gson();
                            try {
                                mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                                // Success requires result 1 and resultText "success"; otherwise
                                // the server's msg goes to a snackbar. The quote ID is stored only
                                // when it is not empty, and the count only when it is not zero. A
                                // response with quote_count 0 therefore keeps the previous count
                                // (2 stays 2) until showMyCartList rewrites it from the product
                                // list.
                                if ((mAddToCartResponse.getReturnCode().getResult() == 1) && (mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success"))) {
                                    if ((mAddToCartResponse.getResponse().getQuote_id() != null) && (!mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase(""))) {
                                        SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                    }
                                    if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                        SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                    }
                                    // showMyCartList opens its own HUD here unless isLoading was
                                    // already set by an earlier delete or quantity update.
                                    showMyCartList();
                                    CommonMethods.getInstance().DisplayToast(Activity_CartDetails.this, mAddToCartResponse.getResponse().getMsg());

                                } else {
                                    CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                                }
                            } catch (Exception e) {
                                CommonMethods.handleMyException(Activity_CartDetails.this);
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_CartDetails.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A transport failure closes the HUD and hands off to handleMyException; the views
                // stay as they were.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_CartDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Loads the cart for the stored quote ID and renders it: the coupon row, the five money
     * labels, the stored cart count and the list. It runs at start-up, after an add, after a
     * delete or quantity change, and after a stock check that finds unsalable items.
     */
    public void showMyCartList() {
        // No new HUD is shown when isLoading is true. The HUD left open by the delete or quantity
        // request is then the one dismissed in the callback below.
        if (!isLoading) {
            try {

                mProgressHUD = ProgressHUD.show(this, true, false, this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // The quote ID comes from preferences, not from the intent, so a quote ID that addToCart
        // has just stored is the one used here.
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", SALT);
        CommonMethods.getInstance().e("", "Cartdetail API-> " + WebServices_Url.WebServiceUrl + "cartDetail");
        CommonMethods.getInstance().e("", "Cartdetail Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "cartDetail", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText;
                        resultText = mJsonReturnObj.getString("resultText");
                        // Failure handling matches addToCart: the de-activated message also clears
                        // the stored quote and resets the count before the snackbar.
                        if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                            String responsetext = mJsonObj.getString("response");
                            if (responsetext.contains("Cart is de-activated.")) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, Activity_CartDetails.this.getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                        } else {
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            gson = new Gson();
                            try {
                                mCartListitem_Response = gson.fromJson(str, CartListitemResponse.class);
                                // A parsed response without result 1 and "success" changes no
                                // view, and the HUD closed above stays closed.
                                if ((mCartListitem_Response.getReturnCode().getResult() == 1) && (mCartListitem_Response.getReturnCode().getResultText().equalsIgnoreCase("success"))) {
                                    CommonMethods.getInstance().e("", "response in string ->  " + mCartListitem_Response.getReturnCode().getResultText());
                                    mConfirm.setClickable(true);
                                    mConfirm.setFocusable(true);
                                    // The coupon row follows the server. Any non-null
                                    // coupon_applied shows the couponApplied text, the tick, the
                                    // remove link and the separator, and turns off clicks on the
                                    // apply link. A null value restores the haveaCoupon state.
                                    if (mCartListitem_Response.getResponse().getCoupon_applied() != null) {
                                        mApplyCoupon.setClickable(false);
                                        mApplyCoupon.setText(getResources().getString(R.string.couponApplied));
                                        mCoupontick.setVisibility(View.VISIBLE);
                                        mRemoveCoupon.setVisibility(View.VISIBLE);
                                        view_seprator.setVisibility(View.VISIBLE);
                                    } else {
                                        mApplyCoupon.setText(getResources().getString(R.string.haveaCoupon));
                                        mApplyCoupon.setClickable(true);
                                        mCoupontick.setVisibility(View.GONE);
                                        mRemoveCoupon.setVisibility(View.GONE);
                                        view_seprator.setVisibility(View.GONE);
                                    }
                                    // Each label is the stored currency symbol, a space, and the
                                    // server's value exactly as sent. For example, symbol "€" with
                                    // grand total "49.99" shows "€ 49.99".
                                    mgrandTotal.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mCartListitem_Response.getResponse().getGrandtotal());
                                    mDiscount.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mCartListitem_Response.getResponse().getDiscount());
                                    mShippingcost.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mCartListitem_Response.getResponse().getShip_cost());
                                    mSubtotal.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mCartListitem_Response.getResponse().getSubtotal());
                                    mTaxes.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mCartListitem_Response.getResponse().getTax());
                                    // The stored cart count is overwritten with the number of
                                    // products returned. This replaces any local estimate, such as
                                    // the decrement made after a delete.
                                    SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount), mCartListitem_Response.getResponse().getProducts().size());
                                    // An empty cart gets a non-cancelable dialog whose only
                                    // button, OK, finishes the screen; updateUI still runs behind
                                    // it with the empty list.
                                    if (mCartListitem_Response.getResponse().getProducts().size() == 0) {
                                        AlertDialog.Builder alert_box = new AlertDialog.Builder(Activity_CartDetails.this);
                                        alert_box.setTitle("Message");
                                        alert_box.setCancelable(false);
                                        alert_box.setMessage("Your Cart is Empty.");
                                        alert_box.setPositiveButton("OK", new
                                                DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        finish();
                                                    }
                                                });
                                        alert_box.show();
                                    }
                                    updateUI(mCartListitem_Response);
                                }
                            } catch (Exception e) {
                                CommonMethods.handleMyException(Activity_CartDetails.this);
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_CartDetails.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_CartDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the screen for the chosen item. Items handled here return true at once, except
        // user_profile, which starts its activity and then continues to the second chain below.
        int id = item.getItemId();

        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(Activity_CartDetails.this, Notification_Center.class);
            startActivity(orderIntent);
            return true;
        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(Activity_CartDetails.this, Activity_login.class);
            startActivity(orderIntent);
            return true;
        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(Activity_CartDetails.this, Activity_WishList.class);
            startActivity(orderIntent);
            return true;
        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(Activity_CartDetails.this, Activity_downloadables.class);
            startActivity(orderIntent);
            return true;
        } else if (id == R.id.action_Logout) {
            // Logout clears the stored customer, social and quote IDs and the saved address, sets
            // the cart count to 0 and bool_askconfirm to false, and signs out of Facebook and
            // Google. It then returns to MainActivity with the activities above it cleared.
            SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(Activity_CartDetails.this, getResources().getString(R.string.bool_askconfirm), false);
            callFacebookLogout(Activity_CartDetails.this);
            googlePlusLogout();
            Intent it = new Intent(Activity_CartDetails.this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            return true;
        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(Activity_CartDetails.this, Activity_AppInfo.class);
            startActivity(appInfo);
            return true;
        } else if (id == R.id.user_profile) {
            Intent userProfile = new Intent(Activity_CartDetails.this, Activity_UserProfile.class);
            startActivity(userProfile);
        }
        // Reached for user_profile and for any item not matched above. user_profile matches
        // neither order nor cart here, so it ends with the superclass result.
        if (id == R.id.action_order) {
            Intent orderIntent = new Intent(Activity_CartDetails.this, Activity_OrdersDetail.class);
            startActivity(orderIntent);
            return true;
        } else if (id == R.id.action_cart) {
            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void initView() {
        // Starts the coupon row in its no-coupon state until the first cart load says otherwise.
        mCoupontick.setVisibility(View.GONE);
        mRemoveCoupon.setVisibility(View.GONE);
        mApplyCoupon.setText(getResources().getString(R.string.haveaCoupon));
        mApplyCoupon.setClickable(true);
        view_seprator.setVisibility(View.GONE);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so item updates can skip a full layout of the view. The layout manager is set here so
        // the list can lay out as soon as updateUI attaches the adapter.
        mRecyclerView.setHasFixedSize(true);
        llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
    }

    void updateUI(CartListitemResponse mcartlistresponse) {
        // Dismisses any HUD that is still showing, then pushes the response into the list.
        if (mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        try {
            // size() is never negative, so this test passes for any non-null product list,
            // including an empty one.
            if ((mcartlistresponse.getResponse().getProducts() != null) && (mcartlistresponse.getResponse().getProducts().size() >= 0)) {
                // The first load creates the adapter and its animator. Later loads pass the new
                // response to the same adapter through setlistupdate.
                if (mRecyclerAdapter == null) {
                    mRecyclerAdapter = new CartView_RecyclerView(this, mcartlistresponse);
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mRecyclerView.setAdapter(mRecyclerAdapter);
                } else {
                    CommonMethods.getInstance().e("", "Update Ui in else block listupdate");
                    mRecyclerAdapter.setlistupdate(mcartlistresponse);
                }
            }
        } catch (Exception e) {
            CommonMethods.handleMyException(Activity_CartDetails.this);
            CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onProductClick(CartListitemResponse obj, int position) {
        // Opens the detail screen that matches the row's type_id, compared ignoring case, and
        // passes the product ID under the category_id extra key. A type outside the six listed
        // opens nothing.
        String mproductType = obj.getResponse().getProducts().get(position).getType_id();
        String mCatId = obj.getResponse().getProducts().get(position).getProd_Id();
        if (mproductType.equalsIgnoreCase("simple")) {
            Intent it = new Intent(this, Activity_ProductDetail_simple.class);
            it.putExtra(getResources().getString(R.string.category_id), mCatId);
            startActivity(it);
        } else if (mproductType.equalsIgnoreCase("grouped")) {
            Intent it = new Intent(this, ActivityProductDetail_Grouped.class);
            it.putExtra(getResources().getString(R.string.category_id), mCatId);
            startActivity(it);
        } else if (mproductType.equalsIgnoreCase("configurable")) {
            Intent it = new Intent(this, Activity_ProductDetail_Configurable.class);
            it.putExtra(getResources().getString(R.string.category_id), mCatId);
            startActivity(it);
        } else if (mproductType.equalsIgnoreCase("bundle")) {
            Intent it = new Intent(this, Activity_ProductDetail_Bundle.class);
            it.putExtra(getResources().getString(R.string.category_id), mCatId);
            startActivity(it);
        } else if (mproductType.equalsIgnoreCase("downloadable")) {
            Intent it = new Intent(this, Activity_ProductDetail_Download.class);
            it.putExtra(getResources().getString(R.string.category_id), mCatId);
            startActivity(it);
        } else if (mproductType.equalsIgnoreCase("virtual")) {
            Intent it = new Intent(this, Activity_ProductDetail_virtual.class);
            it.putExtra(getResources().getString(R.string.category_id), mCatId);
            startActivity(it);
        }
    }

    @Override
    public void onProductDeleteClick(final CartListitemResponse obj, final int position) {
        // Does nothing for a null response. Otherwise it asks for confirmation, and only Yes sends
        // deletefromcart with that row's quote, product and item IDs.
        if (obj != null) {
            AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
            alert_box.setTitle("Confirm Delete");
            alert_box.setCancelable(false);
            // The product name is placed inside HTML, so it renders in bold within the message.
            alert_box.setMessage(Html.fromHtml("Your item <b>" + obj.getResponse().getProducts().get(position).getName() + "</b> will be deleted.\nConfirm to continue."));
            alert_box.setPositiveButton("Yes", new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // onCancelListener is used because this, at this point, is the
                                // anonymous click listener, not the activity.
                                mProgressHUD = ProgressHUD.show(Activity_CartDetails.this, true, false, onCancelListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            APIHandler handler = APIHandler.getInstance();
                            RequestParams param = new RequestParams();
                            param.add("quote_id", SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.quoteID)));
                            param.add("prod_id", obj.getResponse().getProducts().get(position).getProd_Id());
                            param.add("item_id", obj.getResponse().getProducts().get(position).getItem_id());
                            param.add("salt", SALT);
                            CommonMethods.getInstance().e("", "item id  " + obj.getResponse().getProducts().get(position).getItem_id());
                            CommonMethods.getInstance().e("", "DeleteCart API-> " + WebServices_Url.WebServiceUrl + "deletefromcart");
                            CommonMethods.getInstance().e("", "DeleteCart Params-> " + param);
                            // Like the add, cart-detail and coupon calls, this goes through
                            // addProductToCart, with the endpoint chosen by the URL passed in.
                            handler.addProductToCart(WebServices_Url.WebServiceUrl + "deletefromcart", param, new APIResponseInterface() {

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                                    CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                                    CommonMethods.getInstance().e("", "response-> " + response);
                                    try {
                                        String str = new String(response, "UTF-8");
                                        CommonMethods.getInstance().e("", "response in string ->  " + str);
                                        try {
                                            JSONObject mJsonObj = new JSONObject(str);
                                            JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                                            mJsonReturnObj.getString("result");
                                            String resultText;
                                            resultText = mJsonReturnObj.getString("resultText");
                                            if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                                                // On a failed delete the HUD is closed here, because
                                                // no reload follows to close it.
                                                if (mProgressHUD.isShowing()) {
                                                    mProgressHUD.dismiss();
                                                }
                                                String responsetext = mJsonObj.getString("response");
                                                CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                                            } else {
                                                // The stored count is lowered locally, so 3 becomes
                                                // 2. notifyItemRemoved then animates the row away,
                                                // and showMyCartList afterwards replaces both the
                                                // adapter data and the stored count with the
                                                // server's values.
                                                int cartcount = SharedPreferencesHandler.getIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount));
                                                CommonMethods.getInstance().e("", "cart count before deleting  " + cartcount);
                                                SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount), cartcount - 1);
                                                CommonMethods.getInstance().e("", "cart count aftet deleting  " + SharedPreferencesHandler.getIntValues(Activity_CartDetails.this, getResources().getString(R.string.cartCount)));
                                                if (mRecyclerAdapter != null) {
                                                    mRecyclerAdapter.notifyItemRemoved(position);
                                                }
                                                // Set before the reload, so showMyCartList reuses
                                                // the delete's HUD instead of opening another.
                                                isLoading = true;
                                                showMyCartList();
                                            }
                                        } catch (Exception e) {
                                            CommonMethods.handleMyException(Activity_CartDetails.this);
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        CommonMethods.handleMyException(Activity_CartDetails.this);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                                    // A transport failure closes the HUD and leaves the list and
                                    // stored count unchanged.
                                    if (mProgressHUD.isShowing()) {
                                        mProgressHUD.dismiss();
                                    }
                                    CommonMethods.handleMyException(Activity_CartDetails.this);
                                    CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                                    CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
                                }
                            });
                        }
                    });
            alert_box.setNegativeButton("No", new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = alert_box.create();
            dialog.show();
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(getResources().getColor(R.color.red));
            }
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (negativeButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }


    @Override
    public void onQuantityUpdated(CartListitemResponse obj, int position, String updatedCount) {
        // Sends the new quantity for one row. The soft keyboard is hidden first, using the window
        // token of the parent layout, which sits in the same window as the quantity field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mParentLayout.getApplicationWindowToken(), 0);
        try {

            mProgressHUD = ProgressHUD.show(this, true, false, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("item_id", obj.getResponse().getProducts().get(position).getItem_id());
        // updatedCount is sent exactly as the adapter passed it.
        param.add("qty", updatedCount);
        param.add("salt", SALT);
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "updateCart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        handler.updateCart(WebServices_Url.WebServiceUrl + "updateCart", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    // isLoading is set before parsing, so each path below that calls
                    // showMyCartList reuses this request's HUD and has it dismissed there.
                    isLoading = true;
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText;
                        resultText = mJsonReturnObj.getString("resultText");
                        // Both outcomes reload the cart, so the row ends up showing the quantity
                        // the server holds. On "fail", the server's text is shown first. For
                        // example, if the server rejects 5, the snackbar gives its reason and the
                        // reload puts the server's quantity back in the row.
                        if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                            showMyCartList();
                        } else {
                            showMyCartList();
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_CartDetails.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A transport failure closes the HUD and does not reload the cart.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_CartDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Sends a coupon code for the stored quote. On success the coupon row switches to its applied
     * state, and the grand total, discount, subtotal and tax are set directly from this response
     * without reloading the list. The shipping label keeps the value from the last cart load.
     */
    void applyCouponCode(String code) {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("coupon_code", code);
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", SALT);
        CommonMethods.getInstance().e("", "addCoupon API-> " + WebServices_Url.WebServiceUrl + "addCoupon");
        CommonMethods.getInstance().e("", "addCoupon Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addCoupon", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText;
                        resultText = mJsonReturnObj.getString("resultText");
                        if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                        } else {
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            // Reuses the Gson instance when an earlier handler has already created
                            // one.
                            if (gson == null) {
                                gson = new Gson();
                            }
                            maddcouponApi_response = gson.fromJson(str, AddcouponApi_response.class);
                            if ((maddcouponApi_response.getReturnCode().getResult() == 1) && (maddcouponApi_response.getReturnCode().getResultText().equalsIgnoreCase("success"))) {
                                // A second dismiss check; it does nothing once the HUD has been
                                // closed above.
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }
                                mApplyCoupon.setText(getResources().getString(R.string.couponApplied));
                                mApplyCoupon.setClickable(false);
                                mCoupontick.setVisibility(View.VISIBLE);
                                mRemoveCoupon.setVisibility(View.VISIBLE);
                                view_seprator.setVisibility(View.VISIBLE);
                                mgrandTotal.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + maddcouponApi_response.getResponse().getGrandtotal());
                                mDiscount.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + maddcouponApi_response.getResponse().getDiscount());
                                mSubtotal.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + maddcouponApi_response.getResponse().getSubtotal());
                                mTaxes.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + maddcouponApi_response.getResponse().getTax());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_CartDetails.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_CartDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * The reverse of applyCouponCode. On success the row returns to the haveaCoupon state with the
     * tick, remove link and separator hidden, and the same four totals are set from the response,
     * again without a list reload.
     */
    void removeCouponCode() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", SALT);
        CommonMethods.getInstance().e("", "remCoupon API-> " + WebServices_Url.WebServiceUrl + "remCoupon");
        CommonMethods.getInstance().e("", "remCoupon Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "remCoupon", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText;
                        resultText = mJsonReturnObj.getString("resultText");
                        if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                        } else {
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            // Parses with the gson field as it stands; this method creates no Gson
                            // of its own.
                            mRemovecouponApi_response = gson.fromJson(str, RemoveCoupon_ApiResponse.class);
                            if ((mRemovecouponApi_response.getReturnCode().getResult() == 1) && (mRemovecouponApi_response.getReturnCode().getResultText().equalsIgnoreCase("success"))) {
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }
                                mCoupontick.setVisibility(View.GONE);
                                mApplyCoupon.setText(getResources().getString(R.string.haveaCoupon));
                                mApplyCoupon.setClickable(true);
                                mRemoveCoupon.setVisibility(View.GONE);
                                view_seprator.setVisibility(View.GONE);
                                mgrandTotal.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mRemovecouponApi_response.getResponse().getGrandtotal());
                                mDiscount.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mRemovecouponApi_response.getResponse().getDiscount());
                                mSubtotal.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mRemovecouponApi_response.getResponse().getSubtotal());
                                mTaxes.setText(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CurrencySymbol)) + " " + mRemovecouponApi_response.getResponse().getTax());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_CartDetails.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_CartDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Posts the quote to ConfirmCart through getOrderSummary. When the response has isSalable 1, a
     * stored customer ID leads to shipping details, and no ID leads to the guest-or-login popup.
     * Any other isSalable value shows an out-of-stock message and, when online, reloads the cart
     * so the rows are redrawn from the server. A response that is neither "fail" nor result 1 with
     * "success" changes nothing on screen.
     */
    void CheckStock() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", SALT);
        CommonMethods.getInstance().e("", "ConfirmCart API-> " + WebServices_Url.WebServiceUrl + "ConfirmCart");
        CommonMethods.getInstance().e("", "ConfirmCart Params-> " + param);
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "ConfirmCart", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText;
                        resultText = mJsonReturnObj.getString("resultText");
                        if ((resultText != null) && (resultText.equalsIgnoreCase("fail"))) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                confirm_cartApiResponse = gson.fromJson(str, confirm_CartApiResponse.class);
                                if ((confirm_cartApiResponse.getReturnCode().getResult() == 1) && (confirm_cartApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success"))) {

                                    if (confirm_cartApiResponse.getResponse().getIsSalable() == 1) {
                                        if ((SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID)) != null) && (!SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
                                            cartDetailConfirm();
                                        } else {
                                            Signup_login_Popup();
                                        }
                                    } else {
                                        CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, "Please remove products which are out of stock.", mParentLayout);
                                        if (Webservices.isInternetOn(Activity_CartDetails.this)) {
                                            showMyCartList();
                                        } else {
                                            CommonMethods.getInstance().displaySnackBar(Activity_CartDetails.this, getResources().getString(R.string.internet_error), mParentLayout);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                CommonMethods.handleMyException(Activity_CartDetails.this);
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_CartDetails.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_CartDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when a HUD created with this activity as its cancel listener is cancelled. Only
        // the HUD is closed; nothing here stops the request, so its callback still runs when the
        // answer arrives.
        mProgressHUD.dismiss();
    }

    // Closes the Facebook session and clears its token
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {

            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {

            // With no active session, a new one is created, made active and then closed with its
            // token information cleared, so stored token data is removed even though no session
            // was open.
            session = new Session(context);
            Session.setActiveSession(session);

            session.closeAndClearTokenInformation();

        }

    }

    private void googlePlusLogout() {
        // Acts only while the client is connected; otherwise nothing happens. It clears the
        // default Google account, then disconnects and connects again so the client is ready for
        // the rest of the activity's life.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * These connection callbacks are registered in onCreate but do nothing; logout only checks
     * isConnected.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }


    @Override
    public void onConnectionSuspended(int i) {


    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {


    }
}
