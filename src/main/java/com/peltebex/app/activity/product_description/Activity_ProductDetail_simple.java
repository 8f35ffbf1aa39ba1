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
 * Product detail screen for simple products: wishlist, buy-now, add-to-cart and review actions.
 */
public class Activity_ProductDetail_simple extends AppCompatActivity implements
        DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    // Gson
    private Gson gson;


    // ProgressDialog
    private ProgressHUD mProgressHUD;
    // context
    Context mContext;
    //toolbar
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    // Layouts
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;
    @Bind(R.id.LinearLayout_Reviews)
    LinearLayout mLinearLayout_Reviews;
    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;

    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;

    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;

    //bundle and downloadable
    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;
    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;

    // TextView
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;
    @Bind(R.id.product_desc)
    WebView webView;

    //pager
    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;

    PagerAdapter adapter;
    //RadioGroup
    RadioGroup mLikeRadioGroup;
    TextView bagde_text;
    DisplayImageOptions options;
    DialogInterface.OnCancelListener onCancelListener;
    /**
     * This list is static, so every instance of the screen shares it and its contents outlive any
     * single activity.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();

    String product_type, mCatId;


    boolean isHtmlTag= false;

    private GoogleApiClient mGoogleApiClient;
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    /**
     * Both start as "" rather than null, so string methods can be called on them before any
     * response arrives.
     */
    private String wishlist_item_id = "", min_qty_sale = "";
    private addToCartResponse mAddToCartResponse;

    @OnClick(R.id.FrameLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(Activity_ProductDetail_simple.this)) {
            removeItemfromwishlist();

        } else
            CommonMethods.getInstance().displaySnackBar(mContext,
                    mContext.getResources().getString(R.string.internet_error), mParentLayout);
    }

    @OnClick(R.id.FrameLayout_AddtoWishList)
    void addToWishlist() {

        if (Webservices.isInternetOn(this)) {
            // A null list does nothing, with no message. An empty list would fail at get(0) below.
            if (mProductDetailList != null) {
                // Check for the login and wishList Api

                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                        !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    // Only the first entry of the list is used as the product.
                    String productId = mProductDetailList.get(0).getId();
                    int qty = 1;
                    AddToWishList(productId, qty);
                } else {
                    final AlertDialog.Builder alert_box =
                            new AlertDialog.Builder(Activity_ProductDetail_simple.this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    // Html.fromHtml treats "\n" as whitespace, so the two sentences show on one
                    // line.
                    alert_box.setMessage(Html.fromHtml("Please Login to add product to Wishlist." +
                            "\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This screen is closed before login starts. The extras carry
                                    // the category id, product type and the target "AddtoWishlist"
                                    // so the login flow has what it needs to go on.
                                    finish();
                                    Intent orderIntent
                                            = new Intent(Activity_ProductDetail_simple.this, Activity_login.class);
                                    orderIntent.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                    orderIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                    orderIntent.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                                    orderIntent.putExtra(getResources().getString(R.string.intentto), "AddtoWishlist");
                                    startActivity(orderIntent);
                                }
                            });
                    alert_box.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = alert_box.create();
                    // show it
                    dialog.show();
                    // getButton can return null until the dialog is created, so the colours are
                    // applied only after show().
                    Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (b != null) {
                        b.setTextColor(getResources().getColor(R.color.red));
                    }
                    Button b1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (b != null) {
                        b1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
        } else
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, getResources().
                    getString(R.string.internet_error), mParentLayout);

    }

    @OnClick(R.id.LinearLayout_Reviews)
    void ReviewsSection() {
        String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,
                getResources().getString(R.string.packagetype));
        // Only package types "201" and "301" open the reviews screen. null, "101" and any other
        // value leave the tap with no effect.
        if (pkgtype != null && !pkgtype.equalsIgnoreCase("101")) {
            //send the id with intent will be handled in the class of reviews section
            if (pkgtype.equalsIgnoreCase("201")) {
                Intent reviewIntent = new Intent(Activity_ProductDetail_simple.this, Activity_Reviews.class);
                reviewIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                startActivity(reviewIntent);
                return;
            } else if (pkgtype.equalsIgnoreCase("301")) {
                Intent reviewIntent = new Intent(Activity_ProductDetail_simple.this, Activity_Reviews.class);
                reviewIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                startActivity(reviewIntent);
                return;
            }
        }
    }

    // wishListSection

    @OnClick(R.id.LinearLayout_AddtoWishList)
    void onAddtowishList() {
        // The dialog is not cancelable, so only OK closes it. No wishlist call is made from this
        // button.
        final AlertDialog.Builder alert_box =
                new AlertDialog.Builder(Activity_ProductDetail_simple.this);
        alert_box.setTitle("Message");
        alert_box.setCancelable(false);
        alert_box.setMessage("Soon we are releasing an updraded version of our APP to support this feature...");
        alert_box.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alert_box.show();
    }

    @OnClick(R.id.LinearLayout_BuyNow)
    void onBuyNow() {

        if (Webservices.isInternetOn(Activity_ProductDetail_simple.this)) {
            if (mProductDetailList != null) {
                // Check for the stock and the login
                // isInStock
                if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {

                    if (SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CustomerID)) != null &&
                            !SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                        // Set to "1" before the cart call. The add-to-cart button sets "0", so
                        // this field records which button started the current add.
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();

                    } else {
                        // The welcome popup shows only while bool_askconfirm is false, that is,
                        // until a guest has chosen to continue once.
                        if (!SharedPreferencesHandler.getBooleanValues(Activity_ProductDetail_simple.this,
                                getResources().getString(R.string.bool_askconfirm))) {
                            Dialog Signup_loginPopupView
                                    = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_simple.this,
                                    R.layout.activity_welcome_popup);
                            // For Signup_login
                            TextView TextView_continueAsGuestUser
                                    = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                            TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    CommonMethods.closeAlertPopupWindow();
                                    // The flag has to be set before preAddToCartVerification runs,
                                    // the same as on the logged-in path.
                                    KeyCodeto_BuyNow = "1";
                                    // Storing true makes the check at the top of this branch skip
                                    // the welcome popup on later taps. From then on, guests go
                                    // straight to preAddToCartVerification.
                                    SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_simple.this,
                                            getResources().getString(R.string.bool_askconfirm), true);
                                    preAddToCartVerification();
                                }
                            });
                            TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                            Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethods.closeAlertPopupWindow();

                                    // The extras mark the target as "BuyNow" and pass category id
                                    // and product type, so login knows which action started it.
                                    Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_login.class);
                                    it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                    it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                    it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                    it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                                    startActivity(it);
                                }
                            });

                        } else {
                            // The guest has already confirmed once (bool_askconfirm is true), so
                            // the popup is skipped and the flow goes on as the logged-in path
                            // does.
                            KeyCodeto_BuyNow = "1";
                            preAddToCartVerification();
                        }
                    }

                } else
                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this,
                            "Product is Out of stock.", mParentLayout);
            }

        } else
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, getResources()
                    .getString(R.string.internet_error), mParentLayout);
    }

    @OnClick(R.id.productdetail_addtocart)
    void onAddToCartClick() {

        // The internet check comes first, so the offline message wins over the stock and login
        // checks.
        if (Webservices.isInternetOn(this)) {
            // ckeck For the products list is null
            if (mProductDetailList != null)
                // isInStock
                if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                    // Set to "0" before any branch so a leftover "1" from an earlier Buy Now
                    // cannot carry into this add.
                    KeyCodeto_BuyNow = "0";
                    if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                            !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                        preAddToCartVerification();

                    } else {
                        if (!SharedPreferencesHandler.getBooleanValues(Activity_ProductDetail_simple.this,
                                getResources().getString(R.string.bool_askconfirm))) {

                            // Shown only to guests who have not yet confirmed. Confirmed guests
                            // skip it and go straight to the cart call.
                            Signup_login_Popup();

                        } else {
                            preAddToCartVerification();
                        }
                    }

                } else
                    CommonMethods.getInstance().displaySnackBar(this,
                            "Product is Out of stock.", mParentLayout);
        } else
            CommonMethods.getInstance().displaySnackBar(this,
                    getResources().getString(R.string.internet_error), mParentLayout);

    }

    /**
     * The list starts empty rather than null, so the null checks pass and only the size check or
     * get(0) tells whether a product has loaded.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();
    DBClass DBProduct;

    /**
     * The Calendar is static, so it is read once when the class loads. Month, day and year keep
     * those values for the life of the process, not for each time the screen opens.
     */
    static Calendar c = Calendar.getInstance();
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);

    // Simple PriceHeap Maintain
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    /**
     * Keyed by string with Float values, in parallel with priceSimpleHeap, which holds String
     * values.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * Each option price starts at 0, so an option that was never chosen adds nothing to a sum.
     */
    private Float Simple_SpinnerPrice = 0f;
    private Float Simple_radioPrice = 0f;
    private Float Simple_checkPrice = 0f;
    private Float Simple_MultiPrice = 0f;
    private Float Simple_spinnerQuantityPrice = 0f;
    private Float Simple_radioQuantityprice = 0f;
    private Float Simple_DatePrice = 0f;
    private Float Simple_TimePrice = 0f;
    private Float Simple_DateTimePrice = 0f;
    private Float Simple_EditTextPrice = 0f;
    private Float Simple_TextAreaPrice = 0f;
    private Float Simple_FilePrice = 0f;

    /**
     * hour and minute come from the same static Calendar, so they show the class-load time, not
     * the moment this activity was created.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);

    private String spinnerValueString = "";
    private String radioValueString = "";
    String item_Id = null;
    /**
     * These codes are kept as the strings "0" and "1", not as booleans, so compare them with
     * string methods.
     */
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    /**
     * finalprice and cartFinalPrice stay null until a price is worked out, so read them only after
     * a null check.
     */
    Float finalprice = null;
    Boolean isDescriptionView = false;
    /**
     * The order is yes, no, maybe. Any code that indexes this array depends on that order.
     */
    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};
    Float cartFinalPrice = null;



    /**
     * Builds the add-to-cart request from the first product: quantity 1, its SKU, the stored quote
     * id or "", and an empty customer id. A null or empty list does nothing, with no message.
     */
    void preAddToCartVerification() {

        if (mProductDetailList != null) {
            if (mProductDetailList.size() > 0) {
                // The RadioGroup is looked up on each call because it has no binding.
                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("", "Product Size-> ");
                CommonMethods.getInstance().e("", "Product Color-> ");
                CommonMethods.getInstance().e("", "Product View-> ");
                CommonMethods.getInstance().e("", "Product Final Price-> ");

                String productId = mProductDetailList.get(0).getId();
                int qty = 1;
                String sku = mProductDetailList.get(0).getSku();

                // quote_id stays null unless a stored value exists. It is then turned into ""
                // below, so addToCart never gets null.
                String quote_id = null;
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null)
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));

                // cust_id is never filled in here, so addToCart always gets an empty customer id
                // from this method.
                String cust_id = null;


                if (quote_id == null)
                    quote_id = "";
                if (cust_id == null)
                    cust_id = "";

                // Connectivity is checked again here because this method can also be reached from
                // the popup, some time after the first check.
                if (Webservices.isInternetOn(this)) {

                    addToCart(productId, qty, sku, quote_id, cust_id);
                } else
                    CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error),
                            mParentLayout);
            }
        }
    }

    /**
     * Unlike preAddToCartVerification, this makes no cart call. It opens Activity_CartDetails with
     * product id, SKU, quantity and quote id, and "code" set to "1".
     */
    void preAddToCartVerification_By() {

        if (mProductDetailList != null) {
            if (mProductDetailList.size() > 0) {
                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("", "Product Size-> ");
                CommonMethods.getInstance().e("", "Product Color-> ");
                CommonMethods.getInstance().e("", "Product View-> ");
                CommonMethods.getInstance().e("", "Product Final Price-> ");

                String productId = mProductDetailList.get(0).getId();
                int qty = 1;
                String sku = mProductDetailList.get(0).getSku();

                String quote_id = null;
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null)
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));

                // A missing quote id is sent as "" rather than null.
                if (quote_id == null)
                    quote_id = "";

                if (Webservices.isInternetOn(this)) {
                    // Setting the Product For the Buy Now Purpose
                    Intent it = new Intent(this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    // qty goes in as an int extra, so the receiver has to read it as an int.
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    it.putExtra("code", "1");
                    startActivity(it);
                } else
                    CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error),
                            mParentLayout);
            }
        }

    }

}
