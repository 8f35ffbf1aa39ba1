/*
 * Shows one product loaded from the productDetail web service and lets the user buy it, wishlist
 * it and configure its custom options. onCreate reads the product id and action flags from the
 * intent and starts getProductDetail. That background task parses the JSON into a single
 * ProductDescriptionModel in mProductDetailList, then calls upDateUI, which fills the image pager,
 * prices, description, specifications and related-product tiles, and builds one view per custom
 * option. Each option view adds its surcharge to one of the Simple_*Price fields, writes the
 * choice into priceSimpleHeap and redraws the total from the base price in priceHmap. addToCart
 * later turns priceSimpleHeap into options[...] request parameters. Login state, quote id, cart
 * count and package type come from SharedPreferencesHandler and decide which menu items, popups
 * and wishlist buttons appear.
 */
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
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import butterknife.ButterKnife;
import com.google.android.gms.plus.Plus;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.utils.WebServices_Url;
import java.util.Map;
import org.apache.http.Header;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.Toast;
import com.google.android.gms.common.ConnectionResult;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Activity_WishList;
import com.peltebex.app.activity.Activity_downloadables;
import com.peltebex.app.activity.Notification_Center;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.adapter.viewPager_productDetail_adapter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import android.os.AsyncTask;
import com.peltebex.app.API.productDetailApi.ProductDescConst;
import com.peltebex.app.API.productListingApi.ProductListConst;
import com.peltebex.app.utils.Settings;
import org.json.JSONArray;
import android.graphics.Paint;
import android.view.Gravity;
import android.webkit.WebViewClient;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.model.CustomProductInfoModel;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.graphics.Rect;
import android.text.TextUtils;
import com.facebook.Session;


/**
 * The activity is the cancel listener for every ProgressHUD it opens, so cancelling the spinner
 * reaches onCancel. The three GoogleApiClient callbacks are empty; the client is kept so that
 * logout can clear the signed-in account. Most state lives in instance fields that the listeners
 * of the option views change directly. When editing either side, keep the views built in upDateUI
 * and the price arithmetic in step.
 */
public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * These static date fields are read once, when the class loads, and are shared by every
     * instance. The date pickers write the chosen date back into mYear, mMonth and mDay, so the
     * next date picker, in this screen or in a later one, opens on the last chosen date rather
     * than today. mMonth is zero-based, as Calendar returns it.
     */
    static Calendar c = Calendar.getInstance();
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);

    /**
     * This static list holds the images of the product on screen. upDateUI clears and refills it
     * on each load. getHomeListData gives the pager adapter a new ArrayList built from it, so a
     * later clear by another detail screen does not empty the pager already showing.
     */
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
    /**
     * Assigned to this activity in onCreate, right after binding. The listeners and view builders
     * below use it for resources and view construction, so nothing that reads it may run before
     * that assignment.
     */
    Context mContext;

    /**
     * Holds the id read from the intent's category_id extra. It is sent as prod_id in the
     * productDetail URL and forwarded to login and reviews so they can identify the same product.
     */
    String mCatId;

    /**
     * The cart badge inside the cart menu item's action view. It stays null until
     * onCreateOptionsMenu finds it, and updateHotCount returns early while it is null, so badge
     * updates requested before the menu exists have no effect.
     */
    TextView bagde_text;

    /**
     * One progress dialog reference is shared by the detail load, add to cart and both wishlist
     * calls. Each request replaces it with a new dialog, and the request callbacks and onCancel
     * dismiss whichever one is stored at that moment.
     */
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

    /**
     * Product type passed in by the caller. It is only logged here and put back into the login
     * intent, so that login has the same type when it returns to a detail screen.
     */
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
    /**
     * Set from is_desc_html in the response. When true, upDateUI renders the description in the
     * WebView; when false, it renders it as text in Txt_product_desc.
     */
    boolean isHtmlTag = false;

    /**
     * Minimum sale quantity from the response, kept as text. addToCart sends it as the quantity,
     * with "0" mapped to 1. It is still empty until the detail load succeeds.
     */
    private String min_qty_sale = "";

    DialogInterface.OnCancelListener onCancelListener;

    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();

    /**
     * Optional wishlist item id from the intent. When present, addToCart passes it as
     * wishlist_item_id together with the product.
     */
    String item_Id = null;

    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;

    private addToWishListResponse mAddToWishListResponse;

    /**
     * The wishlist entry id for this product. It comes from the detail response, or from a
     * successful add. upDateUI treats both "" and the text "null" as not wishlisted, and
     * removeItemfromwishlist sends whatever value is stored here.
     */
    private String wishlist_item_id = "";

    private removeFromWishList_APiResponse mRemovefromwishResponse;

    /**
     * Running surcharges, one field per kind of option view. The displayed total is always rebuilt
     * as the base price from priceHmap plus the sum of these fields. The spinner and radio
     * listeners swap out their previous value on each change. The checkbox and multi-select
     * listeners add on check and subtract on uncheck. The text, date, time and file handlers
     * overwrite their field outright.
     */
    private Float Simple_SpinnerPrice = 0.0f;
    private Float Simple_radioPrice = 0.0f;
    private Float Simple_checkPrice = 0.0f;
    private Float Simple_MultiPrice = 0.0f;
    /**
     * Nothing in this class assigns these two fields, so they stay 0. The branches that prefer
     * them over the spinner or radio price are taken only when that price has gone below zero.
     */
    private Float Simple_spinnerQuantityPrice = 0.0f;
    private Float Simple_radioQuantityprice = 0.0f;
    private Float Simple_DatePrice = 0.0f;
    private Float Simple_TimePrice = 0.0f;
    private Float Simple_DateTimePrice = 0.0f;
    private Float Simple_EditTextPrice = 0.0f;
    private Float Simple_TextAreaPrice = 0.0f;
    private Float Simple_FilePrice = 0.0f;

    /**
     * Starting hour and minute for the time pickers, taken from the static calendar. Each time
     * choice overwrites them, so the next time picker opens on the last chosen time.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);

    /**
     * Hold the last choice as optionId/valueId, from the spinner popup and from the radio group
     * respectively. The cart request is built from priceSimpleHeap, not from these strings.
     */
    private String spinnerValueString = "";
    private String radioValueString = "";

    /**
     * Action flags with "1" meaning set. onCreate overwrites both with intent extras, which may be
     * null. After a successful load, autoAddCard "1" triggers the wishlist add. With BuyNow "1", a
     * successful addToCart opens the cart screen.
     */
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";

    /**
     * Base price parsed from final_price in upDateUI, with commas removed. It is stored in
     * priceHmap as both "finalprice" and "cartfinalprice".
     */
    Float finalprice = null;
    Boolean isDescriptionView = false;

    /**
     * The key "finalprice" holds the base that every option total starts from. Most option
     * builders also store their own price under their label text, but only "finalprice" is read
     * back in this class.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
    HashMap<String, String> labelMap = new HashMap<>();
    Float cartFinalPrice = null;
    /**
     * The option choices sent with addToCart. Single-value options use the option id plus "o" as
     * the key. The checkbox and multi-select options use the value id instead. Each value has
     * three slash-separated fields, and the third field picks how addToCart encodes the entry.
     * Radio option 12 with value 45 is stored as "12o" -> "45//" and sent as options[12]=45.
     * Checkbox value 45 of option 12 is stored as "45" -> "12//@" and sent as options[12][]=45.
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();

    /**
     * Local database helper, opened in onCreate. A failure in createDataBase is only printed and
     * does not stop the screen from loading.
     */
    DBClass DBProduct;

    /**
     * Called by the wishlist button, and also by the detail load when the autoAddCard flag is "1".
     * It needs a network connection and a loaded product. Guests are asked to log in, and
     * logged-in users go straight to AddToWishList.
     */
    @OnClick(R.id.LinearLayout_AddtoWishList)
    void addToWishlist() {
        if (Webservices.isInternetOn(this)) {
            // The list field is initialised and never set to null here, so the size check is what
            // keeps get(0) below from throwing on an empty list.
            if (mProductDetailList != null && mProductDetailList.size() > 0) {
                // An empty or missing CustomerID counts as not logged in. The same test guards Buy
                // Now, Add to Cart and the menu.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    alert_box.setMessage(Html.fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm", new
                            DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // This screen closes before login opens. The extras carry this
                                    // product's id and type and an intentto of "AddtoWishlist", so
                                    // the flow can identify the product and the pending action
                                    // after login.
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
                    // The buttons can only be recoloured after show(), because
                    // AlertDialog.getButton returns null until the dialog has been shown and its
                    // views created.
                    final AlertDialog dialog = alert_box.create();
                    dialog.show();
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negativeButton != null)
                        negativeButton.setTextColor(getResources().getColor(R.color.red));

                    // This null test checks negativeButton, not positiveButton, so positiveButton is not
                    // itself checked before use.
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (negativeButton != null)
                        positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));

                } else {
                    // The wishlist request always asks for quantity 1.
                    AddToWishList(mProductDetailList.get(0).getId(), 1);
                }
            }
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    /**
     * Uses the wishlist_item_id saved by the last detail load or successful add.
     */
    @OnClick(R.id.LinearLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(this)) {
            // The request runs only with a network connection; otherwise a snackbar shows the
            // internet error.
            removeItemfromwishlist();
        } else {
            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    /**
     * Reviews open only for package types 201 and 301. With type 101, any other value or no stored
     * type, tapping the section does nothing.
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
     * This frame's click only shows an informational dialog. The actual wishlist add is bound to
     * LinearLayout_AddtoWishList and runs through addToWishlist.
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
     * Buy Now adds the product to the cart with the Buy Now flag set, so a successful addToCart
     * opens the cart screen. It does nothing before the product has loaded, and shows a snackbar
     * when in_stock is not "1".
     */
    @OnClick(R.id.LinearLayout_BuyNow)
    void onBuyNow() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {

                    // bool_askconfirm remembers that a guest chose to continue without login. The
                    // welcome popup is shown only until then. Logout sets the flag back to false
                    // so the popup returns.
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {

                        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);
                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                // The flag must be "1" before preAddToCartVerification runs,
                                // because the success callback of addToCart reads it to decide
                                // whether to open the cart.
                                KeyCodeto_BuyNow = "1";
                                // Recording the guest choice here keeps the popup from appearing
                                // on later Buy Now and Add to Cart taps.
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
                                it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                                startActivity(it);
                            }
                        });
                    } else {
                        // This path is taken by a guest who has already chosen to continue as
                        // guest.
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
     * Same checks as Buy Now, but this path stays on the screen after a successful add.
     */
    @OnClick(R.id.LinearLayout_AddToCart)
    void onAddToCartClick() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                // Reset to "0" because onCreate may have set it to "1" from the intent, and a
                // previous Buy Now tap may also have left it at "1". Without the reset, a plain
                // add would also open the cart.
                KeyCodeto_BuyNow = "0";
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    // A guest who has not yet answered the welcome popup gets it here. Continuing
                    // as guest from that popup then calls preAddToCartVerification.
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
     * Gathers the product id, sku and saved quote id, then calls addToCart when online. If no
     * product has loaded yet, the method does nothing.
     */
    void preAddToCartVerification() {

        if (mProductDetailList != null) {
            if (mProductDetailList.size() > 0) {
                // Looks up the radio group that addSimpleRadioOption tagged with this id. The
                // lookup returns null when the product has no radio option.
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
                // A missing quote id becomes an empty string, which addToCart sends as quote_id,
                // for example after logout or after the server reports the cart as de-activated.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null) {
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
                }
                if (null == quote_id) {
                    quote_id = "";
                }
                // cust_id always ends up empty here. addToCart ignores its custID argument and
                // reads the customer id from preferences itself.
                if (0 == 0) {
                    cust_id = "";
                }
                if (Webservices.isInternetOn(this)) {
                    addToCart(productId, 1, sku, quote_id, cust_id);
                } else {
                    CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        }


    }

    /**
     * Variant that does not post the cart request itself. It hands the product id, sku, quantity
     * 1, quote id and code "1" to the cart screen through intent extras.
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
                int qty = 1;
                String quote_id = null;
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null) {
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
                }
                if (null == quote_id) {
                    quote_id = "";
                }
                // Without a connection, the cart screen is not opened and the user sees the
                // internet error instead.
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


    /**
     * Posts the product and its chosen options to addtocart and updates the stored quote id and
     * cart count from the reply. The qty argument can be overridden by min_qty_sale, and the
     * custID argument is not read.
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {
        // If the dialog cannot be shown, the error is only printed. mProgressHUD then keeps its
        // previous dialog, and the callbacks below call isShowing on that one.
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_virtual.this, true, false, this);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        // The parameters start from the cartParams hook rather than an empty RequestParams.
        RequestParams param = cartParams();
        param.add("prod_id", productid);
        // min_qty_sale overrides the quantity passed in: "0" sends 1, and "3" sends 3 even though
        // callers pass 1. A value that Integer.parseInt cannot read throws out of this method
        // before any request is sent.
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
        // A fixed salt parameter goes with this request. The same literal appears in the
        // productDetail URL and in both wishlist calls, so a change has to be made in all four
        // places.
        param.add("salt", "YOUR_API_SALT");

        /*   code for only the options with custom options */

        for (Map.Entry<String, String> entry : priceSimpleHeap.entrySet()) {
            // Each priceSimpleHeap entry becomes one or more request parameters. The loop follows
            // HashMap iteration order, which is unspecified; entries with distinct keys do not
            // depend on one another.
            String OptionID = entry.getKey().toString();
            // Strips the "o" suffix that marks single-value keys. replace removes every letter o
            // in the key, not only the last one.
            if (OptionID.contains("o")) {
                OptionID = OptionID.replace("o", "");
            }
            String value = entry.getValue();

            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            // Field 1 of the value is the selection, field 2 is read and discarded, and field 3 is
            // the decision marker tested below.
            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
            CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
            String decision=CommonMethods.getInstance().getMeNthParamInString(value,"/",3);
            // "@" marks a checkbox or multi-select entry. Its key is the value id and field 1 is
            // the option id, so "45" -> "12//@" is sent as options[12][]=45. Several checked
            // values of one option add several options[12][] parameters.
            if (decision.equalsIgnoreCase("@")) {
                param.add("options[" + SelectionId + "]" + "[]", OptionID);
            } else if (decision.equalsIgnoreCase("d")) {
                String date_data=CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 3));
            }else if (decision.equalsIgnoreCase("t")) {
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(value,":", 1));
                String minute_and_AM=CommonMethods.getInstance().getMeNthParamInString(value,":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 1));
                String AM=CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(AM,"/", 1));

            }else  if (decision.equalsIgnoreCase("dt")) {
                String date_data=CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(date_data, "-", 3));
                // Before a time is chosen the value is "dd-mm-yyyy//dt". Field 2 is then empty,
                // and so are the hour, minute and day part sent.
                String time_data=CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(time_data,":", 1));

                String minute_and_AM=CommonMethods.getInstance().getMeNthParamInString(time_data,":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 1));
                String AM=CommonMethods.getInstance().getMeNthParamInString(minute_and_AM," ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(AM,"/", 1));

            }
            else {
                // Radio, spinner and text entries land here with field 3 empty. Radio "12o" ->
                // "45//" becomes options[12]=45, and a text entry sends the typed text as the
                // value.
                param.add("options[" + OptionID + "]", SelectionId);
            }


        }

        // Passed only when this screen was opened with an item id extra.
        if (item_Id != null) {
            param.add("wishlist_item_id", item_Id);
        }
        // cust_id comes from preferences, so it follows the current login rather than the custID
        // argument.
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CustomerID)));
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        // The reply is handled on the callback below; nothing after this call waits for it.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                // The progress dialog is dismissed before parsing, so a parse failure still leaves
                // no spinner on screen.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        // Two nested try blocks send both a UTF-8 decoding error and a JSON error
                        // to handleMyException.
                        JSONObject mJsonObj = new JSONObject(str);
                        // The returnCode object decides the outcome. Its "result" value is read
                        // but not used; only "resultText" is compared.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // On "fail", the top-level "response" string is shown to the user.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {

                            String responsetext = mJsonObj.getString("response");
                            // When the server says the cart is de-activated, the stored quote id
                            // and count are reset. The next add then sends an empty quote_id and
                            // starts a new cart.
                            if (responsetext.contains("Cart is de-activated.")) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_virtual.this, responsetext, mParentLayout);
                        } else {

                            // On any other resultText the body is mapped with Gson, and only
                            // result 1 with "success" counts as added.
                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // An empty or missing quote_id leaves the previously stored quote
                                // untouched.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                }
                                // A quote_count of 0 is not stored, so the badge keeps the
                                // previous count in that case.
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                }
                                // The badge is refreshed from the stored count, not from the
                                // response.
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_virtual.this,mAddToCartResponse.getResponse().getMsg());
                                // Only the Buy Now path, which set the flag to "1", moves on to
                                // the cart screen. A plain add stays on the product.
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
                        // Any failure while reading the reply, including a missing key, goes to
                        // the shared exception handler and the stack trace is printed.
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
                // A transport failure only dismisses the dialog and logs the status; the user gets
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
     * Hooks for the subclasses (grouped, downloadable): the params addToCart starts from, and the
     * productDetail keys only their type carries.
     */
    RequestParams cartParams() {
        return new RequestParams();
    }

    void parseProductType(JSONObject response) throws Exception {
    }

    /**
     * Welcome popup for the Add to Cart path. It works like the Buy Now popup but leaves
     * KeyCodeto_BuyNow untouched, which the caller has set to "0", and tells login the pending
     * action is "AddtoCart".
     */
    private void Signup_login_Popup() {
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);

        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // Stores the guest choice before adding, so later taps skip the popup.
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
                // intentto tells login which action was interrupted; the category id and product
                // type identify the product.
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);

                startActivity(it);
            }
        });

    }

    /**
     * The order matters. Binding must come before initView and initToolBar touch views. mContext
     * must be set before anything reads it. The intent extras must be read before
     * getProductDetail, because the request URL is built from mCatId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        // ButterKnife fills every @Bind field from activity_productdetail; a field used before
        // this call is still null.
        ButterKnife.bind(this);
        // mContext is assigned after binding but before initView and init, which both depend on it
        // being set.
        mContext = this;
        initView();
        initToolBar();
        init();
        // The Plus client is only connected in onResume and used by googlePlusLogout. Its
        // connection callbacks do nothing.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
        // Failures from createDataBase are printed and ignored; the screen continues to load.
        DBProduct = DBClass.getDBAdapterInstance(this);
        try {
            DBProduct.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // item_Id and the two action flags may be null when the caller did not set them. The
        // checks after loading and in addToCart handle null.
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        // These assignments replace the "0" defaults, so a caller that sets no flags leaves both
        // flags null rather than "0".
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));
        // Without a product id no request is made and the screen stays empty. Buy Now and Add to
        // Cart then do nothing, because mProductDetailList is still empty.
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
        // A tap on the toolbar logo returns to MainActivity. The NEW_TASK and CLEAR_TOP flags
        // remove the screens above it.
        View logoView = Activity_ProductDetail_virtual.getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(Activity_ProductDetail_virtual.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

        // JavaScript and DOM storage are enabled for the description WebView. Wide viewport with
        // overview mode scales wide HTML to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * getProductDetail passes this field to ProgressHUD, so init has to run before the load
     * starts.
     */
    void init() {
        onCancelListener = this;

    }

    @Override
    protected void onDestroy() {
        // Unbinding releases the ButterKnife view references before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * The menu visibility follows the login state and package type. The menu also supplies the
     * cart badge and connects the cart action view to a click listener.
     */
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
        // A non-empty CustomerID shows the account items; otherwise only Login stays visible among
        // them.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            offers.setVisible(true);
            downloadable.setVisible(true);
            Login.setVisible(false);
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
            wishlist.setVisible(true);
            Logout.setVisible(true);

            // Package type 101 hides wishlist, offers and downloadable. Types 201 and 301 keep
            // them visible. Any other value leaves the defaults set just above.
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
        // The badge lives inside the cart item's custom action view, not inside the menu item
        // itself.
        View menu_hotlist = item.getActionView();
        if (menu_hotlist == null)
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        // Once the badge is found, updateHotCount stops returning early and can show the stored
        // count.
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        // This anonymous listener registers itself on the action view in its constructor, so no
        // reference to it needs to be kept.
        new Activity_ProductDetail_virtual.MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {

                // With a stored count of 0 the cart screen is not opened, and a toast says the
                // cart is empty.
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
     * Shows the cart count on the badge: 0 hides it, and 3 shows "3".
     */
    public void updateHotCount(final int new_hot_number) {
        // Before onCreateOptionsMenu runs there is no badge to update, so the call has no effect.
        if (bagde_text == null) return;

        // The badge is changed through runOnUiThread because this method is also called from
        // network callbacks.
        this.runOnUiThread(new Runnable() {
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





    /**
     * Runs each time the menu is prepared. It repeats the login and package-type visibility rules,
     * so a login or logout made elsewhere shows up without rebuilding the menu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // Refreshes the badge on every preparation, after the count may have changed in other
        // screens.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));

        // A null CustomerID and an empty one both lead to the guest menu, through the two else
        // branches.
        if ((SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID))) != null) {
            if (!(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
                menu.findItem(R.id.action_Login).setVisible(false);
                menu.findItem(R.id.action_offers).setVisible(true);
                menu.findItem(R.id.action_WishList).setVisible(true);
                menu.findItem(R.id.action_Dowloadable).setVisible(true);
                menu.findItem(R.id.user_profile).setVisible(true);
                menu.findItem(R.id.action_order).setVisible(true);
                menu.findItem(R.id.action_Logout).setVisible(true);
                // The package type decides which extra menu entries are offered
                String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
                if (pkgtype != null) {
                    if (pkgtype.equalsIgnoreCase("101")) {
                        menu.findItem(R.id.action_WishList).setVisible(false);
                        menu.findItem(R.id.action_Dowloadable).setVisible(false);
                        menu.findItem(R.id.action_offers).setVisible(false);
                        // For package type 101 both wishlist frames are also hidden, matching what
                        // upDateUI does after a load.
                        FrameLayout_AddtoWishList.setVisibility(View.GONE);
                        FrameLayout_RemovefromWishList.setVisibility(View.GONE);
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

    /**
     * Called when the user cancels a progress dialog opened with this listener. It dismisses the
     * dialog currently stored in mProgressHUD.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();

    }

    /**
     * The Google client is used only for logout, so connection events need no handling.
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

    /**
     * Connecting here lets googlePlusLogout find the client connected. The badge is refreshed
     * because the cart may have changed while this screen was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Logout clears the Plus account only while this connection is up.
        mGoogleApiClient.connect();
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    /**
     * Each handled item returns true. user_profile starts its screen and then falls through to the
     * second if chain, where no branch matches, so super.onOptionsItemSelected decides its return
     * value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(this, Notification_Center.class);
            startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(this, Activity_login.class);
            this.startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(this, Activity_WishList.class);
            // The wishlist opens with request code 1. onActivityResult uses that code to show the
            // add button again when the wishlist reports a change.
            startActivityForResult(orderIntent, 1);
            return true;

        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(this, Activity_downloadables.class);
            startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_Logout) {
            // Logout clears the customer, quote, cart count, social id and saved address, so the
            // next cart request starts a new quote for a guest.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setStringValues(this,getResources().getString(R.string.AddressObject), null);
            // Resetting the flag brings back the welcome popup on the next Buy Now or Add to Cart
            // tap.
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);

            // The Facebook and Google sessions are closed before returning to the main screen.
            callFacebookLogout(this);
            googlePlusLogout();
            // CLEAR_TOP with NEW_TASK removes the screens above MainActivity, including this one.
            Intent it = new Intent(this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
            return true;

        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
            return true;

        } else if (id == R.id.user_profile) {
            // This branch has no return, so control continues into the if chain below.
            Intent userProfile = new Intent(this, Activity_UserProfile.class);
            startActivity(userProfile);
        }
        // This if starts a second chain, separate from the one above.
        if (id == R.id.action_order) {
            Intent orderIntent = new Intent(this, Activity_OrdersDetail.class);
            startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_cart) {
            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The image options are built once. initView runs in onCreate before any related tile is made,
     * so the null test in insertProduct finds them set, and the related tiles get the place_holder
     * drawable, not the logo.
     */
    void initView() {
        if (options == null) options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.place_holder)
                .showImageOnFail(R.drawable.place_holder)
                .showImageOnLoading(R.drawable.place_holder)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .build();

    }


    /**
     * Without a toolbar in the layout only a toast appears, and the action bar keeps its default
     * setup.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Product Detail");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            // The back arrow closes this screen instead of relying on the default up navigation.
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }

    /**
     * Opens the URL and decodes the stream on the calling thread. Android does not allow network
     * calls on the main thread, so this must run in the background. An IOException and an
     * undecodable stream both return null.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            // BitmapFactory.decodeStream returns null when the data is not an image.
            myBitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {

        }
        // The result is null if the connection or the decoding failed.
        return myBitmap;
    }

    /**
     * Puts the current image list into the pager and styles its dot indicator. It has to run after
     * custombannerList is filled, because the adapter takes a copy of the list at this point.
     */
    public void getHomeListData() {
        // The adapter gets a copy, so later clears of the shared static list do not change the
        // pages shown.
        adapter = new viewPager_productDetail_adapter(mContext, new ArrayList<BannerModel>(custombannerList));
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);

        // Sizes are scaled by screen density. At density 2.0, the dot radius is 10 px and the
        // stroke width is 4 px.
        final float density = getResources().getDisplayMetrics().density;
        // Setting the ViewPagerIndicator's properties

        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        // setViewPager above links the indicator to the pager; the calls from here on only change
        // its look.
        mIndicator.setRadius(5 * density);


        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));

        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);
    }


    // Loads the product's details from the web service, parses them and updates the screen.
    void getProductDetail() {
        // The task is stored in the shared Settings.mAsynctask field rather than run here.
        // runOnAsynTask is called at the end, after the assignment, so the stored task is this
        // one.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    // The dialog uses the onCancelListener field, which init sets. If init has not
                    // run, a cancel of this dialog has no listener.
                    mProgressHUD = ProgressHUD.show(Activity_ProductDetail_virtual.this, true, false, onCancelListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... params) {
                // content stays null if the request throws, and onPostExecute treats a null result
                // as an error.
                String content = null;
                try {
                    // The query is built by concatenation without URL encoding. A missing visitor
                    // or customer id is inserted as the text "null", because Java string
                    // concatenation turns a null reference into "null".
                    String url = WebServices_Url.WebServiceUrl + "productDetail?prod_id=" + mCatId + "&salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.visitorId)) + "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CustomerID));
                    CommonMethods.getInstance().e("ProductDetail", "URL->> " + url);
                    // Runs on the background thread; the response is only parsed in onPostExecute,
                    // on the UI thread.
                    content = Webservices.ApiCallGet(url, getApplicationContext());

                    CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + content);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                }
                // An empty string reaches the same error toast as null.
                return content;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null result means the request threw inside doInBackground, and an empty one
                // means nothing came back. In both cases the progress dialog is dismissed and an
                // error toast is shown.
                if (result != null && result.length() > 0) {
                    try {
                        // A body that is not JSON throws into the catch below, which shows the
                        // api_error toast.
                        JSONObject mJsonObj = new JSONObject(result);

                        // Success requires returnCode.result to equal "1" and resultText to equal
                        // "success", both compared without regard to case.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1")
                                && resultText != null && resultText.equalsIgnoreCase("success")) {
                            CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);

                            // One model collects the whole product. Sub-lists such as options,
                            // images and related products hang off it as lists of the same model
                            // type.
                            ProductDescriptionModel productDetailModelObj = new ProductDescriptionModel();
                            JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);
                            String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);

                            // org.json's getString throws JSONException when the key is absent, so
                            // a missing wishlist_item_id aborts the whole parse. A JSON null comes
                            // back as the text "null", which upDateUI checks for.
                            if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {
                                wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                            }
                            // Stored for addToCart's quantity override.
                            min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);

                            String sku = mJsonResponseObj.getString(ProductDescConst.getinstance().sku);
                            String name = mJsonResponseObj.getString(ProductDescConst.getinstance().name);
                            String price = mJsonResponseObj.getString(ProductDescConst.getinstance().price);
                            // getBoolean accepts a JSON boolean or the text "true" or "false";
                            // anything else throws.
                            isHtmlTag = mJsonResponseObj.getBoolean(ProductDescConst.getinstance().is_desc_html);
                            String final_price = mJsonResponseObj.getString(ProductDescConst.getinstance().final_price);
                            String description = mJsonResponseObj.getString(ProductDescConst.getinstance().description);
                            String short_description = mJsonResponseObj.getString(ProductDescConst.getinstance().short_description);
                            productDetailModelObj.setId(id);
                            productDetailModelObj.setSku(sku);
                            productDetailModelObj.setName(name);
                            productDetailModelObj.setPrice(price);
                            productDetailModelObj.setFinal_price(final_price);
                            productDetailModelObj.setDescription(description);
                            productDetailModelObj.setShort_description(short_description);
                            ProductDescriptionModel mGroupObj = null;
                            // getJSONArray throws when the key is missing or not an array, so
                            // every product reply needs group_price, tier_price, images, options,
                            // specification, related and associated arrays, even empty ones.
                            JSONArray mGroupPriceArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().group_price);

                            if (mGroupPriceArray != null) {
                                int mGroupPriceArraySize = mGroupPriceArray.length();
                                List<ProductDescriptionModel> mGroupPriceList = new ArrayList<ProductDescriptionModel>();
                                if (mGroupPriceArraySize > 0) {

                                    // Each group price row must carry all six keys, or the parse
                                    // stops with the api_error toast.
                                    for (int i = 0; i < mGroupPriceArraySize; i++) {
                                        mGroupObj = new ProductDescriptionModel();
                                        JSONObject mGroupContentObj = mGroupPriceArray.getJSONObject(i);
                                        String GroupPrice_price_id = mGroupContentObj.getString(ProductDescConst.getinstance().price_id);
                                        String GroupPrice_website_id = mGroupContentObj.getString(ProductDescConst.getinstance().website_id);
                                        String GroupPrice_all_groups = mGroupContentObj.getString(ProductDescConst.getinstance().all_groups);
                                        String GroupPrice_cust_group = mGroupContentObj.getString(ProductDescConst.getinstance().cust_group);
                                        String GroupPrice_price = mGroupContentObj.getString(ProductDescConst.getinstance().price);
                                        String GroupPrice_website_price = mGroupContentObj.getString(ProductDescConst.getinstance().website_price);

                                        mGroupObj.setGroup_price_price_id(GroupPrice_price_id);
                                        mGroupObj.setGroup_price_website_id(GroupPrice_website_id);
                                        mGroupObj.setGroup_price_all_groups(GroupPrice_all_groups);
                                        mGroupObj.setGroup_price_cust_group(GroupPrice_cust_group);
                                        mGroupObj.setGroup_price_price(GroupPrice_price);
                                        mGroupObj.setGroup_website_price(GroupPrice_website_price);
                                        CommonMethods.getInstance().e("", "parsing groupprice array");
                                        mGroupPriceList.add(mGroupObj);
                                        CommonMethods.getInstance().e("", "parsing groupprice array " + mGroupPriceList.get(i).getGroup_price_price_id());

                                    }
                                    productDetailModelObj.setmGroupPrice(mGroupPriceList);


                                }
                            }


                            // Tier price rows are read, so every row must still contain all six
                            // keys. The list built here is local and is not passed to
                            // productDetailModelObj.
                            JSONArray mGroupTierArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().tier_price);

                            if (mGroupTierArray != null) {
                                int mGroupTierArraySize = mGroupTierArray.length();

                                List<ProductDescriptionModel> mTierPriceList = new ArrayList<ProductDescriptionModel>();
                                if (mGroupTierArraySize > 0) {
                                    ProductDescriptionModel mTierObj = null;
                                    // A new model is made for each row, but the list is only added
                                    // to after the loop ends.
                                    for (int i = 0; i < mGroupTierArraySize; i++) {
                                        mTierObj = new ProductDescriptionModel();
                                        JSONObject mTierContentObj = mGroupTierArray.getJSONObject(i);
                                        String TierPrice_price_id = mTierContentObj.getString(ProductDescConst.getinstance().price_id);
                                        String TierPric_website_id = mTierContentObj.getString(ProductDescConst.getinstance().website_id);
                                        String TierPric_all_groups = mTierContentObj.getString(ProductDescConst.getinstance().all_groups);
                                        String TierPric_cust_group = mTierContentObj.getString(ProductDescConst.getinstance().cust_group);
                                        String TierPric_price = mTierContentObj.getString(ProductDescConst.getinstance().price);
                                        String TierPric_website_price = mTierContentObj.getString(ProductDescConst.getinstance().website_price);
                                        mTierObj.setTier_price_price_id(TierPrice_price_id);
                                        mTierObj.setTier_price_website_id(TierPric_website_id);
                                        mTierObj.setTier_price_all_groups(TierPric_all_groups);
                                        mTierObj.setTier_price_cust_group(TierPric_cust_group);
                                        mTierObj.setTier_price_price(TierPric_price);
                                        mTierObj.setTier_price_website_price(TierPric_website_price);


                                    }
                                    mTierPriceList.add(mTierObj);


                                }
                            }


                            // in_stock is kept as text. The stock label and the Buy Now and Add to
                            // Cart checks compare it with "1".
                            String type_id = mJsonResponseObj.getString(ProductDescConst.getinstance().type_id);
                            String is_recurring = mJsonResponseObj.getString(ProductDescConst.getinstance().is_recurring);
                            String start_date_is_editable = mJsonResponseObj.getString(ProductDescConst.getinstance().start_date_is_editable);

                            String in_stock = mJsonResponseObj.getString(ProductDescConst.getinstance().in_stock);
                            productDetailModelObj.setType_id(type_id);
                            productDetailModelObj.setIs_recurring(is_recurring);
                            productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
                            productDetailModelObj.setIn_stock(in_stock);
                            // The image list is set on the model even when empty, so upDateUI can
                            // always take its size.
                            JSONArray mImageArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().images);
                            List<ProductDescriptionModel> mImgList = new ArrayList<ProductDescriptionModel>();
                            if (mImageArray != null) {
                                int mImageArraySize = mImageArray.length();
                                if (mImageArraySize > 0) {

                                    for (int i = 0; i < mImageArraySize; i++) {
                                        ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                        JSONObject mImageObj = mImageArray.getJSONObject(i);
                                        String ImageUrl = mImageObj.getString(ProductDescConst.getinstance().url);
                                        String ImageNamel = mImageObj.getString(ProductDescConst.getinstance().imgname);
                                        mImageModelObj.setImages_url(ImageUrl);
                                        mImageModelObj.setImgname(ImageNamel);
                                        mImgList.add(mImageModelObj);
                                    }
                                }
                            }

                            productDetailModelObj.setmImageList(mImgList);
                            // Review count is shown as text, unchanged.
                            String review_count = mJsonResponseObj.getString(ProductDescConst.getinstance().review_count);
                            String rating_percent = mJsonResponseObj.getString(ProductDescConst.getinstance().rating_percent);
                            productDetailModelObj.setReview_count(review_count);
                            productDetailModelObj.setRating_percent(rating_percent);
                            // Each option gets its fields and, when present, its list of
                            // selectable values (additional fields). upDateUI decides the type of
                            // view to build from the option type.
                            JSONArray mOptionArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().options);

                            List<ProductDescriptionModel> mOptionArrList = new ArrayList<ProductDescriptionModel>();

                            if (mOptionArray != null) {
                                int mOptionArraySize = mOptionArray.length();
                                if (mOptionArraySize > 0) {

                                    for (int i = 0; i < mOptionArraySize; i++) {
                                        ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
                                        JSONObject mOptionContentObj = mOptionArray.getJSONObject(i);

                                        //for Each Option Array in Array  --TITLE--TYPE----OPTION ID--IS_REQUIRE--SORT_ORDER
                                        String Option_Title = mOptionContentObj.getString(ProductDescConst.getinstance().title);
                                        // Option-level price, max_char and file_extension serve
                                        // options that have no values, such as text, date and time
                                        // fields. A missing key throws and stops the parse.
                                        String Option_Type = mOptionContentObj.getString(ProductDescConst.getinstance().type);
                                        String Option_Id = mOptionContentObj.getString(ProductDescConst.getinstance().option_id);
                                        String Option_IsRequired = mOptionContentObj.getString(ProductDescConst.getinstance().is_require);
                                        String Option_SortOrder = mOptionContentObj.getString(ProductDescConst.getinstance().sort_order);
                                        String Option_price = mOptionContentObj.getString(ProductDescConst.getinstance().price);
                                        String Option_MaxChar = mOptionContentObj.getString(ProductDescConst.getinstance().max_char);
                                        String AdditionField_ext = mOptionContentObj.getString(ProductDescConst.getinstance().file_extension);
                                        mOptionObj.setOptions_title(Option_Title);
                                        mOptionObj.setOptions_type(Option_Type);
                                        mOptionObj.setOptions_id(Option_Id);
                                        mOptionObj.setOptions_is_require(Option_IsRequired);
                                        mOptionObj.setOptions_sort_order(Option_SortOrder);
                                        mOptionObj.setOptionsDefaultPrice(Option_price);
                                        mOptionObj.setOptionsMaxCharacters(Option_MaxChar);
                                        mOptionObj.setAdditional_fields_fileExtension(AdditionField_ext);
                                        //for Each option Array additional field Array --title---option_type_id--sku--price---options_id--price_type -----options_id_sortOrder
                                        JSONArray mAdditionalFieldArray = mOptionContentObj.getJSONArray(ProductDescConst.getinstance().additional_fields);


                                        // An option whose additional_fields array is empty never
                                        // gets a list set. upDateUI's null check then builds it
                                        // from the option-level fields instead.
                                        if (mAdditionalFieldArray != null) {
                                            List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<ProductDescriptionModel>();

                                            int mAdditionalFieldArraySize = mAdditionalFieldArray.length();


                                            // Every value object is checked key by key, so the
                                            // values need not all carry the same set of keys.
                                            if (mAdditionalFieldArraySize > 0) {

                                                for (int j = 0; j < mAdditionalFieldArraySize; j++) {
                                                    ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();
                                                    JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(j);
                                                    CommonMethods.getInstance().e("", " json obj----" + mAdditionalFieldObj.toString());

                                                    // The contains tests search the whole serialized
                                                    // object, not its key names. "price" also matches
                                                    // when only "price_type" exists, and any value text
                                                    // containing the word matches too. If the key itself
                                                    // is then missing, getString throws and the parse
                                                    // stops.
                                                    if (mAdditionalFieldObj.toString().contains("option_type_id")) {
                                                        String AdditionField_value_id = mAdditionalFieldObj.getString(ProductDescConst.getinstance().option_type_id);
                                                        mAdditionFieldObj.setAdditional_fields_value_id(AdditionField_value_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("option_id")) {
                                                        String AdditionField_Option_id = mAdditionalFieldObj.getString(ProductDescConst.getinstance().option_id);
                                                        mAdditionFieldObj.setAdditional_fields_option_id(AdditionField_Option_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("title")) {
                                                        String AdditionField_Title = mAdditionalFieldObj.getString(ProductDescConst.getinstance().title);
                                                        mAdditionFieldObj.setAdditional_fields_title(AdditionField_Title);
                                                    }
                                                    // This test is true whenever price_type is present,
                                                    // because its text contains "price".
                                                    if (mAdditionalFieldObj.toString().contains("price")) {
                                                        String AdditionField_price = mAdditionalFieldObj.getString(ProductDescConst.getinstance().price);
                                                        mAdditionFieldObj.setAdditional_fields_price(AdditionField_price);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("price_type")) {
                                                        String AdditionField_priceType = mAdditionalFieldObj.getString(ProductDescConst.getinstance().price_type);
                                                        mAdditionFieldObj.setAdditional_fields_price_type(AdditionField_priceType);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("sku")) {
                                                        String AdditionField_SKU = mAdditionalFieldObj.getString(ProductDescConst.getinstance().sku);
                                                        mAdditionFieldObj.setAdditional_fields_SKU(AdditionField_SKU);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("sort_order")) {
                                                        String AdditionField_SortOrder = mAdditionalFieldObj.getString(ProductDescConst.getinstance().sort_order);
                                                        mAdditionFieldObj.setAdditional_fields_sort_order(AdditionField_SortOrder);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("max_characters")) {
                                                        String AdditionalField_MaxCharacters = mAdditionalFieldObj.getString(ProductDescConst.getinstance().max_characters);
                                                        mAdditionFieldObj.setAdditional_fields_max_characters(AdditionalField_MaxCharacters);
                                                    }

                                                    mAdditionFieldArrList.add(mAdditionFieldObj);

                                                }
                                                // Stored only when the array had at least one entry,
                                                // which keeps the null check in upDateUI meaningful.
                                                mOptionObj.setmAdditionalFieldList(mAdditionFieldArrList);


                                            }
                                        }

                                        // Options keep the order of the response, and the views
                                        // are built in that same order.
                                        mOptionArrList.add(mOptionObj);
                                        // The same list object is set again on each pass, so the
                                        // final state is the full list.
                                        productDetailModelObj.setmOptionList(mOptionArrList);
                                    }
                                }
                            }

                            // Specification, related and associated lists are stored only when
                            // non-empty. An empty array leaves the getter returning whatever the
                            // model holds by default, and upDateUI checks for null before using
                            // it.
                            JSONArray mSpecificationArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().specification);
                            List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<ProductDescriptionModel>();
                            if (mSpecificationArray != null) {
                                int mSpecificationArraySize = mSpecificationArray.length();
                                if (mSpecificationArraySize > 0) {


                                    for (int i = 0; i < mSpecificationArraySize; i++) {
                                        ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();
                                        JSONObject mSpecificationObj = mSpecificationArray.getJSONObject(i);

                                        String label = mSpecificationObj.getString(ProductDescConst.getinstance().label);
                                        String value = mSpecificationObj.getString(ProductDescConst.getinstance().value);
                                        String code = mSpecificationObj.getString(ProductDescConst.getinstance().code);
                                        mSpecificationModelObj.setSpecification_label(label);
                                        mSpecificationModelObj.setSpecification_value(value);
                                        mSpecificationModelObj.setSpecification_code(code);
                                        mSpecificationArrList.add(mSpecificationModelObj);
                                    }
                                    productDetailModelObj.setmSpecificationList(mSpecificationArrList);
                                }
                            }


                            // Each related entry must carry name, id, img, price and final_price.
                            // insertProduct parses the two prices as floats.
                            JSONArray mRelatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().related);

                            List<ProductDescriptionModel> mRelatedArrList = new ArrayList<ProductDescriptionModel>();


                            if (mRelatedArray != null) {
                                int mRelatedArraySize = mRelatedArray.length();

                                if (mRelatedArraySize > 0) {


                                    for (int i = 0; i < mRelatedArraySize; i++) {
                                        ProductDescriptionModel mRelatedModelObj = new ProductDescriptionModel();
                                        JSONObject mRelatedObj = mRelatedArray.getJSONObject(i);

                                        String related_name = mRelatedObj.getString(ProductDescConst.getinstance().name);
                                        String related_id = mRelatedObj.getString(ProductDescConst.getinstance().id);
                                        String related_img = mRelatedObj.getString(ProductDescConst.getinstance().img);
                                        String related_price = mRelatedObj.getString(ProductDescConst.getinstance().price);
                                        String related_finalprice = mRelatedObj.getString(ProductDescConst.getinstance().final_price);
                                        mRelatedModelObj.setRelated_name(related_name);
                                        mRelatedModelObj.setRelated_id(related_id);
                                        mRelatedModelObj.setRelated_img(related_img);
                                        mRelatedModelObj.setRelated_price(related_price);
                                        mRelatedModelObj.setRelated_final_price(related_finalprice);
                                        mRelatedArrList.add(mRelatedModelObj);
                                        CommonMethods.getInstance().e("", "related_name  " + related_name);
                                    }
                                    productDetailModelObj.setmRelatedList(mRelatedArrList);
                                }
                            }


                            // Associated products are parsed and stored here, but upDateUI does
                            // not display them.
                            JSONArray mAssociatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().associated);

                            List<ProductDescriptionModel> mAssociatedArrList = new ArrayList<ProductDescriptionModel>();


                            if (mAssociatedArray != null) {
                                int mAssociatedArraySize = mAssociatedArray.length();

                                if (mAssociatedArraySize > 0) {

                                    for (int i = 0; i < mAssociatedArraySize; i++) {
                                        ProductDescriptionModel mAssoModelObj = new ProductDescriptionModel();
                                        JSONObject mAssociatedObj = mAssociatedArray.getJSONObject(i);

                                        String Asso_id = mAssociatedObj.getString(ProductDescConst.getinstance().id);
                                        String Asso_name = mAssociatedObj.getString(ProductDescConst.getinstance().name);
                                        String Asso_img = mAssociatedObj.getString(ProductDescConst.getinstance().img);
                                        String Asso_price = mAssociatedObj.getString(ProductDescConst.getinstance().price);
                                        String Asso_qty = mAssociatedObj.getString(ProductDescConst.getinstance().qty);
                                        mAssoModelObj.setAssociated_id(Asso_id);
                                        mAssoModelObj.setAssociated_name(Asso_name);
                                        mAssoModelObj.setAssociated_img(Asso_img);
                                        mAssoModelObj.setAssociated_price(Asso_price);
                                        mAssoModelObj.setAssociated_qty(Asso_qty);
                                        mAssociatedArrList.add(mAssoModelObj);
                                    }
                                    productDetailModelObj.setmAssociatedList(mAssociatedArrList);
                                }
                            }


                            // The hook runs after the shared fields are parsed and before the
                            // model is stored. An exception from it aborts the load like any parse
                            // error, and the api_error toast is shown.
                            parseProductType(mJsonResponseObj);
                            CommonMethods.getInstance().e("", "Id-> " + id + " SKU " + sku + "  Name-> " + name);
                            // The list only grows. Every reader uses get(0), the first product
                            // loaded by this instance.
                            mProductDetailList.add(productDetailModelObj);

                            // The dialog is dismissed before upDateUI, so an exception thrown
                            // there does not leave the spinner showing.
                            if (mProductDetailList.size() > 0) {
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }

                                upDateUI();
                            }

                            // The else if means the Buy Now flag is only checked when the wishlist
                            // flag is null. A flag of "0" from the intent blocks the Buy Now
                            // check, just as "1" would.
                            if (KeyCodeto_autoAddCard != null) {
                                if (KeyCodeto_autoAddCard.equalsIgnoreCase("1")) {

                                    addToWishlist();
                                }
                            } else if (KeyCodeto_BuyNow != null) {
                                if (KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    preAddToCartVerification();
                                }
                            }


                        } else {
                            // A reply that does not report success dismisses the dialog and shows
                            // the api_error snackbar.
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            CommonMethods.getInstance().e("", "Category API fails to load");
                            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                        }

                    } catch (Exception e) {
                        // Any JSONException, missing key or exception from upDateUI lands here.
                        // The dialog is dismissed and a toast replaces the snackbar.
                        e.printStackTrace();
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                        CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.api_error));
                    }

                } else {
                    // This branch alone checks mProgressHUD for null, since the dialog may never
                    // have been created when onPreExecute failed to show it.
                    if (mProgressHUD != null && mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.api_error));
                }
            }
        };
        // Runs the task stored in Settings.mAsynctask above.
        CommonMethods.getInstance().runonAsynTask();
    }







    //region Other User Defined Methods
    // Fills the product detail screen from the loaded product data: banner images,
    // wishlist buttons, stock, prices, description, specifications, options and related products.
    void upDateUI() {
        // Everything below reads mProductDetailList.get(0), so this method may only run after a
        // successful parse has added the product.
        if (null != custombannerList) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            // Each image becomes a BannerModel with its name and URL, and the pager is rebuilt
            // from the refilled list.
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();
            for (int i = 0; i < TotalProductImg; i++) {
                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();
                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));
            }
            // The pager is set up before any price parsing, so images appear even if the code
            // below throws.
            getHomeListData();
            // Package type 101 hides both wishlist frames. Any other type, or none, shows either
            // Add or Remove, depending on wishlist_item_id.
            String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.packagetype));
            if (null != pkgtype) {
                if (pkgtype.equalsIgnoreCase("101")) {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }
                else {
                    // "null" is what org.json gives for a JSON null; it and the empty string both
                    // mean the product is not in the wishlist.
                    if (wishlist_item_id.equalsIgnoreCase("null")) {
                        FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                        FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                    } else if (wishlist_item_id.equalsIgnoreCase("")) {
                        FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                        FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                    } else {
                        FrameLayout_AddtoWishList.setVisibility(View.GONE);
                        FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                // Same choice as above, used when no package type is stored.
                if (wishlist_item_id.equalsIgnoreCase("null")) {
                    FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else if (wishlist_item_id.equalsIgnoreCase("")) {
                    FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                }
            }
            // Any in_stock value other than "1" shows Out Of Stock in red.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                mProductStockAvalability.setText("In Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            } else {
                mProductStockAvalability.setText("Out Of Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            // The name is shown as plain text, without HTML handling.
            mProductName.setText(mProductDetailList.get(0).getName());
            String actualPrice = mProductDetailList.get(0).getPrice();
            String fprice = mProductDetailList.get(0).getFinal_price();
            // Commas are removed before parsing, so "1,299.00" becomes 1299.00. Text that still
            // does not parse throws NumberFormatException, which the caller reports as an
            // api_error toast.
            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }
            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }
            // Both price and final price need to parse as floats; either failure aborts the rest
            // of the update.
            Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            // A lower final price shows the original price struck through beside it. With a price
            // of 1,299 and a final price of 999, both appear; with equal prices only the final
            // price is shown.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                // The labels show the raw server text, so any commas are kept in what the user
                // sees.
                mProductPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                // Without a discount the original price view is hidden and only the final price
                // remains.
                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            // Every option listener reads "finalprice" as the base of its total, so this must be
            // stored before the user can touch any option view.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            // The description is HTML only when is_desc_html was true. The WebView then renders
            // the raw description and the text view is hidden.
            if(isHtmlTag) {
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);
                webView.getSettings().setJavaScriptEnabled(true);
                // A null base URL loads the HTML with no base, so relative links in it do not
                // resolve.
                webView.loadDataWithBaseURL(null, mProductDetailList.get(0).getDescription(), "text/html", "UTF-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {

                    }
                });
            }else{
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // An empty description falls back to the short description. Both are passed
                // through Html.fromHtml, so markup tags are rendered rather than shown.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }

            // The review count goes to the label without any formatting.
            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());
            // Each specification adds a label and value row through insertSpecificationBlock. Rows
            // are appended to the container without clearing it first.
            if (null != mProductDetailList.get(0).getmSpecificationList() && mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);
                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (int i = 0; i < totalSpecCount; i++) {
                    String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                    String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();
                    // For the Color label only the part before the first underscore is shown.
                    if (label.equalsIgnoreCase("Color")) {
                        value = CommonMethods.getInstance().getMeNthParamInString(value, "_", 1);
                    }
                    CommonMethods.getInstance().e("", "label-> " + label);
                    CommonMethods.getInstance().e("", "value-> " + value);
                    // The row goes into the container, not into the area whose visibility was set
                    // just above.
                    insertSpecificationBlock(mProductDetail_SpecificationContainer, label, value);
                }
            } else {
                mProductDetailSpecificationArea.setVisibility(View.GONE);
            }

            // The option area stays hidden unless the product has at least one option.
            mProductDetailOptionArea.setVisibility(View.GONE);
            if (null != mProductDetailList.get(0).getmOptionList() && mProductDetailList.get(0).getmOptionList().size() > 0) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                // One scratch list is reused for every option and cleared at the start of each
                // pass. This works because each builder copies what it needs into view tags,
                // captured finals or a fresh list during its call, and keeps no use of the list
                // for later.
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();
                for (int i = 0; i < totalOptionCount; i++) {
                    // Clearing at the top rather than the bottom means the list still holds the
                    // last option's entries after the loop.
                    if (mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();
                    Product_AdditionalInfoModel infoModel = null;
                    // Options with values produce one info model per value. The else branch builds
                    // a single model from option-level fields for text, date, time and file
                    // options.
                    if (null != mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList()) {
                        int additionFieldCount = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().size();
                        for (int j = 0; j < additionFieldCount; j++) {
                            infoModel = new Product_AdditionalInfoModel();
                            String value_id = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_value_id();
                            String option_id = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_option_id();
                            String title = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_title();
                            String Additionalprice = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_price();
                            String price_type = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_price_type();
                            String sku = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_SKU();
                            String sort_order = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_sort_order();
                            String max_characters = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_max_characters();
                            infoModel.setAdditionField_value_id(value_id);
                            infoModel.setAdditionField_option_id(option_id);
                            infoModel.setAdditionalField_title(title);
                            infoModel.setAdditionalField_price(Additionalprice);
                            infoModel.setAdditionalField_price_type(price_type);
                            infoModel.setAdditionalField_sku(sku);
                            infoModel.setAdditionalField_sort_order(sort_order);
                            infoModel.setAdditionalField_max_characters(max_characters);
                            infoModel.setParentType(label);
                            mAdditionalModelist.add(infoModel);
                        }
                    } else {
                        // Here the option id comes from the option itself, and it is what the
                        // text, date and time builders put into their tags.
                        infoModel = new Product_AdditionalInfoModel();
                        String max_characters = mProductDetailList.get(0).getmOptionList().get(i).getOptionsMaxCharacters();
                        String Additionalprice = mProductDetailList.get(0).getmOptionList().get(i).getOptionsDefaultPrice();
                        String OptionId = mProductDetailList.get(0).getmOptionList().get(i).getOptions_id();
                        String FileExtension=mProductDetailList.get(0).getmOptionList().get(i).getAdditional_fields_fileExtension();
                        CommonMethods.getInstance().e("","file extension allowed"+FileExtension);
                        infoModel.setAdditionalField_price(Additionalprice);
                        infoModel.setOption_Id(OptionId);
                        infoModel.setAdditionalField_max_characters(max_characters);
                        infoModel.setParentType(label);
                        infoModel.setAdditionField_fileExtension(FileExtension);
                        mAdditionalModelist.add(infoModel);
                    }
                    // Nine option types get a view: drop_down, field, radio, area, checkbox,
                    // multiple, date, time and date_time. Any other type adds no view. The
                    // required flag is only passed on as isrequired.
                    if (type.equalsIgnoreCase("drop_down")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            // infoModel is null when the option had a value list that was empty.
                            // No view is built for such an option.
                            if (null != infoModel) {
                                // The spinner needs CustomProductInfoModel items, so each value is
                                // copied into a new list. That list is held by the label view's
                                // tag after this pass.
                                List<CustomProductInfoModel> ProInfoModel = new ArrayList<>();
                                for (int j = 0; j < mAdditionalModelist.size(); j++) {
                                    CustomProductInfoModel cinfo = new CustomProductInfoModel();
                                    String value_id = mAdditionalModelist.get(j).getAdditionField_value_id();
                                    String option_id = mAdditionalModelist.get(j).getAdditionField_option_id();
                                    String title = mAdditionalModelist.get(j).getAdditionalField_title();
                                    String Additionalprice = mAdditionalModelist.get(j).getAdditionalField_price();
                                    String price_type = mAdditionalModelist.get(j).getAdditionalField_price_type();
                                    String sku = mAdditionalModelist.get(j).getAdditionalField_sku();
                                    String sort_order = mAdditionalModelist.get(j).getAdditionalField_sort_order();
                                    String max_characters = mAdditionalModelist.get(j).getAdditionalField_max_characters();

                                    cinfo.setValue_id(value_id);
                                    cinfo.setOption_id(option_id);
                                    cinfo.setTitle(title);
                                    cinfo.setAdditionalprice(Additionalprice);
                                    cinfo.setPrice_type(price_type);
                                    cinfo.setSku(sku);
                                    cinfo.setSort_order(sort_order);
                                    cinfo.setMax_characters(max_characters);
                                    ProInfoModel.add(cinfo);
                                }
                                addSimpleSpinerOption(mProductDetailOptionArea, label, ProInfoModel, true);
                            }
                        } else {
                            if (null != infoModel) {
                                List<CustomProductInfoModel> ProInfoModel = new ArrayList<>();
                                for (int j = 0; j < mAdditionalModelist.size(); j++) {
                                    CustomProductInfoModel cinfo = new CustomProductInfoModel();
                                    String value_id = mAdditionalModelist.get(j).getAdditionField_value_id();
                                    String option_id = mAdditionalModelist.get(j).getAdditionField_option_id();
                                    String title = mAdditionalModelist.get(j).getAdditionalField_title();
                                    String Additionalprice = mAdditionalModelist.get(j).getAdditionalField_price();
                                    String price_type = mAdditionalModelist.get(j).getAdditionalField_price_type();
                                    String sku = mAdditionalModelist.get(j).getAdditionalField_sku();
                                    String sort_order = mAdditionalModelist.get(j).getAdditionalField_sort_order();
                                    String max_characters = mAdditionalModelist.get(j).getAdditionalField_max_characters();

                                    cinfo.setValue_id(value_id);
                                    cinfo.setOption_id(option_id);
                                    cinfo.setTitle(title);
                                    cinfo.setAdditionalprice(Additionalprice);
                                    cinfo.setPrice_type(price_type);
                                    cinfo.setSku(sku);
                                    cinfo.setSort_order(sort_order);
                                    cinfo.setMax_characters(max_characters);
                                    ProInfoModel.add(cinfo);
                                }
                                addSimpleSpinerOption(mProductDetailOptionArea, label, ProInfoModel, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("field")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                // Required and optional text fields are built the same way apart
                                // from the flag passed in.
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("radio")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("area")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("multiple")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("time")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date_time")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                DateTimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (null != infoModel) {
                                DateTimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    }
                }
            } else {
                mProductDetailOptionArea.setVisibility(View.GONE);
            }

            // Each related product becomes a clickable tile in mParent_RelatedProduct. The area is
            // hidden when there are none.
            if (null != mProductDetailList.get(0).getmRelatedList() && mProductDetailList.get(0).getmRelatedList().size() > 0) {
                mRelatedProductsArea.setVisibility(View.VISIBLE);
                int relatedProductCount = mProductDetailList.get(0).getmRelatedList().size();
                for (int i = 0; i < relatedProductCount; i++) {
                    String relatedImg = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_img();
                    String relatedName = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_name();
                    String relatedprice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_price();
                    String finalPrice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_final_price();
                    String relatedId = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_id();
                    // insertProduct parses both related prices as floats, so a bad price from the
                    // server throws out of upDateUI at this point.
                    insertProduct(mContext, mParent_RelatedProduct, relatedImg, relatedName, relatedprice, finalPrice, relatedId, mParentLayout);
                }
            } else {
                mRelatedProductsArea.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Adds one horizontal row with a label half and a value half, both rendered from HTML.
     */
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {

        LinearLayout parent = new LinearLayout(mContext);
        // RadioGroup.LayoutParams constants are used here only as the MATCH_PARENT and
        // WRAP_CONTENT values, which are the same across ViewGroup.LayoutParams subclasses.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(mContext);
        // Zero width with a 0.5 weight splits the row evenly between label and value, whatever the
        // lengths of the two texts.
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setText(Html.fromHtml(labelText));
        labelTv.setTextSize(14);
        parent.addView(labelTv);


        TextView valueTv = new TextView(mContext);
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        valueTv.setLayoutParams(valueParam);
        valueTv.setText(Html.fromHtml(valueText));
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setPadding(10, 10, 10, 10);
        valueTv.setTextSize(14);
        parent.addView(valueTv);
        mparentLinearlayout.addView(parent);

    }
    //endregion






    // Builds the dynamic option views (text input, file upload and date picker) and updates the
    // final price as the user fills them in.






    void EditTextOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        //creating the parent layout for EditText Option
        LinearLayout parent = new LinearLayout(mContext);
        // Builds a single-line text option. Its charge from the first info model applies while the
        // field holds text, and the typed text is stored in priceSimpleHeap for the cart.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //creating the label parent layout here
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);

        labelparentlayout.setGravity(Gravity.LEFT);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        // Both branches give the same text: the label followed by "+ currency price" from the
        // first info model.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());


        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));


        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // Stored under the label text; a second option with the same label overwrites this entry.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //edittext parent layout
        LinearLayout etParentlayout = new LinearLayout(mContext);


        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);

        etParentlayout.setLayoutParams(etParentParam);

        etParentlayout.setGravity(Gravity.LEFT);

        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // Every option view gets the same id, id_productdetail_view, so the id cannot tell one
        // option from another.
        final EditText etObj = new EditText(mContext);

        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // The tag written below, not this shared id, is what ties the field to its option and
        // price.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        // IME_ACTION_DONE closes the keyboard from the field, and setSingleLine further down keeps
        // it to one line.
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        // A maximum of 0 or less falls back to 100 characters, and "25" allows 25. Text that
        // Integer.parseInt cannot read throws, which stops upDateUI.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        if (maxLength <= 0) {
            maxLength = 100;
        }

        // The length filter replaces any filters already set on the EditText.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);


        // the tag holds "optionId/price"
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        // The charge is parsed once, when the view is built, and the text listener below reuses
        // it.
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));


        // The total is recomputed on every keystroke. Only the switch between empty and non-empty
        // changes the result.
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text charge and the entry apply while the field holds any text; an empty
                // field clears both.
                if (s.length() > 0) {
                    // Reads the base each time, so a later change to "finalprice" is picked up.
                    Float previousprice = priceHmap.get("finalprice");
                    Float Quntity = Float.valueOf(0);
                    Simple_EditTextPrice = Textcharge;
                    // With a base of 100 and a text charge of 5 and nothing else chosen, the total
                    // shows 105.
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    // The "//" suffix leaves fields 2 and 3 empty, so addToCart sends the text as
                    // options[id].
                    priceSimpleHeap.put(OptionId + "o", "" + etObj.getText().toString() + "//");


                } else {

                    // Clearing the field drops the entry, so addToCart sends nothing for this
                    // option.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Float Quntity = Float.valueOf(0);
                    Simple_EditTextPrice = 0f;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etParentlayout.addView(etObj);


        parent.addView(etParentlayout);


        mparentLinearlayout.addView(parent);


    }

    /**
     * Builds a "Choose file" button, a file name label and a line listing the allowed extensions.
     * Tapping the button adds the file charge to the total and logs the tag, but writes nothing to
     * priceSimpleHeap, so addToCart sends nothing for this option.
     */
    void FileUploadOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        //creating the parent layout for the file upload option
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        //creating the label parent layout here
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);

        labelparentlayout.setGravity(Gravity.LEFT);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + " * ");
        } else {
            labelTv.setText(Html.fromHtml(labelText));

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));


        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        //button and file name parent layout
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        etParentlayout.setLayoutParams(etParentParam);

        etParentlayout.setGravity(Gravity.LEFT);
        // A weight sum of 1.0 with children weighted 0.4 and 0.6 splits the row between the button
        // and the file name.
        etParentlayout.setWeightSum(1.0f);

        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout Buttonlayout = new LinearLayout(mContext);//creating the button layout
        // Zero width lets the 0.4 weight set the button column's width.
        LinearLayout.LayoutParams ButtonParam = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);

        ButtonParam.setMargins(0, 16, 5, 16);

        Buttonlayout.setLayoutParams(ButtonParam);

        Buttonlayout.setGravity(Gravity.CENTER);
        final Button etObj = new Button(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.CENTER);
        etObj.setPadding(10, 5, 10, 5);
        etObj.setText("Choose file");
        // The tag holds optionId/price, the same layout the text, date and time options use.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        // Each tap sets the file charge again rather than adding to it, so repeated taps do not
        // stack.
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String OptionId_ = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                Float FileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                Float previousprice = priceHmap.get("finalprice");
                Float Quntity = Float.valueOf(0);
                Simple_FilePrice = FileCharge;
                // The total sums the base and every Simple_ field, as in the other option
                // handlers.
                Float finalPrice = Simple_FilePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice;
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                CommonMethods.getInstance().e("", "file tag>>  " + etObj.getTag().toString());

            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout); //added button layout


        //file name layout here

        LinearLayout filenamelayout = new LinearLayout(mContext);
        // Zero width with a 0.6 weight gives the file name column the remaining width.
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);

        filenameParam.setMargins(5, 16, 16, 16);

        filenamelayout.setLayoutParams(filenameParam);

        filenamelayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);


        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        filename.setText("file name");
        filename.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);


        filenamelayout.addView(filename);
        etParentlayout.addView(filenamelayout);

        parent.addView(etParentlayout);


        //the file extension layout here

        LinearLayout fileExtLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams fileExtParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExtParams.setMargins(16, 5, 16, 16);
        fileExtLayout.setLayoutParams(fileExtParams);

        TextView fileExt = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        fileExt.setLayoutParams(etParam1);
        fileExt.setId(R.id.id_productdetail_view);
        fileExt.setGravity(Gravity.LEFT);
        fileExt.setPadding(20, 0, 0, 0);
        // The allowed extensions are shown exactly as received in the option's file_extension
        // field.
        fileExt.setText("* Allowed file extensions to upload: "+infomodelList.get(0).getAdditionField_fileExtension());

        fileExtLayout.addView(fileExt);
        parent.addView(fileExtLayout);

        mparentLinearlayout.addView(parent);


    }

    /**
     * Builds a tappable text field that opens a date picker. Choosing a date applies the option's
     * charge, shows the date and stores it in priceSimpleHeap with the "d" marker.
     */
    void DatePickerOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        //creating the parent layout for the date picker option
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //creating the label parent layout here
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);

        labelparentlayout.setGravity(Gravity.LEFT);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));


        } else {
            labelTv.setText(Html.fromHtml(labelText));

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));


        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // As in the other builders, the price is stored under the label and parsed now, so a bad
        // price stops upDateUI.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //date field parent layout
        LinearLayout etParentlayout = new LinearLayout(mContext);


        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);

        etParentlayout.setLayoutParams(etParentParam);

        etParentlayout.setGravity(Gravity.LEFT);

        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // A plain TextView instead of an EditText, so the user can only change the date through
        // the picker.
        final TextView etObj = new TextView(mContext);

        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        // The tag holds optionId/price and is read again when a date is picked.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        // Each tap creates a new dialog that starts on the shared static date.
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built in the device default light theme.
                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_virtual.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Writing the static fields makes every later date picker, in any
                                // detail screen, open on this date.
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Day and month are zero-padded, and month is shifted by one
                                // because DatePicker months start at 0. Month index 2 with day 7
                                // gives "07-03-" followed by the year.
                                String date = new StringBuilder().append(mDay >= 10 ? mDay + "" : "0" + mDay).append("").append("-")
                                        .append((mMonth + 1) >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1)).append("").append("-").append(mYear).append("").toString();
                                etObj.setText(date);
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                                // Picking another date applies the same charge again rather than
                                // adding it twice.
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                                Float previousprice = priceHmap.get("finalprice");
                                Float Quntity = Float.valueOf(0);
                                Simple_DatePrice = DateCharge;
                                // Total is the base plus the sum of every Simple_ field, with the
                                // date charge now included.
                                Float finalPrice = Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                                // Stored as "date//d", which addToCart splits into day, month and
                                // year parameters.
                                priceSimpleHeap.put(Optionid + "o", "" + date + "//d");
                                CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());

                            }
                        }, mYear, mMonth, mDay);
                // The earliest selectable date is a fixed number of milliseconds before now.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                // Blocking descendant focus keeps the keyboard from editing the picker's fields,
                // so the date can only be chosen with the picker controls.
                dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                Calendar calendar = Calendar.getInstance();
                // The dialog cannot be dismissed by back or an outside tap; it closes through its
                // own buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();


            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);

    }


    /* Date Time Picker*/






    //Time Picker Option
    void TimePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        // Builds a tappable text field that opens a time picker. Choosing a time applies the
        // option's charge and stores the time with the "t" marker.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //label- show the title above editview
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);


        parent.addView(labelparentlayout);

        // Parsing the price here means a bad option price stops upDateUI before the view is added.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //Add Edit box layout
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // A TextView, so a time can only be entered through the picker.
        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        // The tag holds optionId/price and is read again in onTimeSet.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created with theme value 5 and a 12-hour clock, the false argument
                // below, and opens on the shared hour and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_virtual.this,
                        5, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        // Storing the choice makes the next time picker open on it.
                        hour = hourOfDay;
                        minute = minutes;
                        // updateTime formats the time as h:mm AM/PM, the form addToCart expects
                        // when it splits the stored value.
                        String time = updateTime(hour, minute);

                        etObj.setText(time);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

                        Float previousprice = priceHmap.get("finalprice");
                        Float cartfinalprice = 0.00f;
                        Simple_TimePrice = TimeCharge;

                        // The time charge is set, not added, so choosing another time keeps the
                        // total the same.
                        Float finalPrice = Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DateTimePrice + Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // Stored as "h:mm AM//t", which addToCart splits into hour, minute and
                        // day_part.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());

                    }
                }, hour, minute, false);

                // The time picker can be dismissed only through its own buttons.
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();

            }
        });

        // Parsed and logged only; the value is not used for pricing here.
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }


    /**
     * Builds a field that opens a date picker and then a time picker. The charge is applied once
     * the date is set, and the stored value is completed when the time is chosen.
     */
    void DateTimePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        //label- show the title above editview
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);


        parent.addView(labelparentlayout);

        // Stored under the label, like the other builders.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        //Add Edit box layout
        LinearLayout DatePickerParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DatePickerParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DatePickerParentParam.setMargins(0, 16, 0, 16);
        DatePickerParentlayout.setLayoutParams(DatePickerParentParam);
        DatePickerParentlayout.setGravity(Gravity.LEFT);
        DatePickerParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final TextView DatetimePick = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam1.setMargins(16, 16, 16, 16);
        DatetimePick.setLayoutParams(etParam1);
        DatetimePick.setId(R.id.id_productdetail_view);
        DatetimePick.setGravity(Gravity.LEFT);
        DatetimePick.setPadding(20, 0, 0, 0);
        // The placeholder text stays until the time is chosen and replaces it.
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        // optionId/price tag, read in both dialog callbacks.
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();
        DatetimePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Created with theme value 5 and opened on the shared static date.
                 DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_virtual.this,
                        5, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Updates the shared date fields that every date picker opens on.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Same zero-padded dd-mm-yyyy form as the plain date option, so addToCart
                        // can split both the same way.
                        final String date = (mDay >= 10 ? ("" + mDay) : ("0" + mDay)) + "" + "-"
                                + ((mMonth + 1) >= 10 ? ("" + (mMonth + 1)) : ("0" + (mMonth + 1))) + "" + "-" + mYear + "";
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));

                        Float previousprice = priceHmap.get("finalprice");
                        Float cartfinalprice = 0.00f;
                        // The charge applies as soon as the date is set, before any time is
                        // chosen.
                        Simple_DateTimePrice = DateCharge;


                        // Sums the base and every Simple_ field, with the date-time charge now
                        // included.
                        Float finalPrice = Simple_DateTimePrice + Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // Written with an empty time field first. If no time follows, addToCart
                        // sends an empty hour, minute and day_part.
                        priceSimpleHeap.put(Optionid + "o", date + "//dt");
                        CommonMethods.getInstance().e("Date Picker", "Option Id" + DatetimePick.getTag().toString());

                        // The time dialog opens only after a date has been set, and both are
                        // needed for the full value.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_virtual.this,
                                5, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                                hour = hourOfDay;
                                minute = minutes;
                                // updateTime gives h:mm AM/PM, the form addToCart expects in field
                                // 2.
                                String time = updateTime(hour, minute);

                                // The field shows both parts once the time is picked.
                                DatetimePick.setText("Date : " + date + " Time : " + time);
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // Field 1 of the stored entry is the date, read back here so the
                                // time can be joined to it.
                                String value = CommonMethods.getInstance().getMeNthParamInString(priceSimpleHeap.get(Optionid + "o"), "/", 1);
                                // The final form is "date/time/dt". Given "07-03-yyyy//dt" and
                                // 9:05 PM, it becomes "07-03-yyyy/9:05 PM/dt".
                                priceSimpleHeap.put(Optionid + "o", value + "/" + time + "/dt");
                                CommonMethods.getInstance().e("Time Picker", "Option Id" + DatetimePick.getTag().toString());
                            }
                        }, hour, minute, false);
                        // The time dialog cannot be dismissed by back or an outside tap.
                        timePickerDialog.setCancelable(false);
                        timePickerDialog.setCanceledOnTouchOutside(false);
                        timePickerDialog.show();
                    }
                }, mYear, mMonth, mDay);

                // Same fixed minimum offset as the plain date option.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                Calendar.getInstance();

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
        });
        // Parsed and logged only; the value is not used in any price here.
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);

        DatePickerParentlayout.addView(DatetimePick);
        parent.addView(DatePickerParentlayout);
        mparentLinearlayout.addView(parent);
    }






    /**
     * Builds a five-line text area option. It works like the single-line field, with its own
     * charge field and a default limit of 200 characters.
     */
    void TextAreaOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());

        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());

        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj = new EditText(mContext);
        // Fixed height of 200 pixels, not density-scaled.
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT | Gravity.TOP);
        // Left padding of 100 px moves the text well inside the box.
        etObj.setPadding(100, 0, 0, 0);
        etObj.setHint("");
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        // setLines gives the box a fixed five-line height.
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);


        // Text that Integer.parseInt cannot read throws during the build and stops upDateUI.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        // Values of 0 or less fall back to 200 characters.
        maxLength = maxLength > 0 ? maxLength : 200;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);
        // Option id and charge are read from the tag once and captured by the listener.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Areacharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
        // The area charge applies while the area holds text and is removed when it is emptied.
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the area charge applies while the field holds any text
                if (s.length() > 0) {
                    // Base read fresh on each change.
                    Float previousprice = priceHmap.get("finalprice");

                    Float finalPrice = 0.0f;
                    Simple_TextAreaPrice = Areacharge;

                    // finalPrice starts at 0, so += gives just the sum of the base and all
                    // charges.
                    finalPrice += (Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice + Simple_DateTimePrice);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    // "text//" sends the text as options[id].
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Emptying the area removes the entry so nothing is sent for it.
                    priceSimpleHeap.remove(OptionId + "o");

                    Float previousprice = priceHmap.get("finalprice");

                    Float finalPrice = 0.0f;
                    Simple_TextAreaPrice = 0.0f;


                    finalPrice += (Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice + Simple_DateTimePrice);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);


        mparentLinearlayout.addView(parent);
    }

    /**
     * Builds a drop-down as a tappable label. Each tap opens a popup of radio buttons, and the
     * chosen value replaces this option's part of the spinner charge, updates the label and is
     * stored for the cart.
     */
    void addSimpleSpinerOption(LinearLayout mparentLinearlayout, final String labelText, final List<CustomProductInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(16, 25, 16, 16);


        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);


        // The orange background marks the drop-down among the other option views.
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        labelParam.setMargins(16, 0, 16, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        // The value list rides on the label's tag and is read back from the clicked view on every
        // tap.
        labelTv.setTag(infomodelList);
        labelTv.setPadding(16, 16, 16, 16);
        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        labelTv.setCompoundDrawablePadding(30);

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        // A one-element array so the anonymous listener can remember the price this drop-down last
        // added. Every drop-down gets its own array, so several drop-downs share
        // Simple_SpinnerPrice without overwriting one another's part.
        final float[] chosenPrice = {0.0f};
        // Each tap builds a new popup with no button checked, so the current choice is not shown
        // as selected.
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                LinearLayout LinearLayout_radioParent;
                // CommonMethods shows the popup and returns it; its radio container is found by id
                // below.
                Dialog popUpLayout = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_virtual.this, R.layout.custom_radio_popup);
                LinearLayout_radioParent = (LinearLayout) popUpLayout.findViewById(R.id.LinearLayout_radioParent);

                // The container is emptied before the buttons are added.
                LinearLayout_radioParent.removeAllViews();

                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);

                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                // The list stored on the label's tag when the view was built.
                final List<CustomProductInfoModel> proinfomodel = (List<CustomProductInfoModel>) view.getTag();
                for (int i = 0; i < proinfomodel.size(); i++) {

                    final RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // Tag layout is optionId/valueId/price/title, which the listener below splits
                    // by position.
                    rdbtn.setTag(proinfomodel.get(i).getOption_id() + "/" + proinfomodel.get(i).getValue_id() + "/" + proinfomodel.get(i).getAdditionalprice() + "/" + proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() + "  + " + SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.CurrencySymbol)) + " " + proinfomodel.get(i).getAdditionalprice());

                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);
                }

                // Only a change in the checked button fires this listener, and in a new popup the
                // first pick always counts as a change.
                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // The popup closes as soon as a value is picked.
                        CommonMethods.getInstance().closeAlertPopupWindow();

                        final int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        // The tag is read from the checked child, found by its index in the group.
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();

                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String value_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String price = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                        // The label now shows the chosen title in bold after the option name.
                        labelTv.setText(Html.fromHtml(labelText + " : <b>" + optionLabel + "</b> "));

                        // Kept as optionId/valueId for this screen; the cart request uses
                        // priceSimpleHeap instead.
                        spinnerValueString = option_id + "/" + value_id;


                        Float previousprice = priceHmap.get("finalprice");

                        // The new choice replaces this option's share of the spinner surcharge
                        // rather than adding to it. Switching from 2.5 to 4.0 therefore moves the
                        // total by 1.5.
                        float newPrice = Float.parseFloat(price);
                        Simple_SpinnerPrice = Simple_SpinnerPrice - chosenPrice[0] + newPrice;
                        chosenPrice[0] = newPrice;

                        Float finalPrice = 0.0f;

                        // Simple_radioQuantityprice stays 0 here, so this first branch runs only
                        // when the radio total is negative.
                        if (Simple_radioQuantityprice > Simple_radioPrice)
                            finalPrice += (Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice);
                        else
                            finalPrice += (Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice);

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // Stored as "valueId//" under optionId plus "o", which addToCart sends as
                        // options[optionId]=valueId. A new choice overwrites the entry.
                        priceSimpleHeap.put(option_id + "o", value_id + "//");
                        CommonMethods.getInstance().e("key >>" + option_id + "o", " value  >" + value_id + "/");
                    }

                });

                radioparentlayout.addView(radioGroupObj);
                LinearLayout_radioParent.addView(radioparentlayout);

            }
        });
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);
        mparentLinearlayout.addView(parent);

    }



    /**
     * Builds a radio group of the option's values. Checking one replaces this group's part of the
     * radio charge and records the value for the cart.
     */
    void addSimpleRadioOption(final LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        final TextView labelTv = new TextView(mContext);   // AdditionalField_title label
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        LinearLayout radioparentlayout = new LinearLayout(mContext);   //Parent of all radio buttons
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));

        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        // The group is built once here, so the checked state stays visible, unlike the drop-down
        // popup.
        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Every radio option group gets this same id. preAddToCartVerification's findViewById
        // returns the first one in the view tree.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams layoutParamsRadioGroup = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);


        // Every value becomes one button, in the order received.
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(radiobuttonParam);
            // Tag layout here is price/optionId/valueId. That order differs from the drop-down's
            // optionId/valueId/price/title, so the positions read below are different too.
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" "+ infomodelList.get(i).getAdditionalField_price());

            radioGroupObj.addView(rdbtn);
        }


        // One listener per group, holding that group's last added price in its own field.
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Starts at 0, so the first pick adds the full price. Picking 3 and then 5 takes the
            // radio total from 0 to 3, then to 5.
            float groupPrice = 0.0f;

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Resolve the checked button inside the group and read its "price/optionId/valueId" tag
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();

                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);

                // The tag is read from the checked child, found by its index in the group.
                String radioService = radioGroupObj.getChildAt(idx).getTag().toString();

                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 1));
                final String optionId = CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 2);
                final String SelectionId = CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 3);

                // Kept as optionId/valueId; the cart request uses priceSimpleHeap.
                radioValueString = optionId + "/" + SelectionId;
                Float previousprice = priceHmap.get("finalprice");
                //check for qunatity price or not

                float newPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(radioService, "/", 1));
                // Subtracts this group's previous price and adds the new one, so the other radio
                // groups' parts of Simple_radioPrice are not touched.
                Simple_radioPrice = Simple_radioPrice - groupPrice + newPrice;
                groupPrice = newPrice;
                Float finalPrice = 0.0f;

                // Simple_spinnerQuantityPrice stays 0, so the first branch runs only when the
                // spinner total is negative.
                if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                    finalPrice = (Simple_spinnerQuantityPrice
                            + Simple_radioPrice
                            + Simple_checkPrice
                            + Simple_MultiPrice
                            + previousprice
                            + Simple_DatePrice
                            + Simple_EditTextPrice
                            + Simple_TextAreaPrice
                            + Simple_TimePrice
                            + Simple_DateTimePrice
                            + Simple_FilePrice);
                } else {
                    finalPrice = (Simple_SpinnerPrice
                            + Simple_radioPrice
                            + Simple_checkPrice
                            + Simple_MultiPrice
                            + previousprice
                            + Simple_DatePrice
                            + Simple_EditTextPrice
                            + Simple_TextAreaPrice
                            + Simple_TimePrice
                            + Simple_DateTimePrice
                            + Simple_FilePrice);
                }
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                // Stored as "valueId//" under optionId plus "o", sent as
                // options[optionId]=valueId. A new pick in the same group overwrites the entry.
                priceSimpleHeap.put(optionId + "o", SelectionId + "/" + "/");    //Store the selected value for this option
                CommonMethods.getInstance().e("key >>" + optionId + "o", " value  >" + SelectionId + "/");


            }

        });


        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);
    }


    /**
     * Builds independent check boxes. Each check adds its price to Simple_checkPrice, each uncheck
     * subtracts it, and checked values are stored one entry per value for the cart.
     */
    void addSimpleCheckBoxOption(final LinearLayout mparentLinearlayout, String labelText,
                                 List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        final TextView labelTv;   // AdditionalField_title label
        labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);   //Parent of all check box
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);


        // One check box per value, each with its own listener.
        for (int i = 0; i < infomodelList.size(); i++) {

            final CheckBox chkbtn = new CheckBox(mContext);
            // Tag layout is price/optionId/valueId, the same as the radio buttons.
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title()+ "  + "
                    + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" "+ infomodelList.get(i).getAdditionalField_price());
            // Since the listener fires for checks and unchecks alike, the price is added or
            // removed in step with the box.
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Field 2 of the tag is the option id and field 3 the value id.
                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                    if (buttonView.isChecked()) {
                        // Keyed by the value id so several checked values of one option each get
                        // an entry. "12//@" sends options[12][]=valueId.
                        priceSimpleHeap.put(SelectionId, OptionId + "/" + "/@");    //Store the checked value
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "/" + "/@");

                        Float previousprice = priceHmap.get("finalprice");
                        //check for qunatity price or not

                        Simple_checkPrice = Simple_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        // Checking values priced 2 and 3 raises the check total to 5; the total
                        // shows the base plus 5 plus any other charges.
                        Float finalPrice = 0.0f;
                        // The quantity-price fields are not assigned in this class, so the last
                        // branch, which uses the plain spinner and radio totals, is the one
                        // normally taken.
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                    } else {
                        // Unchecking removes the value's entry, so it is not sent to the cart.
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // Only this value's key is removed; the other checked values of the option
                        // stay.
                        priceSimpleHeap.remove(SelectionId);

                        Float previousprice = priceHmap.get("finalprice");
                        //check for qunatity price or not

                        Simple_checkPrice = Simple_checkPrice -Float.parseFloat( CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        // After checking 2 and 3 and then unchecking 2, the check total is 3.
                        // Math.abs in the sums means a negative total would be added as positive.
                        Float finalPrice = 0.0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_spinnerQuantityPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioQuantityprice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            } else {
                                finalPrice = (Simple_SpinnerPrice
                                        + Simple_radioPrice
                                        + Math.abs(Simple_checkPrice)
                                        + Simple_MultiPrice
                                        + previousprice
                                        + Simple_DatePrice
                                        + Simple_EditTextPrice
                                        + Simple_TextAreaPrice
                                        + Simple_TimePrice
                                        + Simple_DateTimePrice
                                        + Simple_FilePrice);
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }


        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);
    }


    /***drop down menu for simple product options calculation variables*/


    /*** Simple Product Options Views Dynamically created here***/
    void addSimpleMultiSelectOption(LinearLayout mL, String title_label, List<Product_AdditionalInfoModel> listmodel, Boolean isrequired) {

        // Builds a multi-select option as check boxes. It follows the same add-on-check and
        // subtract-on-uncheck rule as addSimpleCheckBoxOption, but keeps its own total in
        // Simple_MultiPrice.
        LinearLayout Parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams ParentlayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        ParentlayoutParam.setMargins(16, 25, 16, 16);
        Parentlayout.setLayoutParams(ParentlayoutParam);
        Parentlayout.setGravity(Gravity.CENTER_VERTICAL);
        Parentlayout.setOrientation(LinearLayout.VERTICAL);

        /** label heading layout**/
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelParentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelParentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        /**label textview**/
        TextView titletextView = new TextView(mContext);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParam.setMargins(0, 0, 0, 0);
        titletextView.setLayoutParams(textParam);

        titletextView.setGravity(Gravity.CENTER);
        if (isrequired) {
            titletextView.setText(Html.fromHtml(title_label));
        } else {
            titletextView.setText(Html.fromHtml(title_label));
        }
        titletextView.setTextSize(14);
        titletextView.setPadding(0, 10, 10, 0);

        titletextView.setTypeface(Typeface.DEFAULT_BOLD);
        titletextView.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(titletextView);
        Parentlayout.addView(labelparentlayout);


        /**
         * Adding value to current layout , dynamically
         */
        /*** CheckBox options layout**/
        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        /**gravity left*/
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        // One check box per value, tagged price/optionId/valueId.
        for (int i = 0; i < listmodel.size(); i++) {

            CheckBox chkbtn = new CheckBox(mContext);
            /**set tag of checkbox option as price/option id/value id**/
            chkbtn.setTag(listmodel.get(i).getAdditionalField_price() + "/" +
                    listmodel.get(i).getAdditionField_option_id() + "/" +
                    listmodel.get(i).getAdditionField_value_id());

            chkbtn.setText(listmodel.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " " + listmodel.get(i).getAdditionalField_price());
            // The listener fires on both check and uncheck and keeps Simple_MultiPrice in step.
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                      /**options selection id, eg: asdas//@dfdfg for price calculation while simple product options**/
                                                      String OptionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                                                      // Field 2 is the option id and field 3 the value id,
                                                      // as for the check boxes.
                                                      String SelectionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);
                                                          // Uses the same value format as the check boxes, so
                                                          // addToCart sends options[optionId][]=valueId for
                                                          // each checked value.
                                                          if(buttonView.isChecked()){
                                                              /**Added Key and value to Hash heap**/
                                                              priceSimpleHeap.put(SelectionId,OptionId+"//@");
                                                              CommonMethods.getInstance().e("key >>"+SelectionId," value  >"+OptionId+"//@");
                                                              // The base is read fresh on each change.
                                                              Float fp = priceHmap.get("finalprice");
                                                              // The value's price is added on check; uncheck below
                                                              // subtracts the same amount.
                                                              Simple_MultiPrice = Simple_MultiPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                                                              Float finalRequiredPrice =0.0f;
                                                              // As elsewhere, the quantity-price fields stay 0, so
                                                              // the final else branch is the one normally used.
                                                              if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                                                                  if (Simple_radioQuantityprice > Simple_radioPrice) {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }
                                                                  else {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }
                                                              } else if (Simple_radioQuantityprice > Simple_radioPrice) {
                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              } else
                                                              {
                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              }
                                                              mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalRequiredPrice);
                                                          }
                                                            else {
                                                              CommonMethods.getInstance().e("Checked option id",""+buttonView.getTag().toString());
                                                              // Only this value's entry is dropped; the others
                                                              // stay.
                                                              priceSimpleHeap.remove(SelectionId);
                                                              Float fp = priceHmap.get("finalprice");
                                                              // Subtracts the same price added on check, bringing
                                                              // the multi-select total back.
                                                              Simple_MultiPrice = Simple_MultiPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                                                              Float finalRequiredPrice =0.0f;
                                                              if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {

                                                                  if (Simple_radioQuantityprice > Simple_radioPrice) {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }

                                                                  else {
                                                                      finalRequiredPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                                  }
                                                              } else if (Simple_radioQuantityprice > Simple_radioPrice) {

                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              } else {

                                                                  finalRequiredPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + fp + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;

                                                              }


                                                              mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this,getResources().getString(R.string.CurrencySymbol)) + " " + finalRequiredPrice);
                                                          }


                                                  }
                                              }
            );

            CheckBoxparentlayout.addView(chkbtn);
        }
        Parentlayout.addView(CheckBoxparentlayout);
        mL.addView(Parentlayout);

    }
    /***Simple Product Options Mechanism stop  ***/

    public void insertProduct(final Context ctx, LinearLayout mL, String iv_src, String title, String price, String saleprice, final String mTagId, View view) {
        LinearLayout Parentlayout = new LinearLayout(ctx);
        int dimensionwidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int dimensionheight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);
        // The tile is two thirds of the normal product size; a 300 px width dimension gives 200
        // px.
        dimensionwidth = (int)(dimensionwidth/1.5);
        dimensionheight = (int)(dimensionheight/1.5);
        // initView has already set options, so this logo-based builder is skipped and related
        // tiles use the place_holder images.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        // The parent's height and weight decide the tile's height. The child weights below (0.6
        // image, 0.2 title, 0.1 and 0.1 prices) add up to 1.
        LinearLayout.LayoutParams ParentlayoutParam = new LinearLayout.LayoutParams(dimensionwidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        ParentlayoutParam.setMargins(10, 0, 10, 0);
        Parentlayout.setLayoutParams(ParentlayoutParam);
        Parentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));

        Parentlayout.setOrientation(LinearLayout.VERTICAL);
        // The related product id is stored as the tile's tag.
        Parentlayout.setTag(mTagId);
        // Tapping a tile opens a new detail screen for that related product, stacked on top of
        // this one.
        Parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View view) {
                // Read from the tag but not used; the captured mTagId is sent instead.
                String tag_string = view.getTag().toString().trim();
                Intent intentProductDetail = new Intent(ctx, Activity_ProductDetail_virtual.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);

                    // Both branches put the same extra and start the same screen.
                    if (currentapiVersion >= 21) {

                        intentProductDetail.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                        ctx.startActivity(intentProductDetail);

                    } else {

                        intentProductDetail.putExtra(mContext.getResources().getString(R.string.category_id),mTagId);
                        ctx.startActivity(intentProductDetail);

                    }

            }
        });

        // The image takes 0.6 of the tile height, capped at the scaled image height.
        ImageView iv = new ImageView(ctx);
        // Zero height with a 0.6 weight lets the weight decide the image's share of the tile.
        final LinearLayout.LayoutParams imgparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.6);
        iv.setMaxHeight(dimensionheight);
        iv.setPadding(0, 7, 0, 0);

        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imgparam);

        Parentlayout.addView(iv);

        // ImageLoader downloads and caches the image with the shared options. The listener's
        // callbacks are all empty.
        ImageLoader.getInstance().displayImage(iv_src, iv, options,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        TextView tv = new TextView(ctx);
        // The title takes 0.2 of the height on one line.
        final LinearLayout.LayoutParams tvparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.2);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(tvparam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));

        Parentlayout.addView(tv);

        /**actual price, shown struck through**/
        TextView actualpriceTv = new TextView(ctx);
        // The original price takes 0.1 of the height.
        final LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.10);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // This text is set before commas are removed, so it keeps the server's formatting, for
        // example "1,299".
        actualpriceTv.setText("" + SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " " + price);
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        // Always struck through; the check below decides whether it is shown at all.
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Parentlayout.addView(actualpriceTv);

        /**strip thousands separators; show the actual price only when the sale price is lower**/
        if(price.contains(",")){
            price = price.replace(",","");
        }
        if(saleprice.contains(",")){
            saleprice = saleprice.replace(",","");
        }
        // Float.parseFloat throws on text that still does not parse after comma removal, and that
        // exception aborts upDateUI.
        Float firstprice = Float.parseFloat(price);
        Float secondprice = Float.parseFloat(saleprice);
        // The original price is shown only when the sale price is lower, for example 999 against
        // 1,299. Equal or higher prices hide it.
        if (secondprice < firstprice) {
            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);

        }

        /**sale price**/
        TextView priceTv = new TextView(ctx);
        final LinearLayout.LayoutParams priceTvparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, (float) 0.10);
        priceTvparam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        // This text is set after comma removal, so the sale price appears as "1299" even when the
        // original price shows "1,299".
        priceTv.setText("" + SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " " + saleprice);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceTvparam);

        priceTv.setGravity(Gravity.CENTER);

        Parentlayout.addView(priceTv);

        mL.addView(Parentlayout);

    }


    /**
     * Formats a 24-hour time as h:mm AM/PM without a leading zero on the hour. Given 21 and 5 it
     * returns "9:05 PM"; 0 and 30 give "12:30 AM"; 12 and 0 give "12:00 PM".
     */
    private String updateTime(int hours, int mins) {
        String timeSet = "";
        // Hours 13 to 23 drop by 12 and become PM.
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";
        String minutes = "";
        // Minutes below 10 get a leading zero, so 5 becomes "05".
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);
        // Return the time
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();
        // The result is the "h:mm AM" text that addToCart splits on the colon and the space.
        return aTime;
    }


    /**
     * Product detail activity: wishlist add and remove calls, the logout helpers,
     * the activity result handling and a toolbar and long-press helper.
     */


    void AddToWishList(String productid, int qty) {

        // Posts the product to addProductToWishList. On success it swaps the Add frame for the
        // Remove frame and keeps the new wishlist item id for a later removal.
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();

        // A plain RequestParams here; the cartParams hook applies only to addToCart.
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        param.add("qty", "" + qty);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "addProductToWishList API-> " + WebServices_Url.WebServiceUrl
                + "addProductToWishList");
        CommonMethods.getInstance().e("", "addProductToWishList Params-> " + param);

        // addProductToCart serves as the generic post for this call; the URL selects the wishlist
        // endpoint.
        handler.addProductToCart(WebServices_Url.WebServiceUrl
                + "addProductToWishList", param, new APIResponseInterface() {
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
                        // A "fail" result shows the server's response text as a snackbar.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_virtual.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            mAddToWishListResponse = gson.fromJson(str, addToWishListResponse.class);

                            // Only result 1 with "success" changes the buttons. Any other result
                            // leaves the screen as it was, with no message.
                            if (mAddToWishListResponse.getReturnCode().getResult() == 1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                // removeItemfromwishlist sends this id, so a remove right after an
                                // add uses the id from this response.
                                wishlist_item_id = mAddToWishListResponse.getWishlist_item_id();
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_virtual.this,
                                        mAddToWishListResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_virtual.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_virtual.this);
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


    /**
     * Posts wishlist_item_id to removeWishListItem. On success it shows the Add frame again and
     * toasts the server's message.
     */
    void removeItemfromwishlist() {

        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();

        RequestParams param = new RequestParams();
        // The id comes from the last detail load or add. It may still be "" or "null" if neither
        // supplied a real one.
        param.add("wishlist_item_id", wishlist_item_id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl
                + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl
                + "removeWishListItem", param, new APIResponseInterface() {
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
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_virtual.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(str, removeFromWishList_APiResponse.class);

                            // Only result 1 with "success" swaps the frames back. wishlist_item_id
                            // keeps its old value afterwards.
                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_virtual.this, mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_virtual.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_virtual.this);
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

    /**
     * Closes the active Facebook session and clears its cached token.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                // An already closed session is left alone.
                session.closeAndClearTokenInformation();
            }
        } else {
            // With no active session, a new one is created and made active just so its cached
            // token can be cleared.
            session = new Session(context);
            Session.setActiveSession(session);
            session.closeAndClearTokenInformation();
        }
    }

    /**
     * Clears the default Google account, but only while the client is connected. Otherwise nothing
     * happens.
     */
    private void googlePlusLogout() {
        // The client is connected in onResume; if that has not finished, this step is skipped.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            // Reconnects right after disconnecting, so the client is connected again for later
            // calls.
            mGoogleApiClient.connect();
        }
    }

    /**
     * Handles the return from the wishlist screen opened with request code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, from the wishlist menu item, is handled.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A result of "1" shows the Add frame again. The reply must carry the "result"
                // extra, since it is read without a null check.
                if (data.getStringExtra("result").equalsIgnoreCase("1")) {
                    FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the view for the logo icon of the given toolbar.
     * Implemented by searching the toolbar view hierarchy for matches on the
     * contentDescription of the logo, defaulting to "logoContentDescription" if not set
     *
     * @param toolbar Toolbar which logo view we want to retrieve
     * @return View for the logo icon or null if not found
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // A temporary description is used only when none was set. hadContentDescription is true
        // when the description was empty, and that case is undone after the search.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        // findViewsWithText matches content descriptions, so the logo must have one for the search
        // below to find it.
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // The first match is taken as the logo view; with no match the method returns null.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }


    /* Click listener that shows the hint as a toast on long-press */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        /**
         * The tooltip text, and the view whose screen position decides where the toast appears.
         */
        private String hint;
        private View view;

        /**
         * The constructor attaches both listeners to the view, so building the object is enough to
         * make it active.
         */
        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            // Subclasses supply onClick; the long press always shows the hint.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override abstract public void onClick(View v);

        /**
         * Shows the hint as a short toast next to the view and returns true, so the long press is
         * consumed.
         */
        @Override public boolean onLongClick(View v) {
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // midy is the view's vertical centre in screen coordinates.
            final int midy = screenPos[1] + height / 2;
            // The screen width is needed to turn the view's left-based position into an offset
            // from the right edge.
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // When the view's centre is above the bottom of the visible frame, the toast sits at
            // the top right, shifted so its right edge lines up with the view's centre. With a
            // 1080 px screen and a 120 px view at x = 900, the offset is 1080 - 900 - 60 = 120.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            // The toast is shown for Toast.LENGTH_SHORT.
            cheatSheet.show();
            return true;
        }
    }

}
