package com.peltebex.app.activity.product_description;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.addToCartResponse;
import com.peltebex.app.API.addToWishList_ApiResponse.addToWishListResponse;
import com.peltebex.app.API.addToWishList_ApiResponse.removeFromWishList_APiResponse;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_Reviews;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail screen for virtual products. Every action reads only the first entry of
 * mProductDetailList, so these handlers expect the list to have been filled before the user can
 * tap.
 */
public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * These statics are evaluated once, when the class loads, so they hold the date at first load
     * and are not refreshed on later opens of the screen.
     */
    static Calendar c = Calendar.getInstance();
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);

    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();

    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;


    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;

    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    Context mContext;

    String mCatId;

    TextView bagde_text;

    private ProgressHUD mProgressHUD;

    @Bind(R.id.product_name)
    TextView mProductName;

    @Bind(R.id.product_price)
    TextView mProductPrice;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;

    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;

    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;


    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;



    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;

    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;

    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;

    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;

    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;

    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;

    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;

    String product_type;

    RadioGroup mLikeRadioGroup;

    DisplayImageOptions options;

    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;

    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;


    PagerAdapter adapter;

    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};

    @Bind(R.id.product_desc)
    WebView webView;

    private GoogleApiClient mGoogleApiClient;
    private addToCartResponse mAddToCartResponse;
    private Gson gson;

    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    boolean isHtmlTag = false;

    private String min_qty_sale = "";

    DialogInterface.OnCancelListener onCancelListener;

    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();

    String item_Id = null;

    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;

    private addToWishListResponse mAddToWishListResponse;

    private String wishlist_item_id = "";

    private removeFromWishList_APiResponse mRemovefromwishResponse;

    private Float Simple_SpinnerPrice = 0.0f;
    private Float Simple_radioPrice = 0.0f;
    private Float Simple_checkPrice = 0.0f;
    private Float Simple_MultiPrice = 0.0f;
    private Float Simple_spinnerQuantityPrice = 0.0f;
    private Float Simple_radioQuantityprice = 0.0f;
    private Float Simple_DatePrice = 0.0f;
    private Float Simple_TimePrice = 0.0f;
    private Float Simple_DateTimePrice = 0.0f;
    private Float Simple_EditTextPrice = 0.0f;
    private Float Simple_TextAreaPrice = 0.0f;
    private Float Simple_FilePrice = 0.0f;

    /**
     * Instance fields read the shared static Calendar, so hour and minute also reflect the class
     * load time, not when this activity was created.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);

    private String spinnerValueString = "";
    private String radioValueString = "";

    /**
     * Kept as "0" or "1" strings. onBuyNow sets KeyCodeto_BuyNow to "1" before adding to the cart;
     * onAddToCartClick resets it to "0", so the last button pressed decides the flow.
     */
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";

    Float finalprice = null;
    Boolean isDescriptionView = false;

    HashMap<String, Float> priceHmap = new HashMap<>();
    HashMap<String, String> labelMap = new HashMap<>();
    Float cartFinalPrice = null;
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    DBClass DBProduct;

    /**
     * Adds the product to the wishlist with quantity 1. This needs network and a stored customer
     * id; a guest is offered login instead.
     */
    @OnClick(R.id.LinearLayout_AddtoWishList)
    void addToWishlist() {
        if (Webservices.isInternetOn(this)) {
            // The list field is initialised and never set to null here, so this check always
            // passes. An empty list would still throw at get(0) below.
            if (mProductDetailList != null) {
                // The login check treats a missing customer id and an empty one the same way. Both
                // lead to the login prompt.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    // Html.fromHtml collapses the "\n" into a space, so the message shows on one
                    // line.
                    alert_box.setMessage(Html.fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm", new
                            DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // The current screen is closed before login starts. Category
                                    // id and product type travel with the intent, and intentto
                                    // "AddtoWishlist" tells the login screen which action to
                                    // resume.
                                    finish();
                                    Intent orderIntent = new Intent(Activity_ProductDetail_virtual.this, Activity_login.class);
                                    orderIntent.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                    orderIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                    orderIntent.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                                    orderIntent.putExtra(getResources().getString(R.string.intentto), "AddtoWishlist");
                                    startActivity(orderIntent);
                                }
                            });
                    alert_box.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog dialog = alert_box.create();
                    dialog.show();
                    // getButton only returns the dialog's buttons after show(), so the colours
                    // have to be set after the dialog is displayed.
                    Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (b != null)
                        b.setTextColor(getResources().getColor(R.color.red));

                    // This null test checks the negative button b, not b1, so b1 is not itself
                    // checked before use.
                    Button b1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (b != null)
                        b1.setTextColor(getResources().getColor(R.color.colorPrimary));

                } else {
                    AddToWishList(mProductDetailList.get(0).getId(), 1);
                }
            }
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    @OnClick(R.id.LinearLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(this)) {
            removeItemfromwishlist();
        } else {
            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    /**
     * Reviews open only for package types "201" and "301". "101", any other value, or no stored
     * value does nothing.
     */
    @OnClick(R.id.LinearLayout_ReviewsSection)
    void ReviewsSection() {
        String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
        if (pkgtype != null) {
            if (!pkgtype.equalsIgnoreCase("101")) {
                if (pkgtype.equalsIgnoreCase("201")) {
                    Intent reviewIntent = new Intent(this, Activity_Reviews.class);
                    reviewIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                    startActivity(reviewIntent);
                } else if (pkgtype.equalsIgnoreCase("301")) {
                    Intent reviewIntent = new Intent(this, Activity_Reviews.class);
                    reviewIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                    startActivity(reviewIntent);
                }
            }
        }
    }

    /**
     * This handler is separate from LinearLayout_AddtoWishList. It only shows a notice and sends
     * no request.
     */
    @OnClick(R.id.FrameLayout_AddtoWishList)
    void onAddtowishList() {

        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);

        alert_box.setTitle("Message");
        alert_box.setCancelable(false);
        alert_box.setMessage("Soon we are releasing an updraded version of our APP to support this feature...");
        alert_box.setPositiveButton("OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
        alert_box.show();
    }

    /**
     * Buy now works only when in_stock is exactly "1", ignoring case. Any other value shows the
     * out-of-stock snackbar.
     */
    @OnClick(R.id.LinearLayout_BuyNow)
    void onBuyNow() {
        if (mProductDetailList != null) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                // Guests who have not yet answered the welcome popup get asked once. After that,
                // bool_askconfirm is true and guests go straight to the cart step.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {

                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {

                        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);
                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                // The buy-now flag must be set before preAddToCartVerification,
                                // because the add-to-cart path may read it to choose what happens
                                // next.
                                KeyCodeto_BuyNow = "1";
                                // Choosing to continue as a guest is stored in preferences, so
                                // later taps skip the popup.
                                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.bool_askconfirm), true);
                                preAddToCartVerification();
                            }
                        });
                        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                Intent it = new Intent(Activity_ProductDetail_virtual.this, Activity_login.class);
                                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                // intentto "BuyNow" lets the login screen resume this action.
                                // Unlike the wishlist path, this screen is not finished first.
                                it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                                startActivity(it);
                            }
                        });
                    } else {
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();
                    }
                } else {
                    KeyCodeto_BuyNow = "1";
                    preAddToCartVerification();
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(this, "Product is Out of stock.", mParentLayout);
            }
        }
    }

    /**
     * Same stock and login rules as buy now, but KeyCodeto_BuyNow is reset to "0" so the cart
     * result is treated as a plain add.
     */
    @OnClick(R.id.LinearLayout_AddToCart)
    void onAddToCartClick() {
        if (mProductDetailList != null) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                KeyCodeto_BuyNow = "0";
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {
                        Signup_login_Popup();
                    } else {
                        preAddToCartVerification();
                    }
                } else {
                    preAddToCartVerification();
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(this, "Product is Out of stock.", mParentLayout);
            }
        }
    }

    /**
     * Collects the product id, sku and stored quote id, then calls addToCart with quantity 1. The
     * logged size, colour, view and price are always empty for virtual products.
     */
    void preAddToCartVerification() {

        if (mProductDetailList != null) {
            if (mProductDetailList.size() > 0) {
                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("", "Product Size-> " + "");
                CommonMethods.getInstance().e("", "Product Color-> " + "");
                CommonMethods.getInstance().e("", "Product View-> " + "");
                CommonMethods.getInstance().e("", "Product Final Price-> " + "");
                String productId = mProductDetailList.get(0).getId();
                String sku = mProductDetailList.get(0).getSku();
                String quote_id = null;
                String cust_id = null;
                // A missing quote id becomes "". The request always sends a string, never null.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null) {
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
                }
                if (null == quote_id) {
                    quote_id = "";
                }
                // The condition is always true, so cust_id is always sent as "" even when a
                // customer is logged in.
                if (0 == 0) {
                    cust_id = "";
                }
                // The network is checked only here, after the popup, so a guest who has just
                // confirmed can still get the offline snackbar.
                if (Webservices.isInternetOn(this)) {
                    addToCart(productId, 1, sku, quote_id, cust_id);
                } else {
                    CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        }


    }

    /**
     * Buy-now variant that skips the addToCart request. It opens the cart screen with product id,
     * sku, quantity 1, the quote id ("" if none) and code "1".
     */
    void preAddToCartVerification_By() {
        if (mProductDetailList != null) {
            if (mProductDetailList.size() > 0) {
                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("", "Product Size-> " + "");
                CommonMethods.getInstance().e("", "Product Color-> " + "");
                CommonMethods.getInstance().e("", "Product View-> " + "");
                CommonMethods.getInstance().e("", "Product Final Price-> " + "");
                String productId = mProductDetailList.get(0).getId();
                String sku = mProductDetailList.get(0).getSku();
                // Virtual products are always bought one at a time from this screen, so the
                // quantity is fixed at 1.
                int qty = 1;
                String quote_id = null;
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null) {
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
                }
                if (null == quote_id) {
                    quote_id = "";
                }
                if (Webservices.isInternetOn(this)) {
                    Intent it = new Intent(this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    it.putExtra("code", "1");
                    startActivity(it);
                } else {
                    CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        }
    }

}
