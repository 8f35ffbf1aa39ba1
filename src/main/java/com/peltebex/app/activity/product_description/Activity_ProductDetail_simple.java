/*
 * Shows one product that a web service returns by id, and lets the user add it to the cart, buy it
 * at once, or add it to and remove it from the wishlist. onCreate reads the product id and the
 * follow-up flags from the launching Intent and starts getProductDetail. That background task
 * parses the JSON into a ProductDescriptionModel, appends it to mProductDetailList and calls
 * upDateUI, which fills the views and builds one input block for each custom option. Each option
 * handler keeps its surcharge in a Simple_*Price field and records the chosen value in
 * priceSimpleHeap, then redraws the total as the base price stored in priceHmap plus all
 * surcharges. addToCart later turns priceSimpleHeap into options[...] form parameters. Login
 * state, package type and cart count are read from SharedPreferencesHandler and decide which menu
 * items, wishlist buttons and login prompts appear.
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
import java.util.Iterator;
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
 * Product detail screen for simple products: wishlist, buy-now, add-to-cart and review actions.
 */
@SuppressWarnings("ALL")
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
    /**
     * Container that insertProduct appends one card to for each related product; upDateUI adds the
     * cards without removing any that are already there.
     */
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    /**
     * Holds the option input blocks that the *Option builder methods create; upDateUI hides it
     * first and shows it again only when the product has options.
     */
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;
    /**
     * Shown by upDateUI only when the specification list is non-null and non-empty, otherwise set
     * to GONE.
     */
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    /**
     * Receives one two-column row per specification from insertSpecificationBlock.
     */
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    /**
     * Its click handler, onAddtowishList, only shows an informational dialog and sends no request;
     * the wishlist requests are bound to the two FrameLayouts below.
     */
    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;
    @Bind(R.id.LinearLayout_Reviews)
    LinearLayout mLinearLayout_Reviews;
    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;

    /**
     * The remove and add frames are switched as a pair: upDateUI, the two wishlist callbacks and
     * onActivityResult make one visible and hide the other, and package type "101" hides both.
     */
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    /**
     * Section around the related-product cards; hidden when the related list is null or empty.
     */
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
    /**
     * Original price, shown struck through only when the final price is lower, otherwise GONE.
     */
    @Bind(R.id.product_price)
    TextView mProductPrice;
    /**
     * Visible after upDateUI in both price cases; every option handler rewrites its text with the
     * recomputed total, surcharges included.
     */
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    /**
     * Set to "In Stock" or "Out Of Stock" from the in_stock flag; buy-now and add-to-cart show an
     * out-of-stock snackbar unless that flag is "1".
     */
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    /**
     * Plain-text description, used when isHtmlTag is false; upDateUI shows this view or the
     * WebView below, and hides the other.
     */
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    /**
     * Filled with the review count text from the response.
     */
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    /**
     * Tapping it runs onAddToCartClick.
     */
    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;
    @Bind(R.id.product_desc)
    WebView webView;

    //pager
    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;

    /**
     * getHomeListData replaces this with a new viewPager_productDetail_adapter each time it runs.
     */
    PagerAdapter adapter;
    //RadioGroup
    RadioGroup mLikeRadioGroup;
    /**
     * Cart badge inside the cart menu item's action view. onCreateOptionsMenu sets it, so it is
     * null until the menu exists, and updateHotCount does nothing before then.
     */
    TextView bagde_text;
    /**
     * Image loader display options, built once in initView; insertProduct builds its own set only
     * when this is still null.
     */
    DisplayImageOptions options;
    /**
     * init sets this to the activity itself, and getProductDetail passes it to ProgressHUD.show,
     * so cancelling that progress dialog calls onCancel.
     */
    DialogInterface.OnCancelListener onCancelListener;
    /**
     * A static list, so every instance of this activity shares it. upDateUI clears it and refills
     * it from the current product's images, and getHomeListData hands a copy to the pager adapter.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();

    /**
     * Both come from the launching Intent in onCreate. mCatId holds the product id that
     * getProductDetail sends as prod_id, and both values are forwarded to the login screen and to
     * Activity_Reviews.
     */
    String product_type, mCatId;


    /**
     * Copied from the response's is_desc_html flag; upDateUI uses it to render the description in
     * the WebView or in Txt_product_desc.
     */
    boolean isHtmlTag= false;

    /**
     * Built in onCreate with the Plus API, connected in onResume and used by googlePlusLogout.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Gson results of the latest add-to-wishlist and remove-from-wishlist replies; each callback
     * overwrites its own field.
     */
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    /**
     * wishlist_item_id is filled from the productDetail response and again from a successful
     * addProductToWishList reply, and removeItemfromwishlist posts it. min_qty_sale comes from the
     * productDetail response and sets the quantity that addToCart sends.
     */
    private String wishlist_item_id = "", min_qty_sale = "";
    /**
     * Gson result of the latest add-to-cart reply, read in addToCart's success branch.
     */
    private addToCartResponse mAddToCartResponse;

    /**
     * Click on the remove frame. With a connection it calls removeItemfromwishlist, which posts
     * the stored wishlist_item_id; without one it only shows the internet error snackbar.
     */
    @OnClick(R.id.FrameLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(Activity_ProductDetail_simple.this)) {
            removeItemfromwishlist();

        } else
            CommonMethods.getInstance().displaySnackBar(mContext,
                    mContext.getResources().getString(R.string.internet_error), mParentLayout);
    }

    /**
     * Click on the add frame. onPostExecute also calls it when the screen was opened with
     * keytosetproductdetail set to "1". Logged-in users get an immediate addProductToWishList
     * request; others get a login confirmation dialog first.
     */
    @OnClick(R.id.FrameLayout_AddtoWishList)
    void addToWishlist() {

        if (Webservices.isInternetOn(this)) {
            // A null or empty list does nothing, with no message.
            if (mProductDetailList != null && mProductDetailList.size() > 0) {
                // Check for the login and wishList Api

                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                        !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    // The product is the first element of mProductDetailList, the model that
                    // getProductDetail appended.
                    String productId = mProductDetailList.get(0).getId();
                    // Wishlist requests from this screen send a quantity of 1.
                    int qty = 1;
                    AddToWishList(productId, qty);
                } else {
                    // No stored CustomerID, so the user is asked before being sent to the login
                    // screen. The dialog cannot be dismissed with back or an outside tap, so one
                    // of its two buttons must be chosen.
                    final AlertDialog.Builder alert_box =
                            new AlertDialog.Builder(Activity_ProductDetail_simple.this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    alert_box.setMessage(Html.fromHtml("Please Login to add product to Wishlist." +
                            "\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This screen is finished before the login screen starts, so
                                    // it is no longer on the back stack. The extras carry the
                                    // product id under category_id, the product type, and
                                    // "AddtoWishlist" as the target.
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
                                    // Cancel only closes the dialog and leaves the user on this
                                    // page.
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = alert_box.create();
                    // show it
                    dialog.show();
                    // AlertDialog.getButton returns the buttons only once the dialog has been
                    // shown, so the button colours are set after dialog.show().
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
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, getResources().
                    getString(R.string.internet_error), mParentLayout);

    }

    /**
     * Reviews click. Nothing happens when the package type is missing or "101"; "201" and "301"
     * both open Activity_Reviews with the product id under category_id. Any other value also does
     * nothing.
     */
    @OnClick(R.id.LinearLayout_Reviews)
    void ReviewsSection() {
        String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,
                getResources().getString(R.string.packagetype));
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
        // Tapping the wishlist row only informs the user. It shows a non-cancellable dialog whose
        // single OK button dismisses it, and no request is made.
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
        // AlertDialog.Builder.show creates and shows the dialog in one call.
        alert_box.show();
    }

    /**
     * Buy-now checks run in this order: connectivity, a loaded product, in_stock equal to "1",
     * then login. Every path that goes on sets KeyCodeto_BuyNow to "1" before calling
     * preAddToCartVerification, because addToCart's success callback reads that flag later to
     * decide whether to open the cart screen.
     */
    @OnClick(R.id.LinearLayout_BuyNow)
    void onBuyNow() {

        if (Webservices.isInternetOn(Activity_ProductDetail_simple.this)) {
            // Without a loaded product the tap does nothing and shows no message.
            if (mProductDetailList != null && mProductDetailList.size() > 0) {
                // Check for the stock and the login
                // isInStock
                if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {

                    // A non-null, non-empty stored CustomerID counts as logged in.
                    if (SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CustomerID)) != null &&
                            !SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();

                    } else {
                        // Guests see the welcome popup until they once choose to continue as a
                        // guest. That choice stores bool_askconfirm as true, so later taps take
                        // the else branch straight to the cart request.
                        if (!SharedPreferencesHandler.getBooleanValues(Activity_ProductDetail_simple.this,
                                getResources().getString(R.string.bool_askconfirm))) {
                            Dialog Signup_loginPopupView
                                    = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_simple.this,
                                    R.layout.activity_welcome_popup);
                            // For Signup_login
                            TextView TextView_continueAsGuestUser
                                    = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                            // Guest path: close the popup, set the buy-now flag, remember the
                            // guest choice, then add to cart.
                            TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    CommonMethods.closeAlertPopupWindow();
                                    KeyCodeto_BuyNow = "1";
                                    SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_simple.this,
                                            getResources().getString(R.string.bool_askconfirm), true);
                                    preAddToCartVerification();
                                }
                            });
                            TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                            // Login path. Unlike the wishlist prompt it does not finish this
                            // screen, so the screen stays on the back stack under the login
                            // screen; the target is "BuyNow".
                            Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethods.closeAlertPopupWindow();

                                    Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_login.class);
                                    it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                    it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                    it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                    it.putExtra(mContext.getResources().getString(R.string.product_type), product_type);
                                    startActivity(it);
                                }
                            });

                        } else {
                            // Guest who already chose to continue without logging in.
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

    /**
     * Same checks as onBuyNow, but the flag is "0", so a successful add shows the server's message
     * and keeps the user on this page. For guests the popup comes from Signup_login_Popup.
     */
    @OnClick(R.id.productdetail_addtocart)
    void onAddToCartClick() {

        if (Webservices.isInternetOn(this)) {
            // ckeck For the products list is null
            if (mProductDetailList != null && mProductDetailList.size() > 0)
                // isInStock
                if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                    // Set before the branches, so all three paths, including the popup's guest
                    // button, reach addToCart with the flag at "0".
                    KeyCodeto_BuyNow = "0";
                    if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                            !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                        // Logged-in users go straight to the cart request.
                        preAddToCartVerification();

                    } else {
                        if (!SharedPreferencesHandler.getBooleanValues(Activity_ProductDetail_simple.this,
                                getResources().getString(R.string.bool_askconfirm))) {

                            // Shown only while bool_askconfirm is false.
                            Signup_login_Popup();

                        } else {
                            // A guest who already chose to continue skips the popup.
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
     * Parsed product models. getProductDetail appends to this list, and every reader in this class
     * uses element 0.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();
    /**
     * Database adapter; onCreate calls createDataBase on it and only logs a failure.
     */
    DBClass DBProduct;

    /**
     * Static, so this Calendar is read once, when the class loads. mMonth, mDay and mYear start
     * from that moment, and every date picker then overwrites them, so the next picker in any
     * instance opens on the last picked date.
     */
    static Calendar c = Calendar.getInstance();
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);

    // Simple PriceHeap Maintain
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    /**
     * "finalprice" holds the product's parsed final price and is the base that every option
     * handler adds surcharges to. upDateUI also stores it under "cartfinalprice", and several
     * option builders store their own price under their label, but the handlers read only
     * "finalprice".
     */
    HashMap<String, Float> priceHmap = new HashMap<>();

    /**
     * One running surcharge per option kind. Spinner and radio replace the previous choice's price
     * with the new one. Checkbox and multi-select add on check and subtract on uncheck. Text,
     * area, date, time, date-time and file options set their field to the option's price. Each
     * handler sums all of them with the base price to redraw the total.
     */
    private Float Simple_SpinnerPrice = 0f;
    private Float Simple_radioPrice = 0f;
    private Float Simple_checkPrice = 0f;
    private Float Simple_MultiPrice = 0f;
    /**
     * Where a handler compares these with the spinner and radio surcharges, the larger of each
     * pair enters the total.
     */
    private Float Simple_spinnerQuantityPrice = 0f;
    private Float Simple_radioQuantityprice = 0f;
    private Float Simple_DatePrice = 0f;
    private Float Simple_TimePrice = 0f;
    private Float Simple_DateTimePrice = 0f;
    private Float Simple_EditTextPrice = 0f;
    private Float Simple_TextAreaPrice = 0f;
    private Float Simple_FilePrice = 0f;

    /**
     * Start at the hour and minute of the static Calendar snapshot. The time pickers write the
     * chosen values back, so the next time dialog opens on the last choice.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);

    /**
     * Last spinner and radio selections as "optionId/valueId". The cart request is built from
     * priceSimpleHeap, not from these strings.
     */
    private String spinnerValueString = "";
    private String radioValueString = "";
    /**
     * Comes from the itemId extra; when present, addToCart sends it as wishlist_item_id.
     */
    String item_Id = null;
    /**
     * Comes from the keytosetproductdetail extra; "1" makes onPostExecute call addToWishlist once
     * the product is loaded.
     */
    String KeyCodeto_autoAddCard = "0";
    /**
     * Starts from the keytoBUYNOW extra and is then set by the buy-now and add-to-cart handlers.
     * "1" makes a successful add open Activity_CartDetails. When keytosetproductdetail was absent,
     * "1" also makes onPostExecute start an add to cart after loading.
     */
    String KeyCodeto_BuyNow = "0";
    /**
     * Parsed final price, set in upDateUI and stored as the base in priceHmap.
     */
    Float finalprice = null;
    Boolean isDescriptionView = false;
    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};
    Float cartFinalPrice = null;


    /**
     * Gathers what addToCart needs from the loaded product: its id and SKU, quantity 1 and the
     * stored quote id. A missing quote id becomes "". The cust_id argument is always "", since
     * addToCart posts the stored CustomerID itself. Does nothing when no product has loaded.
     */
    void preAddToCartVerification() {

        if (mProductDetailList != null) {
            if (mProductDetailList.size() > 0) {
                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                // Debug logging only; the size, colour, view and price lines print labels with no
                // values.
                CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("", "Product Size-> ");
                CommonMethods.getInstance().e("", "Product Color-> ");
                CommonMethods.getInstance().e("", "Product View-> ");
                CommonMethods.getInstance().e("", "Product Final Price-> ");

                String productId = mProductDetailList.get(0).getId();
                // addToCart may replace this quantity with the value derived from min_qty_sale.
                int qty = 1;
                String sku = mProductDetailList.get(0).getSku();

                String quote_id = null;
                // addToCart stores the quote_id that the server returns on success, so repeated
                // adds send the same id here.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null)
                    quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));

                String cust_id = null;


                if (quote_id == null)
                    quote_id = "";
                if (cust_id == null)
                    cust_id = "";

                // Without a connection only the snackbar is shown and no request starts.
                if (Webservices.isInternetOn(this)) {

                    addToCart(productId, qty, sku, quote_id, cust_id);
                } else
                    CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error),
                            mParentLayout);
            }
        }
    }

    /**
     * Buy-now variant that sends no request. It opens Activity_CartDetails with the product id,
     * SKU, quantity 1, the stored quote id (or "") and a "code" extra of "1".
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

                if (quote_id == null)
                    quote_id = "";

                if (Webservices.isInternetOn(this)) {
                    // Setting the Product For the Buy Now Purpose
                    Intent it = new Intent(this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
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


    /******************************************************************************************************************************
     *                                               VARIABLES                                                                     *
     ******************************************************************************************************************************/


    /***************** AddToCart ******************/
    void addToCart(final String productid, int qty, String SKU, final String quoteID, final String custID) {

        // The progress dialog uses this activity as its cancel listener, so cancelling it runs
        // onCancel. A failure to show it is only logged, and the request still goes out.
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        // min_qty_sale decides the quantity: null keeps the caller's value, "0" gives 1, and
        // anything else is parsed, so "3" sends qty 3. A non-numeric value throws
        // NumberFormatException, which is not caught here.
        if (min_qty_sale != null) {
            if (min_qty_sale.equalsIgnoreCase("0")) {
                qty = 1;
            } else {
                qty = Integer.parseInt(min_qty_sale);
            }
        }
        param.add("qty", qty + "");
        param.add("sku", SKU);
        // An empty quote_id is sent when no quote id is stored yet.
        param.add("quote_id", quoteID);
        param.add("salt", "YOUR_API_SALT");

        // Each selected option value is "selection/price/type"; the type decides how it is posted
        Iterator mIterator_priceHeap = priceSimpleHeap.entrySet().iterator();
        // Entries come out in HashMap order, so option parameters are added in no fixed order.
        // Keys are the option id plus "o" for single-value options, and the bare value id for
        // checkbox and multi-select choices.
        while (mIterator_priceHeap.hasNext()) {
            Map.Entry mp = (Map.Entry) mIterator_priceHeap.next();
            String OptionID = mp.getKey().toString();
            // replace removes every "o" in the key, which turns "12o" back into "12"; checkbox
            // keys carry no suffix and pass through unchanged.
            if (OptionID.contains("o")) {
                OptionID = OptionID.replace("o", "");
            }
            String value = (String) mp.getValue();
            CommonMethods.getInstance().e("OptionID  " + OptionID, " value>> " + value);
            // SelectionId is the first slash-separated field of the value. The second field is
            // read and discarded, and the third is the type letter that picks the encoding below.
            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
            CommonMethods.getInstance().getMeNthParamInString(value, "/", 2);
            String priceTypeCheck = CommonMethods.getInstance().getMeNthParamInString(value, "/", 3);


            // Checkbox and multi-select entries are keyed by value id, with the option id first in
            // the value. So key "45" with value "12//@" posts options[12][] = 45, and each checked
            // box adds another element to that array.
            if (priceTypeCheck.equalsIgnoreCase("@")) {
                param.add("options[" + SelectionId + "]" + "[]", OptionID);
            } else if (priceTypeCheck.equalsIgnoreCase("d")) {
                // Date entries are "dd-mm-yyyy//d"; the date in field one is split on "-" into
                // day, month and year.
                String date = CommonMethods.getInstance().getMeNthParamInString(value, "/", 1);
                param.add("options[" + OptionID + "]" + "[day]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 1));
                param.add("options[" + OptionID + "]" + "[month]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 2));
                param.add("options[" + OptionID + "]" + "[year]", CommonMethods.getInstance().getMeNthParamInString(date, "-", 3));
            } else if (priceTypeCheck.equalsIgnoreCase("t")) {
                // Time entries are "h:mm AM//t". The hour is the part before the first colon, the
                // minute is the text before the space, and the day part is cut at the first slash,
                // so "9:05 PM//t" posts hour 9, minute 05 and day_part PM.
                param.add("options[" + OptionID + "]" + "[hour]", CommonMethods.getInstance().getMeNthParamInString(value, ":", 1));
                String minuteAM = CommonMethods.getInstance().getMeNthParamInString(value, ":", 2);
                param.add("options[" + OptionID + "]" + "[minute]", CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 1));
                String dayPart = CommonMethods.getInstance().getMeNthParamInString(minuteAM, " ", 2);
                param.add("options[" + OptionID + "]" + "[day_part]", CommonMethods.getInstance().getMeNthParamInString(dayPart, "/", 1));
            } else if (priceTypeCheck.equalsIgnoreCase("dt")) {
                // Once both dialogs have run, date-time entries are "dd-mm-yyyy/h:mm AM/dt": field
                // one is the date and field two the time, and each is split as in the two branches
                // above.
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
                // Text, area, spinner and radio entries post options[id] with the first field,
                // which is the typed text or the chosen value id.
                param.add("options[" + OptionID + "]", SelectionId);
            }
        }

        // item_Id is set only when the screen was opened with an itemId extra.
        if (item_Id != null) {
            param.add("wishlist_item_id", item_Id);
        }
        // The customer id comes from preferences, not from the custID argument.
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));

        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        // APIHandler.addProductToCart also carries the two wishlist requests further down, each
        // with its own URL.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param,
                new APIResponseInterface() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "response-> " + response);
                        // The dialog is dismissed before parsing, so it closes even if parsing
                        // throws.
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
                                // returnCode holds result and resultText, and only resultText
                                // decides the fail branch.
                                JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                                mJsonReturnObj.getString("result");
                                String resultText = mJsonReturnObj.getString("resultText");
                                if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                                    String responsetext = mJsonObj.getString("response");
                                    // When the server reports the cart as de-activated, the stored
                                    // quote id and cart count are cleared, so the next add is sent
                                    // without a quote id.
                                    if (responsetext.contains("Cart is de-activated.")) {
                                        CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                        SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.quoteID), null);
                                        SharedPreferencesHandler.setIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount), 0);
                                    }
                                    // The server's response text is shown in every fail case,
                                    // de-activated or not.
                                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, responsetext, mParentLayout);


                                } else {
                                    // Non-fail replies are read again with Gson. The success
                                    // branch also needs result 1 and resultText "success"; other
                                    // replies show the reply message in a snackbar.
                                    gson = new Gson();
                                    mAddToCartResponse = gson.fromJson(responseString, addToCartResponse.class);
                                    if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                        // A non-empty returned quote id replaces the stored one,
                                        // so later adds reuse it.
                                        if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase(""))
                                            SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                        // Store the cart count only when it is non-zero
                                        if (mAddToCartResponse.getResponse().getQuote_count() != 0)
                                            SharedPreferencesHandler.setIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                        // The badge reads the count back from preferences, so a
                                        // zero count from the server leaves the previously stored
                                        // count on the badge.
                                        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount)));

                                        CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, mAddToCartResponse.getResponse().getMsg());

                                        // Buy now: after a successful add the cart screen opens;
                                        // plain add-to-cart stays on this page.
                                        if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                            Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_CartDetails.class);
                                            startActivity(it);
                                        }
                                    } else {
                                        CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                                    }
                                }
                            } catch (Exception e) {
                                // Parsing errors go to CommonMethods.handleMyException and are
                                // logged.
                                CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                            e.printStackTrace();
                        }
                    }

                    // A failed request only closes the dialog and logs; the user gets no message.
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
     * Welcome popup for guests who tap add-to-cart. "Continue as guest" stores bool_askconfirm as
     * true and adds to cart with the flag still at "0". "Login now" opens Activity_login with the
     * target "AddtoCart" and keeps this screen on the back stack.
     */
    private void Signup_login_Popup() {
        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_simple.this, R.layout.activity_welcome_popup);
        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();

                // Remembering the choice stops the popup from appearing on later add-to-cart and
                // buy-now taps.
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
        // Order matters here. ButterKnife.bind must run after setContentView and before
        // initToolBar or anything else that touches the @Bind fields. init must set
        // onCancelListener before getProductDetail shows its progress dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        // mContext is this activity; most helpers read resources and string keys through it.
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
        // A failure to create the database is only logged, and the screen continues without it.
        try {
            DBProduct.createDataBase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any of these extras may be missing, in which case the field holds null; the later uses
        // check for null before comparing.
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));

        // The detail request needs a product id. Without one the page stays empty and no message
        // is shown.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
        // product_type is only logged here; it is also forwarded to the login screen.
        if (product_type != null && !product_type.equalsIgnoreCase("")) {
            CommonMethods.getInstance().e("Product type >>>>>>>>", product_type + "");
        }


        // The toolbar logo is found through its content description. Tapping it returns to
        // MainActivity, and CLEAR_TOP removes the screens above MainActivity when it is already in
        // the task.
        View logoView = getToolbarLogoIcon(mToolbar);

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_ProductDetail_simple.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });


        // These WebView settings apply to the description that upDateUI later loads with
        // loadDataWithBaseURL.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);


    }


    /**
     * Called from onCreate before the detail request, so the request's progress dialog has a
     * cancel listener.
     */
    void init() {

        onCancelListener = this;

    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Visibility depends first on login and then on package type. Logged-out users see only Login
     * among the account items. Logged-in users see the account items, and package type "101" then
     * hides wishlist, offers and downloadables.
     */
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
                // "201" and "301" show wishlist, offers and downloadables; any other stored value
                // keeps the visibility set just above.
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
            // Logged out: every account item is hidden and Login is shown.
            offers.setVisible(false);
            downloadable.setVisible(false);
            wishlist.setVisible(false);
            Login.setVisible(true);
            OrderView.setVisible(false);
            Userprofile.setVisible(false);
            Logout.setVisible(false);
        }
        // The cart item's action view holds the badge TextView; MyMenuItemStuffListener below
        // wires its click and long click.
        View menu_hotlist = item.getActionView();
        if (menu_hotlist == null)
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);

        // Shows the stored cart count as soon as the badge exists.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        // The anonymous subclass registers itself on the action view in its constructor, so
        // creating it is enough; a long click shows the hint "Cart".
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                // With a stored count of zero the cart screen is not opened, and an empty-cart
                // toast is shown instead.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_simple.this, Activity_CartDetails.class);
                    startActivity(it);
                }
            }

        };

        // Returning true displays the menu.
        return true;
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the badge. The update is posted with
     * runOnUiThread, so callers on any thread can use it. A count of 0 hides the badge, and any
     * other number is shown as its text.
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


    /**
     * Product detail screen: menu handling, lifecycle callbacks, toolbar and
     * image-view setup, and a bitmap download helper.
     */


    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs each time the menu is about to show, so the items follow login changes made on
        // other screens. It repeats the rules of onCreateOptionsMenu and refreshes the badge.
        super.onPrepareOptionsMenu(menu);
        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.cartCount)));
        if(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)) != null && ! SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))
        {

            menu.findItem(R.id.action_Login).setVisible(false);

            menu.findItem(R.id.action_offers).setVisible(true);
            menu.findItem(R.id.action_WishList).setVisible(true);
            menu.findItem(R.id.action_Dowloadable).setVisible(true);

            menu.findItem(R.id.user_profile).setVisible(true);
            menu.findItem(R.id.action_order).setVisible(true);
            menu.findItem(R.id.action_Logout).setVisible(true);

            String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.packagetype));

            if (pkgtype != null) {

                if (pkgtype.equalsIgnoreCase("101")) {
                    menu.findItem(R.id.action_WishList).setVisible(false);
                    menu.findItem(R.id.action_Dowloadable).setVisible(false);
                    menu.findItem(R.id.action_offers).setVisible(false);
                    // For package type "101" both wishlist frames on the page are also hidden,
                    // each time the menu is prepared.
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
        }
        else
        {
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
     * Called when the progress dialog is cancelled; it closes that dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        mProgressHUD.dismiss();
    }


    /**
     * The implemented Google API callback interfaces require these methods; all three bodies are
     * empty.
     */
    @Override
    public void onConnected(Bundle bundle)
    {


    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {

    }

    /**
     * The Google client connects on every resume, and the badge is refreshed so it matches a count
     * changed on another screen.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        mGoogleApiClient.connect();

        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.cartCount)));
    }


    /**
     * Each matched branch starts its screen and returns true; unmatched items reach
     * super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        Intent intent = null;
        int id = item.getItemId();


        if (id == R.id.action_offers) {
            intent = new Intent(Activity_ProductDetail_simple.this, Notification_Center.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_Login) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_login.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_WishList) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_WishList.class);
            // Request code 1 is the one onActivityResult checks to read the wishlist screen's
            // result.
            startActivityForResult(intent,1);
            return true;
        }


        if (id == R.id.action_Dowloadable) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_downloadables.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_Logout)
        {
            // Logout clears the customer id, quote id, cart count, social id and saved address. It
            // also resets bool_askconfirm so guests are asked again, then signs out of Facebook
            // and Google and returns to MainActivity with the screens above it cleared.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.SocialID),null);
            SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.bool_askconfirm), false);

            callFacebookLogout(Activity_ProductDetail_simple.this);
            // googlePlusLogout acts only while the client is connected.
            googlePlusLogout();

            intent = new Intent(Activity_ProductDetail_simple.this,MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);


            return true;
        }
        if (id == R.id.action_appinfo) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_AppInfo.class);
            startActivity(intent);

            return true;
        }

        if (id == R.id.user_profile) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_UserProfile.class);
            startActivity(intent);
        }

        if (id == R.id.action_order) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_OrdersDetail.class);
            startActivity(intent);
            return true;
        }

        // This cart action only shows a toast; the cart button used on this screen is the action
        // view wired in onCreateOptionsMenu.
        if (id == R.id.action_cart) {

            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }


            return super.onOptionsItemSelected(item);
        }

    /**
     * Builds the image options: placeholder images, disk caching, RGB_565 bitmaps, EXACTLY scaling
     * and a one-second fade-in. The null check keeps an existing instance.
     */
    void initView()
    {
        if(options == null)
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

    /**
     * Makes the toolbar the action bar, with the home logo and a back arrow; the navigation click
     * just finishes this screen.
     */
    void initToolBar()
    {
        if(mToolbar != null)
        {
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
        }
        else
        {
            // Reached only if ButterKnife found no toolbar in the layout.
            CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, "toolbar is null");
        }
    }

    /**
     * Downloads and decodes an image synchronously. Because it opens a network connection, it must
     * not run on the main thread. An IOException returns null, and so does a stream that
     * BitmapFactory cannot decode.
     */
    public static Bitmap getBitmapFromURL(String src)
    {
        try
        {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e)
        {
            return null;
        }
    }


    /**
     * Binds the product images to the pager and styles the page indicator; upDateUI calls it right
     * after refilling custombannerList.
     */
    public void getHomeListData()
    {

            // The adapter gets its own copy of the shared static custombannerList, so it keeps
            // showing the images the list held when this was called.
            adapter = new viewPager_productDetail_adapter(mContext, new ArrayList<BannerModel>(custombannerList));
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        mIndicator.setFocusable(false);
        // The indicator is attached after the pager has its adapter, since it reads the page count
        // from that adapter.
        mIndicator.setViewPager(viewPager);


        // Sizes are given in dp and scaled by density: on a device with density 2.0 the dots get a
        // 10 px radius and a 4 px stroke.
        float density = getResources().getDisplayMetrics().density;

        //Set circle indicator radius

        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);


        // Unselected dots are light grey, and the current page uses colorPrimary.
        mIndicator.setPageColor(Color.LTGRAY);

        //Set the fill color of the current page
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));


        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);


    }

    /**
     * Product detail screen for simple products.
     */








    void getProductDetail() {
        // Fetches the product with a GET request in doInBackground and parses the reply in
        // onPostExecute on the main thread. The task is stored in Settings.mAsynctask, which holds
        // the most recent one, and is run by CommonMethods.runonAsynTask.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Showing progress dialog
                try {
                    // Uses onCancelListener, so init must have run before this.
                    mProgressHUD = ProgressHUD.show(Activity_ProductDetail_simple.this, true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... params) {

                String mUrl;
                String ProductDetailsResponse = null;
                try {
                    try {
                        // The query is built by plain concatenation without URL encoding; a
                        // missing visitor id or customer id is appended as the text "null".
                        mUrl = WebServices_Url.WebServiceUrl + "productDetail?prod_id=" + mCatId
                                + "&salt=YOUR_API_SALT" + "&visitor_id=" +
                                SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.visitorId)) +
                                "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CustomerID));

                        // the salt is masked before logging
                        CommonMethods.getInstance().e("ProductDetail", "URL->> " + mUrl.replaceAll("salt=[^&]*", "salt=***"));
                        // Webservices.ApiCallGet runs in doInBackground, off the main thread.
                        ProductDetailsResponse = Webservices.ApiCallGet(mUrl, getApplicationContext());//getting json response from api
                        CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + ProductDetailsResponse);
                    } catch (Exception e) {
                        CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                        // A null result makes onPostExecute skip all parsing, close the progress
                        // dialog and show the api_error snackbar.
                        ProductDetailsResponse = null;
                    }

                    return ProductDetailsResponse;
                } finally {
                }

            }

            @Override
            protected void onPostExecute(String mResultString) {
                super.onPostExecute(mResultString);
                // An empty or null body closes the progress dialog and shows the api_error
                // snackbar. Only a non-empty body reaches the JSON parse and its error handling.
                if (mResultString != null && mResultString.length() > 0) {
                    // Product detail response parsing
                    ProductDescriptionModel mlist = null;
                    int mErrorCnt;

                    try {
                        // A missing key or a value of the wrong type makes the org.json getters
                        // throw. That skips the rest of the parse and lands in the catch at the
                        // end, which shows an api_error toast.
                        JSONObject mJsonObj = new JSONObject(mResultString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);

                        // The envelope keys come from ProductListConst; the product fields below
                        // use ProductDescConst.
                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);


                        mErrorCnt = 0;

                        if (mErrorCnt == 0) {

                            mlist = new ProductDescriptionModel();

                        }

                        // Only result "1" together with resultText "success" is parsed; any other
                        // reply shows the api_error snackbar.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && resultText != null && resultText.equalsIgnoreCase("success")) {

                            CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);

                            ProductDescriptionModel productDetailModelObj = new ProductDescriptionModel();

                            JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);

                            // org.json's getString turns a JSON null into the text "null", which
                            // is why upDateUI tests wishlist_item_id against "null" as well as "".
                            if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {

                                wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                            }
                            // Kept as text; addToCart turns it into the quantity.
                            min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);
                            String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);
                            String sku = mJsonResponseObj.getString(ProductDescConst.getinstance().sku);
                            String name = mJsonResponseObj.getString(ProductDescConst.getinstance().name);
                            String price = mJsonResponseObj.getString(ProductDescConst.getinstance().price);
                            // is_desc_html must be a boolean or the string "true" or "false",
                            // otherwise getBoolean throws.
                            isHtmlTag = mJsonResponseObj.getBoolean(ProductDescConst.getinstance().is_desc_html);
                            String final_price = mJsonResponseObj.getString(ProductDescConst.getinstance().final_price);
                            String description = mJsonResponseObj.getString(ProductDescConst.getinstance().description);
                            String short_description = mJsonResponseObj.getString(ProductDescConst.getinstance().short_description);

                            // The scalar fields go into a fresh model; the lists below are
                            // attached to the same model.
                            productDetailModelObj.setId(id);
                            productDetailModelObj.setSku(sku);
                            productDetailModelObj.setName(name);
                            productDetailModelObj.setPrice(price);
                            productDetailModelObj.setFinal_price(final_price);
                            productDetailModelObj.setDescription(description);
                            productDetailModelObj.setShort_description(short_description);


                            //group_price objects parse
                            JSONArray mGroupPriceArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().group_price);
                            // Group prices are copied into one model each, and the list is
                            // attached to the product only when the array has elements.
                            if (mGroupPriceArray != null) {
                                int mGroupPriceArraySize = mGroupPriceArray.length();
                                List<ProductDescriptionModel> mGroupPriceList = new ArrayList<>();

                                if (mGroupPriceArraySize > 0) {

                                    for (int index = 0; index < mGroupPriceArraySize; index++) {
                                        ProductDescriptionModel mGroupObj = new ProductDescriptionModel();
                                        JSONObject mGroupContentObj = mGroupPriceArray.getJSONObject(index);


                                        String GroupPrice_price_id = mGroupContentObj.getString(ProductDescConst.getinstance().price_id);
                                        String GroupPrice_website_id = mGroupContentObj.getString(ProductDescConst.getinstance().website_id);
                                        String GroupPrice_all_groups = mGroupContentObj.getString(ProductDescConst.getinstance().all_groups);
                                        String GroupPrice_cust_group = mGroupContentObj.getString(ProductDescConst.getinstance().cust_group);
                                        String GroupPrice_price = mGroupContentObj.getString(ProductDescConst.getinstance().price);
                                        String GroupPrice_website_price = mGroupContentObj.getString(ProductDescConst.getinstance().website_price);

                                        //parse model object for group price  array
                                        mGroupObj.setGroup_price_price_id(GroupPrice_price_id);
                                        mGroupObj.setGroup_price_website_id(GroupPrice_website_id);
                                        mGroupObj.setGroup_price_all_groups(GroupPrice_all_groups);
                                        mGroupObj.setGroup_price_cust_group(GroupPrice_cust_group);
                                        mGroupObj.setGroup_price_price(GroupPrice_price);
                                        mGroupObj.setGroup_website_price(GroupPrice_website_price);


                                        CommonMethods.getInstance().e("", "parsing groupprice array");
                                        //adding model object to the list
                                        mGroupPriceList.add(mGroupObj);
                                        CommonMethods.getInstance().e("", "parsing groupprice array " + mGroupPriceList.get(index).getGroup_price_price_id());
                                    }

                                    //set single group price array
                                    productDetailModelObj.setmGroupPrice(mGroupPriceList);
                                }
                            }


                            //tier_price array
                            JSONArray mGroupTierArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().tier_price);
                            if (mGroupTierArray != null) {
                                int mGroupTierArraySize = mGroupTierArray.length();
                                List<ProductDescriptionModel> mTierPriceList = new ArrayList<>();
                                ProductDescriptionModel mTierObj = null;
                                if (mGroupTierArraySize > 0) {

                                    for (int index = 0; index < mGroupTierArraySize; index++) {
                                        mTierObj = new ProductDescriptionModel();
                                        JSONObject mTierContentObj = mGroupTierArray.getJSONObject(index);


                                        String TierPrice_price_id = mTierContentObj.getString(ProductDescConst.getinstance().price_id);
                                        String TierPric_website_id = mTierContentObj.getString(ProductDescConst.getinstance().website_id);
                                        String TierPric_all_groups = mTierContentObj.getString(ProductDescConst.getinstance().all_groups);
                                        String TierPric_cust_group = mTierContentObj.getString(ProductDescConst.getinstance().cust_group);
                                        String TierPric_price = mTierContentObj.getString(ProductDescConst.getinstance().price);
                                        String TierPric_website_price = mTierContentObj.getString(ProductDescConst.getinstance().website_price);


                                        //parse model object for tier price  array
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


                            //get other details of the response
                            String type_id = mJsonResponseObj.getString(ProductDescConst.getinstance().type_id);
                            String is_recurring = mJsonResponseObj.getString(ProductDescConst.getinstance().is_recurring);
                            String start_date_is_editable = mJsonResponseObj.getString(ProductDescConst.getinstance().start_date_is_editable);
                            String in_stock = mJsonResponseObj.getString(ProductDescConst.getinstance().in_stock);
                            productDetailModelObj.setType_id(type_id);
                            productDetailModelObj.setIs_recurring(is_recurring);
                            productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
                            productDetailModelObj.setIn_stock(in_stock);


                            //images objects parse
                            JSONArray mImageArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().images);
                            List<ProductDescriptionModel> mImgList = new ArrayList<>();
                            if (mImageArray != null) {
                                int mImageArraySize = mImageArray.length();

                                if (mImageArraySize > 0) {

                                    // Each image keeps its URL and name, which upDateUI turns into
                                    // BannerModel entries for the pager.
                                    for (int index = 0; index < mImageArraySize; index++) {
                                        ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                        JSONObject mImageObj = mImageArray.getJSONObject(index);
                                        String ImageUrl = mImageObj.getString(ProductDescConst.getinstance().url);
                                        String ImageNamel = mImageObj.getString(ProductDescConst.getinstance().imgname);
                                        //parse model object for images array
                                        mImageModelObj.setImages_url(ImageUrl);
                                        mImageModelObj.setImgname(ImageNamel);
                                        mImgList.add(mImageModelObj);
                                    }

                                }
                            }
                            productDetailModelObj.setmImageList(mImgList);


                            //get other details of the response
                            String review_count = mJsonResponseObj.getString(ProductDescConst.getinstance().review_count);
                            String rating_percent = mJsonResponseObj.getString(ProductDescConst.getinstance().rating_percent);
                            productDetailModelObj.setReview_count(review_count);
                            productDetailModelObj.setRating_percent(rating_percent);


                            //options objects parse
                            JSONArray mOptionArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().options);
                            List<ProductDescriptionModel> mOptionArrList = new ArrayList<>();
                            if (mOptionArray != null) {
                                int mOptionArraySize = mOptionArray.length();
                                if (mOptionArraySize > 0) {

                                    // Each option keeps its title, type, id, required flag, sort
                                    // order, default price, max_char and file extension; upDateUI
                                    // switches on the type.
                                    for (int index = 0; index < mOptionArraySize; index++) {
                                        ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
                                        JSONObject mOptionContentObj = mOptionArray.getJSONObject(index);

                                        String Option_Title = mOptionContentObj.getString(ProductDescConst.getinstance().title);
                                        String Option_Type = mOptionContentObj.getString(ProductDescConst.getinstance().type);
                                        String Option_Id = mOptionContentObj.getString(ProductDescConst.getinstance().option_id);
                                        String Option_IsRequired = mOptionContentObj.getString(ProductDescConst.getinstance().is_require);
                                        String Option_SortOrder = mOptionContentObj.getString(ProductDescConst.getinstance().sort_order);
                                        String Option_price = mOptionContentObj.getString(ProductDescConst.getinstance().price);
                                        String Option_MaxChar = mOptionContentObj.getString(ProductDescConst.getinstance().max_char);
                                        String AdditionField_ext = mOptionContentObj.getString(ProductDescConst.getinstance().file_extension);

                                        //parse model object for options price  array
                                        mOptionObj.setOptions_title(Option_Title);
                                        mOptionObj.setOptions_type(Option_Type);
                                        mOptionObj.setOptions_id(Option_Id);
                                        mOptionObj.setOptions_is_require(Option_IsRequired);
                                        mOptionObj.setOptions_sort_order(Option_SortOrder);
                                        mOptionObj.setOptionsDefaultPrice(Option_price);
                                        mOptionObj.setOptionsMaxCharacters(Option_MaxChar);
                                        mOptionObj.setAdditional_fields_fileExtension(AdditionField_ext);

                                        //additional fields objects == array
                                        // additional_fields
                                        JSONArray mAdditionalFieldArray = mOptionContentObj.getJSONArray(ProductDescConst.getinstance().additional_fields);


                                        if (mAdditionalFieldArray != null) {
                                            List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<>();
                                            int mAdditionalFieldArraySize = mAdditionalFieldArray.length();

                                            if (mAdditionalFieldArraySize > 0) {


                                                for (int fieldIndex = 0; fieldIndex < mAdditionalFieldArraySize; fieldIndex++) {
                                                    ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();

                                                    JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(fieldIndex);
                                                    CommonMethods.getInstance().e("", " json obj----" + mAdditionalFieldObj.toString());

                                                    // Each test searches the object's whole JSON text,
                                                    // so a key counts as present when its name occurs
                                                    // anywhere in that text; price_type, for example,
                                                    // also satisfies the "price" test.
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

                                                    //adding model object to the list
                                                    mAdditionFieldArrList.add(mAdditionFieldObj);
                                                }
                                                //set all addition fields
                                                mOptionObj.setmAdditionalFieldList(mAdditionFieldArrList);
                                            }
                                        }

                                        //adding model object to the list
                                        mOptionArrList.add(mOptionObj);
                                        //set options Array List
                                        productDetailModelObj.setmOptionList(mOptionArrList);

                                    }

                                }
                            }


                            //specification objects parse
                            JSONArray mSpecificationArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().specification);
                            // Specification rows keep label, value and code; upDateUI shows the
                            // label and the value.
                            List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<>();
                            if (mSpecificationArray != null) {
                                int mSpecificationArraySize = mSpecificationArray.length();
                                if (mSpecificationArraySize > 0) {

                                    for (int index = 0; index < mSpecificationArraySize; index++) {

                                        ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();

                                        JSONObject mSpecificationObj = mSpecificationArray.getJSONObject(index);

                                        String label = mSpecificationObj.getString(ProductDescConst.getinstance().label);
                                        String value = mSpecificationObj.getString(ProductDescConst.getinstance().value);
                                        String code = mSpecificationObj.getString(ProductDescConst.getinstance().code);

                                        //parse model object for specification array
                                        mSpecificationModelObj.setSpecification_label(label);
                                        mSpecificationModelObj.setSpecification_value(value);
                                        mSpecificationModelObj.setSpecification_code(code);
                                        //adding model object to the list
                                        mSpecificationArrList.add(mSpecificationModelObj);

                                    }
                                    //set specification array list
                                    productDetailModelObj.setmSpecificationList(mSpecificationArrList);
                                }
                            }


                            //related objects parse
                            JSONArray mRelatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().related);
                            // Related products keep id, name, image, price and final price for the
                            // cards that insertProduct builds.
                            List<ProductDescriptionModel> mRelatedArrList = new ArrayList<>();
                            if (mRelatedArray != null) {
                                int mRelatedArraySize = mRelatedArray.length();
                                if (mRelatedArraySize > 0) {

                                    for (int index = 0; index < mRelatedArraySize; index++) {
                                        ProductDescriptionModel mRelatedModelObj = new ProductDescriptionModel();
                                        JSONObject mRelatedObj = mRelatedArray.getJSONObject(index);

                                        String related_name = mRelatedObj.getString(ProductDescConst.getinstance().name);
                                        String related_id = mRelatedObj.getString(ProductDescConst.getinstance().id);
                                        String related_img = mRelatedObj.getString(ProductDescConst.getinstance().img);
                                        String related_price = mRelatedObj.getString(ProductDescConst.getinstance().price);
                                        String related_finalprice = mRelatedObj.getString(ProductDescConst.getinstance().final_price);


                                        //parse model object for related array
                                        mRelatedModelObj.setRelated_name(related_name);
                                        mRelatedModelObj.setRelated_id(related_id);
                                        mRelatedModelObj.setRelated_img(related_img);
                                        mRelatedModelObj.setRelated_price(related_price);

                                        mRelatedModelObj.setRelated_final_price(related_finalprice);
                                        //adding model object to the list
                                        mRelatedArrList.add(mRelatedModelObj);

                                        CommonMethods.getInstance().e("", "related_name  " + related_name);
                                    }
                                    //set related array list
                                    productDetailModelObj.setmRelatedList(mRelatedArrList);
                                }
                            }

                            //associated objects parse
                            JSONArray mAssociatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().associated);
                            // Associated products are parsed into the model with id, name, image,
                            // price and quantity.
                            List<ProductDescriptionModel> mAssociatedArrList = new ArrayList<>();
                            if (mAssociatedArray != null) {
                                int mAssociatedArraySize = mAssociatedArray.length();
                                if (mAssociatedArraySize > 0) {

                                    for (int index = 0; index < mAssociatedArraySize; index++) {
                                        ProductDescriptionModel mAssoModelObj = new ProductDescriptionModel();
                                        JSONObject mAssociatedObj = mAssociatedArray.getJSONObject(index);

                                        String Asso_id = mAssociatedObj.getString(ProductDescConst.getinstance().id);
                                        String Asso_name = mAssociatedObj.getString(ProductDescConst.getinstance().name);
                                        String Asso_img = mAssociatedObj.getString(ProductDescConst.getinstance().img);
                                        String Asso_price = mAssociatedObj.getString(ProductDescConst.getinstance().price);
                                        String Asso_qty = mAssociatedObj.getString(ProductDescConst.getinstance().qty);


                                        //parse model object for associated array
                                        mAssoModelObj.setAssociated_id(Asso_id);
                                        mAssoModelObj.setAssociated_name(Asso_name);
                                        mAssoModelObj.setAssociated_img(Asso_img);
                                        mAssoModelObj.setAssociated_price(Asso_price);
                                        mAssoModelObj.setAssociated_qty(Asso_qty);

                                        //adding model object to the list
                                        mAssociatedArrList.add(mAssoModelObj);

                                    }
                                    //set associated array list
                                    productDetailModelObj.setmAssociatedList(mAssociatedArrList);
                                }
                            }

                            CommonMethods.getInstance().e("", "Id-> " + id + " SKU " + sku + "  Name-> " + name);
                            // The new product is appended, and upDateUI and every handler read
                            // element 0.
                            mProductDetailList.add(productDetailModelObj);
                            // if the product list is not empty, update the UI
                            if (mProductDetailList.size() > 0) {

                                // dismiss the loading view
                                if (mProgressHUD.isShowing())
                                    mProgressHUD.dismiss();

                                //set details
                                upDateUI();

                            }

                            // Only one follow-up action can run. keytosetproductdetail equal to
                            // "1" triggers addToWishlist. KeyCodeto_BuyNow is looked at only when
                            // that extra was absent, and then "1" starts an add to cart that opens
                            // the cart on success.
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
                            // A reply that is not a success gets the same api_error snackbar as an
                            // empty body.
                            if (mProgressHUD.isShowing())
                                mProgressHUD.dismiss();
                            CommonMethods.getInstance().e("", "Category API fails to load");
                            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                        }

                    } catch (Exception e) {
                        // A thrown exception, including one from upDateUI, shows api_error as a
                        // toast rather than a snackbar.
                        e.printStackTrace();
                        if (mProgressHUD.isShowing())
                            mProgressHUD.dismiss();
                        CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                        CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.api_error));
                    }
                } else {
                    if (mProgressHUD != null && mProgressHUD.isShowing())
                        mProgressHUD.dismiss();
                    CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                }

            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }










    /**
     * Fills the page from element 0 of mProductDetailList: images, wishlist buttons, stock,
     * prices, description, specifications, option inputs and related products. Specification rows,
     * option blocks and related cards are appended to their containers.
     */
    void upDateUI() {
        // custombannerList is a static list created with the class, so it is cleared here before
        // this product's images are added.
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();
            for (int i = 0; i < TotalProductImg; i++) {
                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();
                // Each image becomes a BannerModel with its name and URL; the remaining
                // constructor values are fixed.
                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));
            }

            getHomeListData();

            // Package type "101" hides both wishlist frames. Otherwise, and also when no package
            // type is stored, a wishlist_item_id of "null" or "" shows the add frame, and any
            // other value shows the remove frame.
            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            if (pkgtype != null) {
                if ((pkgtype.equalsIgnoreCase("101"))) {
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


            // Only the exact value "1" (in any case) counts as in stock; anything else shows Out
            // Of Stock in red.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                mProductStockAvalability.setText("In Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            } else {
                mProductStockAvalability.setText("Out Of Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.red));
            }

            mProductName.setText(mProductDetailList.get(0).getName());

            // Commas are removed only for parsing, and the views show the original strings. For
            // "1,299.00" and "999.00" the parsed prices are 1299.0 and 999.0, so the original
            // price is struck through and both are shown. Text that Float.parseFloat cannot read
            // throws, and onPostExecute's catch turns that into an api_error toast.
            String actualPrice = mProductDetailList.get(0).getPrice();
            String fprice = mProductDetailList.get(0).getFinal_price();

            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }

            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }


            Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                mProductPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            // The base for every option total. The option handlers add their surcharges to this
            // stored value, never to the text shown in mProductFinalPrice.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            // JavaScript is enabled for HTML descriptions. A plain WebViewClient keeps link
            // navigation inside the WebView, and its onPageFinished does nothing.
            if (isHtmlTag) {
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // loadDataWithBaseURL takes the description string directly as the page body, with
                // the mime type "text/html" and the encoding "UTF-8".
                webView.loadDataWithBaseURL(null, mProductDetailList.get(0).getDescription(), "text/html", "UTF-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {


                    }
                });
            } else {
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // An empty description falls back to the short description; both are rendered as
                // HTML in the TextView.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }
            // The review count is shown as the text the server sent.
            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());

            // One row is added per specification. For a "Color" label the value is cut at the
            // first underscore, so "Red_12" shows as "Red".
            if ((mProductDetailList.get(0).getmSpecificationList() != null) && (mProductDetailList.get(0).getmSpecificationList().size() > 0)) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);

                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (int i = 0; i < totalSpecCount; i++) {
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

            // The area is hidden first and shown again only when there are options to build.
            mProductDetailOptionArea.setVisibility(View.GONE);
            //for option
            if ((mProductDetailList.get(0).getmOptionList() != null) && (mProductDetailList.get(0).getmOptionList().size() > 0)) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                // One list is reused for every option and cleared at the start of each pass.
                // Earlier options are not affected, because every builder copies what it needs
                // into view text, tags or its own list before returning.
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<Product_AdditionalInfoModel>();

                for (int i = 0; i < totalOptionCount; i++) {

                    if (mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();
                    Product_AdditionalInfoModel infoModel = null;
                    // An option with additional fields becomes one model per field, labelled with
                    // the option title. An option without them becomes a single model carrying the
                    // option's own id, price, character limit and file extension.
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

                    // The option type picks the builder, and types not listed here build nothing.
                    // The required flag is passed on to the builder as a Boolean.
                    if (type.equalsIgnoreCase("drop_down")) {
                        //Drop down box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Drop-downs get CustomProductInfoModel copies of the shared list;
                                // addSimpleSpinerOption keeps them as its label's tag for the
                                // popup.
                                List<CustomProductInfoModel> ProInfoModel = new ArrayList<CustomProductInfoModel>();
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
                                List<CustomProductInfoModel> ProInfoModel = new ArrayList<CustomProductInfoModel>();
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
                        //Edittext box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Single-line text input option.
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("radio")) {
                        //Radio button option
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Inline radio group option.
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }


                    } else if (type.equalsIgnoreCase("area")) {
                        //TextArea box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Multi-line text area option.
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }

                    } else if (type.equalsIgnoreCase("checkbox")) {
                        //CheckBox option
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Independent checkboxes; each checked value id becomes its own
                                // entry in priceSimpleHeap.
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("multiple")) {
                        //MultipleSelect box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Multi-select built from checkboxes, with its own surcharge
                                // field.
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date")) {
                        //Date picker box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Date picker option.
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("time")) {
                        //Time Picker box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Time picker option.
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date_time")) {
                        //Date & Time Picker box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Combined date and time picker option.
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

            // One card per related product; each card opens that product in a new instance of this
            // screen.
            if ((mProductDetailList.get(0).getmRelatedList() != null) && (mProductDetailList.get(0).getmRelatedList().size() > 0)) {
                mRelatedProductsArea.setVisibility(View.VISIBLE);

                int relatedProductCount = mProductDetailList.get(0).getmRelatedList().size();
                for (int i = 0; i < relatedProductCount; i++) {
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


    /**
     * Adds a horizontal row in which the label and the value each take half the width; both are
     * parsed as HTML.
     */
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setText(Html.fromHtml(labelText));
        labelTv.setTextSize(14f);
        parent.addView(labelTv);


        TextView valueTv = new TextView(mContext);
        LinearLayout.LayoutParams valueParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        valueTv.setLayoutParams(valueParam);
        valueTv.setText(Html.fromHtml(valueText));
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setPadding(10, 10, 10, 10);
        valueTv.setTextSize(14f);
        parent.addView(valueTv);


        mparentLinearlayout.addView(parent);

    }







    /**
     * Builds a single-line text input for a "field" option. The option price must parse as a
     * float, or Float.parseFloat throws while the page is being built.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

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
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        if (isrequired) {
            // Concatenation turns the Spanned from Html.fromHtml into plain text. The label reads
            // as the title, four spaces, "+ ", the currency symbol and the price; both branches
            // produce the same text.
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" " + infomodelList.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(labelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) +" " + infomodelList.get(0).getAdditionalField_price());

        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // Stored in priceHmap under the option label; the handlers do not read this entry.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Tag format: "<optionId>/<price>"
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        // max_characters becomes an input length filter. Zero or a negative value falls back to
        // 100, so "0" allows 100 characters and "25" allows 25. A non-numeric value throws
        // NumberFormatException.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);

        if (maxLength <= 0)
            maxLength = 100;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);
        // The option id and the charge are read from the tag once, when the view is built, and the
        // watcher captures them.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any text left in the field applies the surcharge. Only an empty field clears the
                // surcharge and the stored value.
                if (s.length() > 0) {
                    // Every change that leaves text in the field recomputes the total from the
                    // stored base and all surcharges, so the charge counts once however long the
                    // text is.
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = Textcharge;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice
                            + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    // Overwritten on each change, so the map always holds the latest full text.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Clearing the field removes its entry, so addToCart sends nothing for this
                    // option, and the total drops back by the charge.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Simple_EditTextPrice = 0.0f;
                    Float finalPrice = Simple_EditTextPrice + Simple_SpinnerPrice
                            + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DatePrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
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
     * Builds a "Choose file" button with a file-name placeholder and the allowed-extensions hint.
     * Tapping the button only sets Simple_FilePrice to the option price and redraws the total; it
     * adds nothing to priceSimpleHeap.
     */
    void FileUploadOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));

        }
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setWeightSum(1);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout Buttonlayout = new LinearLayout(mContext);
        // The button takes 40% of the row width and the file-name area 60%.
        LinearLayout.LayoutParams ButtonParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.40f);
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
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                // The tag holds "optionId/price", and the second field is the surcharge.
                Float fileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                Float previousprice = priceHmap.get("finalprice");
                Simple_FilePrice = fileCharge;
                Float finalPrice = Simple_FilePrice + Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                        + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice;
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                CommonMethods.getInstance().e("", "file tag>>  " + etObj.getTag().toString());

            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout);

        LinearLayout filenamelayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
        filenameParam.setMargins(5, 16, 16, 16);
        filenamelayout.setLayoutParams(filenameParam);
        filenamelayout.setGravity(Gravity.CENTER | Gravity.LEFT);
        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        filename.setText("file name");
        filename.setGravity(Gravity.CENTER | Gravity.LEFT);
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
        // The extension list comes from the option's file_extension field.
        fileExt.setText("* Allowed file extensions to upload: " + infomodelList.get(0).getAdditionField_fileExtension());
        fileExtLayout.addView(fileExt);

        parent.addView(fileExtLayout);
        mparentLinearlayout.addView(parent);

    }

    /**
     * Builds a tappable date field. Picking a date formats it, sets the date surcharge and records
     * the date for the cart request.
     */
    void DatePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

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
        labelTv.setPadding(16, 0, 0, 0);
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

        // The tag holds "optionId/price", read back in the date callback.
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

                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_simple.this, 5, new
                        DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // Store the date in selected fields
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Day and month are zero-padded, and the 0-based month is shifted
                                // by one, so dayOfMonth 5 with monthOfYear 2 becomes "05-03-"
                                // followed by the year.
                                String date = (mDay >= 10 ? mDay + "" : "0" + mDay) + "" + "-" + (mMonth + 1 >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1) + "") + "-" + mYear + "";
                                etObj.setText(date);
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                                Float previousprice = priceHmap.get("finalprice");
                                // The date charge replaces any previous date charge instead of
                                // adding to it, so picking another date does not raise the total
                                // again.
                                Simple_DatePrice = DateCharge;
                                Float finalPrice = Simple_DatePrice + Simple_TextAreaPrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                        + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                                // Stored under the option id plus "o" as "dd-mm-yyyy//d", the form
                                // that addToCart splits into day, month and year.
                                priceSimpleHeap.put(Optionid + "o", date + "//d");

                                CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());

                            }
                        }, mYear, mMonth, mDay);

                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                Calendar calendar = Calendar.getInstance();

                // The dialog cannot be cancelled with back or an outside tap; its own buttons
                // still close it.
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
     * Builds a tappable time field. Picking a time shows it in 12-hour form, sets the time
     * surcharge and records the time for the cart request.
     */
    void TimePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        // Parent Layout
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        // Parent Layout for Label
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        //Label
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
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        // Store the option's initial price under its label
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        // Parent Layout
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // Time picker field
        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        // The tag holds "optionId/price", read back in the time callback.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog opens on the last picked hour and minute and uses 12-hour mode, which
                // matches the text that updateTime produces.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_simple.this, 5, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        hour = hourOfDay;
                        minute = minutes;
                        // updateTime returns "h:mm AM" or "h:mm PM", so 21:05 becomes "9:05 PM".
                        String time = updateTime(hour, minute);
                        etObj.setText(time);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice;
                        Float removeprev = 0.0f;
                        // The time charge replaces any earlier time charge, so re-picking does not
                        // add it twice.
                        Simple_TimePrice = TimeCharge;
                        finalPrice = Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice
                                + Simple_EditTextPrice + Simple_SpinnerPrice
                                + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_DateTimePrice + Simple_FilePrice;
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                        // Stored as "h:mm AM//t", which addToCart splits into hour, minute and day
                        // part.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());
                    }
                }, hour, minute, false);
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();
            }

        });


        // Log the option price
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        // Logging only.
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);


        etParentlayout.addView(etObj);

        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);
    }

    /**
     * Builds one field that opens a date dialog and then, from inside its callback, a time dialog.
     * The surcharge is applied once the date is picked, and the text and the cart entry are
     * completed once the time is picked.
     */
    void DateTimePickerOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        // Parent Layout
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        // Parent Layout for Label
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        //Label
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

        // Store the option's initial price under its label
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        // Parent Layout
        LinearLayout DatePickerParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DatePickerParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        DatePickerParentParam.setMargins(0, 16, 0, 16);
        DatePickerParentlayout.setLayoutParams(DatePickerParentParam);
        DatePickerParentlayout.setGravity(Gravity.LEFT);
        DatePickerParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        // Date and time picker field
        final TextView DatetimePick = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        etParam1.setMargins(16, 16, 16, 16);
        DatetimePick.setLayoutParams(etParam1);
        DatetimePick.setId(R.id.id_productdetail_view);
        DatetimePick.setGravity(Gravity.LEFT);
        DatetimePick.setPadding(20, 0, 0, 0);
        // The placeholder text stays until both dialogs have run.
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();

        DatetimePick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_simple.this, 5, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Same zero-padded dd-mm-yyyy format as DatePickerOption. It is final so
                        // that the nested time callback can show it.
                        final String date = (new StringBuilder().append(mDay >= 10 ? "" + mDay : "0" + mDay).append("").append("-")
                                .append(mMonth + 1 >= 10 ? "" + (mMonth + 1) : "0" + (mMonth + 1)).append("").append("-").append(mYear).append("")).toString();

                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                        Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));
                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice;
                        Float removeprev = 0.0f;
                        // Picking again replaces the date-time charge instead of adding to it.
                        Simple_DateTimePrice = DateCharge;
                        finalPrice = Simple_DateTimePrice + Simple_TimePrice + Simple_DatePrice + Simple_TextAreaPrice
                                + Simple_EditTextPrice + Simple_SpinnerPrice
                                + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + previousprice + Simple_FilePrice;
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                        // A first entry "dd-mm-yyyy//dt" is stored as soon as the date is picked;
                        // the time callback replaces it.
                        priceSimpleHeap.put(Optionid + "o", date + "//dt");
                        CommonMethods.getInstance().e("Date Picker", "Option Id" + DatetimePick.getTag().toString());

                        TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_simple.this, 5, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                                hour = hourOfDay;
                                minute = minutes;
                                String time = updateTime(hour, minute);
                                DatetimePick.setText("Date : " + date + " Time : " + time);

                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // The date is read back from the first field of the stored entry,
                                // and the entry is rewritten as "dd-mm-yyyy/h:mm AM/dt". addToCart
                                // then finds the date in field one and the time in field two.
                                String value = CommonMethods.getInstance().getMeNthParamInString(priceSimpleHeap.get(Optionid + "o"), "/", 1);
                                priceSimpleHeap.put(Optionid + "o", value + "/" + time + "/dt");
                                CommonMethods.getInstance().e("Time Picker", "Option Id" + DatetimePick.getTag().toString());
                            }
                        }, hour, minute, false);
                        // Like the date dialog, the time dialog ignores back and outside taps.
                        timePickerDialog.setCancelable(false);
                        timePickerDialog.setCanceledOnTouchOutside(false);
                        timePickerDialog.show();
                    }

                }, mYear, mMonth, mDay);
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                Calendar calendar = Calendar.getInstance();

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();


            }
        });

        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);

        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);


        DatePickerParentlayout.addView(DatetimePick);

        parent.addView(DatePickerParentlayout);
        mparentLinearlayout.addView(parent);

    }







    /**
     * Builds a five-line text area with its price in the label. Like EditTextOption, it keeps its
     * priceSimpleHeap entry and Simple_TextAreaPrice in step with whether the text is empty.
     */
    void TextAreaOption(LinearLayout  mparentLinearlayout,final String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired)
    {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        final TextView labelTv =new TextView(mContext);
        LinearLayout.LayoutParams labelParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0, 0, 0, 15);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10 , 10, 0);

        if(isrequired) {
            labelTv.setText(Html.fromHtml(labelText)  +"    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }
        else {
            labelTv.setText(Html.fromHtml(labelText) +"    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
         }
        labelTv.setPadding(0, 0 , 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);

        LinearLayout etParentlayout =new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj=new EditText(mContext);
        // The input is 200 pixels high, with its text starting at the top left.
        LinearLayout.LayoutParams etParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,200);
        etParam.setMargins(16,16,16,16);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.TOP | Gravity.LEFT);
        etObj.setPadding(100, 0 , 0, 0);
        etObj.setHint("");
        // tag format: optionId/price
        etObj.setTag(infomodelList.get(0).getOption_Id()+"/"+infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // A limit of 0 or less falls back to 200 characters here, so "0" allows 200 and "50"
        // allows 50.
        int maxLength =Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());

        CommonMethods.getInstance().e("" ,"MaxCharacters->> "+ maxLength);

        if(maxLength <= 0){
            maxLength = 200;
        }
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        final String OptionId= CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(),"/",1);
        // Read once from the tag when the view is built.
        final Float Areacharge=Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(),"/",2));

        etObj.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void  beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void onTextChanged(CharSequence s, int start, int before, int count){

                if(s.length() >0) {

                    Float previousprice=priceHmap.get("finalprice");


                    //for main price update
                    Simple_TextAreaPrice =Areacharge;
                    final Float finalPrice=Simple_TextAreaPrice +Simple_TimePrice +Simple_DatePrice+ Simple_EditTextPrice + Simple_SpinnerPrice+ Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice  + previousprice
                            + Simple_FilePrice + Simple_DateTimePrice;
                    //for main price update
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    // The entry is overwritten on every change, so it holds the latest full text
                    // with no type letter, and addToCart posts it as options[id].
                    priceSimpleHeap.put(OptionId+"o", etObj.getText().toString()+"//");
                }
                else
                {
                    // An empty area removes its entry and zeroes its surcharge.
                    priceSimpleHeap.remove(OptionId+"o");
                    //for main price update
                    Float previousprice=priceHmap.get("finalprice");

                    Simple_TextAreaPrice =0f;
                    //for main price update
                    final Float finalPrice=Simple_TextAreaPrice +Simple_TimePrice +Simple_DatePrice+ Simple_EditTextPrice +Simple_SpinnerPrice+ Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice  + previousprice
                            +Simple_FilePrice + Simple_DateTimePrice;

                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                }
            }
        });

        etParentlayout.addView(etObj);

        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);

    }

    /**
     * Builds a tappable label that opens a popup listing the choices as radio buttons. Choosing
     * one closes the popup, writes the choice into the label, swaps this option's share of
     * Simple_SpinnerPrice and records the value id for the cart request.
     */
    void addSimpleSpinerOption(LinearLayout  mparentLinearlayout,final String labelText, List<CustomProductInfoModel> infomodelList,Boolean isrequired)
    {

        LinearLayout parent =new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);
        final TextView labelTv =new TextView(mContext);
        LinearLayout.LayoutParams labelParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);

        if(isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        }
        else {
            labelTv.setText(Html.fromHtml(labelText));
         }


        // The choice models are stored as the label's tag and read back in the click handler.
        labelTv.setTag(infomodelList);

        labelTv.setPadding(16, 16 , 16, 16);

        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

        labelTv.setCompoundDrawablePadding(30);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        // A one-element array lets the anonymous listener keep this option's last chosen price.
        // Choosing a 10.0 choice moves Simple_SpinnerPrice from 0 to 10; switching to a 4.0 choice
        // then makes it 10 - 10 + 4 = 4.
        final float[] chosenPrice = {0.0f};
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Dialog view1 = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_simple.this, R.layout.custom_radio_popup);
                final LinearLayout LinearLayout_radioParent = (LinearLayout) view1.findViewById(R.id.LinearLayout_radioParent);
                // The popup content is rebuilt on every tap, so no radio button starts checked.
                LinearLayout_radioParent.removeAllViews();

                LinearLayout radioparentlayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams radioparentParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);

                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radioGroup=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final List<CustomProductInfoModel> proinfomodel=(List<CustomProductInfoModel>)view.getTag();
                for (int i = 0; i < proinfomodel.size(); i++) {
                    RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // tag format: optionId/valueId/price/title
                    rdbtn.setTag(proinfomodel.get(i).getOption_id()+"/"+proinfomodel.get(i).getValue_id()+"/"+proinfomodel.get(i).getAdditionalprice()+"/"+proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() +"  + "+ SharedPreferencesHandler.getStringValues(mContext,mContext.getString(R.string.CurrencySymbol))+ " "+proinfomodel.get(i).getAdditionalprice());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);
                }

                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // The popup closes as soon as any button is checked.
                        CommonMethods.getInstance().closeAlertPopupWindow();
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        // The checked button's tag is read back in the
                        // "optionId/valueId/price/title" form.
                        String infoList=radioGroupObj.getChildAt(idx).getTag().toString();

                        String option_id=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",1);
                        String value_id=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",2);
                        String price=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",3);
                        final String optionLabel=CommonMethods.getInstance().getMeNthParamInString(infoList,"/",4);

                        // The label becomes "Label : title", with the chosen title in bold.
                        labelTv.setText(Html.fromHtml(labelText + " : <b>" + optionLabel + "</b> "));

                        // Only the latest choice is kept; choosing again replaces both the stored
                        // ids and this option's price share, so the total never counts two choices
                        // of one spinner.
                        spinnerValueString=option_id+"/"+value_id;
                        Float previousprice=priceHmap.get("finalprice");
                        float newPrice = Float.parseFloat(price);
                        Simple_SpinnerPrice = Simple_SpinnerPrice - chosenPrice[0] + newPrice;
                        chosenPrice[0] = newPrice;

                        //for main price update
                        final Float finalPrice;
                        //quantity and radio price both not added
                        if(Simple_radioQuantityprice > Simple_radioPrice){
                            // When the radio quantity price is larger than the radio price, it is
                            // summed instead of the radio price.
                            finalPrice=Simple_SpinnerPrice+Simple_radioQuantityprice + Simple_checkPrice + Simple_MultiPrice  + previousprice + Simple_DatePrice+ Simple_EditTextPrice + Simple_TextAreaPrice+Simple_TimePrice+ Simple_DateTimePrice+Simple_FilePrice;
                        }else{
                            finalPrice=Simple_SpinnerPrice+ Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice  + previousprice + Simple_DatePrice+ Simple_EditTextPrice + Simple_TextAreaPrice+Simple_TimePrice+ Simple_DateTimePrice+Simple_FilePrice;
                        }


                        //for main price update
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol))+" " +finalPrice);

                        // Stored as "valueId//" under the option id plus "o", so addToCart posts
                        // options[optionId] = valueId, and a later choice overwrites it.
                        priceSimpleHeap.put(option_id+"o",value_id+"/"+"/");
                         CommonMethods.getInstance().e("key >>" +option_id," value  >" +value_id+"/");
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




    // to handle price

    // to handle filed values



    void addSimpleRadioOption(LinearLayout mparentLinearlayout, String LabelString, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired){
        // Builds an inline group of radio buttons. Checking one swaps this group's share of
        // Simple_radioPrice and records the chosen value id for the cart request.
        LinearLayout parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentparams.setMargins(16,25,16,16);
        parentlayout.setLayoutParams(parentparams);
        parentlayout.setGravity(Gravity.CENTER_VERTICAL);
        parentlayout.setOrientation(LinearLayout.VERTICAL);

        //label parent
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparams);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labeltvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        labeltvParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labeltvParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired){
            labelTv.setText(Html.fromHtml(LabelString));
        }
        else{
            labelTv.setText(Html.fromHtml(LabelString));
        }
        labelTv.setPadding(0,10,10,0);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parentlayout.addView(labelparentlayout);
        // radioparent layout
        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparams.setMargins(0,16,0,16);
        radioparentlayout.setLayoutParams(radioparams);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(params);
            // tag holds "price/optionId/valueId"
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price()+"/"+infomodelList.get(i).getAdditionField_option_id()+"/"+infomodelList.get(i).getAdditionField_value_id());
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title()+"  + "+ SharedPreferencesHandler.getStringValues(this,getResources().getString(R.string.CurrencySymbol)) + " "+ infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
        }
        RadioGroup.OnCheckedChangeListener checkvalue = new RadioGroup.OnCheckedChangeListener() {
            // The listener object keeps this group's last price: choosing 6.0 and then 2.5 leaves
            // this group's share of Simple_radioPrice at 6 - 6 + 2.5 = 2.5.
            float groupPrice = 0.0f;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Float totalPrice;
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                // The first tag field is the price, the second the option id and the third the
                // value id.
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);

                radioValueString = optionId+ "/" + SelectionId;
                Float previousprice = priceHmap.get("finalprice");
                float newPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Simple_radioPrice = Simple_radioPrice - groupPrice + newPrice;
                groupPrice = newPrice;
                Float totalOptionPrice = 0.0f ;
                // When the spinner quantity price is larger than the spinner price, it is summed
                // instead of the spinner price.
                if (Simple_spinnerQuantityPrice>Simple_SpinnerPrice) {
                    totalPrice =  Simple_spinnerQuantityPrice + Simple_radioPrice +Simple_checkPrice+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                } else {
                    totalPrice =  Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice+Simple_MultiPrice+ previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                }
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalPrice);
                // Same "valueId//" entry format as the spinner, so checking another button in the
                // group overwrites the entry.
                priceSimpleHeap.put(optionId+"o", SelectionId+"//");
                CommonMethods.getInstance().e("key >>"+optionId, " value  >"+SelectionId+"/");
            }
        };
        radioGroupObj.setOnCheckedChangeListener(checkvalue);
        radioparentlayout.addView(radioGroupObj);
        parentlayout.addView(radioparentlayout);
        mparentLinearlayout.addView(parentlayout);
    }

    /**
     * Builds a list of independent checkboxes. Each check adds its price to Simple_checkPrice and
     * stores the value; each uncheck subtracts the price and removes the value.
     */
    void addSimpleCheckBoxOption(LinearLayout mparentLinearlayout, String LabelString, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired){

        LinearLayout parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentparams.setMargins(16,25,16,16);
        parentlayout.setLayoutParams(parentparams);
        parentlayout.setGravity(Gravity.CENTER_VERTICAL);
        parentlayout.setOrientation(LinearLayout.VERTICAL);

        //label parent
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparams);
        labelparentlayout.setGravity(Gravity.CENTER);
        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labeltvParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        labeltvParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labeltvParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired){
            labelTv.setText(Html.fromHtml(LabelString));
        }
        else{
            labelTv.setText(Html.fromHtml(LabelString));
        }
        labelTv.setPadding(0,10,10,0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parentlayout.addView(labelparentlayout);

        // checkparent
        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparams.setMargins(0,16,0,16);
        CheckBoxparentlayout.setLayoutParams(radioparams);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        for (int i = 0; i < infomodelList.size(); i++) {
            final CheckBox chkbtn = new CheckBox(mContext);
            // tag holds "price/optionId/valueId"
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/"+infomodelList.get(i).getAdditionField_option_id()+"/"+infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + "+SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);
                    if (buttonView.isChecked()) {

                        // Keyed by value id rather than option id, so several checked boxes of one
                        // option are kept side by side. The value "optionId//@" marks them for the
                        // array form in addToCart.
                        priceSimpleHeap.put(SelectionId, OptionId+"//@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" +OptionId +"//@");

                        Float totalPrice;
                        Float previousprice = priceHmap.get("finalprice");
                        // Checking boxes priced 5 and 3 gives 8; unchecking the 5 leaves 3.
                        Simple_checkPrice+=Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float totalOptionPrice = 0.0f ;
                        // The spinner and radio quantity prices replace their plain counterparts
                        // only when they are larger, giving four possible sums.
                        if (Simple_spinnerQuantityPrice>Simple_SpinnerPrice) {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        } else {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalPrice);

                    }
                    //Run Code when it is not Checked.
                    else {
                        CommonMethods.getInstance().e("Checked option id",""+ buttonView.getTag().toString());
                        // Removing by value id drops only this box's entry.
                        priceSimpleHeap.remove(SelectionId);
                        Float totalPrice;
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_checkPrice-=Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));

                        Float totalOptionPrice = 0.0f ;
                        if (Simple_spinnerQuantityPrice>Simple_SpinnerPrice) {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else
                            {
                                totalPrice =  Simple_spinnerQuantityPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        } else {
                            if(Simple_radioQuantityprice>Simple_radioPrice)
                            {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioQuantityprice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                            else {
                                totalPrice =  Simple_SpinnerPrice + Simple_radioPrice + Math.abs(Simple_checkPrice)+Simple_MultiPrice+previousprice+Simple_DatePrice+Simple_EditTextPrice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DateTimePrice+Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + totalPrice);

                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }
        parentlayout.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parentlayout);
    }


    /**
     * Activity_ProductDetail_simple -Is the description page of SIMPLE product.
     * */


    /**
     * To add a multi select (checkbox) option group for the product to the page
     **/
    void addSimpleMultiSelectOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        //**MainLinear**
        LinearLayout parent = new LinearLayout(mContext);
        // Same flow as addSimpleCheckBoxOption, but with its own running sum, Simple_MultiPrice,
        // and the same value-id keys in priceSimpleHeap.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);  //left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        //**LabelLinearlayout**
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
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


        //**Multi SelectLinearlayout**

        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        for (int i = 0; i < infomodelList.size(); i++) {

            CheckBox chkbtn = new CheckBox(mContext);
            // The tag holds "price/optionId/valueId", as in the checkbox builder.
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());

            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);


                    if (buttonView.isChecked()) {

                        // Value-id key with an "@" type, so addToCart adds it to the
                        // options[optionId][] array.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");


                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");

                        Float previousprice = priceHmap.get("finalprice");

                        //bcoz initially Simple_MultiPrice is zero
                        Simple_MultiPrice = Simple_MultiPrice + (Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1)));

                        Float FinalPrice = 0.0f;
                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + FinalPrice);
                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());


                        // Unchecking removes this value id's entry and subtracts its price, so
                        // checking 7 and 2 and then unchecking 7 leaves Simple_MultiPrice at 2.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_MultiPrice = Simple_MultiPrice - Float.parseFloat((CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1)));

                        Float FinalPrice = 0.0f;

                        if (Simple_spinnerQuantityPrice > Simple_SpinnerPrice) {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_spinnerQuantityPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        } else {
                            if (Simple_radioQuantityprice > Simple_radioPrice) {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioQuantityprice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            } else {
                                FinalPrice = Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Math.abs(Simple_MultiPrice) + (previousprice) + Simple_DatePrice + Simple_EditTextPrice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DateTimePrice + Simple_FilePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CurrencySymbol)) + " " + FinalPrice);
                    }
                }

            });


            CheckBoxparentlayout.addView(chkbtn);

        }

        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);

    }


    /**
     * To make the similar products in product description page
     **/
    public void insertProduct(Context ctx, LinearLayout mLinearlayout, String img, String title, String relatedprice, String price, final String mTagId, View view) {
        // Builds one related-product card: image on top, then name, struck-through original price
        // and final price. A click on the card opens that product in a new instance of this
        // screen.
        LinearLayout parent = new LinearLayout(ctx);

        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // The card is two-thirds of the dimension resources: a 300 px width becomes 200 px, and
        // the image's maximum height is scaled the same way.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.5);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);


        // Used only if initView has not built the options yet; this fallback shows the logo as its
        // placeholder.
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

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);  //left, top, right, bottom
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The product id is kept both on the card's tag and in the final parameter mTagId.
        parent.setTag(mTagId);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                v.getTag().toString().trim();
                Intent intent = new Intent(ctx, Activity_ProductDetail_simple.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);

                if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    // The related id goes under category_id, the key that onCreate reads as the
                    // product id.
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                }
            }
        });

        //***Imagview dynamic creation ***
        ImageView iv = new ImageView(ctx);
        // The weights 0.6, 0.2, 0.1 and 0.1 split the card height among image, name, original
        // price and final price.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f);

        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 7, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        iv.setLayoutParams(imageParam);
        parent.addView(iv);
        // The loading callbacks are empty; placeholder and failure images come from the display
        // options.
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


        //*** Textview dynamic creation ***

        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 0);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);


        //*** ActualTextview dynamic creation ***

        TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // The original price is set before the commas are removed, so it keeps them.
        actualpriceTv.setText(""+(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)))+" "+(relatedprice));
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        parent.addView(actualpriceTv);

        // Commas are removed for parsing. The struck-through price stays visible only when the
        // final price is lower, so "1,200" against "900" keeps it.
        if (relatedprice.contains(",")) relatedprice = relatedprice.replace(",", "");
        if (price.contains(",")) price = price.replace(",", "");

        Float firstprice = Float.parseFloat(relatedprice);
        Float secondtprice = Float.parseFloat(price);

        if (secondtprice < firstprice) {

            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);
        }

        //*** Priceview dynamic creation ***

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        // The final price is set after the commas were removed, so it shows without them.
        priceTv.setText(""+(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)))+" " + price);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);

        parent.addView(priceTv);

        //Add main Linearlayout to its parent
        mLinearlayout.addView(parent);
    }


    // Formats hours and minutes as 12-hour time with AM/PM
    private String updateTime(int hours, int mins) {

        // Converts a 24-hour clock to 12-hour text. Hour 0 becomes 12 AM, 12 stays 12 PM, and 13
        // to 23 lose 12 and get PM. Minutes are zero-padded, so (0, 7) gives "12:07 AM" and (15,
        // 30) gives "3:30 PM".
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

        String aTime =  hours + ":" + minutes + " " + timeSet;

        return aTime;

    }




    /**
     * Posts the product to addProductToWishList with its quantity and the customer id. On success
     * the add frame is hidden, the remove frame shown and the returned wishlist_item_id stored for
     * a later removal; a fail reply shows its text in a snackbar.
     */
    void AddToWishList(String productid, int qty) {
        try {
            // The progress dialog's cancel listener is this activity, as in addToCart.
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_simple.this, true, false, this);
        }
        catch (Exception e){
            e.printStackTrace();
        }


        APIHandler mApiHandler = APIHandler.getInstance();
        RequestParams mparams = new RequestParams();
        mparams.add("prod_id", productid);
        mparams.add("qty", ""+qty);
        mparams.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)));
        mparams.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "addProductToWishList API-> " + WebServices_Url.WebServiceUrl + "addProductToWishList");
        CommonMethods.getInstance().e("", "addProductToWishList Params-> " + mparams);


        // The request goes through APIHandler.addProductToCart, with the wishlist URL.
        mApiHandler.addProductToCart(WebServices_Url.WebServiceUrl+"addProductToWishList", mparams, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }

                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {
                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");


                        // A "fail" resultText shows the server's response text and leaves the
                        // frames unchanged.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");

                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mAddToWishListResponse = gson.fromJson(responseString, com.peltebex.app.API.addToWishList_ApiResponse.addToWishListResponse.class);

                            // The success branch needs result 1 and resultText "success"; any
                            // other reply parsed here leaves the page unchanged.
                            if (mAddToWishListResponse.getReturnCode().getResult() == 1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                wishlist_item_id=mAddToWishListResponse.getWishlist_item_id();
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, mAddToWishListResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {

                        CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                        e.printStackTrace();

                    }
                } catch (Exception e) {

                    CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                    e.printStackTrace();
                }
            }

            // A failed request only closes the dialog and logs.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);
            }
        });
    }

    /**
     * Posts the stored wishlist_item_id to removeWishListItem. On success the add frame is shown
     * again and the remove frame hidden, while wishlist_item_id keeps its old value.
     */
    void removeItemfromwishlist() {
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_simple.this, true, false, this);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        APIHandler mApiHandler = APIHandler.getInstance();
        RequestParams mparams = new RequestParams();
        mparams.add("wishlist_item_id", wishlist_item_id);
        mparams.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)));
        mparams.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + mparams);


        mApiHandler.addProductToCart(WebServices_Url.WebServiceUrl+"removeWishListItem", mparams, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {
                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        // A "fail" resultText shows the server's response text in a snackbar.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");

                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(responseString, com.peltebex.app.API.addToWishList_ApiResponse.removeFromWishList_APiResponse.class);
                            // Only result 1 with resultText "success" switches the frames back and
                            // shows the server's message as a toast.
                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {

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
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);
            }
        });
    }

    /**
     * Closes the active Facebook session and clears its token. When no session is active, a new
     * one is created, made active and closed, so the token is cleared either way.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        }
        else {
            session = new Session(context);
            Session.setActiveSession(session);
            session.closeAndClearTokenInformation();
        }
    }

    /**
     * Signs out of Google only while the client is connected: it clears the default account,
     * disconnects, then connects again.
     */
    private void googlePlusLogout() {

        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }

    }

    // A result of "1" means the item was removed from the wishlist: show the add button again
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of the wishlist screen that the menu starts with request code 1.
        if(requestCode==1)
        {
            // Only RESULT_OK replies are read, and the result extra is compared with "1" ignoring
            // case.
            if (resultCode == RESULT_OK) {
                if(data.getStringExtra("result").equalsIgnoreCase("1"))
                {
                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Finds the toolbar's logo view by its content description. When the logo has none, a
     * temporary description is set for the search and removed afterwards; the method returns null
     * if no view matches.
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

    /** This allows you to show a descriptive text about an action when it's long-pressed. */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        /**
         * The hint shown on a long click, and the view that both listeners are attached to.
         */
        private String hint;
        private View view;

        /**
         * The constructor registers the instance as both listeners, so callers only need to create
         * one; subclasses supply onClick.
         */
        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        abstract public void onClick(View v);

        /**
         * Shows the hint as a toast near the view. If the view's vertical middle lies within the
         * visible frame's height, the toast sits at the top right, placed under the view's centre:
         * on a 1080 px screen, a view at x 950 with width 100 gets a right offset of 1080 - 950 -
         * 50 = 80 px. Otherwise it shows at the bottom centre.
         */
        @Override public boolean onLongClick(View v) {
            final int[] screenPos = new int[2]; // origin is device display
            final Rect displayFrame = new Rect(); // includes decorations (e.g. status bar)
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);

            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP|Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

    }
}
