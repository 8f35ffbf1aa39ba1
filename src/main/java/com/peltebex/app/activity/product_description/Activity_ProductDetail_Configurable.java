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
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.utils.WebServices_Url;
import java.util.Map;
import org.apache.http.Header;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.plus.Plus;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Activity_WishList;
import com.peltebex.app.activity.Activity_downloadables;
import com.peltebex.app.activity.MainActivity;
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
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.Paint;
import android.webkit.WebViewClient;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.model.CustomProductInfoModel;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.RadioButton;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import java.util.Arrays;
import android.graphics.Rect;
import android.text.TextUtils;
import com.facebook.Session;


/**
 * The activity is its own dialog cancel listener, so cancelling a progress HUD shown with this
 * activity as listener ends up in onCancel. It also supplies the GoogleApiClient callbacks needed
 * to build the Plus client in onCreate; those connection callbacks have empty bodies. The
 * deprecation suppression covers calls such as getResources().getColor and getDrawable, which the
 * view builders below use throughout.
 */
@SuppressWarnings("deprecation")
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Static, so it is created once when the class is loaded and shared by every instance. The
     * static date fields below take their start values from it, and the instance fields hour and
     * minute are also seeded from it each time an instance is created, which means they show the
     * load time, not the time the screen opened.
     */
    static Calendar c = Calendar.getInstance();

    /**
     * Static date state shared by DatePickerOption and DateTimePickerOption: each date dialog
     * opens on these values and each date pick overwrites them, so a later dialog, even in another
     * instance of this screen in the same process, opens on the last chosen date. mMonth follows
     * Calendar's zero-based months, e.g. 0 for the first month, which is why the date strings add
     * 1 before printing.
     */
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);
    /**
     * Static list shared across all instances. upDateUI clears it and refills it with this
     * product's images, and getHomeListData hands the adapter a copy, so refilling the list for
     * another product later does not change a pager that was already built.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
    /**
     * Local store for the configurable attribute rows. getProductDetail deletes the old rows and
     * saves the new product's rows, upDateUI reads the attribute ids and the first attribute's
     * options, and addSpinerSizeColor queries the next attribute's rows after each pick.
     */
    DBClass DBProduct;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;
    /**
     * Assigned in getHomeListData each time the product images are shown; nothing else builds it.
     */
    PagerAdapter adapter;
    /**
     * Cart badge text inside the cart menu action view. It stays null until onCreateOptionsMenu
     * finds it, and updateHotCount returns early while it is null, so badge updates made before
     * the menu exists only take effect when onPrepareOptionsMenu or onResume call updateHotCount
     * again.
     */
    TextView bagde_text;
    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    /**
     * Shows the description when the response flags it as HTML. onCreate configures its settings
     * and upDateUI loads the markup; for plain descriptions it is hidden and Txt_product_desc is
     * used instead.
     */
    @Bind(R.id.product_desc)
    WebView webView;
    /**
     * mProductPrice shows the regular price struck through and only when the final price is lower.
     * mProductFinalPrice always shows a price and is rewritten by every option listener with the
     * running total, so its text is the current total including surcharges.
     */
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    /**
     * Add-to-cart tap target, also bound to onAddToCartClick below through its view id.
     */
    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;
    /**
     * Host for the first configurable picker, built by upDateUI from the first stored attribute.
     */
    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    /**
     * Host for the pickers that follow a Color choice; addSpinerSizeColor empties it on a Color
     * pick and trims it to its first child on a Size pick before adding the next picker.
     */
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    /**
     * Once upDateUI has run, exactly one of the add and remove wishlist frames is shown, chosen
     * from wishlist_item_id; both are hidden for package type "101", and the wishlist request
     * callbacks swap them after a successful reply.
     */
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;

    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;

    /**
     * Row container that insertProduct appends related product cards to; mRelatedProductsArea is
     * the section around it and is hidden when the response lists no related products.
     */
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    /**
     * Looked up by id in the add-to-cart paths. findViewById returns the first view under the
     * content view carrying id_productdetail_likeGroup, the id that addSimpleRadioOption gives
     * every radio group it builds.
     */
    RadioGroup mLikeRadioGroup;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    /**
     * Custom option widgets are appended here by upDateUI, which hides the area when the product
     * has no custom options.
     */
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    /**
     * Made visible by getProductDetail when the response carries configurable attributes.
     */
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;
    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;
    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;
    /**
     * Starts empty rather than null. The click handlers therefore check the size as well as null
     * before any get(0) call, since an empty list throws IndexOutOfBoundsException.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList();
    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;
    /**
     * Read from the category_id extra and sent as prod_id by getProductDetail. It is also passed
     * back in the login and review intents so those screens can reopen this product, and
     * insertProduct starts new instances with a related product's id under the same extra.
     */
    String mCatId;
    /**
     * Read from the product_type extra; it is only forwarded to the login screen together with the
     * other product extras.
     */
    String product_type;

    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;
    /**
     * Set to this at the start of onCreate, before any helper that reads mContext runs.
     */
    Context mContext;
    /**
     * Product ids listed on the Color option the user last picked, split from its comma list. The
     * Size branch of addSpinerSizeColor keeps only sizes whose product id is also in this list. It
     * is null until a Color has been picked.
     */
    private List<String> colorList;
    /**
     * One field serves every request: each request replaces it with a fresh HUD, and its callbacks
     * dismiss whatever HUD the field holds when they run.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Built in onCreate, connected in each onResume and used only by googlePlusLogout.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Gson results of the add-to-cart and wishlist calls; each callback overwrites its field and
     * reads it at once.
     */
    private addToCartResponse mAddToCartResponse;
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    /**
     * Assigned to this by init(). getProductDetail passes it to the loading HUD, so init must run
     * before getProductDetail, as onCreate arranges.
     */
    DialogInterface.OnCancelListener onCancelListener;
    /**
     * Image loading options built once in initView and reused by insertProduct for related product
     * images; insertProduct builds its own set only when this is still null.
     */
    DisplayImageOptions options;

    /**
     * Wishlist item id of this product for the current customer. It starts empty, is filled from
     * the detail response, and is replaced by AddToWishList on success. upDateUI treats the empty
     * string and the text "null" as not in the wishlist, and removeItemfromwishlist sends the
     * current value.
     */
    private String wishlist_item_id = "";
    /**
     * Minimum sale quantity as sent by the detail response. addToCart sends 1 when it is "0" and
     * the parsed number otherwise, e.g. "3" sends qty 3, so any value other than "0" must parse as
     * an int.
     */
    private String min_qty_sale = "";
    /**
     * Set from is_desc_html; upDateUI shows the description in webView when true and as formatted
     * text in Txt_product_desc when false.
     */
    boolean isHtmlTag = false;
    /**
     * The itemId extra, or null when it was not supplied; addToCart sends it as wishlist_item_id
     * only when present.
     */
    String item_Id = null;
    /**
     * Surcharges currently chosen, one field per kind of custom option. Each option listener sets
     * or adjusts its own field and then adds them all to the base price stored in priceHmap under
     * "finalprice" to show the total. They start at zero, so a product whose options are never
     * touched shows its base final price.
     */
    private Float Simple_SpinnerPrice = 0.0F;
    private Float Simple_radioPrice = 0.0F;
    private Float Simple_checkPrice = 0.0F;
    private Float Simple_MultiPrice = 0.0F;
    private Float Simple_spinnerQuantityPrice = 0.0F;
    private Float Simple_radioQuantityprice = 0.0F;
    private Float Simple_DatePrice = 0.0F;
    private Float Simple_TimePrice = 0.0F;
    private Float Simple_DateTimePrice = 0.0F;
    private Float Simple_EditTextPrice = 0.0F;
    private Float Simple_TextAreaPrice = 0.0F;
    private Float Simple_FilePrice = 0.0F;
    /**
     * Seed values for both time dialogs. Each time pick stores the chosen hour and minute here, so
     * the next time dialog in this instance opens at the last chosen time rather than the current
     * one.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    /**
     * The last drop-down and radio choices as option_id/value_id; the values sent to the server
     * come from priceSimpleHeap instead.
     */
    private String spinnerValueString = "";
    private String radioValueString = "";
    /**
     * Attribute ids returned by DBProduct.getIds once the detail has loaded. Index 0 feeds the
     * first picker in upDateUI, index 1 the picker built after a Color choice, and index 2, when
     * present, the picker built after a Size choice.
     */
    private ArrayList<String> IdArray = new ArrayList<>();
    /**
     * Custom option choices waiting for addToCart, each value laid out as first/second/decision.
     * Single-value options use the option id plus "o" as key and the value id, typed text or date
     * as first part, e.g. key "12o" value "34//". Checkboxes and multi-selects use the value id as
     * key and the option id as first part with decision "@", e.g. key "77" value "5//@", so each
     * checked box is its own entry. Date, time and date-time entries use the decisions "d", "t"
     * and "dt".
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    /**
     * Parsed base final price set by upDateUI; the same number is stored in priceHmap, which is
     * where the option listeners read it.
     */
    Float finalprice = null;
    Boolean isDescriptionView = false;

    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};

    /**
     * Recreated inside each response callback before parsing.
     */
    private Gson gson;
    /**
     * Holds the base price under "finalprice" and "cartfinalprice" plus one entry per text, date,
     * time and date-time option, keyed by its label, with its surcharge. The listeners read only
     * "finalprice" as the base of their totals.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
    HashMap<String, String> labelMap = new HashMap<>();
    Float cartFinalPrice = null;
    /**
     * Configurable choices for addToCart: attribute id to option id, filled by addSpinerSizeColor.
     * A second pick for the same attribute replaces the first, so only the latest choice per
     * attribute is sent as super_attribute[attribute]=option.
     */
    private HashMap<String, String> priceConfigHeap = new HashMap<>();


    /**
     * Sends the remove request only when Webservices.isInternetOn reports a connection; otherwise
     * only a snackbar appears and the wishlist frames stay as they are.
     */
    @OnClick(R.id.FrameLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(this))
            removeItemfromwishlist();
        else
            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
    }

    /**
     * Opens the reviews screen with this product's id, but only for stored package type "201" or
     * "301"; a null, "101" or any other package type leaves the tap with no effect.
     */
    @OnClick(R.id.id_txt_reviews)
    void ReviewsSection() {
        String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
        // Both accepted package types start the same reviews intent with mCatId under category_id.
        if (pkgtype != null && !pkgtype.equalsIgnoreCase("101")) {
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

    /**
     * Adds the product to the wishlist with quantity 1. It needs a connection, a loaded product
     * and a non-empty stored CustomerID; a guest gets a confirm dialog leading to login instead.
     * getProductDetail also calls this once the product loads when the keytosetproductdetail extra
     * is "1".
     */
    @OnClick(R.id.FrameLayout_AddtoWishList)
    void addToWishlist() {
        if (Webservices.isInternetOn(this)) {
            // Guards against taps that arrive before getProductDetail has added the product, since
            // get(0) on the empty list would throw.
            if (mProductDetailList != null && mProductDetailList.size() > 0) {
                // A null or empty stored CustomerID counts as a guest here and in every other
                // login check of this class.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    String productId = mProductDetailList.get(0).getId();

                    int qty = 1;
                    AddToWishList(productId, qty);
                } else {
                    // Not cancelable, so the dialog closes only through Confirm or Cancel.
                    AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    alert_box.setMessage(Html.fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This screen is finished before login starts; the extras put on the
                            // login intent below, intentto "AddtoWishlist" with category_id and
                            // product_type, are what let the flow come back to this product.
                            finish();
                            Intent orderIntent = new Intent(Activity_ProductDetail_Configurable.this, Activity_login.class);
                            orderIntent.putExtra(getResources().getString(R.string.intentfrom), "Login");
                            orderIntent.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                            orderIntent.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                            orderIntent.putExtra(getResources().getString(R.string.intentto), "AddtoWishlist");
                            startActivity(orderIntent);
                        }
                    });

                    alert_box.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });

                    // getButton returns null until the dialog is shown, so the button colours are
                    // applied after show().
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
        } else
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
    }

    /**
     * Shows an informational dialog only; no request is made and no state changes.
     */
    @OnClick(R.id.LinearLayout_AddtoWishList)
    void onAddtowishList() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle("Message");
        alert_box.setCancelable(false);
        alert_box.setMessage("Soon we are releasing an updraded version of our APP to support this feature...");


        alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });


        alert_box.show();
    }

    /**
     * Buy-now entry point. A loaded product is required and in_stock must equal "1". A logged-in
     * customer goes straight to add-to-cart; a guest who has not yet chosen to continue as guest
     * first sees the welcome popup, and a guest who already chose proceeds directly.
     * KeyCodeto_BuyNow "1" makes the add-to-cart success handler open the cart screen.
     */
    @OnClick(R.id.LinearLayout_BuyNow)
    void onBuyNow() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            // Any in_stock value other than "1" shows the out-of-stock snackbar and makes no
            // request.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    // Set before preAddToCartVerification because addToCart's success callback
                    // reads this flag to decide whether to open the cart.
                    KeyCodeto_BuyNow = "1";
                    preAddToCartVerification();
                } else {
                    // bool_askconfirm becomes true once a guest picks 'continue as guest' and is
                    // reset to false on logout, so the popup appears once per guest session.
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {
                        // The popup offers guest checkout or login; both listeners close it
                        // through CommonMethods before acting.
                        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);
                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                KeyCodeto_BuyNow = "1";
                                // Recorded before the request so later taps on either cart button
                                // skip the popup.
                                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.bool_askconfirm), true);
                                preAddToCartVerification();
                            }
                        });

                        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                // Login is started with intentto "BuyNow" plus the product extras;
                                // unlike the wishlist path this screen is not finished first, so
                                // it stays in the back stack.
                                Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_login.class);
                                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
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
                }

            } else {
                CommonMethods.getInstance().displaySnackBar(this, "Product is Out of stock.", mParentLayout);
            }
        }
    }

    /**
     * Add-to-cart entry point with the same stock and login checks as onBuyNow, but the flag is
     * set to "0" so a successful add only shows a toast and stays on this screen. The guest popup
     * comes from Signup_login_Popup.
     */
    @OnClick(R.id.productdetail_addtocart)
    void onAddToCartClick() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                // Reset on every tap because an earlier buy-now tap or the keytoBUYNOW extra may
                // have left it at "1".
                KeyCodeto_BuyNow = "0";
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))
                    preAddToCartVerification();
                else {
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm)))
                        Signup_login_Popup();
                    else
                        preAddToCartVerification();
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(this, "Product is Out of stock.", mParentLayout);
            }
        }
    }

    /**
     * Overwritten in onCreate from the keytosetproductdetail extra, so it is null when the extra
     * is absent; "1" makes getProductDetail call addToWishlist after the product loads.
     */
    String KeyCodeto_autoAddCard = "0";
    /**
     * Overwritten in onCreate from the keytoBUYNOW extra and then by each cart button. "1" opens
     * the cart after a successful add, and after loading it triggers an add when the
     * keytosetproductdetail extra was absent.
     */
    String KeyCodeto_BuyNow = "0";

    /**
     * Collects the loaded product's id and sku and the stored quote id, then calls addToCart when
     * online. The quantity of 1 passed here may be replaced inside addToCart by min_qty_sale, and
     * the custID argument is the empty string built here while addToCart itself sends the stored
     * CustomerID.
     */
    void preAddToCartVerification() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");
            // Element 0 is the only product this screen holds; the guard above ensures it exists.
            String productId = mProductDetailList.get(0).getId();
            int qty = 1;
            String sku = mProductDetailList.get(0).getSku();
            String quote_id = null;
            String cust_id = null;
            // A stored quote id is passed on so the request refers to the quote earlier replies
            // returned; when none is stored it becomes the empty string so quote_id is always
            // present.
            if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null)
                quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
            if (quote_id == null)
                quote_id = "";
            if (cust_id == null)
                cust_id = "";

            // Offline means only a snackbar; nothing is queued for later.
            if (Webservices.isInternetOn(this))
                addToCart(productId, qty, sku, quote_id, cust_id);
            else
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
        }
    }


    /**
     * Alternative cart path that refuses products with custom options and otherwise opens the cart
     * screen with product id, sku, qty 1, quote id and code "1" as extras, without calling
     * addtocart from here.
     */
    void preAddToCartVerification_Bu() {

        if (mProductDetailList != null && mProductDetailList.size() > 0) {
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

            // The same quote id handling as preAddToCartVerification: the stored value, or the
            // empty string when none is stored.
            if (SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID));
            }

            if (quote_id == null) {
                quote_id = "";
            }

            if (Webservices.isInternetOn(Activity_ProductDetail_Configurable.this)) {

                // A non-empty custom option list stops this path with a snackbar, since the extras
                // below carry no option choices.
                if(mProductDetailList.get(0).getmOptionList()!=null && mProductDetailList.get(0).getmOptionList().size()>0) {
                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, "Product can't be Added..", mParentLayout);
                }else {
                    // The cart screen receives the product through extras rather than through a
                    // server reply from this screen.
                    Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    it.putExtra("code", "1");
                    startActivity(it);
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }


    /**
     * Posts the add-to-cart form. The quantity comes from min_qty_sale, configurable choices from
     * priceConfigHeap, custom option choices from priceSimpleHeap, and cust_id from the stored
     * CustomerID; the SKU and quote id arguments are sent as given. The success callback updates
     * the stored quote id and cart count and opens the cart when KeyCodeto_BuyNow is "1".
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {


        // A failure to show the HUD is printed and the request still goes out.
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        APIHandler handler = APIHandler.getInstance();


        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        // A null min_qty_sale keeps the caller's qty; "0" forces 1; any other value is parsed,
        // e.g. "2" sends qty 2.
        if(min_qty_sale!=null){
            if (min_qty_sale.equalsIgnoreCase("0")) {
                qty=1;
            } else {
                qty=Integer.parseInt(min_qty_sale);
            }
        }
        param.add("qty",qty+"");
        param.add("sku", SKU);
        param.add("salt", "YOUR_API_SALT");
        // Empty when no quote is stored, as prepared by the callers.
        param.add("quote_id", quoteID);
        // One form field per configurable attribute, e.g. an entry 92 to 15 is sent as
        // super_attribute[92]=15.
        for (Map.Entry<String, String> entry : priceConfigHeap.entrySet()) {
            String OptionID = entry.getKey().toString();
            String value = entry.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            param.add("super_attribute" + "[" + OptionID + "]", value);
        }
        // Each custom option entry is split into first, second and decision parts by "/" and
        // encoded according to its decision part.
        for (Map.Entry<String, String> entry : priceSimpleHeap.entrySet()) {
            String OptionID = entry.getKey().toString();
            // Single-value keys carry an "o" suffix; replace drops every "o", so "12o" becomes
            // "12". Checkbox keys are value ids without the suffix and pass through unchanged.
            if(OptionID.contains("o")){
                OptionID= OptionID.replace("o","");
            }
            String value = entry.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            // First part: a value id, typed text, an option id for checkboxes, or a date,
            // depending on which builder stored the entry.
            String SelectionId= CommonMethods.getInstance().getMeNthParamInString(value,"/",1);
            CommonMethods.getInstance().getMeNthParamInString(value,"/",2);
            // decision: "@" multi-select, "d" date, "t" time, "dt" date and time
            String decision= CommonMethods.getInstance().getMeNthParamInString(value,"/",3);
            // Checkbox or multi-select: the key is the value id and the first part the option id,
            // so an entry "77" to "5//@" becomes options[5][]=77; several checked boxes of option
            // 5 each add one options[5][] field.
            if(decision.equalsIgnoreCase("@")){
                param.add("options" + "[" + SelectionId + "]"+"[]", OptionID);
            }else if(decision.equalsIgnoreCase("d")){
                String date= CommonMethods.getInstance().getMeNthParamInString(value,"/",1);
                param.add("options" + "[" + OptionID + "]"+"[day]", CommonMethods.getInstance().getMeNthParamInString(date,"-",1));
                param.add("options" + "[" + OptionID + "]"+"[month]", CommonMethods.getInstance().getMeNthParamInString(date,"-",2));
                param.add("options" + "[" + OptionID + "]"+"[year]", CommonMethods.getInstance().getMeNthParamInString(date,"-",3));
            }else if(decision.equalsIgnoreCase("t")){
                param.add("options" + "[" + OptionID + "]"+"[hour]", CommonMethods.getInstance().getMeNthParamInString(value,":",1));
                String minuteAM= CommonMethods.getInstance().getMeNthParamInString(value,":",2);
                param.add("options" + "[" + OptionID + "]"+"[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",1));
                String dayPart= CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",2);
                param.add("options" + "[" + OptionID + "]"+"[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart,"/",1));
            }else if(decision.equalsIgnoreCase("dt")){
                String dates= CommonMethods.getInstance().getMeNthParamInString(value,"/",1);
                param.add("options" + "[" + OptionID + "]"+"[day]", CommonMethods.getInstance().getMeNthParamInString(dates,"-",1));
                param.add("options" + "[" + OptionID + "]"+"[month]", CommonMethods.getInstance().getMeNthParamInString(dates,"-",2));
                param.add("options" + "[" + OptionID + "]"+"[year]", CommonMethods.getInstance().getMeNthParamInString(dates,"-",3));

                String time= CommonMethods.getInstance().getMeNthParamInString(value,"/",2);
                param.add("options" + "[" + OptionID + "]"+"[hour]", CommonMethods.getInstance().getMeNthParamInString(time,":",1));
                String minuteAM= CommonMethods.getInstance().getMeNthParamInString(time,":",2);
                param.add("options" + "[" + OptionID + "]"+"[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",1));
                String dayPart= CommonMethods.getInstance().getMeNthParamInString(minuteAM," ",2);
                param.add("options" + "[" + OptionID + "]"+"[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart,"/",1));
            }else {
                param.add("options" + "[" + OptionID + "]", SelectionId);
            }
        }


        // Only sent when the screen was opened with an itemId extra.
        if (item_Id != null) {
            param.add("wishlist_item_id", item_Id);
        }
        // cust_id comes from the stored CustomerID, whatever custID the caller passed.
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));

        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);

        // The response callbacks below dismiss the HUD before touching the response, so it closes
        // whatever the outcome.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                String str = null;
                try {
                    // The raw bytes are decoded as UTF-8 before JSON parsing.
                    str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    JSONObject mJsonObj;

                    try {
                        mJsonObj = new JSONObject(str);
                        // The returnCode object is required; its resultText decides between the
                        // error path and the Gson path.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // On "fail" the top-level response field holds the message text shown in
                        // the snackbar.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            // This message means the stored quote can no longer be used, so its id
                            // is cleared and the count set to 0; the next add then sends an empty
                            // quote_id.
                            if (responsetext.contains("Cart is de-activated.")) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount), 0);
                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, responsetext, mParentLayout);
                        } else {
                            // Any resultText other than "fail" is parsed into addToCartResponse;
                            // success needs result 1 and resultText "success", otherwise the
                            // reply's message goes to a snackbar.
                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // An empty or null quote id in the reply leaves the stored one
                                // unchanged.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                }
                                // A count of 0 is not stored, so in that case the badge below
                                // keeps the previously stored count.
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                }
                                // The badge is refreshed from the stored count rather than the
                                // reply, so it always matches what other screens read.
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this, mAddToCartResponse.getResponse().getMsg());
                                // Only buy-now taps open the cart, and only after the add
                                // succeeded.
                                if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_CartDetails.class);
                                    startActivity(it);
                                }
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing field lands here and is handed to
                        // CommonMethods.handleMyException.
                        CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Network or server failures only close the HUD; no message is shown to the user.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }


    /**
     * Guest or login choice before add-to-cart. 'Continue as guest' records bool_askconfirm and
     * runs the add with the KeyCodeto_BuyNow value already set by the caller; 'Login now' opens
     * login with intentto "AddtoCart" and the product extras.
     */
    private void Signup_login_Popup() {

        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Configurable.this, R.layout.activity_welcome_popup);
        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);

        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonMethods.closeAlertPopupWindow();
                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();
            }
        });
        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                CommonMethods.closeAlertPopupWindow();
                Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_login.class);
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                startActivity(it);
            }
        });
    }


    /**
     * Must run before getProductDetail, which passes onCancelListener to the HUD.
     */
    void init() {
        onCancelListener = this;
    }

    /**
     * Order matters here: the layout is set before ButterKnife.bind so the bound views exist,
     * mContext is assigned before the helpers that read it, and init runs before getProductDetail.
     * The detail request starts only with a non-empty product id and a connection; otherwise the
     * screen stays unfilled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        mContext = this;

        initView();
        initToolBar();
        init();

        // Initialize the Google+ Api
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();

        // The database adapter must exist before getProductDetail's onPostExecute saves attribute
        // rows; that callback runs on the UI thread, so it cannot run before onCreate returns.
        DBProduct = DBClass.getDBAdapterInstance(this);
        // Each extra may be absent, in which case getStringExtra returns null; the two KeyCodeto
        // fields lose their "0" defaults in that case, and later checks treat null as not "1".
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));

        // Without a product id no request is made and no error is shown.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext,
                        mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
        if (product_type != null && !product_type.equalsIgnoreCase("")) {
            CommonMethods.getInstance().e("Product type >>>>>>>>", "" + product_type);
        }

        // Relies on initToolBar having set the logo; tapping the logo returns to MainActivity.
        final View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_ProductDetail_Configurable.this, MainActivity.class);
                // CLEAR_TOP with NEW_TASK brings back an existing MainActivity in the task and
                // finishes the activities above it, including this one.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

        // Configure the product description WebView
        WebSettings webSettings = webView.getSettings();
        // Applied before the description is loaded, which happens later in upDateUI. Overview mode
        // with a wide viewport scales the markup to the view's width, and DOM storage is available
        // to the description's scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

    }

    /**
     * Bound view references are released before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Inflates the product menu and sets visibility from login state and package type, then hooks
     * the cart action view: its badge shows the stored cart count, a tap opens the cart unless the
     * count is 0, and a long press shows a 'Cart' hint.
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
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);

        // A non-empty CustomerID means logged in: account items are shown and Login hidden. The
        // package type then adjusts three items: "101" hides wishlist, offers and downloads, "201"
        // and "301" show them, and any other value keeps the visibility just set.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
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
            // A guest sees only Login among the account items.
            offers.setVisible(false);
            downloadable.setVisible(false);
            wishlist.setVisible(false);
            Login.setVisible(true);
            OrderView.setVisible(false);
            Userprofile.setVisible(false);
            Logout.setVisible(false);
        }

        // The cart item uses a custom action view; its hotlist_hot text is the badge updated by
        // updateHotCount.
        final View menu_hotlist = item.getActionView();
        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        // The listener attaches itself to the action view in its constructor, so the new instance
        // needs no reference.
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                // A stored count of 0 shows the empty-cart toast instead of opening the cart.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this,
                            Activity_ProductDetail_Configurable.this.getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_CartDetails.class);
                    Activity_ProductDetail_Configurable.this.startActivity(it);
                }
            }
        };

        return true;
    }

    /**
     * Shows the cart count on the badge: 0 hides it, any other number is shown as text, e.g. 3
     * shows "3". runOnUiThread runs at once when already on the UI thread and posts otherwise, so
     * callers on any thread may use it.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new_hot_number == 0) {
                    bagde_text.setVisibility(View.GONE);
                } else {
                    bagde_text.setVisibility(View.VISIBLE);
                    bagde_text.setText(Integer.toString(new_hot_number));
                }
            }
        });
    }

    /**
     * Runs each time the menu is shown and repeats the visibility rules of onCreateOptionsMenu, so
     * logging in or out elsewhere is reflected; it also refreshes the badge. For package type
     * "101" it also hides both wishlist frames on the page.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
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
        return true;
    }

    /**
     * Cancelling the HUD only dismisses it; the request behind it keeps running and its callback
     * still updates the screen.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * The connection callbacks take no action; googlePlusLogout checks the connection state
     * itself.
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
     * Connects the Plus client and refreshes the badge from the stored count, which other screens
     * may have changed while this one was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGoogleApiClient.connect();
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    /**
     * Routes menu choices. The wishlist screen is started for result with request code 1, which
     * onActivityResult matches. Logout clears the stored customer id, quote id, cart count, social
     * id, address and guest flag, signs out of Facebook and Google, and returns to MainActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(this, Notification_Center.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(this, Activity_login.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(this, Activity_WishList.class);
            startActivityForResult(orderIntent, 1);
        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(this, Activity_downloadables.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_Logout) {
            // Clearing CustomerID makes every later login check in this class treat the user as a
            // guest.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.AddressObject), null);
            // Reset so the guest popup appears again before the next cart action.
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);
            callFacebookLogout(this);
            googlePlusLogout();
            Intent it = new Intent(this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
        } else {
            if (id == R.id.user_profile) {
                Intent userProfile = new Intent(this, Activity_UserProfile.class);
                startActivity(userProfile);
            }

            if (id == R.id.action_order) {
                Intent orderIntent = new Intent(this, Activity_OrdersDetail.class);
                startActivity(orderIntent);
            } else if (id == R.id.action_cart) {
                // The action_cart item only shows a toast here.
                Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            } else {
                return super.onOptionsItemSelected(item);
            }
        }

        return true;
    }

    // **************ViewPager CircleIndicator Image Initialize***************


    void initView() {
        // Built once; placeholders cover empty URIs, failures and loading. RGB_565 stores 2 bytes
        // per pixel instead of 4, EXACTLY scales the decoded image to the target view size, EXIF
        // orientation is honoured, and images fade in over 1000 ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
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
    }

    /**
     * Makes the toolbar the action bar with the home logo and a back arrow that finishes this
     * screen; the title text is hidden. getToolbarLogoIcon in onCreate depends on the logo set
     * here.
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
     * Downloads and decodes an image synchronously; it blocks on network I/O, so it must not run
     * on the UI thread. It returns null on an IOException, and BitmapFactory also returns null for
     * data it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The adapter gets its own copy of the shared static banner list, so that list must be filled
     * before this runs. The indicator is bound after the adapter is set because it takes its page count from
     * the pager's adapter.
     */
    public void getHomeListData() {
        adapter = new viewPager_productDetail_adapter(mContext, new ArrayList<BannerModel>(custombannerList));
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);
        // Sizes in dp are converted to pixels with the screen density: on a density of 2.0, radius
        // 5 becomes 10 px and the stroke 2 becomes 4 px.
        final float density = getResources().getDisplayMetrics().density;
        // Transparent background and stroke, grey dots for other pages and the primary colour for
        // the current page.
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(0xFFCCCCCC);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);
    }

    /**
     * Loads the product detail from the web service, parses it into models,
     * stores configurable option data, and then updates the screen.
     */


    void getProductDetail() {
        // Calling Service
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            // Shows the loading HUD on the UI thread before the request; a failure to show it is
            // printed and the request continues.
            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Configurable.this, true, false,
                            onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Builds the GET URL from the product id, the stored visitor id and the stored
            // CustomerID by plain string concatenation, so a stored value that is null is sent as
            // the text "null", e.g. "&cust_id=null" for a guest.
            protected String doInBackground(String... params) {

                String result = null;
                try {
                    String mUrl = WebServices_Url.WebServiceUrl + "productDetail?prod_id="
                            + mCatId + "&salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.visitorId)) + "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CustomerID));
                    CommonMethods.getInstance().e("ProductDetail", "URL->> " + mUrl);
                    result = Webservices.ApiCallGet(mUrl, getApplicationContext());
                    CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + result);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                    // Any exception becomes a null result, which onPostExecute reports as an API
                    // error.
                    return null;
                }
                return result;
            }

            // Runs on the UI thread after the download. A null or empty body shows the API error
            // snackbar; otherwise the JSON is parsed into one ProductDescriptionModel, and
            // configurable attribute rows are stored in DBProduct before upDateUI fills the
            // screen.
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                if (result == null || result.length() <= 0) {
                    if (mProgressHUD != null && mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                } else {
                    try {
                        JSONObject mJsonObj = new JSONObject(result);
                        JSONObject mJsonReturnObj = mJsonObj
                                .getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj
                                .getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj
                                .getString(ProductListConst.getinstance().resultText);
                        ProductDescriptionModel productDetailModelObj = null;

                        // Only result "1" with resultText "success" is treated as a product;
                        // anything else shows the API error snackbar.
                        if (Jsonresult != null
                                && Jsonresult
                                .equalsIgnoreCase("1")
                                && resultText != null
                                && resultText
                                .equalsIgnoreCase("success")) {
                            CommonMethods
                                    .getInstance()
                                    .e("",
                                            "resultText->> " + resultText + "  result--> "
                                                    + Jsonresult);
                            productDetailModelObj = new ProductDescriptionModel();
                            JSONObject mJsonResponseObj = mJsonObj
                                    .getJSONObject(ProductListConst.getinstance().response);
                            // getString throws JSONException when a key is absent, so every field
                            // read this way is required; a missing one skips the rest of the
                            // parsing and ends in the outer catch, which shows the API error
                            // toast.
                            String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);

                            if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {
                                wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                            }

                            // Kept in the field for addToCart's quantity.
                            min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);

                            String sku = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().sku);
                            String name = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().name);
                            String price = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().price);
                            String final_price = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().final_price);

                            // getBoolean accepts a JSON boolean or the strings "true" and "false".
                            isHtmlTag = mJsonResponseObj.getBoolean(ProductDescConst.getinstance().is_desc_html);

                            String description = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().description);
                            String short_description = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().short_description);
                            productDetailModelObj.setId(id);
                            productDetailModelObj.setSku(sku);
                            productDetailModelObj.setName(name);
                            productDetailModelObj.setPrice(price);
                            productDetailModelObj.setFinal_price(final_price);
                            productDetailModelObj.setDescription(description);
                            productDetailModelObj.setShort_description(short_description);
                            // parse the group price array
                            JSONArray mGroupPriceArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().group_price);
                            // getJSONArray requires the group_price key to hold an array; an empty
                            // array leaves the model's group price list unset.
                            if (mGroupPriceArray != null) {
                                int mGroupPriceArraySize = mGroupPriceArray.length();
                                List<ProductDescriptionModel> mGroupPriceList = new ArrayList<ProductDescriptionModel>();
                                if (mGroupPriceArraySize > 0) {
                                    for (int i = 0; i < mGroupPriceArraySize; i++) {

                                        // Each group price entry becomes its own model carrying
                                        // price id, website id, group fields and prices.
                                        ProductDescriptionModel mGroupObj = new ProductDescriptionModel();
                                        JSONObject mGroupContentObj = mGroupPriceArray
                                                .getJSONObject(i);
                                        String GroupPrice_price_id = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().price_id);
                                        String GroupPrice_website_id = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().website_id);
                                        String GroupPrice_all_groups = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().all_groups);
                                        String GroupPrice_cust_group = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().cust_group);
                                        String GroupPrice_price = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().price);
                                        String GroupPrice_website_price = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().website_price);
                                        // to be stored in the list
                                        mGroupObj.setGroup_price_price_id(GroupPrice_price_id);
                                        mGroupObj.setGroup_price_website_id(GroupPrice_website_id);
                                        mGroupObj.setGroup_price_all_groups(GroupPrice_all_groups);
                                        mGroupObj.setGroup_price_cust_group(GroupPrice_cust_group);
                                        mGroupObj.setGroup_price_price(GroupPrice_price);
                                        mGroupObj.setGroup_website_price(GroupPrice_website_price);
                                        CommonMethods
                                                .getInstance()
                                                .e("","parsing groupprice array");
                                        mGroupPriceList.add(mGroupObj);
                                        CommonMethods
                                                .getInstance()
                                                .e("","parsing groupprice array " + mGroupPriceList.get(i).getGroup_price_price_id());

                                    }   // end of mGroupPriceArraySize for i loop
                                    productDetailModelObj.setmGroupPrice(mGroupPriceList);
                                }// end of if mGroupPriceArraySize > 0
                            } // end of if mGroupPriceArray

                            // parse the Tier price array
                            JSONArray mGroupTierArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().tier_price);
                            // Tier price entries are read with the same keys as group prices.
                            if (mGroupTierArray != null) {
                                int mGroupTierArraySize = mGroupTierArray.length();
                                List<ProductDescriptionModel> mTierPriceList = new ArrayList<ProductDescriptionModel>();
                                ProductDescriptionModel mTierObj = null;
                                if (mGroupTierArraySize > 0) {
                                    for (int i = 0; i < mGroupTierArraySize; i++) {
                                        mTierObj = new ProductDescriptionModel();
                                        JSONObject mTierContentObj = mGroupTierArray
                                                .getJSONObject(i);
                                        String TierPrice_price_id = mTierContentObj
                                                .getString(ProductDescConst.getinstance().price_id);
                                        String TierPric_website_id = mTierContentObj
                                                .getString(ProductDescConst.getinstance().website_id);
                                        String TierPric_all_groups = mTierContentObj
                                                .getString(ProductDescConst.getinstance().all_groups);
                                        String TierPric_cust_group = mTierContentObj
                                                .getString(ProductDescConst.getinstance().cust_group);
                                        String TierPric_price = mTierContentObj
                                                .getString(ProductDescConst.getinstance().price);
                                        String TierPric_website_price = mTierContentObj
                                                .getString(ProductDescConst.getinstance().website_price);
                                        // to be stored in the list
                                        mTierObj.setTier_price_price_id(TierPrice_price_id);
                                        mTierObj.setTier_price_website_id(TierPric_website_id);
                                        mTierObj.setTier_price_all_groups(TierPric_all_groups);
                                        mTierObj.setTier_price_cust_group(TierPric_cust_group);
                                        mTierObj.setTier_price_price(TierPric_price);
                                        mTierObj.setTier_price_website_price(TierPric_website_price);

                                    } // end of mGroupTierArraySize for i loop
                                    mTierPriceList.add(mTierObj);
                                }// end of if mGroupTierArraySize > 0
                            } // end of if mGroupTierArray
                            String type_id = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().type_id);
                            String is_recurring = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().is_recurring);
                            String start_date_is_editable = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().start_date_is_editable);
                            // The stock flag is compared with "1" by upDateUI and by both cart
                            // buttons.
                            String in_stock = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().in_stock);

                            productDetailModelObj.setType_id(type_id);
                            productDetailModelObj.setIs_recurring(is_recurring);
                            productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
                            productDetailModelObj.setIn_stock(in_stock);
                            // Images produce a list that is always set on the model, empty when
                            // the array is empty, so upDateUI can take its size without a null
                            // check.
                            JSONArray mImageArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().images);
                            List<ProductDescriptionModel> mImgList = new ArrayList<ProductDescriptionModel>();
                            if (mImageArray != null) {
                                int mImageArraySize = mImageArray.length();
                                if (mImageArraySize > 0) {
                                    for (int i = 0; i < mImageArraySize; i++) {
                                        ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                        JSONObject mImageObj = mImageArray.getJSONObject(i);
                                        String ImageUrl = mImageObj
                                                .getString(ProductDescConst.getinstance().url);
                                        String ImageNamel = mImageObj
                                                .getString(ProductDescConst.getinstance().imgname);
                                        mImageModelObj.setImages_url(ImageUrl);
                                        mImageModelObj.setImgname(ImageNamel);
                                        mImgList.add(mImageModelObj);
                                    }
                                }
                            }

                            productDetailModelObj.setmImageList(mImgList);

                            String review_count = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().review_count);
                            String rating_percent = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().rating_percent);

                            productDetailModelObj.setReview_count(review_count);
                            productDetailModelObj.setRating_percent(rating_percent);

                            // Custom options: each needs title, type, option_id, is_require,
                            // sort_order, price, max_char, file_extension and an additional_fields
                            // array.
                            JSONArray mOptionArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().options);
                            List<ProductDescriptionModel> mOptionArrList = new ArrayList<ProductDescriptionModel>();
                            if (mOptionArray != null) {
                                int mOptionArraySize = mOptionArray.length();
                                if (mOptionArraySize > 0) {
                                    for (int i = 0; i < mOptionArraySize; i++) {
                                        ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
                                        JSONObject mOptionContentObj = mOptionArray
                                                .getJSONObject(i);
                                        String Option_Title = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().title);
                                        String Option_Type = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().type);
                                        String Option_Id = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().option_id);
                                        String Option_IsRequired = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().is_require);
                                        String Option_SortOrder = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().sort_order);
                                        String Option_price = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().price);
                                        String Option_MaxChar = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().max_char);
                                        String AdditionField_ext = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().file_extension);

                                        mOptionObj.setOptions_title(Option_Title);
                                        mOptionObj.setOptions_type(Option_Type);
                                        mOptionObj.setOptions_id(Option_Id);
                                        mOptionObj.setOptions_is_require(Option_IsRequired);
                                        mOptionObj.setOptions_sort_order(Option_SortOrder);
                                        mOptionObj.setOptionsDefaultPrice(Option_price);
                                        mOptionObj.setOptionsMaxCharacters(Option_MaxChar);

                                        mOptionObj.setAdditional_fields_fileExtension(AdditionField_ext);
                                        // additional_fields lists the selectable values of
                                        // drop-down, radio, checkbox and multiple options. The
                                        // list is set on the option only when the array has
                                        // entries, so an option with an empty array keeps a null
                                        // list, and upDateUI then builds its single entry from the
                                        // option-level price and max_char.
                                        JSONArray mAdditionalFieldArray = mOptionContentObj
                                                .getJSONArray(ProductDescConst.getinstance().additional_fields);

                                        if (mAdditionalFieldArray != null) {
                                            List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<ProductDescriptionModel>();

                                            int mAdditionalFieldArraySize = mAdditionalFieldArray.length();
                                            if (mAdditionalFieldArraySize > 0) {
                                                for (int j = 0; j < mAdditionalFieldArraySize; j++) {
                                                    ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();
                                                    JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(j);
                                                    // Each field is read only when its name appears
                                                    // somewhere in the object's JSON text, so rows that
                                                    // lack a field leave that setter uncalled.
                                                    if (mAdditionalFieldObj.toString().contains("option_type_id")) {
                                                        String AdditionField_value_id = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().option_type_id);
                                                        mAdditionFieldObj.setAdditional_fields_value_id(AdditionField_value_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("option_id")) {
                                                        String AdditionField_Option_id = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().option_id);
                                                        mAdditionFieldObj.setAdditional_fields_option_id(AdditionField_Option_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("title")) {
                                                        String AdditionField_Title = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().title);
                                                        mAdditionFieldObj.setAdditional_fields_title(AdditionField_Title);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("price")) {
                                                        String AdditionField_price = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().price);
                                                        mAdditionFieldObj.setAdditional_fields_price(AdditionField_price);
                                                    }

                                                    if (mAdditionalFieldObj.toString().contains("price_type")) {
                                                        String AdditionField_priceType = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().price_type);
                                                        mAdditionFieldObj.setAdditional_fields_price_type(AdditionField_priceType);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("sku")) {
                                                        String AdditionField_SKU = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().sku);
                                                        mAdditionFieldObj.setAdditional_fields_SKU(AdditionField_SKU);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("sort_order")) {
                                                        String AdditionField_SortOrder = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().sort_order);
                                                        mAdditionFieldObj.setAdditional_fields_sort_order(AdditionField_SortOrder);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("max_characters")) {
                                                        String AdditionalField_MaxCharacters = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().max_characters);
                                                        mAdditionFieldObj.setAdditional_fields_max_characters(AdditionalField_MaxCharacters);
                                                    }
                                                    // Rows are appended in array order, and the widgets
                                                    // list the values in the same order.
                                                    mAdditionFieldArrList.add(mAdditionFieldObj);
                                                }
                                                mOptionObj
                                                        .setmAdditionalFieldList(mAdditionFieldArrList);
                                            }
                                        }
                                        mOptionArrList.add(mOptionObj);
                                        // The same growing list is set on the model after each
                                        // option; after the loop it holds every option in array
                                        // order.
                                        productDetailModelObj.setmOptionList(mOptionArrList);
                                    }
                                }// end of if mOptionArraySize > 0
                            }

                            // Specification rows need label, value and code; an empty array leaves
                            // the model's list unset, which upDateUI treats as no specifications.
                            JSONArray mSpecificationArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().specification);
                            List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<ProductDescriptionModel>();
                            if (mSpecificationArray != null) {
                                int mSpecificationArraySize = mSpecificationArray.length();
                                if (mSpecificationArraySize > 0) {
                                    for (int i = 0; i < mSpecificationArraySize; i++) {
                                        ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();
                                        JSONObject mSpecificationObj = mSpecificationArray
                                                .getJSONObject(i);
                                        String label = mSpecificationObj
                                                .getString(ProductDescConst.getinstance().label);
                                        String value = mSpecificationObj
                                                .getString(ProductDescConst.getinstance().value);
                                        String code = mSpecificationObj
                                                .getString(ProductDescConst.getinstance().code);

                                        mSpecificationModelObj.setSpecification_label(label);
                                        mSpecificationModelObj.setSpecification_value(value);
                                        mSpecificationModelObj.setSpecification_code(code);
                                        mSpecificationArrList.add(mSpecificationModelObj);
                                    }
                                    productDetailModelObj.setmSpecificationList(mSpecificationArrList);
                                }
                            }

                            // Related products need name, id, img, price and final_price; each
                            // becomes one card in upDateUI.
                            JSONArray mRelatedArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().related);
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
                                        CommonMethods.getInstance().e("","related_name  " + related_name);

                                    }
                                    productDetailModelObj.setmRelatedList(mRelatedArrList);
                                }
                            }


                            // config_attributes is required as an object; attributes are processed
                            // only when its text contains "attributes".
                            JSONObject mConfigObj = mJsonResponseObj.getJSONObject(ProductDescConst.getinstance().config_attributes);
                            if (mConfigObj.toString().contains("attributes")) {
                                JSONObject mCombinationObject = mConfigObj.getJSONObject(ProductDescConst.getinstance().attributes);
                                if (mCombinationObject != null) {
                                    try {
                                        // Rows from the previously shown product are removed
                                        // first; a failure to delete is ignored.
                                        DBProduct.deletefromproduct();
                                    } catch (Exception e) {

                                    }
                                    mProductDetailOptionSizeArea.setVisibility(View.VISIBLE);
                                    Iterator<String> iter = mCombinationObject.keys();
                                    // Each key of the attributes object is one configurable
                                    // attribute holding id, label and an options array.
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        try {
                                            JSONObject dataJsonObject = (JSONObject) mCombinationObject.get(key);
                                            String attibute_id = dataJsonObject.getString("id");
                                            String attibute_label = dataJsonObject.getString("label");
                                            JSONArray optionJsonArray = dataJsonObject.getJSONArray("options");

                                            if (optionJsonArray.length() > 0) {
                                                for (int i = 0; i < optionJsonArray.length(); i++) {
                                                    JSONObject json_data = optionJsonArray.getJSONObject(i);
                                                    String optionID = json_data.getString("id");
                                                    String OptionLabel = json_data.getString("label");


                                                    // Each option needs id, label, price, oldPrice and a
                                                    // products array.
                                                    String OptionPrice = json_data.getString("price");
                                                    String Option_OldPrice = json_data.getString("oldPrice");

                                                    JSONArray productsJsonArray = json_data.getJSONArray("products");
                                                    // An option with an empty products array is not
                                                    // saved, so no picker will list it.
                                                    if (productsJsonArray.length() > 0) {
                                                        // comma separated ids of the products having this option
                                                        String RelatedProducts = null;
                                                        // Joins the product ids with commas, e.g.
                                                        // ["45","46"] becomes "45,46"; addSpinerSizeColor
                                                        // later splits on ",".
                                                        for (int j = 0; j < productsJsonArray.length(); j++) {
                                                            String product_id = productsJsonArray.getString(j);
                                                            if (RelatedProducts == null) {
                                                                RelatedProducts = product_id;
                                                            } else {
                                                                RelatedProducts += "," + product_id;
                                                            }
                                                        }
                                                        CommonMethods.getInstance().e("values in products ", "  " + RelatedProducts);

                                                        try {
                                                            // One row per option, keyed by the attribute key; a
                                                            // failed save is printed and the next option is
                                                            // still processed.
                                                            DBProduct.SaveProductsOptions(key, attibute_id, attibute_label, optionID, OptionLabel, OptionPrice, Option_OldPrice, RelatedProducts);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            // Called after each attribute's rows are saved.
                                            DBProduct.copyDataBaseOut();

                                        } catch (JSONException e) {


                                        }

                                    }

                                }
                            }


                            CommonMethods
                                    .getInstance()
                                    .e("",
                                            "Id-> " + id + " SKU " + sku + "  Name-> "
                                                    + name);
                            // The parsed product is appended; upDateUI and every click handler
                            // read element 0.
                            mProductDetailList.add(productDetailModelObj);
                            if (mProductDetailList.size() > 0) {
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }
                                // The HUD is dismissed before the screen is built.
                                upDateUI();
                            }
                            // Post-load actions from the intent: keytosetproductdetail "1" adds to
                            // the wishlist. The buy-now check runs only when that extra was
                            // absent, e.g. a present value "0" with keytoBUYNOW "1" triggers
                            // neither action.
                            if (KeyCodeto_autoAddCard != null) {
                                if (KeyCodeto_autoAddCard.equalsIgnoreCase("1")) {
                                    addToWishlist();
                                }
                            } else if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                preAddToCartVerification();
                            }


                        } else {
                            // A non-success reply closes the HUD and shows the API error snackbar;
                            // the screen stays unfilled.
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            CommonMethods.getInstance().e("",
                                    "Category API fails to load");
                            CommonMethods
                                    .getInstance()
                                    .displaySnackBar(
                                            mContext,
                                            mContext.getResources().getString(
                                                    R.string.api_error),
                                            mParentLayout);
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a missing required key, ends here with the
                        // API error toast.
                        e.printStackTrace();
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        CommonMethods.getInstance().e("",
                                "Exception--------" + e.getMessage());
                        CommonMethods.getInstance().DisplayToast(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.api_error));
                    }
                }
            }

        };
        // The task is kept in Settings.mAsynctask and started through CommonMethods.
        CommonMethods.getInstance().runonAsynTask();
    }




    /**
     * Fills the screen from element 0 of mProductDetailList, so it must run only after
     * getProductDetail has added the product. The steps run in order: images, wishlist frames,
     * stock, name and prices, description, specifications, custom option widgets, the first
     * configurable picker, then related products.
     */
    void upDateUI() {
        int i;
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                // The shared static list may still hold another product's images, so it is emptied
                // before refilling.
                custombannerList.clear();
            }
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();


            for (i = 0; i < TotalProductImg; i++) {

                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();


                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));

            }
            // The pager is built only after the list is refilled, since getHomeListData copies the
            // list at that moment.
            getHomeListData();


            String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.packagetype));


            // Package type "101" hides both wishlist frames. Otherwise wishlist_item_id decides:
            // the text "null", which org.json's getString yields for a JSON null, or the empty
            // string show Add; any other value shows Remove.
            if (pkgtype != null) {
                if (pkgtype.equalsIgnoreCase("101")) {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else {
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


            } else {

                // With no stored package type the same wishlist_item_id rule applies.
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

            // in_stock must equal "1" for 'In Stock'; any other value shows 'Out Of Stock'.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                mProductStockAvalability.setText("In Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            } else {
                mProductStockAvalability.setText("Out Of Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            mProductName.setText(mProductDetailList.get(0).getName());

            // Thousands separators are stripped before parsing, e.g. "1,299.00" parses as 1299.0;
            // the displayed text still uses the original strings with commas. Float.parseFloat
            // throws on any other non-numeric text.
            String actualPrice = mProductDetailList.get(0).getPrice();
            String fprice = mProductDetailList.get(0).getFinal_price();
            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }
            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }
            final Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            // The struck-through regular price appears only when the final price is lower, e.g.
            // price 120 and final 99; equal prices show the final price alone.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);

                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                mProductPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {

                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            // The base price that every option listener adds surcharges to.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            // HTML descriptions go to the WebView, loaded as an in-memory page; others are
            // rendered as formatted text, falling back to the short description when the
            // description is empty.
            if (isHtmlTag) {
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);
                webView.getSettings().setJavaScriptEnabled(true);
                // loadDataWithBaseURL is given the description exactly as stored, with the
                // "text/html" MIME type and "UTF-8" encoding.
                webView.loadDataWithBaseURL(null, mProductDetailList.get(0).getDescription(), "text/html", "UTF-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });


            } else {
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // Only an exactly empty description falls back; whitespace counts as content.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {

                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {

                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }
            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());
            // Specification rows are appended to the container; Color values keep only the part
            // before the first "_", e.g. "Red_12" shows "Red".
            if (mProductDetailList.get(0).getmSpecificationList() != null && mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);
                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (i = 0; i < totalSpecCount; i++) {
                    String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                    String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();
                    if (label.equalsIgnoreCase("Color")) {
                        value = CommonMethods.getInstance().getMeNthParamInString(value, "_", 1);
                    }
                    CommonMethods.getInstance().e("", "label-> " + label);
                    CommonMethods.getInstance().e("", "value-> " + value);

                    insertSpecificationBlock(mProductDetail_SpecificationContainer, label, value);
                }
            } else {
                mProductDetailSpecificationArea.setVisibility(View.GONE);
            }


            // Hidden first and shown again only if the product has custom options.
            mProductDetailOptionArea.setVisibility(View.GONE);
            if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                // One list reused for every option and cleared at the start of each, so any
                // builder that kept it past its own call would see a later option's rows. The
                // drop-down path copies rows into a fresh list for that reason, since
                // addSimpleSpinerOption reads its list again on each click; the other builders
                // read the list only while they run.
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();
                for (i = 0; i < totalOptionCount; i++) {

                    if (mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();
                    Product_AdditionalInfoModel infoModel = null;
                    // Options with values get one model per value, each tagged with the option
                    // title; options without values, whose list is null, get a single model built
                    // from the option's own id, price, max_char and file extension.
                    if (mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList() != null) {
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
                        //For Editext and filtype
                        infoModel = new Product_AdditionalInfoModel();
                        String max_characters = mProductDetailList.get(0).getmOptionList().get(i).getOptionsMaxCharacters();
                        String Additionalprice = mProductDetailList.get(0).getmOptionList().get(i).getOptionsDefaultPrice();
                        String OptionId = mProductDetailList.get(0).getmOptionList().get(i).getOptions_id();
                        String FileExtension = mProductDetailList.get(0).getmOptionList().get(i).getAdditional_fields_fileExtension();
                        CommonMethods.getInstance().e("", "file extension allowed" + FileExtension);
                        infoModel.setAdditionalField_price(Additionalprice);
                        infoModel.setOption_Id(OptionId);
                        infoModel.setAdditionalField_max_characters(max_characters);
                        infoModel.setParentType(label);
                        infoModel.setAdditionField_fileExtension(FileExtension);
                        mAdditionalModelist.add(infoModel);

                    }


                    // Dispatches on the type string; is_require "1" passes true. The builders
                    // produce the same label either way. A type not matched by this chain adds no
                    // widget.
                    if (type.equalsIgnoreCase("drop_down")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Copies each row into CustomProductInfoModel, the row type
                                // addSimpleSpinerOption expects.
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
                            if (infoModel != null) {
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
                            if (infoModel != null) {
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("radio")) {

                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }

                    } else if (type.equalsIgnoreCase("area")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }

                    } else if (type.equalsIgnoreCase("multiple")) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date")) {

                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("time")) {


                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date_time")) {

                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                DateTimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                DateTimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);

                            }

                        }

                    }

                }
            } else {
                mProductDetailOptionArea.setVisibility(View.GONE);
            }


            // load the saved configurable options and show them
            try {
                // Attribute ids stored by getProductDetail. The first attribute's options build
                // the first picker, labelled with that attribute's label. When no configurable
                // rows exist, the list access throws and the catch leaves the picker area empty.
                IdArray = DBProduct.getIds();
                ArrayList<Product_ConfigOptions_Model> configList = new ArrayList<>();
                configList = DBProduct.getOptionInfo(IdArray.get(0));
                addSpinerSizeColor(LinearLayout_ColorParent, configList.get(0).getAttribute_label(), configList, true);


            } catch (Exception e) {
                e.printStackTrace();
            }


            // One card per related product, added to the horizontal related row.
            if (mProductDetailList.get(0).getmRelatedList() != null && mProductDetailList.get(0).getmRelatedList().size() > 0) {
                mRelatedProductsArea.setVisibility(View.VISIBLE);
                int relatedProductCount = mProductDetailList.get(0).getmRelatedList().size();
                for (i = 0; i < relatedProductCount; i++) {
                    String relatedImg = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_img();
                    String relatedName = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_name();
                    String relatedprice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_price();
                    String finalPrice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_final_price();
                    String relatedId = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_id();
                    insertProduct(mContext, mParent_RelatedProduct, relatedImg, relatedName, relatedprice, finalPrice, relatedId, mParentLayout);
                }
            } else {
                mRelatedProductsArea.setVisibility(View.GONE);
            }
        }


    }



    // Product detail screen for configurable products: builds the option views and keeps the
    // running price up to date.


    // Price components for different configurable option types. Each option category tracks the
    // current selected surcharge so the final product price updates when the user changes choices.





    // Creates a simple label/value row in the specification section of the product page.
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {

        // A horizontal row with two zero-width children of weight 0.5 each, so label and value
        // split the width equally whatever their text length.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        // Html.fromHtml renders any markup in the label and value.
        labelTv.setText(Html.fromHtml(labelText));
        labelTv.setTextSize(14f);
        parent.addView(labelTv);

        TextView valueTv = new TextView(mContext);
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        valueTv.setLayoutParams(valueParam);
        valueTv.setText(Html.fromHtml(valueText));
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setPadding(10, 10, 10, 10);
        valueTv.setTextSize(14f);
        parent.addView(valueTv);

        mparentLinearlayout.addView(parent);

    }

    // Builds a text-input configurable option and recalculates the final price when text changes.
    void EditTextOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        // The option label carries its surcharge, e.g. 'Engraving    + $ 5.00'. The text field is
        // limited to max_characters, with 0 or less meaning 100. Typing charges the surcharge and
        // stores the text in priceSimpleHeap under the option id plus "o"; clearing the field
        // drops both.
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }

        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // Recorded in priceHmap under the label; the price string must parse as a float.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The tag holds "optionId/price", e.g. "12/5.00", parsed once below into the values the
        // listener uses.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14f);
        etObj.setSingleLine();

        // max_characters must be an integer string; 0 or a negative value falls back to 100, e.g.
        // "0" allows 100 characters and "25" allows 25.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);

        if (maxLength <= 0) {
            maxLength = 100;
        }

        // LengthFilter rejects input beyond maxLength, including pasted text.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));


        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any change that leaves text in the field charges the option once (re-assigning
                // the same Textcharge, not adding it again); only an empty field drops the charge.
                if (s.length() > 0) {
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = Textcharge;
                    // Total = base + every kind's surcharge, e.g. base 100.0, text 5.0 and
                    // drop-down 10.0 give 115.0, shown through Float's toString as "115.0".
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice +
                            Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    // Stored as text + "//", e.g. "hello//", which addToCart sends as
                    // options[12]=hello.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Removing the entry means an empty field sends no option at all.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = 0.0f;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice +
                            Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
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

    // Builds a file upload option and updates the final price when the choose-file button is tapped.
    void FileUploadOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        // Builds a label, with " * " when required, a 'Choose file' button beside a 'file name'
        // text, and a note listing the allowed extensions. A tap on the button applies the
        // option's surcharge to the shown total.
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + " * ");
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }

        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setWeightSum(1f);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout Buttonlayout = new LinearLayout(mContext);
        // The button and the file name take 40% and 60% of the row through weights on zero-width
        // children.
        LinearLayout.LayoutParams ButtonParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
        ButtonParam.setMargins(0, 16, 5, 16);
        Buttonlayout.setLayoutParams(ButtonParam);
        Buttonlayout.setGravity(Gravity.CENTER);

        final Button etObj = new Button(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.CENTER);
        etObj.setPadding(10, 5, 10, 5);
        etObj.setText("Choose file");

        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14f);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);

                // The tag "optionId/price" supplies the surcharge; each tap sets Simple_FilePrice
                // to that same value, so repeated taps charge it once.
                Float fileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                Float previousprice = priceHmap.get("finalprice");
                Simple_FilePrice = fileCharge;

                Float finalPrice = Simple_FilePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice +
                        Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice;
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                CommonMethods.getInstance().e("", "file tag>>  " + etObj.getTag().toString());

            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout);

        LinearLayout filenamelayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
        filenameParam.setMargins(5, 16, 16, 16);
        filenamelayout.setLayoutParams(filenameParam);
        filenamelayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        filename.setText("file name");
        filename.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        filenamelayout.addView(filename);
        etParentlayout.addView(filenamelayout);

        parent.addView(etParentlayout);

        LinearLayout fileExtLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams fileExtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExtParams.setMargins(16, 5, 16, 16);
        fileExtLayout.setLayoutParams(fileExtParams);

        TextView fileExt = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fileExt.setLayoutParams(etParam1);
        fileExt.setId(R.id.id_productdetail_view);
        fileExt.setGravity(Gravity.LEFT);
        fileExt.setPadding(20, 0, 0, 0);
        fileExt.setText("* Allowed file extensions to upload: " + infomodelList.get(0).getAdditionField_fileExtension());

        fileExtLayout.addView(fileExt);
        parent.addView(fileExtLayout);

        mparentLinearlayout.addView(parent);

    }













    /**
     * Builds a date option: a label, a tappable text showing the chosen date, and a date dialog.
     * Choosing a date applies the option's surcharge to the shown total and stores "DD-MM-YYYY//d"
     * under the option id plus "o". The dialog opens on the static mYear, mMonth and mDay.
     */
    @SuppressWarnings("deprecation")
    void DatePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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

        // Recorded in priceHmap under the label; the price string must parse as a float.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        // Tag "optionId/price", read back when a date is set.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Configurable.this, 5, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The chosen date becomes the starting date of the next date dialog
                        // opened.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;


                        // Day and month are padded to two digits and the month index shifted by
                        // one, e.g. day 7 with month index 2 gives "07-03-" followed by the year.
                        String date = new StringBuilder()
                                // Month is 0 based so add 1
                                .append((mDay >= 10) ? (mDay + "") : ("0" + mDay)).append("").append("-")
                                .append(((mMonth + 1) >= 10) ? (mMonth + 1 + "") : "0" + (mMonth + 1)).append("").append("-")
                                .append(mYear).append("").toString();

                        etObj.setText(date);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

                        Float previousprice = priceHmap.get("finalprice");
                        Float price = 0.0f;
                        // Assigned, not added, so picking a second date charges the surcharge
                        // once.
                        Simple_DatePrice = DateCharge;
                        Float finalPrice = Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice
                                + Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) +
                                " " + finalPrice);
                        // Stored with decision "d", which addToCart splits into day, month and
                        // year fields.
                        priceSimpleHeap.put(Optionid + "o", date + "//d");

                        CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());
                    }
                }, mYear, mMonth, mDay);

                // The earliest selectable day is a fixed number of milliseconds before the current
                // time.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner fields from taking focus, so
                // the keyboard does not open for them.
                dialog.getDatePicker().setDescendantFocusability(DatePicker
                        .FOCUS_BLOCK_DESCENDANTS);
                Calendar.getInstance();

                // Back presses and outside touches do not dismiss the dialog; it closes through
                // its buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }


    /**
     * Builds a time option: tapping the text opens a 12-hour time dialog, and a chosen time is
     * shown through updateTime, applied as a surcharge and stored as e.g. "3:05 PM//t" under the
     * option id plus "o".
     */
    @SuppressWarnings("deprecation")
    void TimePickerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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


        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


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
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The final false argument selects the 12-hour dialog; it opens at the last time
                // picked in this instance.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Configurable.this, 5, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        hour = hourOfDay;
                        minute = minutes;

                        // Converts the 24-hour pick, e.g. 15:05 becomes "3:05 PM".
                        String time = updateTime(hour, minute);
                        etObj.setText(time);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                        Float previousprice = priceHmap.get("finalprice");
                        Float price = 0.0f;
                        // Assigned, not added, so repeated picks charge the surcharge once.
                        Simple_TimePrice = TimeCharge;
                        Float finalPrice = Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DateTimePrice
                                + Simple_FilePrice;
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) +
                                " " + finalPrice);

                        // Decision "t" makes addToCart split the text into hour, minute and
                        // day_part fields.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());
                    }
                }, hour, minute, false);

                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();


            }
        });


        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);


        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);
    }




    /* mYear, mMonth, mDay for DatePickerDialog; hour and minute for TimePicker */


    /*Button select value*/


    /*    Date Time picker value
    Textfield Value price   */


    /*File Picker option Value*/


    /*used get option Value name and Price*/


    void DateTimePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        // Builds a date-and-time option: one tap opens a date dialog and, after a date is set, a
        // time dialog. The surcharge is applied and "DD-MM-YYYY//dt" stored when the date is set;
        // the time then rewrites the entry as e.g. "DD-MM-YYYY/3:05 PM/dt", and the text shows
        // both.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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
        // Recorded in priceHmap under the label; the price string must parse as a float.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));
        /* Date time picker parent layout --------------*/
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
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        // Tag "optionId/price", read back by both dialog callbacks.
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();
        DatetimePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Configurable.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Same two-digit formatting as DatePickerOption, e.g. day 7 and month
                        // index 2 give "07-03-" plus the year.
                        final String date = new StringBuilder()
                                // Month is 0 based, just add 1
                                .append((mDay >= 10) ? mDay + "" : "0" + mDay).append("")
                                .append("-")
                                .append((mMonth + 1) >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1)).append("").append("-")
                                .append(mYear).append("").toString();

                        final String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));

                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice = Float.valueOf(0.0f);

                        // Assigned, not added, so a second pick charges the surcharge once.
                        Simple_DateTimePrice = DateCharge;
                        finalPrice = Simple_DateTimePrice +Simple_TimePrice +Simple_DatePrice +Simple_TextAreaPrice +Simple_EditTextPrice +Simple_SpinnerPrice +Simple_radioPrice +Simple_checkPrice +Simple_MultiPrice +previousprice +Simple_FilePrice;

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                        // Stored before the time dialog opens, with an empty time part until a
                        // time is chosen.
                        priceSimpleHeap.put(Optionid + "o", date + "//dt");
                        CommonMethods.getInstance().e("Date Picker", "Option Id" + DatetimePick.getTag().toString());

//Time Picker Dialog
                        TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Configurable.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {

                                hour = hourOfDay;
                                minute = minutes;

//---------Change Text View by selecting date values-----------------
                                final String time = updateTime(hour, minute);

                                DatetimePick.setText("Date : " + date + " Time : " + time);

                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // Takes back the date part stored by the date callback, e.g.
                                // "DD-MM-YYYY" from "DD-MM-YYYY//dt", and writes date and time
                                // together.
                                String value = CommonMethods.getInstance().getMeNthParamInString(priceSimpleHeap.get(Optionid+"o"), "/",1);
                                priceSimpleHeap.put(Optionid + "o", value + "/" + time + "/dt");
                                CommonMethods.getInstance().e("Time Picker", "Option Id" + DatetimePick.getTag().toString());


                            }
                        }, hour, minute, false);
                        // The time dialog cannot be dismissed by back or outside touches, so it
                        // closes through its buttons.
                        timePickerDialog.setCancelable(false);
                        timePickerDialog.setCanceledOnTouchOutside(false);
                        timePickerDialog.show();

                    }
                }, mYear, mMonth, mDay);

                // Same earliest-day limit as DatePickerOption.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                Calendar.getInstance();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);
        DatePickerParentlayout.addView(DatetimePick);
        //----------------------end Date Time Picker-------------------
        parent.addView(DatePickerParentlayout);
        mparentLinearlayout.addView(parent);
    }

    /*@*********************************Create text area (Product Detail Page)****************************/
    void TextAreaOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        // Builds a multi-line text option 200 px tall with five lines, limited to max_characters
        // with 0 or less meaning 200. As in EditTextOption, non-empty text charges the surcharge
        // and stores text + "//" under the option id plus "o"; an empty field removes both.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);
        /* EditText Parent layout --------------*/
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        /*EditText Programatically-------*/
        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.TOP | Gravity.LEFT);
        // A 100 px left padding indents the typed text.
        etObj.setPadding(100, 0, 0, 0);
        etObj.setHint("");
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // max_characters must be an integer string; "0" allows 200 characters, "40" allows 40.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        if (maxLength<=0) {
            maxLength=200;
        }
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        // Tag "optionId/price" parsed once, e.g. "8/2.50" gives option id "8" and charge 2.5.
        final Float Areacharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an edit that leaves the field empty takes the else branch.
                if ((s.length() > 0)) {
                    Float previousprice = priceHmap.get("finalprice");
                    Float finalPrice = Float.valueOf(0.0f);
                    Simple_TextAreaPrice = Areacharge;
                    // Total = base plus every kind's surcharge, e.g. base 50.0 with a 2.5 text
                    // area charge shows "52.5".
                    finalPrice = Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice+Simple_DateTimePrice;

                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");

                } else {
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Float finalPrice = Float.valueOf(0.0f);
                    Simple_TextAreaPrice = 0.0f;
                    finalPrice = Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice+Simple_DateTimePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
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
     * Product detail page for configurable products.
     * Builds dynamic option widgets and recomputes the final price
     * as options are selected.
     *
     * Notes:
     * - `priceSimpleHeap` stores selected value ids keyed by option id.
     * - The class builds option rows dynamically into parent LinearLayouts
     *   (`addSimpleSpinerOption`, `addSimpleRadioOption`, etc.).
     */


    /**
     * Create a spinner-like option row for a configurable attribute.
     *
     * Behavior details:
     * - Displays a clickable label which opens a popup radio list.
     * - Uses `infomodelList` (a `List<CustomProductInfoModel>`) to render
     *   the selectable options. The view `getTag()` is cast to that list.
     * - On selection, computes combined totals and updates the UI price.
     */
    void addSimpleSpinerOption(LinearLayout mparentLinearlayout, final String labelText, final List<CustomProductInfoModel> infomodelList, Boolean isrequired) {
        // The whole row is a coloured block whose label both names the option and, after a choice,
        // shows it.
        final LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);

        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_product_list_type_light));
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

        // The rows travel as the label's tag and are read back on every click; this is why
        // upDateUI passes a list copied for this option alone.
        labelTv.setTag(infomodelList);
        labelTv.setPadding(16, 16, 16, 16);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.white));
        /* Clicking the label opens the option list in a popup */
        final float[] chosenPrice = {0.0f};
        // The price this drop-down currently adds is kept in chosenPrice; a one-element array is
        // used because the inner listener may only capture final locals but must update the value.
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each tap builds a new popup and a fresh radio list from the tagged rows.
                Dialog contentView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Configurable.this, R.layout.custom_radio_popup);
                LinearLayout LinearLayout_radioParent = (LinearLayout) contentView.findViewById(R.id.LinearLayout_radioParent);
                LinearLayout_radioParent.removeAllViews();

                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);

                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                List<CustomProductInfoModel> proinfomodel = (List<CustomProductInfoModel>) view.getTag();
                for (int i = 0; i < proinfomodel.size(); i++) {
                    final RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // Tag "optionId/valueId/price/title", e.g. "12/34/4.00/Large", split back by
                    // field position after a choice.
                    rdbtn.setTag(proinfomodel.get(i).getOption_id() + "/" + proinfomodel.get(i).getValue_id() + "/" + proinfomodel.get(i).getAdditionalprice() + "/" + proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() + "  + " + SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.CurrencySymbol)) + " " + proinfomodel.get(i).getAdditionalprice());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);
                }
                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        CommonMethods.getInstance();
                        // The popup closes first; the choice is then read from the checked child's
                        // tag.
                        CommonMethods.closeAlertPopupWindow();
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String value_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String price = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                        // The label becomes 'title : <b>choice</b>', e.g. 'Size : Large' with
                        // Large in bold.
                        labelTv.setText(Html.fromHtml(labelText + " : <b>" + optionLabel + "</b> "));
                        spinnerValueString = option_id + "/" + value_id;
                        Float previousprice = priceHmap.get("finalprice");
                        float newPrice = Float.parseFloat(price);
                        // Subtracts this drop-down's previous price before adding the new one, so
                        // the shared field holds the sum over all drop-downs: with two drop-downs
                        // at 10 and 3 (field 13), switching the first to 4 gives 13 - 10 + 4 = 7.
                        Simple_SpinnerPrice = Simple_SpinnerPrice - chosenPrice[0] + newPrice;
                        chosenPrice[0] = newPrice;
                        Float finalPrice = 0.0f;
                        /* now we add all price in all possibility cases */
                        if (Simple_radioQuantityprice > Simple_radioPrice) {
                            finalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                        } else {
                            finalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                        }
                        // Shows base plus all surcharges in the price field.
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + (finalPrice ));
                        //Insert option_id and value_id into Hashmap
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
     * Render a radio-style option row.
     *
     * This creates a title label and a `RadioGroup` with available
     * choices; selecting an option recalculates totals and updates UI.
     */
    void addSimpleRadioOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        // Builds a labelled radio group with one button per value; selecting one applies its price
        // to the total and stores its value id under the option id plus "o".
        LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        final TextView labelTv = new TextView(mContext);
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

        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Every radio group built here gets this id, the one preAddToCartVerification looks up.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(radiobuttonParam);
            // Tag "price/optionId/valueId", e.g. "4.00/12/34"; the field order differs from the
            // drop-down tag.
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
        }
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // A field on this listener instance, so each radio group remembers the price it last
            // added.
            float groupPrice = 0.0f;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                radioValueString = optionId + "/" + SelectionId;
                Float previousprice = priceHmap.get("finalprice");
                float newPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                // Removes this group's previous price and adds the new one, e.g. field 7, this
                // group at 3 and a new choice at 5 give 7 - 3 + 5 = 9.
                Simple_radioPrice = Simple_radioPrice - groupPrice + newPrice;
                groupPrice = newPrice;
                Float finalPrice = 0.0f;
                /* now we add all price in all possibility cases */
                if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                    finalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                } else {
                    finalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice +Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                }
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + (finalPrice ));
                // e.g. "34//" under key "12o", which addToCart sends as options[12]=34; a new
                // choice in the same group replaces the entry.
                priceSimpleHeap.put(optionId + "o", SelectionId + "//");
                CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/");
            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);
    }


    // Builds a labelled group of checkboxes and recalculates the displayed final price as options are checked or unchecked.
    void addSimpleCheckBoxOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        // One checkbox per value; each check adds its price, each uncheck subtracts it, and the
        // value id is added to or removed from priceSimpleHeap.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);
        TextView labelTv = new TextView(mContext);


        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        for (int i = 0; i < infomodelList.size(); i++) {
            CheckBox chkbtn = new CheckBox(mContext);
            // tag format: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());

            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Option id and value id come from the second and third tag fields.
                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                    if (buttonView.isChecked()) {


                        // Keyed by value id so every checked box has its own entry; addToCart
                        // turns each into options[optionId][]=valueId.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                        Float previousprice = priceHmap.get("finalprice");
                        // Running sum of checked prices, e.g. checking 3.0 and 2.0 gives 5.0, then
                        // unchecking 3.0 leaves 2.0.
                        Simple_checkPrice = Simple_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float totalFinalprice = 0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            } else {

                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            }
                        } else {

                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            } else {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalFinalprice);


                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // Unchecking removes exactly this box's entry; other boxes of the same
                        // option keep theirs.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_checkPrice = Simple_checkPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float totalFinalprice = 0f;


                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            } else {
                                totalFinalprice = Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            } else {
                                totalFinalprice = Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice) + Simple_MultiPrice + previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;

                            }
                        }


                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalFinalprice);


                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }
        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);
    }










    /**
     * Builds a 'multiple' option as a column of checkboxes, working like addSimpleCheckBoxOption
     * but summing into Simple_MultiPrice; each checked value is stored under its value id with
     * decision "@".
     */
    void addSimpleMultiSelectOption(LinearLayout mparentLinearlayout,
                                    String labelText,
                                    final List<Product_AdditionalInfoModel> infomodelList,
                                    Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        );

        parentParam.setMargins(16, 25, 16, 16);

        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        /*Title*/
        LinearLayout
                labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams
                labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        );
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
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
        /*Title*/


        /*Check box group*/

        LinearLayout
                CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams
                radioparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
        );
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        // One checkbox per value with tag "price/optionId/valueId".
        for (int i = 0; i < infomodelList.size(); i++) {

            CheckBox chkbtn = null;
            chkbtn = new CheckBox(mContext);

            // Tag layout: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String
                            OptionId,
                            SelectionId;

                    OptionId = CommonMethods
                            .getInstance()
                            .getMeNthParamInString(buttonView.getTag().toString(),
                                    "/",
                                    2);

                    SelectionId = CommonMethods
                            .getInstance()
                            .getMeNthParamInString(buttonView.getTag().toString(),
                                    "/",
                                    3);

                    Float finalPrice;

                    if (buttonView.isChecked()) {
                        // e.g. checking value 77 of option 5 stores "77" to "5//@", sent as
                        // options[5][]=77.
                        priceSimpleHeap.put(SelectionId, OptionId + "//" + "@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//" + "@");

                        Float previousprice = priceHmap.get("finalprice");
                        // Adds this box's price, e.g. 1.5 then 2.0 make 3.5; unchecking subtracts
                        // it again.
                        Simple_MultiPrice += Float.parseFloat(CommonMethods
                                .getInstance()
                                .getMeNthParamInString(buttonView.getTag().toString(),
                                        "/",
                                        1));
                        finalPrice = 0.0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_SpinnerPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // Only this box's entry is removed.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_MultiPrice -= Float.parseFloat(CommonMethods
                                .getInstance()
                                .getMeNthParamInString(buttonView.getTag().toString(),
                                        "/",
                                        1));
                        finalPrice = 0.0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                finalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                finalPrice = Simple_SpinnerPrice + Simple_radioPrice +
                                        Simple_checkPrice + Math.abs(Simple_MultiPrice) + previousprice +
                                        Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    }

                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }


        parent.addView(CheckBoxparentlayout);


        /*Check box group*/


        mparentLinearlayout.addView(parent);
    }






    /**
     * Appends one related-product card: image, single-line name, a struck-through regular price
     * shown only when the final price is lower, and the final price. Tapping the card opens a new
     * instance of this screen for that product's id.
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String relatedprice, String price, final String mTagId, View view) {
        LinearLayout parent = new LinearLayout(ctx);

        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // Cards use two-thirds of the standard product card size, e.g. a 300 px width becomes 200
        // px and a 240 px image height 160 px.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.5);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);

        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true)
                    .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        parentParam.setMargins(10, 0, 10, 0); //substitute parameters for left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The product id rides on the tag; the click listener itself uses mTagId.
        parent.setTag(mTagId);

        parent.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {

                v.getTag().toString().trim();

                Intent intent = new Intent(ctx, Activity_ProductDetail_Configurable.class);
                final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);

                // Both branches start the same intent with the product id under category_id.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                    intent.putExtra(
                            mContext.getResources().getString(
                                    R.string.category_id), mTagId);

                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(
                            mContext.getResources().getString(
                                    R.string.category_id), mTagId);
                    ctx.startActivity(intent);

                }


            }
        });

        ImageView iv = new ImageView(ctx);
        // Heights are split by weight inside the card: image 0.6, name 0.2, each price 0.1.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f);


        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 7, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imageParam);
        parent.addView(iv);
        ImageLoader.getInstance().displayImage(img, iv, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(textParam);

        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);

        TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // Set from the unstripped text, so it keeps any commas; the final price text below is set
        // after stripping.
        actualpriceTv.setText(""
                + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + relatedprice);
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);

        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);

        actualpriceTv.setGravity(Gravity.CENTER);
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);

        // Commas are stripped so the comparison parses, e.g. "1,050.00" becomes 1050.0.
        if (relatedprice.contains(",")) {
            relatedprice = relatedprice.replace(",", "");
        }

        if (price.contains(",")) {
            price = price.replace(",", "");
        }


        Float firstprice = Float.parseFloat(relatedprice);
        Float secondPrice = Float.parseFloat(price);

        // The regular price stays visible only when the final price is lower.
        if (secondPrice < firstprice) {
            actualpriceTv.setVisibility(View.VISIBLE);

        } else {
            actualpriceTv.setVisibility(View.GONE);
        }


        // price

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setText(""
                + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);


        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);

        mLinearlayout.addView(parent);
    }


    /**
     * Builds one configurable picker: a 'Select <label>' row that opens a radio popup of the given
     * option rows. A choice records attribute to option in priceConfigHeap and shows it on the
     * label. A Color choice rebuilds LinearLayout_SizeParent from the second attribute's rows for
     * that color's products; a Size choice keeps the first picker there and adds one from the
     * third attribute's rows for products in both lists. Pickers built this way use this same
     * method, so the chain continues.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void addSpinerSizeColor(LinearLayout mparentLinearlayout, final String labelText, final List<Product_ConfigOptions_Model> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(0, 40, 0, 0); //substitute parameters for left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);

        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));

        parent.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);


        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0); //substitute parameters for left, top, right, bottom

        labelTv.setLayoutParams(labelParam);


        labelTv.setGravity(Gravity.CENTER);
        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

        labelTv.setCompoundDrawablePadding(30);

        labelTv.setPadding(10, 20, 10, 20);
        // Both branches produce the same 'Select ' label.
        if (isrequired) {
            labelTv.setText("Select " + Html.fromHtml(labelText));


        } else {
            labelTv.setText("Select " + Html.fromHtml(labelText));
        }

        labelTv.setTextSize(14);

        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Each tap builds a new popup from the option rows.
                Dialog PopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Configurable.this, R.layout.custom_radio_popup);
                final RadioGroup radioGroupObj;
                LinearLayout LinearLayout_radioParent = (LinearLayout) PopupView.findViewById(R.id.LinearLayout_radioParent);
                LinearLayout_radioParent.removeAllViews();
                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);


                radioGroupObj = new RadioGroup(mContext);
                // Gives the popup's group the id that preAddToCartVerification looks up.
                radioGroupObj.setId(R.id.id_productdetail_likeGroup);


                LinearLayout.LayoutParams RadioGrpparams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                for (int i = 0; i < infomodelList.size(); i++) {
                    RadioButton rdbtn = new RadioButton(mContext);


                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                    // The product ids in the third tag field are comma-separated, so the four "/"
                    // fields stay apart, e.g. "92/15/45,46/Red".
                    rdbtn.setLayoutParams(radiobuttonParam);

                    // Tag layout: attribute id / option id / related products / option label
                    rdbtn.setTag(infomodelList.get(i).getAttribute_id() + "/" + infomodelList.get(i).getOption_id() + "/" + infomodelList.get(i).getOption_Products() + "/" + infomodelList.get(i).getOption_label());
                    rdbtn.setText("  " + infomodelList.get(i).getOption_label());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);

                }


                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // The popup closes before the choice is read.
                        CommonMethods.getInstance().closeAlertPopupWindow();
                        // This will get the radiobutton that is checked
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        // This gets the index number (0 or 1 or 2 etc) of the radiobutton in the radiogroup.
                        int idx =
                                radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();

                        String attribute_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String relatedProducts = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);

                        // Only the latest choice per attribute is kept.
                        priceConfigHeap.put(attribute_id, option_id);
                        labelTv.setText(Html.fromHtml(labelText + " : " + "<b>" + optionLabel + "</b> "));


                        CommonMethods.getInstance().e("", "option_id Id -> " + option_id);
                        CommonMethods.getInstance().e("", "attribute_id Label -> " + attribute_id);
                        CommonMethods.getInstance().e("", "Related Products -> " + relatedProducts);

                        // Splits the comma list, e.g. "45,46" into ["45","46"].
                        List<String> ProductList = Arrays.asList(relatedProducts.split(","));

                        // The label text decides the follow-up picker; 'Color' and 'Size' are
                        // matched case-insensitively, and any other label only records the choice.
                        if (labelText.equalsIgnoreCase("Color")) {

                            // A new color discards any size picker shown for an earlier color.
                            LinearLayout_SizeParent.removeAllViews();
                            colorList = ProductList;

                            ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<>();

                            // Collects the second attribute's rows for each of this color's
                            // products; a lookup failure for one product is printed and the rest
                            // continue.
                            for (int r = 0; r < ProductList.size(); r++) {

                                try {

                                    if (IdArray != null) {

                                        ArrayList<Product_ConfigOptions_Model> arrSizeinfo = DBProduct.getSizeInfo(IdArray.get(1), ProductList.get(r), r);

                                        for (int l = 0; l < arrSizeinfo.size(); l++) {

                                            AvailaibleOptions.add(arrSizeinfo.get(l));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // The next picker is labelled with the first collected row's attribute
                            // label; nothing is added when no rows match.
                            if (AvailaibleOptions.size() > 0)
                                addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(0).getAttribute_label(), AvailaibleOptions, true);

                        }


                        if (labelText.equalsIgnoreCase("Size")) {

                            // Remove every picker after the first one, from the end so no child is skipped
                            for (int c = LinearLayout_SizeParent.getChildCount() - 1; c >= 0; c--) {

                                if (c != 0) {

                                    LinearLayout_SizeParent.removeViewAt(c);

                                }
                            }
                            ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<>();

                            for (int r = 0; r < ProductList.size(); r++) {

                                try {

                                    if (IdArray != null) {

                                        String id = null;
                                        // Keeps only products listed under both the chosen color
                                        // and this size, e.g. colors ["45","46"] and sizes
                                        // ["46","47"] query only "46". Before any color pick
                                        // colorList is null, and the exception is caught so no
                                        // further picker appears.
                                        for (int l = 0; l < colorList.size(); l++) {

                                            id = colorList.get(l);

                                            if (id.equalsIgnoreCase(ProductList.get(r))) {

                                                // A third picker is built only when at least three
                                                // attribute ids are stored.
                                                if (IdArray.size() > 2) {

                                                    ArrayList<Product_ConfigOptions_Model> arrSizeinfo = DBProduct.getSizeInfo(IdArray.get(2), ProductList.get(r), r);

                                                    for (int i = 0; i < arrSizeinfo.size(); i++) {

                                                        AvailaibleOptions.add(arrSizeinfo.get(i));
                                                    }

                                                }
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            if (AvailaibleOptions.size() > 0)
                                addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(0).getAttribute_label(), AvailaibleOptions, true);


                        }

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
     * Converts a 24-hour time to 12-hour text with AM or PM: hour 0 becomes 12 AM, 1 to 11 stay
     * AM, 12 is PM, and 13 to 23 lose 12 and are PM. Minutes are padded to two digits, hours are
     * not, e.g. (0, 5) gives "12:05 AM" and (15, 30) gives "3:30 PM".
     */
    private String updateTime(int hours, int mins) {

        String timeSet = "";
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
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        return aTime;
    }


    /**
     * Posts prod_id, qty and the stored CustomerID to addProductToWishList. On success the Remove
     * frame replaces the Add frame, and the returned wishlist item id is kept so a later remove
     * can send it.
     */
    void AddToWishList(String id, int num) {
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Configurable.this, true, false, Activity_ProductDetail_Configurable.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", id);
        param.add("qty", num + "");
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("","addProductToWishList API-> "+WebServices_Url.WebServiceUrl+"addProductToWishList");
        CommonMethods.getInstance().e("","addProductToWishList Params-> "+param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addProductToWishList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("","response in string ->  "+str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText=mJsonReturnObj.getString("resultText");
                        // On "fail" the response field carries the message for the snackbar.
                        if(resultText!=null && resultText.equalsIgnoreCase("fail")){
                            String responsetext=mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this,responsetext,mParentLayout);
                        }else{
                            gson = new Gson();
                            mAddToWishListResponse=gson.fromJson(str,addToWishListResponse.class);
                            // Success needs result 1 and resultText "success"; any other reply
                            // changes nothing on screen.
                            if(mAddToWishListResponse.getReturnCode().getResult()==1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                wishlist_item_id= mAddToWishListResponse.getWishlist_item_id();

                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this,mAddToWishListResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);

            }

        });
    }


    /**
     * Posts the current wishlist_item_id with the stored CustomerID to removeWishListItem; on
     * success the Add frame is shown again.
     */
    void removeItemfromwishlist() {
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Configurable.this, true, false, Activity_ProductDetail_Configurable.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("wishlist_item_id", wishlist_item_id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("","removeWishListItem API-> "+WebServices_Url.WebServiceUrl+"removeWishListItem");
        CommonMethods.getInstance().e("","removeWishListItem Params-> "+param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "removeWishListItem", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("","response in string ->  "+str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText=mJsonReturnObj.getString("resultText");
                        if(resultText!=null && resultText.equalsIgnoreCase("fail")){
                            String responsetext=mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this,responsetext,mParentLayout);
                        }else{
                            gson = new Gson();
                            mRemovefromwishResponse=gson.fromJson(str,removeFromWishList_APiResponse.class);
                            if(mRemovefromwishResponse.getReturnCode().getResult()==1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this,mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);

            }
        });
    }


    /**
     * An open active session is closed and its token cleared; with no active session a new one is
     * created for the context, made active and closed, which clears any cached token.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {
            session = new Session(context);
            Session.setActiveSession(session);
            session.closeAndClearTokenInformation();

        }
    }


    /**
     * Only acts while the client is connected: the default account is cleared, then the client
     * disconnects and connects again.
     */
    private void googlePlusLogout() {
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Request code 1 is the wishlist screen started from the menu; a result extra of "1" shows the
     * Add frame again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String returnResult = data.getStringExtra("result");
                if(returnResult.equalsIgnoreCase("1")){
                    FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }

            }

        }
    }


    /**
     * Finds the view that shows the toolbar logo by giving the logo a content description and
     * searching the toolbar's views for it. hadContentDescription is true when the description was
     * empty; in that case a placeholder description is used for the search and cleared afterward.
     * Returns null when no view matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }


    /**
     * Base for the cart action view listener: the constructor registers the instance for clicks
     * and long clicks on the view, subclasses supply onClick, and a long press shows the hint.
     */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        abstract public void onClick(View v);

        /**
         * Positions a short toast near the view. When the view's vertical centre lies within the
         * visible frame height, the toast sits at the top right, offset from the right edge to the
         * view's centre, e.g. screen 1080, view x 900 and width 100 give 1080 - 900 - 50 = 130;
         * otherwise it sits at the bottom centre.
         */
        @Override
        public boolean onLongClick(View v) {
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            if (midy < displayFrame.height()) {
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long press.
            return true;
        }
    }

}
