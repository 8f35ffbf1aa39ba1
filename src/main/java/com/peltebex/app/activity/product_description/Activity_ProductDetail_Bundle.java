package com.peltebex.app.activity.product_description;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import com.peltebex.app.activity.Activity_Reviews;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_login.Activity_login;
import android.os.Bundle;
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
import android.view.Menu;
import android.view.MenuItem;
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
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.utils.Settings;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.Paint;
import android.webkit.WebViewClient;
import com.peltebex.app.model.CustomProductInfoModel;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.app.TimePickerDialog;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.RadioButton;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ImageView;
import android.widget.Spinner;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.widget.LinearLayout.LayoutParams;
import android.graphics.Rect;
import com.facebook.Session;


public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
    // Use the ButterKnife library for binding the XML views to Java fields
    @Bind(R.id.product_desc)
    WebView webView;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;
    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;
    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;

    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;
    RadioGroup mLikeRadioGroup;
    TextView bagde_text;
    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;
    String product_type;
    String mCatId;
    DisplayImageOptions options;
    Context mContext;
    DBClass DBProduct;
    private addToCartResponse mAddToCartResponse;
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    private ProgressHUD mProgressHUD;
    private String wishlist_item_id = "";
    private String min_qty_sale = "";
    boolean isHtmlTag = false;
    String item_Id = null;
    private Gson gson;
    private Float bunlde_SpinnerPrice = 0.0f;
    private Float bunlde_radioPrice = 0.0f;
    private Float bunlde_checkPrice = 0.0f;
    private Float bunlde_MultiPrice = 0.0f;
    private Float bunlde_spinnerQuantityPrice = 0.0f;
    private Float bunlde_radioQuantityprice = 0.0f;
    private String spinnerValueString = "";
    private String radioValueString = "";
    // for Simple Product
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

    DialogInterface.OnCancelListener onCancelListener;
    // Set Time
    static Calendar c = Calendar.getInstance();
    /**
     * Per-instance starting time for the time picker, updated each time a time is set.
     */
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    // Date Time Picker
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);
    /**
     * Bundle selections go here, keyed by option id. priceSimpleHeap below holds simple-option
     * selections, keyed by option id plus "o".
     */
    private HashMap<String, String> priceHeap = new HashMap<>();   // bundle option id -> "selection/qty/type"
    /**
     * Keyed by option id plus "o". Values are the user's choices with a type suffix such as "/dt".
     */
    private HashMap<String, String> priceSimpleHeap = new HashMap<>(); // for price calculation of simple product
    PagerAdapter adapter;
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    Float finalprice = null;
    Boolean isDescriptionView = false;
    /**
     * These radio button ids are listed in the order yes, no, maybe.
     */
    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno
            , R.id.id_productdetail_likemaybe};
    /**
     * Maps a label to its option price. It also holds the "finalprice" base amount read when the
     * total is recomputed.
     */
    HashMap<String, Float> priceHmap = new HashMap<>();
    Float cartFinalPrice = null;
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();
    /**
     * Google ApiClient
     */
    private GoogleApiClient mGoogleApiClient;

    @OnClick(R.id.FrameLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(this)) {
            removeItemfromwishlist();
        } else {
            CommonMethods.getInstance().displaySnackBar(mContext,
                    mContext.getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    /**
     * Listens to spinners that list bundle selections. It updates the shown total and records the
     * chosen selection and its quantity for the cart request.
     */
    private AdapterView.OnItemSelectedListener OnItemSpinnerBundle = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // The adapter list is kept in the tag of the first child's spinner_text view, so the
            // spinner must already have a child laid out when this runs. Picking also recolours
            // that text away from the placeholder look.
            TextView tv = (TextView) parent.getChildAt(0).findViewById(R.id.spinner_text);
            tv.setTextColor(Activity_ProductDetail_Bundle.this.mContext.getResources().getColor(R.color.app_textcolor));
            List<ProductDetail_BundleOptions> listObj = (List) tv.getTag();
            // A row titled "Select", matched without regard to case, is the placeholder. Picking
            // it leaves the price, the stored selection and the quantity field as they were.
            if (!listObj.get(pos).getSelection_bundle_name().equalsIgnoreCase("Select")) {
                // Stored as "optionId/selectionId", for example "4/17" for option 4, selection 17.
                // This field is also written by the simple-option spinner listener below, so the
                // last spinner touched wins.
                spinnerValueString = listObj.get(pos).getSelection_option_id() + "/" + listObj.get(pos).getSelection_selection_id();
                // This reads the base price from priceHmap. If no "finalprice" entry was stored
                // before the first pick, unboxing it in the sum throws a NullPointerException.
                Float previousprice = priceHmap.get("finalprice");
                // This throws NumberFormatException if the server's bundle price is not a parsable
                // number.
                bunlde_SpinnerPrice = Float.parseFloat(listObj.get(pos).getSelection_bundle_price());
                Float finalPrice;
                // Of the radio price and the quantity-adjusted radio price, only the greater one
                // is counted. For example, radio 50 with quantity price 100 adds 100, not 150.
                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                    // The total is the base price stored under "finalprice" plus every bundle and
                    // simple option price picked so far. It is rebuilt in full on each pick, so an
                    // option that was not picked still adds its starting 0.0f.
                    finalPrice = (bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice
                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                            + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                } else {
                    finalPrice = (bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice
                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                            + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);

                }
                // The currency symbol comes from shared preferences, keyed by the CurrencySymbol
                // string resource. The Float is printed with default formatting, so a total of 100
                // shows as "100.0".
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,
                        (getResources().getString(R.string.CurrencySymbol))) + " " + finalPrice);
                // Only bundle-option rows tagged "spinnerQuantity" are changed. Their second child
                // must be the quantity EditText, and it is set to the default quantity of the
                // selection just picked.
                for (int q = 0; q < Activity_ProductDetail_Bundle.this.mproductdetail_bundleOptions_area.getChildCount(); q++) {

                    LinearLayout layout = (LinearLayout) Activity_ProductDetail_Bundle.this.mproductdetail_bundleOptions_area.getChildAt(q);
                    if (layout.getTag() != null) {
                        if (layout.getTag().toString().equalsIgnoreCase("spinnerQuantity")) {
                            CommonMethods.getInstance().e("", "Childs in LL   >>>>  " + layout.getChildCount());
                            EditText layout1 = (EditText) layout.getChildAt(1);
                            layout1.setText(listObj.get(pos).getBundle_selection_qty());
                            // The key is the raw option id, so picking again in the same bundle
                            // spinner replaces its entry instead of adding one. The value is
                            // "selectionId/qty/", for example "17/2/", and the qty is read back
                            // from the EditText just after it was filled in.
                            priceHeap.put(listObj.get(pos).getSelection_option_id(), listObj.get(pos).getSelection_selection_id() + "/" + layout1.getText().toString() + "/");
                            CommonMethods.getInstance().e("key >>" + listObj.get(pos).getSelection_option_id(), " value  >" + listObj.get(pos).getSelection_selection_id() + "/" + layout1.getText().toString());
                        }
                    }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Listens to spinners that list simple custom options. It adds the option price to the shown
     * total and records the chosen value.
     */
    private AdapterView.OnItemSelectedListener OnItemSimpleSpinnerBundle = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            TextView tv = (TextView) parent.getChildAt(0).findViewById(R.id.spinner_text);
            tv.setTextColor(Activity_ProductDetail_Bundle.this.mContext.getResources().getColor(R.color.app_textcolor));
            List<Product_AdditionalInfoModel> listObj = (List) tv.getTag();
            if (!listObj.get(pos).getAdditionalField_title().equalsIgnoreCase("Select")) {
                spinnerValueString = listObj.get(pos).getAdditionField_option_id() + "/" + listObj.get(pos).getAdditionField_value_id();
                Float previousprice = priceHmap.get("finalprice");
                // Keeps the last picked simple-spinner price. Any earlier pick is replaced, not
                // added to.
                Simple_SpinnerPrice = Float.parseFloat(listObj.get(pos).getAdditionalField_price());
                Float finalPrice;
                // When a quantity-adjusted spinner price is greater than the plain spinner price,
                // it takes that price's place in the sum. Only one of the two is ever counted, so
                // a spinner's cost is never added twice. The radio pair below follows the same
                // rule.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        // Here bunlde_MultiPrice is added through Math.abs, so a negative value
                        // left in it still adds to the total. The bundle spinner listener above
                        // adds it as it stands.
                        finalPrice = (bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                    } else {
                        finalPrice = (bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                    }
                } else {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalPrice = (bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                    } else {
                        finalPrice = (bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                    }
                }
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,
                        (getResources().getString(R.string.CurrencySymbol))) + " " + finalPrice);
                // The "o" suffix keeps simple-option keys apart from bundle-option keys, so option
                // 4 is stored as "4o". The value is "valueId//", with an empty middle slot where
                // bundle entries carry a quantity.
                priceSimpleHeap.put(listObj.get(pos).getAdditionField_option_id() + "o", listObj.get(pos).getAdditionField_value_id() + "/" + "/");
                CommonMethods.getInstance().e("key >>" + listObj.get(pos).getAdditionField_option_id() + "o", " value  >" + listObj.get(pos).getAdditionField_value_id() + "/");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Product detail screen for a bundle product. Wishlist, cart and buy-now actions always act on the
     * first entry of mProductDetailList, so that list must hold the product before any of these
     * buttons are tapped.
     */


    /**
     * Starts as an empty list rather than null, so the click handlers check size() > 0 as well as
     * != null before they call get(0).
     */


    /**
     * Flag kept as a string, "0" for add to cart and "1" for buy now. It is set before
     * preAddToCartVerification runs and stays set afterwards, so every path into that method must
     * assign it first.
     */

    /**
     * Forwarded to the login screen with mCatId, so the product can be reopened after login.
     * Nothing here assigns it, so it is passed as whatever value it holds at that moment.
     */


    @OnClick(R.id.tv_reviews)
    void ReviewsSection() {
        // The reviews screen opens only for package types "201" and "301". Type "101", any other
        // value, and a missing value do nothing on tap.
        String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.packagetype));
        if (pkgtype != null) {
            // The empty branch is deliberate: package "101" gets no reviews screen.
            if (pkgtype.equalsIgnoreCase("101")) {
            } else if (pkgtype.equalsIgnoreCase("201")) {

                Intent reviewIntent = new Intent(Activity_ProductDetail_Bundle.this,
                        Activity_Reviews.class);
                reviewIntent.putExtra(
                        mContext.getResources().getString(R.string.category_id),
                        mCatId);

                startActivity(reviewIntent);
            } else if (pkgtype.equalsIgnoreCase("301")) {
                Intent reviewIntent = new Intent(Activity_ProductDetail_Bundle.this,
                        Activity_Reviews.class);
                reviewIntent.putExtra(
                        mContext.getResources().getString(R.string.category_id),
                        mCatId);
                startActivity(reviewIntent);
            }
        }
    }


    @OnClick(R.id.id_productdetail_addtowishlist)
    void addToWishlist() {
        // The connectivity check comes first, so an offline user sees the internet error even when
        // not logged in.
        if (Webservices.isInternetOn(Activity_ProductDetail_Bundle.this)) {
            if (mProductDetailList != null && mProductDetailList.size() > 0) {
                // A logged-in user has a non-null, non-empty CustomerID. Null and empty both lead
                // to the same login prompt, but they are checked separately, because calling
                // equalsIgnoreCase on a null would throw.
                if (SharedPreferencesHandler.getStringValues(
                        Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.CustomerID)) != null) {
                    if (!SharedPreferencesHandler
                            .getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CustomerID))
                            .equalsIgnoreCase("")) {

                        // The product id travels as "name" with a fixed quantity of 1. The
                        // wishlist has no quantity choice.
                        String name = mProductDetailList.get(0).getId();
                        int qty = 1;
                        AddToWishList(name, qty);
                    } else {
                        final AlertDialog.Builder alert_box = new AlertDialog.Builder(
                                Activity_ProductDetail_Bundle.this);
                        alert_box.setTitle("Confirm Login");
                        // Not cancelable, so the user must pick Confirm or Cancel.
                        alert_box.setCancelable(false);
                        alert_box
                                .setMessage(Html
                                        .fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                        alert_box.setPositiveButton("Confirm",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // This screen is finished before login starts. The extras
                                        // sent with it (category id, product type, target
                                        // "AddtoWishlist") are what allow the flow to come back to
                                        // this product after login.
                                        finish();

                                        Intent orderIntent = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);

                                        orderIntent
                                                .putExtra(
                                                        getResources()
                                                                .getString(R.string.intentfrom),
                                                        "Login");
                                        orderIntent.putExtra(
                                                mContext.getResources()
                                                        .getString(R.string.category_id),
                                                mCatId);

                                        orderIntent.putExtra(
                                                mContext.getResources()
                                                        .getString(R.string.product_type),
                                                product_type);


                                        orderIntent
                                                .putExtra(
                                                        getResources()
                                                                .getString(R.string.intentto),
                                                        "AddtoWishlist");
                                        startActivity(orderIntent);
                                    }
                                });
                        alert_box.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        final AlertDialog dialog = alert_box.create();
                        dialog.show();
                        // Buttons only exist after show(), so they are recoloured after the dialog
                        // is displayed.
                        final Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        if (negativeButton != null) negativeButton.setTextColor(getResources().getColor(R.color.red));
                        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        // Only negativeButton is null-checked before positiveButton is used, so
                        // positiveButton has no check of its own.
                        if (negativeButton != null) positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }

                } else {
                    // This is the same prompt as the empty-CustomerID case, used when no
                    // CustomerID is stored at all.
                    final AlertDialog.Builder alert_box = new AlertDialog.Builder(
                            Activity_ProductDetail_Bundle.this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    alert_box
                            .setMessage(Html
                                    .fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();

                                    Intent orderIntent = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);

                                    orderIntent
                                            .putExtra(
                                                    getResources()
                                                            .getString(R.string.intentfrom),
                                                    "Login");

                                    orderIntent
                                            .putExtra(
                                                    getResources()
                                                            .getString(R.string.intentto),
                                                    "AddtoWishlist");

                                    orderIntent.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.category_id),
                                            mCatId);

                                    orderIntent.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.product_type),
                                            product_type);

                                    startActivity(orderIntent);

                                }
                            });
                    alert_box.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });

                    final AlertDialog dialog = alert_box.create();
                    dialog.show();
                    final Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    if (negativeButton != null) negativeButton.setTextColor(getResources().getColor(R.color.red));
                    final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (negativeButton != null) positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                    getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    /**
     * The advice button only shows a notice. Despite the method name, it adds nothing to the
     * wishlist.
     */
    @OnClick(R.id.id_productdetail_advice)
    void onAddtowishList() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(
                Activity_ProductDetail_Bundle.this);
        alert_box.setTitle("Message");
        alert_box.setCancelable(false);
        alert_box
                .setMessage("Soon we are releasing an updraded version of our APP to support this feature...");
        alert_box.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        alert_box.show();

    }


    @OnClick(R.id.id_productdetail_buynowbtn)
    void onBuyNow() {

        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            // Only an in_stock value of "1", in any letter case, counts as in stock. A null value
            // throws here.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                if (SharedPreferencesHandler
                        .getStringValues(Activity_ProductDetail_Bundle.this,
                                getResources().getString(R.string.CustomerID)) != null) {
                    if (!SharedPreferencesHandler
                            .getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CustomerID))
                            .equalsIgnoreCase("")) {
                        // A logged-in user skips the welcome popup and goes straight to the cart
                        // request with the buy-now flag set.
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();
                    } else {
                        // Guests see the login-or-guest popup until they choose "continue as
                        // guest" once. That choice stores bool_askconfirm as true, and after that
                        // guests go straight to the cart request.
                        if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {

                            Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Bundle.this, R.layout.activity_welcome_popup);

                            TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                            TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethods.closeAlertPopupWindow();
                                    // The flag is set again inside the listener because it runs
                                    // later, after the popup is shown.
                                    KeyCodeto_BuyNow = "1";
                                    // This is stored before the cart request, so the popup is not
                                    // shown again on later taps even if that request fails.
                                    SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.bool_askconfirm), true);
                                    preAddToCartVerification();
                                }
                            });

                            TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                            Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethods.closeAlertPopupWindow();
                                    // Unlike the wishlist flow, this screen is not finished, so it
                                    // stays on the back stack under the login screen.
                                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);
                                    it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                    it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                    it.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.category_id),
                                            mCatId);

                                    it.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.product_type),
                                            product_type);

                                    startActivity(it);
                                }
                            });

                        }else {
                            KeyCodeto_BuyNow = "1";
                            preAddToCartVerification();
                        }
                    }

                } else {
                    // Same guest handling as above, for when no CustomerID is stored at all.
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {


                        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Bundle.this, R.layout.activity_welcome_popup);


                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                KeyCodeto_BuyNow = "1";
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
                                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                it.putExtra(
                                        mContext.getResources()
                                                .getString(R.string.category_id),
                                        mCatId);

                                it.putExtra(
                                        mContext.getResources()
                                                .getString(R.string.product_type),
                                        product_type);

                                startActivity(it);
                            }
                        });


                    }else {
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();
                    }
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        "Product is Out of stock.", mParentLayout);
            }
        }

    }

    /**
     * Add to cart uses the same login and guest rules as buy now, but resets the flag to "0"
     * first. The popup comes from Signup_login_Popup instead of being built inline.
     */
    @OnClick(R.id.id_productdetail_addtocartbtn)
    void onAddToCartClick() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                // This is reset on every tap, so an earlier buy-now choice cannot carry over into
                // this add to cart.
                KeyCodeto_BuyNow = "0";
                if (SharedPreferencesHandler
                        .getStringValues(Activity_ProductDetail_Bundle.this,
                                getResources().getString(R.string.CustomerID)) != null) {
                    if (!SharedPreferencesHandler
                            .getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CustomerID))
                            .equalsIgnoreCase("")) {
                        preAddToCartVerification();
                    } else {
                        if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm)))
                            Signup_login_Popup();
                        else
                            preAddToCartVerification();
                    }

                } else {
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm)))
                        Signup_login_Popup();
                    else
                        preAddToCartVerification();

                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        "Product is Out of stock.", mParentLayout);
            }
        }

    }


    /**
     * Builds the cart request for the first product, always with quantity 1. Both add to cart and
     * buy now go through this method, and the KeyCodeto_BuyNow flag set beforehand tells them
     * apart.
     */
    void preAddToCartVerification() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {

            // The radio group is looked up here but not read in this method.
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("",
                    "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e(
                    "",
                    "Product SKU-> "
                            + mProductDetailList.get(0).getSku());
            // These log lines print only labels. Size, colour, view and price are not part of the
            // request.
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");

            String name = mProductDetailList.get(0).getId();
            int qty = 1;
            String sku = mProductDetailList.get(0).getSku();
            // A missing quote id is sent as an empty string, which fits a guest with no cart yet.
            // For example, if no quoteID is stored, quote_id becomes "".
            String quote_id = null;
            // Nothing assigns this, so the customer id always goes out as an empty string.
            String cust_id = null;
            if (SharedPreferencesHandler.getStringValues(
                    Activity_ProductDetail_Bundle.this,
                    getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(
                        Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.quoteID));
            }
            if (quote_id == null) {
                quote_id = "";
            }
            if (cust_id == null) {
                cust_id = "";
            }
            // Connectivity is checked only after the values are read. When offline, nothing is
            // sent and a snackbar is shown instead.
            if (Webservices
                    .isInternetOn(Activity_ProductDetail_Bundle.this)) {
                addToCart(name, qty, sku, quote_id, cust_id);
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }

    /**
     * Buy-now variant that opens the cart screen directly instead of calling addToCart. It passes
     * code "1" along with the product id, sku, quantity 1 and quote id.
     */
    void preAddToCartVerification_BNow() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {

            // The radio group is looked up here but not read in this method.
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("",
                    "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e(
                    "",
                    "Product SKU-> "
                            + mProductDetailList.get(0).getSku());
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");

            // The product id is sent under the product_id extra key.
            String name = mProductDetailList.get(0).getId();
            int qty = 1;
            String sku = mProductDetailList.get(0).getSku();
            String quote_id = null;
            if (SharedPreferencesHandler.getStringValues(
                    Activity_ProductDetail_Bundle.this,
                    getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(
                        Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.quoteID));
            }
            if (quote_id == null) {
                quote_id = "";
            }
            if (Webservices
                    .isInternetOn(Activity_ProductDetail_Bundle.this)) {
                // Products with options cannot be bought directly
                if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                    // A product that has any options is blocked from this path with a snackbar.
                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                            "Product can't be Added..", mParentLayout);
                } else {

                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), name);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    // The cart screen receives this as a literal key and value, not as a string
                    // resource.
                    it.putExtra("code", "1");

                    startActivity(it);
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }


    /**
     * Product detail screen for bundle products. It collects chosen bundle selections and custom
     * options, then sends them to the addtocart service. It also listens for progress dialog
     * cancellation and Google API client connection events.
     */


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
            String OptionID = entry.getKey().toString();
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


    /**
     * Product detail screen showing a bundle's images in a pager, with an options menu whose items
     * depend on login state and package type.
     */

    /**
     * Static and shared across instances; getHomeListData hands this exact list to the pager
     * adapter, so it must be filled before that call.
     */


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_productdetail, menu);
        MenuItem item = menu.findItem(R.id.menu_hotlist);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        MenuItem Login = menu.findItem(R.id.action_Login);
        MenuItem offers = menu.findItem(R.id.action_offers);
        MenuItem Logout = menu.findItem(R.id.action_Logout);
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);

        // A user counts as logged in only when the stored customer id is neither null nor empty.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            offers.setVisible(true);
            downloadable.setVisible(true);
            Login.setVisible(false);
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
            wishlist.setVisible(true);
            Logout.setVisible(true);

            // Package type "101" hides wishlist, offers and downloadables; "201" and "301" show
            // them, and any other value or null keeps the logged-in defaults set above.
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

        // If the hotlist item has no action view this only logs, and the findViewById call below
        // then throws on the null view.
        View menu_hotlist = item.getActionView();
        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        // bagde_text must be assigned before this call, since updateHotCount returns early while
        // it is null.
        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)));
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                // The stored cart count decides the click: at 0 a toast is shown instead of
                // opening the cart.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_CartDetails.class);
                    startActivity(it);
                }
            }
        };

        return true;
    }

    /**
     * Hides the badge at 0 and otherwise shows the number, e.g. 3 becomes "3". Posted through
     * runOnUiThread so it may be called from any thread; nothing happens before the menu has been
     * created.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null) return;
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateHotCount(SharedPreferencesHandler.
                getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)));
        // Repeats the visibility rules from onCreateOptionsMenu on every menu refresh, so a login
        // or logout made elsewhere is reflected here.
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
                    // Only here, for package type "101", are the wishlist add and remove buttons
                    // hidden; the other types leave their visibility unchanged.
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

    @Override
    public void onCancel(DialogInterface dialog) {
        // Assumes mProgressHUD was assigned before any dialog can report a cancel to this
        // listener.
        mProgressHUD.dismiss();
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mGoogleApiClient must be built before onResume runs, otherwise this throws.
        mGoogleApiClient.connect();
        // Refreshes the badge on return, since another screen may have changed the stored cart
        // count.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(this, Notification_Center.class);
            startActivity(orderIntent);

        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(this, Activity_login.class);
            startActivity(orderIntent);

        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(this, Activity_WishList.class);
            // Started for a result with request code 1, unlike the other menu targets.
            startActivityForResult(orderIntent, 1);

        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(this, Activity_downloadables.class);
            startActivity(orderIntent);

        } else if (id == R.id.action_Logout) {
            // Logout clears the customer, quote, social and address keys and resets the cart count
            // to 0, so the logged-in check above then fails.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);
            callFacebookLogout(this);
            googlePlusLogout();
            Intent it = new Intent(this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK removes the activities above MainActivity, so back does not
            // return to this logged-in screen.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
        } else {
            // This branch is not joined by else to the order check below, so a user_profile click
            // then falls through to super.onOptionsItemSelected, and that result becomes the
            // return value.
            if (id == R.id.user_profile) {
                Intent userProfile = new Intent(this, Activity_UserProfile.class);
                startActivity(userProfile);

            }

            if (id == R.id.action_order) {
                Intent orderIntent = new Intent(this, Activity_OrdersDetail.class);
                startActivity(orderIntent);

            } else if (id == R.id.action_cart) {
                Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            } else {
                handled = super.onOptionsItemSelected(item);
            }
        }

        return handled;
    }

    /**
     * set up ImageLoader options for ViewPager
     */
    void initView() {
        // Built only once; later calls keep the existing options. Placeholders cover loading,
        // failure and empty URLs, and RGB_565 uses 2 bytes per pixel instead of 4.
        if (options == null)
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
     * initialize toolbar
     */
    void initToolBar() {
        // Without a toolbar only a toast is shown, and no action bar or back navigation is set up.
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
                    // The navigation icon finishes this screen rather than going up to a parent.
                    finish();
                }
            });
        } else
            CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, "toolbar is null");
    }

    /**
     * get Bitmap from url
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
        }
        return bitmap;
    }

    public void getHomeListData() {
        // mContext must be set before this call, since the adapter is built from it. The adapter
        // gets its own copy of the shared static custombannerList.
        adapter = new viewPager_productDetail_adapter(mContext, new ArrayList<BannerModel>(custombannerList));

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mIndicator.setFocusable(false);
        // The indicator has to be bound after the adapter is set, because it reads its page count
        // from the pager.
        mIndicator.setViewPager(viewPager);

        // Sizes are given in dp and scaled to pixels, e.g. at density 2.0 the radius is 10 px and
        // the stroke 4 px.
        final float density = getResources().getDisplayMetrics().density;

        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        // Color constants are ARGB, so 0xFFcccccc is opaque light grey for pages that are not
        // selected.
        mIndicator.setPageColor(0xFFcccccc);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);
    }

    /**
     * Screen for the details of a bundle product. It loads one product response and parses it into
     * ProductDescriptionModel entries covering prices, images, options, specifications, related items,
     * configurable attributes and bundle selections.
     */


    /*-------------------------------------------------------------------------------------
    Product Option Size Area
    -------------------------------------------------------------------------------------*/


    /**
     * Fetches the product identified by mCatId off the main thread, then parses and displays it on
     * the main thread. A progress HUD is shown for the duration and is dismissed on every path
     * that receives a non-empty response.
     */
    void getProductDetail() {
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    // A failure to show the HUD is only printed, and the request still proceeds.
                    mProgressHUD = ProgressHUD.show(
                            Activity_ProductDetail_Bundle.this, true, false,
                            onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            protected String doInBackground(String... arg0) {
                String result = null;
                String URLConstruct = "";
                try {
                    // The prod_id parameter comes from mCatId, and the visitor and customer ids
                    // are read from shared preferences each time the request is built. The values
                    // are concatenated into the query string without encoding.
                    URLConstruct = WebServices_Url.WebServiceUrl + "productDetail?prod_id=" + mCatId + "&salt=" + "YOUR_SALT" + "&visitor_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,getResources().getString(R.string.visitorId)) + "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,getResources().getString(R.string.CustomerID));
                    CommonMethods.getInstance().e("ProductDetail", "URL->> " + URLConstruct);
                    // Any exception while building or sending the request returns null, which
                    // onPostExecute treats as "do nothing".
                    result = Webservices.ApiCallGet(URLConstruct, getApplicationContext());

                    CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + result);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                    result = null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // A null result, from a failed request in doInBackground, or an empty result skips
                // all parsing; it closes the HUD and shows the error message.
                if (result != null && result.length() > 0) {
                    SliderCategoryModel product_category_model = new SliderCategoryModel();
                    int FLAG = 0;

                    try {
                        JSONObject mJsonObj = new JSONObject(result);

                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

                        // The model built here is superseded by the assignment in the success
                        // branch below.
                        ProductDescriptionModel mProductDetailModel = null;
                        if (FLAG == 0) {

                            mProductDetailModel = new ProductDescriptionModel();

                        }

                        // Both conditions are required: result equal to "1" and resultText equal
                        // to "success", each compared case-insensitively. Either mismatch shows
                        // the API error snackbar instead.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1")) {
                            if (resultText != null && resultText.equalsIgnoreCase("success")) {

                                CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);
                                // A fresh model replaces the one created above, so only fields set
                                // after this point reach the list.
                                mProductDetailModel = new ProductDescriptionModel();
                                JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);
                                String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);

                                /*---------------------------------------------------------------------------
                                Get Wishlist item id
                                -----------------------------------------------------------------------------
                                 */
                                if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {
                                    wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                                }

                                /*#############################################################################
                                Minimum Quantity for a sale
                                ###############################################################################*/
                                min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);
                                String sku = mJsonResponseObj.getString(ProductDescConst.getinstance().sku);
                                String name = mJsonResponseObj.getString(ProductDescConst.getinstance().name);

                                String price = mJsonResponseObj.getString(ProductDescConst.getinstance().price);
                                String final_price = mJsonResponseObj.getString(ProductDescConst.getinstance().final_price);
                                // getBoolean accepts a JSON boolean or the strings "true" and
                                // "false" in any case; any other value throws and aborts parsing.
                                isHtmlTag = mJsonResponseObj.getBoolean(ProductDescConst.getinstance().is_desc_html);

                                String description = mJsonResponseObj.getString(ProductDescConst.getinstance().description);
                                String short_description = mJsonResponseObj.getString(ProductDescConst.getinstance().short_description);

                                mProductDetailModel.setId(id);


                                mProductDetailModel.setSku(sku);
                                mProductDetailModel.setName(name);
                                mProductDetailModel.setPrice(price);
                                mProductDetailModel.setFinal_price(final_price);
                                mProductDetailModel.setDescription(description);
                                mProductDetailModel.setShort_description(short_description);

                                /*
                                ############################################################

				                Get Group Price Array

                                ############################################################
                                 */

                                JSONArray mGroupPriceArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().group_price);

                                // getJSONArray throws for a missing key rather than returning
                                // null, so an absent group_price ends parsing in the outer catch.
                                if (mGroupPriceArray != null) {
                                    int mGroupPriceArraySize = mGroupPriceArray.length();
                                    List<ProductDescriptionModel> mGroupPriceList = new ArrayList<ProductDescriptionModel>();
                                    if (mGroupPriceArraySize > 0) {

                                        for (int i = 0; i < mGroupPriceArraySize; i++) {
                                            ProductDescriptionModel mGroupObj = new ProductDescriptionModel();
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

                                            /*..
                                            Add All Groupprice items to GroupPrice List
                                             */
                                            CommonMethods.getInstance().e("", "parsing groupprice array");
                                            mGroupPriceList.add(mGroupObj);
                                            // The list starts empty and gains exactly one entry
                                            // per iteration, so index i refers to the entry just
                                            // added.
                                            CommonMethods.getInstance().e("", "parsing groupprice array " + mGroupPriceList.get(i).getGroup_price_price_id());
                                        }

                                        // The group price list is attached only when the array has
                                        // at least one entry; an empty array leaves the model's
                                        // group price field unset.
                                        mProductDetailModel.setmGroupPrice(mGroupPriceList);

                                    }

                                }

	/*
	############################################################

	Get Tier Price Array

	############################################################
	 */

                                JSONArray mGroupTierArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().tier_price);
                                if (mGroupTierArray != null) {
                                    int mGroupTierArraySize = mGroupTierArray.length();
                                    ProductDescriptionModel mTierObj = null;
                                    List<ProductDescriptionModel> mTierPriceList = new ArrayList<ProductDescriptionModel>();
                                    if (mGroupTierArraySize > 0) {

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
                                        // Only the object from the last loop iteration is added,
                                        // and the list is not attached to the model.
                                        mTierPriceList.add(mTierObj);

                                    }

                                }

                                /*
                                ##############################################################################

                                ||Type Id Value, is_recurring, start_date_is_editable, in_stock||

                                ##############################################################################
                                 */

                                String type_id = mJsonResponseObj.getString(ProductDescConst.getinstance().type_id);
                                String is_recurring = mJsonResponseObj.getString(ProductDescConst.getinstance().is_recurring);
                                String start_date_is_editable = mJsonResponseObj.getString(ProductDescConst.getinstance().start_date_is_editable);
                                String in_stock = mJsonResponseObj.getString(ProductDescConst.getinstance().in_stock);


                                mProductDetailModel.setType_id(type_id);
                                mProductDetailModel.setIs_recurring(is_recurring);
                                mProductDetailModel.setStart_date_is_editable(start_date_is_editable);
                                mProductDetailModel.setIn_stock(in_stock);

	/*
	####################################
	|| Add All Images To The Arraylist |
	####################################
	 */

                                JSONArray mImageArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().images);
                                List<ProductDescriptionModel> mImgList = new ArrayList<ProductDescriptionModel>();

                                if (mImageArray != null) {
                                    int mImageArraySize = mImageArray.length();
                                    if (mImageArraySize > 0) {


                                        for (int j = 0; j < mImageArraySize; j++) {
                                            ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                            JSONObject mImageObj = mImageArray.getJSONObject(j);
                                            String ImageUrl = mImageObj.getString(ProductDescConst.getinstance().url);
                                            String ImageNamel = mImageObj.getString(ProductDescConst.getinstance().imgname);
                                            mImageModelObj.setImages_url(ImageUrl);
                                            mImageModelObj.setImgname(ImageNamel);


                                            mImgList.add(mImageModelObj);

                                        }

                                    }

                                }
                                // Unlike the other lists, the image list is always set, and it is
                                // empty when the array has no entries.
                                mProductDetailModel.setmImageList(mImgList);


                                String review_count = mJsonResponseObj.getString(ProductDescConst.getinstance().review_count);
                                String rating_percent = mJsonResponseObj.getString(ProductDescConst.getinstance().rating_percent);

                                mProductDetailModel.setReview_count(review_count);
                                mProductDetailModel.setRating_percent(rating_percent);

                                /*
                                ################################################## 
                                || Get Options || -- Start
                                ##################################################
                                 */

                                JSONArray mOptionArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().options);

                                List<ProductDescriptionModel> mOptionArrList = new ArrayList<ProductDescriptionModel>();

                                if (mOptionArray != null) {
                                    int mOptionArraySize = mOptionArray.length();
                                    if (mOptionArraySize > 0) {


                                        for (int k = 0; k < mOptionArraySize; k++) {
                                            ProductDescriptionModel mOptionObj = new ProductDescriptionModel();

                                            JSONObject mOptionContentObj = mOptionArray.getJSONObject(k);

                                            String Option_Title = mOptionContentObj.getString(ProductDescConst.getinstance().title);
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


                                            // additional_fields is required on every option; a
                                            // missing key ends parsing in the outer catch.
                                            JSONArray mAdditionalFieldArray = mOptionContentObj.getJSONArray(ProductDescConst.getinstance().additional_fields);

                                            if (mAdditionalFieldArray != null) {

                                                List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<ProductDescriptionModel>();
                                                int mAdditionalFieldArraySize = mAdditionalFieldArray.length();
                                                if (mAdditionalFieldArraySize > 0) {

                                                    for (int j = 0; j < mAdditionalFieldArraySize; j++) {
                                                        ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();
                                                        JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(j);
                                                        CommonMethods.getInstance().e("", " json obj----" + mAdditionalFieldObj.toString());

                                                        // Each optional field is read only when its name
                                                        // appears somewhere in the serialized object. This
                                                        // is a substring test, so it can also hold when the
                                                        // text sits inside another key or a value, for
                                                        // example "price" inside "price_type". getString
                                                        // still throws when the exact key is absent, and
                                                        // that abort propagates to the outer catch.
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

                                                        // An entry is added for every additional field, even
                                                        // when none of its optional fields were found, so
                                                        // list positions match the array positions.
                                                        mAdditionFieldArrList.add(mAdditionFieldObj);


                                                    }

                                                    mOptionObj.setmAdditionalFieldList(mAdditionFieldArrList);
                                                }
                                            }

                                            mOptionArrList.add(mOptionObj);

                                            // The same option list is set on every iteration. The
                                            // model ends up with every option parsed so far, and
                                            // it is left unset when the options array is empty.
                                            mProductDetailModel.setmOptionList(mOptionArrList);

                                        }

                                    }


                                }
                                /*
                                ##################################################
                                Get Options -- END
                                ##################################################
                                 */

                                /*
                                ###################################################################
                                Get Specifications --Start
                                ####################################################################
                                 */


                                JSONArray mSpecificationArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().specification);
                                List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<ProductDescriptionModel>();

                                if (mSpecificationArray != null) {
                                    int mSpecificationArraySize = mSpecificationArray.length();
                                    if (mSpecificationArraySize > 0) {
                                        for (int l = 0; l < mSpecificationArraySize; l++) {
                                            ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();
                                            JSONObject mSpecificationObj = mSpecificationArray.getJSONObject(l);
                                            String label = mSpecificationObj.getString(ProductDescConst.getinstance().label);
                                            String value = mSpecificationObj.getString(ProductDescConst.getinstance().value);
                                            String code = mSpecificationObj.getString(ProductDescConst.getinstance().code);

                                            mSpecificationModelObj.setSpecification_label(label);
                                            mSpecificationModelObj.setSpecification_value(value);
                                            mSpecificationModelObj.setSpecification_code(code);

                                            mSpecificationArrList.add(mSpecificationModelObj);

                                        }

                                        // The specification list is attached only when at least
                                        // one specification exists.
                                        mProductDetailModel.setmSpecificationList(mSpecificationArrList);

                                    }


                                }
                    /*
                    ###################################################################################


                    Get Related Products -- START
                    ###################################################################################
                     */

                                JSONArray mRelatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().related);

                                List<ProductDescriptionModel> mRelatedArrList = new ArrayList<ProductDescriptionModel>();

                                if (mRelatedArray != null) {
                                    int mRelatedArraySize = mRelatedArray.length();
                                    if (mRelatedArraySize > 0) {

                                        for (int m = 0; m < mRelatedArraySize; m++) {
                                            ProductDescriptionModel mRelatedModelObj = new ProductDescriptionModel();
                                            JSONObject mRelatedObj = mRelatedArray.getJSONObject(m);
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
                                        // The related products list is attached only when the
                                        // array is non-empty; each entry carries a name, id,
                                        // image, price and final price.
                                        mProductDetailModel.setmRelatedList(mRelatedArrList);

                                    }


                                }
                        /*
                        #############################################
                        config_attributes --START [For A Configurable Product]
                        #############################################
                         */

                                JSONObject mConfigObj = mJsonResponseObj.getJSONObject(ProductDescConst.getinstance().config_attributes);

                                // The test is a substring match on the whole serialized config
                                // object, so it passes whenever the text "attributes" appears
                                // anywhere in it, in a key or a value. getJSONObject below still
                                // throws if the exact key is missing, and that exception lands in
                                // the outer catch, which aborts the rest of this response.
                                if (mConfigObj.toString().contains("attributes")) {

                                    JSONObject mCombinationObject = mConfigObj.getJSONObject(ProductDescConst.getinstance().attributes);

                                    if (mCombinationObject != null) {
                                        // This runs before any SaveProductsOptions call in this
                                        // pass, so the stored option rows are written only after
                                        // this step. It is reached only when the response carries
                                        // configurable attributes; a product without them leaves
                                        // the stored rows untouched.
                                        DBProduct.deletefromproduct();
                                        mProductDetailOptionSizeArea.setVisibility(View.VISIBLE);

                                    /*-------------------------------------------------------
                                    -> Options of product.
                                    ---------------------------------------------------------*/
                                        Iterator<String> iter = mCombinationObject.keys();

                                        while (iter.hasNext()) {
                                            String key = iter.next();

                                            try {

                                                // Each attribute key is handled in its own try
                                                // block. A malformed attribute, such as a non-object
                                                // value or a missing id, label or options field,
                                                // skips just that key while the other keys are still
                                                // saved. A non-JSONObject value fails the cast with
                                                // ClassCastException, which is not caught here and
                                                // ends parsing in the outer catch.
                                                JSONObject dataJsonObject = (JSONObject) mCombinationObject.get(key);

                                                String attibute_id = dataJsonObject.getString("id");
                                                String attibute_label = dataJsonObject.getString("label");
                                                JSONArray optionJsonArray = dataJsonObject.getJSONArray("options");

                                                // An option with an empty options array contributes
                                                // nothing.
                                                if (optionJsonArray.length() > 0) {
                                                    for (int i = 0; i < optionJsonArray.length(); i++) {


                                                        JSONObject json_data = optionJsonArray.getJSONObject(i);
                                                        String optionID = json_data.getString("id");
                                                        String OptionLabel = json_data.getString("label");
                                                        String OptionPrice = json_data.getString("price");
                                                        String Option_OldPrice = json_data.getString("oldPrice");

                                                        JSONArray productsJsonArray = json_data.getJSONArray("products");
                                                        if (productsJsonArray.length() > 0) {
                                                            String RelatedProducts = null;
                                                            // Product ids are joined with commas and no trailing
                                                            // separator. For example, products ["12","15","20"]
                                                            // become "12,15,20", and a single ["12"] stays "12".
                                                            // An empty products array saves no row for that
                                                            // option value.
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
                                                                // One row is saved per option value: the attribute
                                                                // key, id and label are repeated on every row,
                                                                // followed by the value's id, label, price, old
                                                                // price and the joined product ids. A failure while
                                                                // saving is only printed, so later options are still
                                                                // attempted.
                                                                DBProduct.SaveProductsOptions(key, attibute_id, attibute_label, optionID, OptionLabel, OptionPrice, Option_OldPrice, RelatedProducts);

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }
                                                }


                                            } catch (final JSONException e) {

                                            }


                                        }
                                    }

                                }

                        /*
                        #########################################
                        Handle bundle options
                        #########################################
                         */


                                try {

                                    JSONArray mbundleOptions = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().bundle_options);

                                    List<ProductDescriptionModel> mBundleArrList = new ArrayList<ProductDescriptionModel>();

                                    // Each bundle option reads six required fields and a
                                    // selections array; the bundle_type and default_title keys
                                    // come from the same constants holder as the other fields.
                                    for (int bo = 0; bo < mbundleOptions.length(); bo++) {
                                        ProductDescriptionModel mBundleModelObj = new ProductDescriptionModel();
                                        JSONObject mBundleObj = mbundleOptions.getJSONObject(bo);

                                        String option_id = mBundleObj.getString(ProductDescConst.getinstance().option_id);
                                        String parent_id = mBundleObj.getString(ProductDescConst.getinstance().parent_id);
                                        String required = mBundleObj.getString(ProductDescConst.getinstance().required);
                                        String position = mBundleObj.getString(ProductDescConst.getinstance().position);
                                        String bundle_type = mBundleObj.getString(ProductDescConst.getinstance().bundle_type);
                                        String default_title = mBundleObj.getString(ProductDescConst.getinstance().default_title);

                                        mBundleModelObj.setBundle_option_id(option_id);
                                        mBundleModelObj.setBundle_parent_id(parent_id);
                                        mBundleModelObj.setBundle_required(required);
                                        mBundleModelObj.setBundle_position(position);
                                        mBundleModelObj.setBundle_type(bundle_type);
                                        mBundleModelObj.setBundle_default_title(default_title);

                                        /*
                                        BundleSelections START
                                         */
                                        JSONArray selectionArray = mBundleObj.getJSONArray(ProductDescConst.getinstance().selections);

                                        List<ProductDescriptionModel> mBundleSelectionList = new ArrayList<ProductDescriptionModel>();

                                        // Every selection must provide all of the listed keys;
                                        // getString converts numeric JSON values to their string
                                        // form.
                                        for (int selection = 0; selection < selectionArray.length(); selection++) {
                                            ProductDescriptionModel mBundleSelectionObj = new ProductDescriptionModel();
                                            JSONObject mselectionObj = selectionArray.getJSONObject(selection);
                                            String entity_id = mselectionObj.getString(ProductDescConst.getinstance().entity_id);
                                            String entity_type_id = mselectionObj.getString(ProductDescConst.getinstance().entity_type_id);
                                            String attribute_set_id = mselectionObj.getString(ProductDescConst.getinstance().attribute_set_id);
                                            String bundle_Special_price = mselectionObj.getString(ProductDescConst.getinstance().special_price);


                                            String bundle_price = mselectionObj.getString(ProductDescConst.getinstance().bundle_price);
                                            String required_options = mselectionObj.getString(ProductDescConst.getinstance().required_options);
                                            String has_options = mselectionObj.getString(ProductDescConst.getinstance().has_options);
                                            String bundle_name = mselectionObj.getString(ProductDescConst.getinstance().bundle_name);
                                            String is_in_stock = mselectionObj.getString(ProductDescConst.getinstance().is_in_stock);
                                            String is_salable = mselectionObj.getString(ProductDescConst.getinstance().is_salable);
                                            String parent_product_id = mselectionObj.getString(ProductDescConst.getinstance().parent_product_id);
                                            String selection_option_id = mselectionObj.getString(ProductDescConst.getinstance().selection_option_id);
                                            String selection_id = mselectionObj.getString(ProductDescConst.getinstance().selection_id);
                                            String selection_price_value = mselectionObj.getString(ProductDescConst.getinstance().selection_price_value);

                                            // stock_item must be an object containing stock_qty,
                                            // min_qty, is_in_stock and is_qty_decimal under the
                                            // configured key names; any missing key aborts bundle
                                            // parsing from this selection on.
                                            String selection_qty = mselectionObj.getString(ProductDescConst.getinstance().selection_qty);
                                            JSONObject mStockItem = mselectionObj.getJSONObject(ProductDescConst.getinstance().stock_item);
                                            String stock_qty=mStockItem.getString(ProductDescConst.getinstance().stock_qty);
                                            String stock_min_qty=mStockItem.getString(ProductDescConst.getinstance().stock_min_qty);
                                            String stock_is_in_stock=mStockItem.getString(ProductDescConst.getinstance().stock_is_in_stock);
                                            String stock_is_qty_decimal=mStockItem.getString(ProductDescConst.getinstance().stock_is_qty_decimal);

                                            mBundleSelectionObj.setSelection_entity_id(entity_id);
                                            mBundleSelectionObj.setSelection_entity_type_id(entity_type_id);
                                            mBundleSelectionObj.setSelection_attribute_set_id(attribute_set_id);

                                            mBundleSelectionObj.setSelection_required_options(required_options);
                                            mBundleSelectionObj.setSelection_has_options(has_options);
                                            mBundleSelectionObj.setBundle_price(bundle_price);
                                            mBundleSelectionObj.setBundle_Special_price(bundle_Special_price);
                                            mBundleSelectionObj.setSelection_bundle_name(bundle_name);
                                            mBundleSelectionObj.setSelection_is_in_stock(is_in_stock);

                                            mBundleSelectionObj.setBundle_is_salable(is_salable);
                                            mBundleSelectionObj.setSelection_parent_product_id(parent_product_id);
                                            mBundleSelectionObj.setSelection_Optionid(selection_option_id);
                                            mBundleSelectionObj.setSelection_selection_id(selection_id);

                                            mBundleSelectionObj.setStock_qty(stock_qty);
                                            mBundleSelectionObj.setStock_min_qty(stock_min_qty);
                                            mBundleSelectionObj.setStock_is_in_stock(stock_is_in_stock);
                                            mBundleSelectionObj.setStock_is_qty_decimal(stock_is_qty_decimal);
                                            mBundleSelectionObj.setBundle_selection_price_value(selection_price_value);
                                            mBundleSelectionObj.setBundle_selection_qty(selection_qty);
                                            mBundleSelectionList.add(mBundleSelectionObj);


                                        }
                                        /*
                                        BundleSelections END
                                         */
                                        mBundleModelObj.setmBundleSelectionsList(mBundleSelectionList);
                                        mBundleArrList.add(mBundleModelObj);
                                        // The list is set again after every bundle option, so the
                                        // model always holds all the options parsed so far, even
                                        // if a later one throws.
                                        mProductDetailModel.setMbundleProductsList(mBundleArrList);
                                    }


                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }


                                CommonMethods.getInstance().e("", "Id-> " + id + " SKU " + sku + "  Name-> " + name);

                                // The model is appended, and earlier models are never cleared.
                                // After this add the size check below always passes, and each call
                                // to getProductDetail grows the list by one.
                                mProductDetailList.add(mProductDetailModel);

                                if (mProductDetailList.size() > 0) {

                                    // The HUD is dismissed before upDateUI, so the new content is
                                    // not covered by the progress indicator.
                                    if (mProgressHUD.isShowing()) {

                                        mProgressHUD.dismiss();
                                    }

                                    upDateUI();
                                    // An auto-add code of "1" triggers addToWishlist. The buy-now
                                    // code is checked only when the auto-add code is null, so with
                                    // both fields at their initial "0" neither action runs. Both
                                    // actions happen after upDateUI, so they see the populated
                                    // screen.
                                    if(KeyCodeto_autoAddCard != null) {
                                        if (KeyCodeto_autoAddCard.equalsIgnoreCase("1")) {

                                            addToWishlist();
                                        }
                                    }
                                    else
                                    {
                                        if(KeyCodeto_BuyNow != null) {
                                            if (KeyCodeto_BuyNow.equalsIgnoreCase("1")) {

                                                preAddToCartVerification();
                                            }
                                        }
                                    }

                                }

                            } else {
                                // Reached when result is "1" but resultText is not "success".
                                if (mProgressHUD.isShowing()) {

                                    mProgressHUD.dismiss();
                                }
                                CommonMethods.getInstance().e("", "Category API fails to load");
                                CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                            }
                        } else {
                            // Reached when result is anything other than "1".
                            if (mProgressHUD.isShowing()) {

                                mProgressHUD.dismiss();
                            }
                            CommonMethods.getInstance().e("", "Category API fails to load");
                            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mProgressHUD.isShowing()) {

                            mProgressHUD.dismiss();
                        }
                        CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                        CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.api_error));
                    }
                } else {
                    if (mProgressHUD != null && mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                }

            }

        };
        CommonMethods.getInstance().runonAsynTask();
    }


    //region references


    //region bundle Options Matrix Requirement

    //endregion

    //region custom product Options Matrix Requirement

    //endregion


    //region Layout References


    //endregion

    //region dynamic specification area


    //endregion

    //region related


    //endregion

    //endregion

    //region Parameters


    //endregion
    //region local custombannerList

    //endregion

    //region All product List

    //endregion


    // Fills the product screen from the first loaded product detail.
    void upDateUI() {
        // custombannerList is static and shared across every instance of this activity. It is
        // cleared and refilled from the current product, so opening a second product screen
        // replaces the banners of the first.
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            // The loop reads only the first element of mProductDetailList. An empty list throws
            // IndexOutOfBoundsException here, so callers must load at least one product before
            // calling this method.
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();
            for (int i = 0; i < TotalProductImg; i++) {
                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();
                BannerModel custombannermodel = new BannerModel(imagename, imageUrl, false, "", "");
                custombannerList.add(custombannermodel);
            }

            // The banner list is fully rebuilt before getHomeListData runs, so that method sees
            // the current product's images.
            getHomeListData();

            //region add to wishList Visibility
            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            // Package type "101" hides both wishlist buttons whatever wishlist_item_id holds. Any
            // other value, or no stored value at all, falls through to the same wishlist_item_id
            // checks.
            if (pkgtype != null) {
                if (pkgtype.equalsIgnoreCase("101")) {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else {
                    // The literal text "null" and the empty string both mean the product is not on
                    // the wishlist, so the add button shows. Any other id shows the remove button
                    // instead.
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
            //endregion

            //region stock & quantity
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                mProductStockAvalability.setText("In Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.dark_green));

            } else {
                mProductStockAvalability.setText("Out Of Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            //endregion

            //region product Name
            mProductName.setText(mProductDetailList.get(0).getName());
            //endregion

            //region price
            String actualPrice = mProductDetailList.get(0).getPrice();
            String fprice = mProductDetailList.get(0).getFinal_price();
            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }
            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }
            // Both prices are parsed with Float.parseFloat after commas are stripped, so
            // "1,299.00" becomes 1299.0. Any other non-numeric text, such as a currency sign or an
            // empty string, throws NumberFormatException and stops the rest of the screen from
            // being filled.
            Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            // The struck-through original price shows only when the final price is strictly lower
            // than the price. For example, price "1,500" and final price "1,200" show both values,
            // while equal values hide the original price.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                // The displayed text is the raw price string from the model, commas included, not
                // the parsed float. Parsing affects only the comparison and the values stored in
                // priceHmap.
                mProductPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }

            // All three entries are reset on every call. "finalprice" and "cartfinalprice" both
            // start at the parsed final price, and "TempPrice" starts at 0, so option selections
            // made after this point begin from the base price.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);
            priceHmap.put("TempPrice", 0f);
            //endregion

            //region product description
            if (isHtmlTag) {
                //html tag
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);
                // JavaScript is enabled before the description markup is loaded into the WebView,
                // so any script inside the description runs.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadDataWithBaseURL(null, mProductDetailList.get(0).getDescription(), "text/html", "UTF-8", null);

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {

                    }
                });

            } else {
                //simple text
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // When the full description is empty, the short description is shown instead.
                // Html.fromHtml turns the tags into styled text, so simple markup still renders in
                // the plain TextView.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {

                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }
            //endregion

            //region review count
            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());
            //endregion

            //region Specification
            if (mProductDetailList.get(0).getmSpecificationList() != null && mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);
                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (int i = 0; i < totalSpecCount; i++) {
                    String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                    String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();

                    // Only the "Color" specification is changed: it is replaced by the result of
                    // getMeNthParamInString with "_" and 1. All other labels keep their value as
                    // sent.
                    if (label.equalsIgnoreCase("Color")) {
                        value = CommonMethods.getInstance().getMeNthParamInString(value, "_", 1);
                    }
                    CommonMethods.getInstance().e("", "label-> " + label);
                    CommonMethods.getInstance().e("", "value-> " + value);
                    // Each specification row is appended to the container, which is never cleared
                    // here. Calling this method twice on the same screen adds the rows a second
                    // time.
                    insertSpecificationBlock(mProductDetail_SpecificationContainer, label, value);
                }
            } else {
                mProductDetailSpecificationArea.setVisibility(View.GONE);
            }
            //endregion

            //region custom product option
            mProductDetailOptionArea.setVisibility(View.GONE);
            if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();
                for (int i = 0; i < totalOptionCount; i++) {
                    // The single list is cleared at the start of each option. That holds only if
                    // each add* or *Option builder has finished using the list before the next
                    // option starts.
                    if (mAdditionalModelist != null && mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }

                    Product_AdditionalInfoModel infoModel = null;
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();

                    // Options with additional field values produce one entry per value. Options
                    // without them produce a single entry built from the option's own id, default
                    // price, character limit and file extension.
                    if (mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList() != null) {

                        // If the additional field list exists but is empty, infoModel stays null
                        // and the null checks below skip building any control for that option.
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

                    // Only the type strings listed here, compared without case, produce a control.
                    // An unknown type builds nothing but still leaves its entries in the list
                    // until the next option clears it.
                    if (type.equalsIgnoreCase("drop_down")/*SpinerAdapter*/) {

                        // Only "1" marks an option as required. Every other value, including
                        // null-safe text such as "0", builds the control as optional. A null
                        // isRequired throws NullPointerException.
                        if (isRequired.equalsIgnoreCase("1")) {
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
                                // The drop-down builder receives new CustomProductInfoModel
                                // copies, not the shared list, so clearing mAdditionalModelist
                                // later does not affect those entries.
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
                    } else if (type.equalsIgnoreCase("field")/*EditText*/) {

                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {

                            if (infoModel != null) {
                                EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("radio")/*Radiobox*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleRadioOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }

                    } else if (type.equalsIgnoreCase("area")/*Textarea*/) {

                        if (isRequired.equalsIgnoreCase("1")) {

                            if (infoModel != null) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }

                        } else {
                            if (infoModel != null) {
                                TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("checkbox")/*CheckBox*/) {

                        if (isRequired.equalsIgnoreCase("1")) {

                            if (infoModel != null) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleCheckBoxOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("multiple")/*MultiSelect*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addSimpleMultiSelectOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date")/*datePiceker*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                DatePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("time")/*Timepicker*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                TimePickerOption(mProductDetailOptionArea, label, mAdditionalModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("date_time")/*DateTimePicker*/) {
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
            //endregion

            //region bundles Option
            if (mProductDetailList.get(0).getMbundleProductsList() != null && mProductDetailList.get(0).getMbundleProductsList().size() > 0) {
                mproductdetail_bundleOptions_area.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getMbundleProductsList().size();
                List<ProductDetail_BundleOptions> mBundleModelist = new ArrayList<>();
                for (int i = 0; i < totalOptionCount; i++) {
                    if (mBundleModelist != null && mBundleModelist.size() > 0) {
                        mBundleModelist.clear();
                    }

                    ProductDetail_BundleOptions infoModel = null;
                    String label = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_default_title();
                    String isRequired = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_required();
                    String type = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_type();

                    {

                        // getmBundleSelectionsList is not null-checked. A bundle option without a
                        // selection list throws NullPointerException here.
                        int additionFieldCount = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().size();
                        for (int j = 0; j < additionFieldCount; j++) {
                            infoModel = new ProductDetail_BundleOptions();
                            String entity_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_entity_id();
                            String entity_type_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_entity_type_id();
                            String attribute_set_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_attribute_set_id();
                            String bundle_type_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_bundle_type_id();
                            String required_options = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_required_options();
                            String has_options = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_has_options();
                            String bundle_name = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_bundle_name();
                            String is_in_stock = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_is_in_stock();
                            String is_salable = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getBundle_is_salable();
                            String bundelprice = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getBundle_price();
                            String Specialprice = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getBundle_Special_price();
                            String parent_product_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_parent_product_id();
                            String selection_option_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_Optionid();
                            String selection_id = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getSelection_selection_id();
                            String stock_qty = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getStock_qty();
                            String stock_min_qty = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getStock_min_qty();
                            String stock_is_in_stock = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getStock_is_in_stock();
                            String stock_is_qty_decimal = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getStock_is_qty_decimal();
                            String selection_price_value = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getBundle_selection_price_value();
                            String selection_qty = mProductDetailList.get(0).getMbundleProductsList().get(i).getmBundleSelectionsList().get(j).getBundle_selection_qty();

                            infoModel.setSelection_entity_i(entity_id);
                            infoModel.setSelection_entity_type_id(entity_type_id);
                            infoModel.setSelection_attribute_set_id(attribute_set_id);
                            infoModel.setSelection_bundle_type_id(bundle_type_id);
                            infoModel.setSelection_required_options(required_options);
                            infoModel.setSelection_has_options(has_options);
                            infoModel.setSelection_bundle_name(bundle_name);
                            infoModel.setSelection_is_in_stock(is_in_stock);
                            infoModel.setSelection_bundle_price(bundelprice);
                            infoModel.setSelection_parent_product_id(parent_product_id);
                            infoModel.setSelection_option_id(selection_option_id);
                            infoModel.setSelection_selection_id(selection_id);
                            infoModel.setStock_qty(stock_qty);
                            infoModel.setSelection_is_Salable(is_salable);
                            infoModel.setStock_min_qty(stock_min_qty);
                            infoModel.setStock_is_in_stock(stock_is_in_stock);
                            infoModel.setStock_is_qty_decimal(stock_is_qty_decimal);
                            infoModel.setSelection_price_value(selection_price_value);
                            infoModel.setSpecialprice(Specialprice);
                            infoModel.setBundle_selection_qty(selection_qty);
                            mBundleModelist.add(infoModel);
                        }
                    }
                    // The "Select" placeholder is inserted at index 0 only for the select type, so
                    // the real selections start at index 1 in the spinner. The placeholder has no
                    // ids or price set.
                    if (type.equalsIgnoreCase("select")/*SpinerAdapter*/) {

                        ProductDetail_BundleOptions zeroModel = new ProductDetail_BundleOptions();
                        zeroModel.setSelection_bundle_name("Select");
                        mBundleModelist.add(0, zeroModel);
                        if (isRequired.equalsIgnoreCase("1")) {
                            // infoModel is non-null only when at least one real selection was
                            // read. This keeps an option with only the "Select" placeholder from
                            // being shown.
                            if (infoModel != null) {
                                // The same mBundleModelist instance is passed for every bundle
                                // option and cleared for the next one. Any builder that keeps the
                                // reference will see its contents replaced.
                                addSpinerBundleOptions(mproductdetail_bundleOptions_area, label, mBundleModelist, true);
                            }
                        } else {

                            if (infoModel != null) {

                                addSpinerBundleOptions(mproductdetail_bundleOptions_area, label, mBundleModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("radio")/*Radiobox*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addRadioBundleOption(mproductdetail_bundleOptions_area, label, mBundleModelist, true);

                            }
                        } else {

                            if (infoModel != null) {
                                addRadioBundleOption(mproductdetail_bundleOptions_area, label, mBundleModelist, false);

                            }
                        }
                    } else if (type.equalsIgnoreCase("checkbox")/*CheckBox*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addBundleCheckBoxOption(mproductdetail_bundleOptions_area, label, mBundleModelist, true);
                            }
                        } else {

                            if (infoModel != null) {
                                addBundleCheckBoxOption(mproductdetail_bundleOptions_area, label, mBundleModelist, false);
                            }
                        }
                    } else if (type.equalsIgnoreCase("multi")/*MultiCheck*/) {
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                addBundleMulticheckOption(mproductdetail_bundleOptions_area, label, mBundleModelist, true);
                            }
                        } else {
                            if (infoModel != null) {
                                addBundleMulticheckOption(mproductdetail_bundleOptions_area, label, mBundleModelist, false);
                            }
                        }
                    }
                }
            }
            //endregion

            //region related products
            if (mProductDetailList.get(0).getmRelatedList() != null && mProductDetailList.get(0).getmRelatedList().size() > 0) {
                mRelatedProductsArea.setVisibility(View.VISIBLE);
                int relatedProductCount = mProductDetailList.get(0).getmRelatedList().size();
                for (int i = 0; i < relatedProductCount; i++) {
                    String relatedImg = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_img();
                    String relatedName = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_name();
                    String relatedprice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_price();
                    String finalPrice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_final_price();
                    String relatedId = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_id();
                    // Related items are added to mParent_RelatedProduct, while visibility is
                    // toggled on mRelatedProductsArea. The parent is not cleared, so repeated
                    // calls add duplicate related items.
                    insertProduct(mContext, mParent_RelatedProduct, relatedImg, relatedName, relatedprice, finalPrice, relatedId, mParentLayout);
                }

            } else {
                // Hiding the related area when the list is null or empty keeps an empty section
                // from showing.
                mRelatedProductsArea.setVisibility(View.GONE);
            }
            //endregion
        }
    }

    // Helpers that build specification rows and editable text options for a bundle product screen,
    // together with the price recalculation that runs when the option text changes.


    /**
     * Running prices from each kind of bundle control. They are summed into the final price
     * whenever the text option changes.
     */


    /**
     * Running prices from each kind of simple option, added to the final price alongside the
     * bundle prices.
     */


    /**
     * Text entered for each text option, keyed by option id plus "o".
     */


    /**
     * Adds a two-column row to the given layout, with the label on the left and the value on the
     * right. Both strings are rendered as HTML.
     */
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String label, String value) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView tvSpeclabel = new TextView(mContext);
        // A zero width with weight 0.5 on both columns splits the row evenly, whatever the text
        // length.
        LinearLayout.LayoutParams specparam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        tvSpeclabel.setLayoutParams(specparam);
        tvSpeclabel.setGravity(Gravity.CENTER);
        tvSpeclabel.setPadding(10, 10, 10, 10);
        tvSpeclabel.setText(Html.fromHtml(label));
        tvSpeclabel.setTextSize(14);
        parent.addView(tvSpeclabel);

        TextView tvspecvalue = new TextView(mContext);
        LinearLayout.LayoutParams specvalParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        tvspecvalue.setLayoutParams(specvalParam);
        tvspecvalue.setText(Html.fromHtml(value));
        tvspecvalue.setGravity(Gravity.CENTER);
        tvspecvalue.setPadding(10, 10, 10, 10);
        tvspecvalue.setTextSize(14);
        parent.addView(tvspecvalue);

        mparentLinearlayout.addView(parent);
    }

    /**
     * Builds a labelled single-line text field for an additional option, using only the first
     * model in the list. Typing into the field adds the option's charge to the displayed final
     * price and records the text under the option id.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, String label,
                        List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {


        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);


        TextView tvSpeclabel = new TextView(mContext);
        LinearLayout.LayoutParams specparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        specparam.setMargins(0, 0, 0, 0);
        tvSpeclabel.setLayoutParams(specparam);
        tvSpeclabel.setGravity(Gravity.LEFT);
        tvSpeclabel.setPadding(0, 10, 10, 0);
        tvSpeclabel.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired) {
            // The label shows the first option's extra charge after the currency symbol. An empty
            // infomodelList throws here.
            tvSpeclabel.setText(Html.fromHtml(label) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        } else {
            tvSpeclabel.setText(Html.fromHtml(label) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(0).getAdditionalField_price());
        }
        tvSpeclabel.setTextSize(14);
        tvSpeclabel.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(tvSpeclabel);
        parent.addView(labelparentlayout);
        // Charges are keyed by label, so two options with the same label keep only the last price.
        // The price must parse as a float, or this throws.
        priceHmap.put(label, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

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
        // Every field built by this method shares the same view id, so a lookup by id can only
        // find one of them.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Tag holds "<option id>/<price>" and is split again below
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();

        // The max-characters value must be an integer string, or parseInt throws. A value of zero
        // or less falls back to a 100-character limit.
        int maxLength = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);
        if (maxLength <= 0) {
            maxLength = 100;
        }
        // setFilters replaces all input filters, so this length filter becomes the only one on the
        // field.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        etObj.setFilters(FilterArray);

        // The tag built above is split back into positions 1 and 2. For example, a tag "17/25.5"
        // gives option id "17" and a charge of 25.5. A price containing "/" would break this
        // split.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        final Float Textcharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));

        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Float finalprice;

                // Quantity-based bundle prices replace the base ones when they are larger
                if (charSequence.length() > 0) {
                    // The "finalprice" entry in priceHmap must be filled before the user types. If
                    // it is missing, unboxing the null in the sum below throws a
                    // NullPointerException.
                    Float previousprice = priceHmap.get("finalprice");
                    Float defaultPrice = Float.valueOf(0.0f);

                    // The charge is flat. It does not depend on how many characters are typed, so
                    // one letter and a full line cost the same.
                    Simple_EditTextPrice = Textcharge;


                    // For spinner and radio, the larger of the quantity price and the base price
                    // is used, each chosen on its own. For example, a spinner quantity price of 12
                    // against a base of 10 adds 12, and the base is dropped.
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            // The multi-select price always adds its magnitude, so a stored -5
                            // still raises the total by 5.
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }
                    } else {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);

                    // The key is the option id plus "o", and the value is the typed text followed
                    // by "//". Each keystroke overwrites the entry, so only the latest text is
                    // kept.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");

                } else {
                    // Removing a key that was never added is harmless, so repeated deletions are
                    // fine.
                    priceSimpleHeap.remove(OptionId + "o");

                    Float previousprice = priceHmap.get("finalprice");
                    Float defaultPrice = Float.valueOf(0.0f);
                    // The field is reset before summing, so this option adds nothing to the total
                    // shown.
                    Simple_EditTextPrice = 0.0f;


                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }
                    } else {
                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });


        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);
        mparentLinearlayout.addView(parent);

    }


    // Builds the file-upload option row (label, choose-file button, file name, allowed extensions)
    // and recalculates the final price when the button is clicked.
    void FileUploadOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        /* Whole Outlet Layout Params */
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        /* Label Layout Params */
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        /* TextView Label */
        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired) {
            // Required options get a trailing " * " marker on the label; the content otherwise
            // stays the same.
            labelTv.setText(labelText + " * ");
        } else {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(com.peltebex.app.R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        /* Inner Layout Params*/
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        // Children are laid out by weight against this sum of 1.
        etParentlayout.setWeightSum(1);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        etParentlayout.setOrientation(LinearLayout.HORIZONTAL);

        /* Button Layout Params*/
        LinearLayout Buttonlayout = new LinearLayout(mContext);
        // Weights 0.4 and 0.6 on width-0 children fill the row exactly because weightSum is 1.
        // Changing one weight without the other leaves a gap or squeezes a column.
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
        // Tag is "<option id>/<price>" from the first model, so infomodelList must not be empty,
        // and an option id containing "/" would shift which field is read back as the price.
        etObj.setTag(infomodelList.get(0).getOption_Id()+ "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // setSingleLine after setMaxLines(3) leaves the button on one line.
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().getMeNthParamInString(""+etObj.getTag().toString(), "/", 1);
                // Reads the second slash-separated field of the tag as the file charge; a
                // non-numeric price throws NumberFormatException here on click, not when the row
                // is built.
                Float fileCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString("" + etObj.getTag().toString(), "/", 2));
                // Base price must already be stored under "finalprice" before the button is
                // clicked; a missing entry gives null, and unboxing it in the sums below throws.
                Float previousprice = priceHmap.get("finalprice");
                Float finalprice = 0f;
                // Assigned, not added, so clicking the button again does not stack the file charge
                // onto itself.
                Simple_FilePrice = fileCharge;

                // For spinner and radio bundle options, only the larger of the plain price and the
                // quantity price is counted. For example, a spinner price of 10 and a spinner
                // quantity price of 15 adds 15. Equal values fall through to the plain price.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        // The multi-select bundle price goes through Math.abs, so a stored value
                        // of -4 still adds 4. Every simple-option field is summed, so any option
                        // not chosen must stay at 0f.
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                    }

                } else {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalprice = bunlde_SpinnerPrice+ bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice +Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice +Simple_DateTimePrice;
                    }
                }
                // Shows the total prefixed by the currency symbol stored in shared preferences,
                // with a space between them. Float output can print values like "25.0".
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);CommonMethods.getInstance().e("", "file tag>>  "+etObj.getTag().toString());
            }
        });
        Buttonlayout.addView(etObj);
        etParentlayout.addView(Buttonlayout);

        /* FileName Object Layout Params*/
        LinearLayout filenamelayout = new LinearLayout(mContext);
        // Takes the remaining 0.6 of the row next to the 0.4 button column.
        LinearLayout.LayoutParams filenameParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.6f);
        filenameParam.setMargins(5, 16, 16, 16);
        filenamelayout.setLayoutParams(filenameParam);
        filenamelayout.setGravity(Gravity.LEFT | Gravity.CENTER);
        TextView filename = new TextView(mContext);
        LinearLayout.LayoutParams etParamName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        filename.setLayoutParams(etParamName);
        filename.setPadding(20, 0, 0, 0);
        // Placeholder text for the chosen file name; nothing in this method updates it on click.
        filename.setText("file name");
        filename.setGravity(Gravity.LEFT | Gravity.CENTER);
        filenamelayout.addView(filename);
        etParentlayout.addView(filenamelayout);


        parent.addView(etParentlayout);

        /* File Extension Layout Params*/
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
        // Lists the extensions from the first model only; other entries in the list are not shown.
        fileExt.setText("* Allowed file extensions to upload: " + infomodelList.get(0).getAdditionField_fileExtension());
        fileExtLayout.addView(fileExt);
        parent.addView(fileExtLayout);

        // The finished row is appended last, after its children are attached, so it lands below
        // any rows already in the parent.
        mparentLinearlayout.addView(parent);
    }


    /**
     * Prices keyed by field label, plus the base price under "finalprice", which the date total
     * reads.
     */


    /* for adding price */


    /**
     * Chosen values per option, keyed by option id plus a type suffix, with the value carrying a
     * matching suffix.
     */


    /**
     * Adds a labelled field that opens a date picker when tapped. Each chosen date adds the
     * option's charge to the shown total and records the date under the option id in
     * priceSimpleHeap.
     */
    void DatePickerOption(LinearLayout mparentLinearlayout, final String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        @SuppressWarnings("deprecation")
        LinearLayout parent = new LinearLayout(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        /* For Label Tv */
        @SuppressWarnings("deprecation")
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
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

        // Only the first model in the list is read, so an empty list throws
        // IndexOutOfBoundsException here. A price that is not a number throws
        // NumberFormatException, and a null price throws NullPointerException. The label text is
        // the map key, so a second field with the same label overwrites this entry.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        /* For Edit Text */

        @SuppressWarnings("deprecation")
        LinearLayout etParentlayout = new LinearLayout(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        @SuppressWarnings("deprecation")
        final TextView etObj = new TextView(mContext);
        @SuppressWarnings("deprecation")
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // Every date field gets this same view id, so a lookup by id finds only one of them.
        etObj.setId(R.id.id_productdetail_view);

        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        // tag holds "optionId/price"
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));

        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        // setSingleLine is called after setMaxLines(3), so the field shows a single line.
        etObj.setSingleLine();

        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Bundle.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // These fields are static, so the next picker opens on the last
                                // chosen date, even when it is opened from another instance of
                                // this activity.
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Builds dd-MM-yyyy with zero padding. DatePicker months start at
                                // 0, so a month of 0 and a day of 5 give "05-01-" followed by the
                                // year.
                                String date = new StringBuilder().append((mDay >= 10) ? mDay + "" : "0" + mDay).append("").append("-").append((mMonth + 1) >= 10 ? (mMonth + 1) + "" : "0" + (mMonth + 1)).append("").append("-").append(mYear).append("").toString();
                                etObj.setText(date);
                                // The tag has the form "optionId/price", so part 1 is the option
                                // id and part 2 is the charge. An option id containing "/" would
                                // shift both parts.
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                                // If "finalprice" was never put in priceHmap, this is null and
                                // unboxing it in the sums below throws NullPointerException.
                                Float Previousprice = priceHmap.get("finalprice");
                                Float Additionalprice = Float.valueOf(0);
                                // The date charge replaces the stored value instead of adding to
                                // it, so picking a date again does not charge the date option
                                // twice.
                                Simple_DatePrice = DateCharge;
                                Float finalPrice = 0.0f;
                                // When the spinner's quantity price is larger than its plain
                                // price, the quantity price is used instead of it. The radio check
                                // below does the same, so each of the four branches counts exactly
                                // one of each pair.
                                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {


                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        // The multi-select price is always added as its absolute
                                        // value, while every other component is added as stored.
                                        finalPrice = (bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                                    } else {

                                        finalPrice = (bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);

                                    }
                                } else {

                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        finalPrice = (bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);
                                    } else {

                                        finalPrice = (bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + Previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice);

                                    }
                                }

                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                                // The key is the option id with "o" appended and the value is the
                                // date with "//d" appended. Picking again overwrites the earlier
                                // entry for this option.
                                priceSimpleHeap.put(Optionid + "o", date + "//d");

                                CommonMethods.getInstance().e("Date Picker", "Option Id" + etObj.getTag().toString());

                            }
                        }, mYear, mMonth, mDay);

                // The earliest selectable date is a fixed span before the current time, worked out
                // again each time the dialog opens.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);

                // Blocks focus on the picker's child views so that no soft keyboard opens for
                // them.
                dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                Calendar.getInstance();
                // The dialog closes only through its buttons. Tapping outside or pressing back
                // does not dismiss it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);
    }


    /**************
     * Shared values for bundle products options and simple products options
     **************/


    /*TimePicker*/


    /**
     * priceHmap maps option labels to their base prices, and it also holds the "finalprice" entry
     * that the time callback reads.
     */


    void TimePickerOption(final LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);

        /***The label **/
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        // Both branches set the same text, so isrequired does not change the label.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);
        // The label text is the key here, so two options with the same label share one entry, and
        // the later one wins. Only the first model in infomodelList is read, so an empty list
        // throws IndexOutOfBoundsException.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));

        /*****The Edittext/Date/Time setting***/

        final LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));


        final TextView etObj = new TextView(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);

        // Every field built by this method gets this same id, so looking it up by id finds only
        // one of them when several exist.
        etObj.setId(R.id.id_productdetail_view);    // identifies the Date/Time/DateTime field
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        // The price is stored as the raw string from the model and is parsed again each time the
        // user picks a time.
        etObj.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        etObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final argument false selects a 12-hour picker. It opens on the last picked
                // hour and minute, which start at the current time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Bundle.this, TimePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        hour = hourOfDay;
                        minute = minutes;
                        String time = updateTime(hour, minute);
                        etObj.setText(time);
                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
                        // The tag holds "optionId/price", set when the field is built. Part 1 is
                        // the option id and part 2 is the price. An option id or price that
                        // contains "/" would shift the parts, and a price that does not parse
                        // throws here, inside the click callback.
                        Float TimeCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
                        // This reads "finalprice" from priceHmap, which this method never stores.
                        // If that key is absent, the null unboxes in the sums below and throws a
                        // NullPointerException.
                        Float previousprice = priceHmap.get("finalprice");
                        Float finalPrice = 0.0f;
                        // This overwrites the time charge rather than adding to it, so picking a
                        // time again does not count the charge twice. The charge stays applied
                        // once any time has been chosen.
                        Simple_TimePrice = TimeCharge;
                        // For the spinner and radio bundle groups, only the larger of the plain
                        // price and the quantity-based price goes into the total, never both. For
                        // example, a spinner price of 10 and a spinner quantity price of 30 adds
                        // 30.
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // The multi-select bundle price goes in through Math.abs, so a
                                // negative stored value still adds to the total. Every Simple_*
                                // field is summed in all four branches, so a new simple option
                                // price must be added to each of them.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {

                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            }
                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {

                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            }
                        }

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                        // The key gets an "o" suffix and the value a "//t" suffix. A later pick
                        // for the same option replaces the earlier entry.
                        priceSimpleHeap.put(Optionid + "o", time + "//t");
                        CommonMethods.getInstance().e("Time Picker", "Option Id " + etObj.getTag().toString());
                    }
                }, hour, minute, false);
                // Cancelling is turned off, so the dialog can only close through its own buttons.
                timePickerDialog.setCancelable(false);
                timePickerDialog.setCanceledOnTouchOutside(false);
                timePickerDialog.show();
            }
        });

        // ViewPrice is only logged here, and the parse throws if the model's price is not a valid
        // float.
        Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("", "ViewPrice before text change-> " + ViewPrice);
        CommonMethods.getInstance().e("", "cartfinalprice before text change-> " + cartFinalPrice);

        etParentlayout.addView(etObj);
        parent.addView(etParentlayout);

        mparentLinearlayout.addView(parent);
    }


    /**
     * Adds a labelled date-and-time field for one option to mparentLinearlayout. Only the first
     * entry of infomodelList is used, so an empty list throws IndexOutOfBoundsException.
     */
    void DateTimePickerOption(LinearLayout mparentLinearlayout, final String labelText, List<Product_AdditionalInfoModel> infomodelList, final Boolean isrequired) {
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
            // Label text is rendered as HTML.
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // The label text is the key, so two options with the same label overwrite each other's
        // price.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));
        final LinearLayout DatePickerParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams DatePickerParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DatePickerParentParam.setMargins(0, 16, 0, 16);
        DatePickerParentlayout.setLayoutParams(DatePickerParentParam);
        DatePickerParentlayout.setGravity(Gravity.LEFT);
        DatePickerParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final TextView DatetimePick = new TextView(mContext);
        LinearLayout.LayoutParams etParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam1.setMargins(16, 16, 16, 16);
        DatetimePick.setLayoutParams(etParam1);
        // Every field built here shares this id, so a lookup by id finds only one of them.
        DatetimePick.setId(R.id.id_productdetail_view);
        DatetimePick.setGravity(Gravity.LEFT);
        DatetimePick.setPadding(20, 0, 0, 0);
        DatetimePick.setText("Select Date & time");
        DatetimePick.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        DatetimePick.setImeOptions(EditorInfo.IME_ACTION_DONE);
        DatetimePick.setMaxLines(3);
        // The option id and price are carried on the view so the listeners can read them back when
        // it is clicked.
        DatetimePick.setTag(infomodelList.get(0).getOption_Id() + "/" + infomodelList.get(0).getAdditionalField_price());
        DatetimePick.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        DatetimePick.setTextSize(14);
        DatetimePick.setSingleLine();

        DatetimePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens at the last picked date, which is today's date on first use.
                DatePickerDialog dialog = new DatePickerDialog(Activity_ProductDetail_Bundle.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new
                        DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Builds dd-MM-yyyy with zero padding. DatePicker months are
                                // 0-based, so the month is shifted by one: day 5 with month index
                                // 2 gives "05-03-" followed by the year.
                                final String date = String.valueOf(mDay >= 10 ? mDay + "" : "0" + mDay) + "" + "-" + String.valueOf((mMonth + 1) >= 10 ? (mMonth + 1) : "0" + (mMonth + 1)) + "" + "-" + mYear + "";
                                // The tag set below is "optionId/price"; field 1 is the option id
                                // and field 2 is this option's charge.
                                String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                // Throws NumberFormatException if the price part of the tag is not
                                // numeric.
                                Float DateCharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 2));
                                // Unboxing fails with a NullPointerException if "finalprice" was
                                // never put into priceHmap before a date is picked.
                                Float previousprice = priceHmap.get("finalprice");
                                Float currentprice = 0f;

                                // The charge is assigned, not added, so picking a date again does
                                // not count this option twice.
                                Simple_DateTimePrice = DateCharge;
                                // For each of the spinner and radio groups, only the larger of the
                                // quantity price and the plain price enters the total.
                                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        // Every branch adds the same bundle and simple-option
                                        // terms and differs only in which spinner and radio value
                                        // is used. A new option price field must be added to all
                                        // four sums.
                                        currentprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    } else {
                                        currentprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    }
                                } else {

                                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                        currentprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    } else {
                                        currentprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                                    }
                                }
                                // The total is shown after the stored currency symbol, separated
                                // by a space.
                                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + currentprice);

                                // Stores "date//dt" under the option id plus "o". The time step
                                // below replaces it with "date/time/dt", so the entry holds only
                                // the date until a time is chosen.
                                priceSimpleHeap.put(Optionid + "o", date + "//dt");
                                CommonMethods.getInstance().e("Date Picker", "Option Id"+DatetimePick.getTag().toString());
                                // The time dialog opens only after a date is set, and it reuses
                                // the date captured above.
                                TimePickerDialog timePickerDialog = new TimePickerDialog(Activity_ProductDetail_Bundle.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {

                                        hour = hourOfDay;
                                        minute = minutes;
                                        String time = updateTime(hour, minute);
                                        DatetimePick.setText("Date : " + date + " Time : " + time);
                                        String Optionid = CommonMethods.getInstance().getMeNthParamInString(DatetimePick.getTag().toString(), "/", 1);
                                        // Reads back the date as the first field of the entry
                                        // stored in onDateSet. This depends on the date itself
                                        // containing no "/".
                                        String value = CommonMethods.getInstance().getMeNthParamInString(priceSimpleHeap.get(Optionid + "o"), "/", 1);
                                        // Overwrites the date-only entry with the combined date
                                        // and time value.
                                        priceSimpleHeap.put(Optionid + "o", value + "/" + time + "/dt");
                                        CommonMethods.getInstance().e("Time Picker", "Option Id"+DatetimePick.getTag().toString());
                                    }
                                }, hour, minute, false);
                                // Back and outside touches cannot dismiss the dialog, so once a
                                // date is set, a time must also be chosen.
                                timePickerDialog.setCancelable(false);
                                timePickerDialog.setCanceledOnTouchOutside(false);
                                timePickerDialog.show();

                            }

                        }, mYear, mMonth, mDay);
                // Lower bound of the selectable range, offset back from the current time by this
                // many milliseconds.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 2650765824000L);
                Calendar.getInstance();
                // As with the time dialog, the date dialog can only be closed through its own
                // buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });


        DatePickerParentlayout.addView(DatetimePick);
        parent.addView(DatePickerParentlayout);
        mparentLinearlayout.addView(parent);
    }


    /**
     * Product detail screen for bundle products. Builds the option rows (such as text areas)
     * and keeps the running total price up to date as the user fills them in.
     */


    /**
     * All prices start at 0 so the totals can be summed before any other option has been chosen.
     */


    /**
     * Maps an option key to its entered value for filled simple options.
     */


    /**
     * Holds the base "finalprice" that every option total is added to.
     */


    /**
     * Builds one text-area option row and adds it to mparentLinearlayout. models must hold at
     * least one entry, because only models.get(0) is read for the price, option id and character
     * limit.
     */
    void TextAreaOption(LinearLayout mparentLinearlayout, String LabelText, List<Product_AdditionalInfoModel> models, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.MATCH_PARENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        labelParam.setMargins(0, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);

        if (isrequired) {
            // Both branches produce the same label, so isrequired does not change the text shown.
            // The label shows the option's added price next to its title.
            labelTv.setText(Html.fromHtml(LabelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + models.get(0).getAdditionalField_price());
        } else {
            labelTv.setText(Html.fromHtml(LabelText) + "    + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + models.get(0).getAdditionalField_price());
        }


        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.MATCH_PARENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentParam.setMargins(0, 16, 0, 16);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);
        etParentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_whitecolor));

        final EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                200);
        etParam.setMargins(16, 16, 16, 16);
        etObj.setLayoutParams(etParam);
        // Every text area built here gets the same view id.
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.TOP | Gravity.LEFT);
        // The 100 px left padding indents the typed text inside the box.
        etObj.setPadding(100, 0, 0, 0);
        etObj.setHint("");
        // Tag holds "optionId/price" and is parsed back below
        etObj.setTag(models.get(0).getOption_Id() + "/" + models.get(0).getAdditionalField_price());
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_bg));
        etObj.setLines(5);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);

        // A non-numeric max_characters value throws NumberFormatException here, before the
        // fallback below can apply.
        int maxLength = Integer.parseInt(models.get(0).getAdditionalField_max_characters());

        CommonMethods.getInstance().e("", "MaxCharacters->> " + maxLength);

        // Fall back to 200 characters when no limit is given
        if (maxLength <= 0) {
            maxLength = 200;
        }
        InputFilter[] FilterArray = new InputFilter[1];
        // The LengthFilter replaces any filters already on the field, so this limit is its only
        // input filter.
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);

        etObj.setFilters(FilterArray);


        // The option id and the charge are read back from the tag once, when the row is built, and
        // are captured by the watcher. A later change to the tag has no effect on them.
        final String OptionId = CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 1);
        // The price part of the tag must parse as a float, or building the row throws
        // NumberFormatException.
        final Float Areacharge = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(etObj.getTag().toString(), "/", 2));
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Any text left in the field adds the field's charge. Only an edit that leaves the
                // field empty takes the else branch, which drops the stored text and zeroes the
                // charge.
                if (s.length() > 0) {
                    // priceHmap must already hold "finalprice" before the user types. Otherwise
                    // the null is unboxed in the sum below and throws a NullPointerException.
                    Float previousprice = priceHmap.get("finalprice");
                    Float finalprice = 0.0f;
                    Simple_TextAreaPrice = Areacharge;
                    // For the spinner and the radio, the quantity price is used only when it is
                    // larger than the plain price. For example, a spinner price of 10 with a
                    // quantity price of 30 adds 30, not 40.
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            // The multi-select price is added as an absolute value, so a negative
                            // stored value still raises the total. For example, -5 adds 5.
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    } else {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    // The label is rebuilt from the stored currency symbol on every change. The
                    // total is printed with Float's default formatting, for example "12.5", with
                    // no fixed decimals.
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
                    // The key is the option id plus "o", and the value is the typed text with "//"
                    // appended. Both the key and the format must match wherever priceSimpleHeap is
                    // read.
                    priceSimpleHeap.put(OptionId + "o", etObj.getText().toString() + "//");
                } else {
                    // Removing the entry means an emptied area is no longer sent as a filled
                    // option.
                    priceSimpleHeap.remove(OptionId + "o");
                    Float previousprice = priceHmap.get("finalprice");
                    Float finalprice = 0.0f;
                    // Resetting this to zero before summing keeps the area's charge out of the
                    // total.
                    Simple_TextAreaPrice = 0.0f;
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    } else {

                        if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        } else {
                            finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                        }

                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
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
     * The bunlde_ fields hold the bundle option prices, and the Simple_ fields hold the simple
     * option surcharges. Every one of them is part of each final price total, so each starts at 0.
     */


    /**
     * Holds chosen values keyed by option id plus "o". The value is the value id followed by "//".
     */

    /**
     * The "finalprice" entry is the base price that option surcharges are added to.
     */


    // Adds a spinner-style option: a label whose click opens a popup of radio choices,
    // and whose selection updates the displayed final price.
    @SuppressWarnings("deprecation")
    void addSimpleSpinerOption(LinearLayout mparentLinearlayout, final String labelText, final List<CustomProductInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_orange));
        parent.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        final TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 16, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
            labelTv.setText(Html.fromHtml(labelText));
        else
            labelTv.setText(Html.fromHtml(labelText));
        // The option list is attached here so the click handler can read it back from the clicked
        // view.
        labelTv.setTag(infomodelList);
        labelTv.setPadding(16, 16, 16, 16);
        labelTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        labelTv.setCompoundDrawablePadding(30);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        final float[] chosenPrice = {0.0f};
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A new popup view is inflated on every click, and its radio buttons are rebuilt
                // from scratch.
                Dialog v = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Bundle.this, R.layout.custom_radio_popup);
                LinearLayout LinearLayout_radioParent = (LinearLayout) v.findViewById(R.id.LinearLayout_radioParent);
                // The popup container is emptied first, so opening the popup again does not show
                // the buttons twice.
                LinearLayout_radioParent.removeAllViews();
                LinearLayout radioparentlayout = new LinearLayout(Activity_ProductDetail_Bundle.this.mContext);

                LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

                radioparentlayout.setLayoutParams(radioparentParam);
                radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
                radioparentlayout.setOrientation(LinearLayout.VERTICAL);
                radioparentlayout.setGravity(Gravity.LEFT);
                // radio buttons
                final RadioGroup radioGroupObj = new RadioGroup(mContext);
                LinearLayout.LayoutParams radiogroupparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // The options come from the label's tag, which is set below to the list passed in.
                // An empty list produces a popup with no choices.
                List<CustomProductInfoModel> proinfomodel = (List) view.getTag();
                // make the dynamic buttons
                for (int i = 0; i < proinfomodel.size(); i++) {
                    // One radio button is created per option, in list order. Each one shows its
                    // title and the currency symbol followed by its additional price.
                    RadioButton rdbtn = new RadioButton(mContext);
                    LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    rdbtn.setLayoutParams(radiobuttonParam);
                    // The four fields are packed in this order with "/" between them, and the
                    // handler reads them back by position 1 to 4. The title goes last, and
                    // reordering the fields here means changing the indices used there too.
                    rdbtn.setTag(proinfomodel.get(i).getOption_id() + "/" + proinfomodel.get(i).getValue_id() + "/" + proinfomodel.get(i).getAdditionalprice() + "/" + proinfomodel.get(i).getTitle());
                    rdbtn.setText(proinfomodel.get(i).getTitle() + "  + " + SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.CurrencySymbol)) + " " + proinfomodel.get(i).getAdditionalprice());
                    rdbtn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    radioGroupObj.addView(rdbtn);

                }

                // The listener runs only when the checked button changes. Tapping the option that
                // is already checked does not recompute the price.
                radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The popup is dismissed before the price is worked out, so it closes even
                        // if the rest of this handler throws.
                        CommonMethods.getInstance().closeAlertPopupWindow();
                        int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                        View radioButton = radioGroupObj.findViewById(radioButtonID);
                        // The tag is looked up through the child index of the checked button
                        // inside this group.
                        int idx = radioGroupObj.indexOfChild(radioButton);
                        String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                        String option_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1);
                        String value_id = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                        String price = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                        String optionLabel = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                        // The label is rebuilt from the original labelText on each choice. This
                        // keeps a single ": <choice>" suffix instead of appending one per
                        // selection.
                        labelTv.setText(Html.fromHtml(labelText + " : " + "<b>" + optionLabel + "</b> "));
                        // Only the most recent choice is kept, as "option_id/value_id".
                        spinnerValueString = option_id + "/" + value_id;
                        // The base price is read from the "finalprice" entry. That entry must be
                        // present before any option is chosen, because auto-unboxing a missing
                        // value throws a NullPointerException when it is added below.
                        Float previousprice = priceHmap.get("finalprice");
                        // This option's share of the field is replaced, not added to. Picking a
                        // different value replaces its surcharge, so one option's surcharges never
                        // stack.
                        float newPrice = Float.parseFloat(price);
                        Simple_SpinnerPrice = Simple_SpinnerPrice - chosenPrice[0] + newPrice;
                        chosenPrice[0] = newPrice;
                        Float finalPrice = 0f;
                        // For both the spinner and the radio group, the larger of the plain price
                        // and the quantity-based price is used. For example, with a spinner price
                        // of 5 and a spinner quantity price of 8, 8 is counted. If the two are
                        // equal, the plain price is used.
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // The multi-select total goes through Math.abs, so a negative
                                // running value still adds a positive amount.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            } else {
                                // This branch uses the spinner quantity price together with the
                                // plain radio price.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            }

                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // This branch uses the plain spinner price together with the radio
                                // quantity price.
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            } else {
                                // Neither quantity price is larger here, so both plain prices are
                                // used.
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice)
                                        + previousprice + Simple_TextAreaPrice +
                                        Simple_TimePrice + Simple_DatePrice +
                                        Simple_EditTextPrice + Simple_SpinnerPrice
                                        + Simple_radioPrice + Simple_checkPrice
                                        + Simple_MultiPrice + Simple_FilePrice
                                        + Simple_DateTimePrice;

                            }

                        }
                        // The displayed price is the stored currency symbol, a space, then the
                        // float total. For example, with a symbol of "$" and a total of 12.5, it
                        // shows "$ 12.5".
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(
                                Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                        // The key is the option id plus "o", so choosing again for the same option
                        // overwrites the earlier value instead of adding a second entry.
                        priceSimpleHeap.put(option_id + "o", value_id + "//");
                        CommonMethods.getInstance().e("key >>" + option_id + "o", " value  >" + value_id + "/");
                    }
                });

                // RADIO ADD
                radioparentlayout.addView(radioGroupObj);
                LinearLayout_radioParent.addView(radioparentlayout);
            }
        });
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);
        // The option block is appended after any existing children of the given parent layout.
        mparentLinearlayout.addView(parent);
    }


    /**
     * Builds a labelled radio group from infomodelList and appends it to mparentLinearlayout. Each
     * button carries its option's price, option id and value id. Checking a button recomputes the
     * displayed final price and records the choice.
     */
    void addSimpleRadioOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        final LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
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
        labelTv.setPadding(0, 10, 10, 0);

        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        /**
         * code for radio option
         */
        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Every group built by this method gets this same view id. A lookup by id from a parent
        // view returns only the first such group.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams radioGrpParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < infomodelList.size(); i++) {
            final RadioButton rdbtn = new RadioButton(mContext);
            LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            rdbtn.setLayoutParams(radiobuttonParam);
            // tag holds "price/optionId/valueId"
            rdbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            // The button text shows the title, the stored currency symbol and the option's price,
            // so the user sees what a choice adds.
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
        }

        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            float groupPrice = 0.0f;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is re-read from the group instead of using checkedId. Its tag
                // is then found by its index among the group's children.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                // The tag fields map to positions 1 = price, 2 = option id and 3 = value id. This
                // is the order the tag was built in the loop above.
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                // This holds only the most recent radio selection across all groups built here.
                radioValueString = optionId + "/" + SelectionId;
                // The "finalprice" entry must already be in priceHmap before any button is
                // checked. Otherwise unboxing null into the sum throws. This base is never
                // overwritten here, so every change is summed again from the same base rather than
                // added onto the last total.
                Float previousprice = priceHmap.get("finalprice");
                // The new radio price is stored before the sum, so the sum already includes the
                // choice just made. Choosing another button in the group replaces the old price
                // instead of adding to it.
                float newPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Simple_radioPrice = Simple_radioPrice - groupPrice + newPrice;
                groupPrice = newPrice;
                Float finalprice = 0.0f;


                // For the spinner and radio bundle amounts, the quantity-based price is used only
                // when it is greater than the plain price. For example, base 100, spinner price
                // 10, spinner quantity price 20 and radio 5 give 100 + 20 + 5 = 125.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        // The multi-select bundle price is added as an absolute value, so a
                        // negative stored amount still raises the total.
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    }

                } else {
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalprice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    } else {
                        finalprice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice +
                                Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice +
                                Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice +
                                Simple_FilePrice + Simple_DateTimePrice;
                    }
                }
                // The total is only displayed. It is not written back to priceHmap.
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalprice);
                // Each option id has one key with an "o" suffix. Re-selecting in the same group
                // overwrites the earlier value id rather than adding a second entry.
                priceSimpleHeap.put(optionId + "o", SelectionId + "//");
                CommonMethods.getInstance().e("key >>" + optionId + "o", " value  >" + SelectionId + "/");
            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);

        mparentLinearlayout.addView(parent);
    }


    /**
     * Builds a bold, centered label above a bordered vertical list of check boxes, one per entry
     * in infomodelList, and appends the block to mparentLinearlayout. Each box changes the
     * displayed final price when toggled. An empty list produces the label and an empty box list.
     * isrequired does not change the label text in either branch.
     */
    void addSimpleCheckBoxOption(LinearLayout mparentLinearlayout, String label, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // The margins are fixed pixel counts, 16 and 25. The 1.0f factor leaves them unscaled by
        // screen density.
        parentParam.setMargins((int) (1.0f * 16), (int) (1.0f * 25), (int) (1.0f * 16), (int) (1.0f * 16));
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);


        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelParam.setMargins((int) (1.0f * 0), (int) (1.0f * 0), (int) (1.0f * 0), (int) (1.0f * 0));
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired) {
            labelTv.setText(Html.fromHtml(label));
        } else {
            labelTv.setText(Html.fromHtml(label));
        }
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);

        parent.addView(labelparentlayout);


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // The margins are set after the params are attached. This works because the layout holds
        // the same params object, which is mutated in place before the view is laid out.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);


        // The listener reads its ids and price from the tag of the toggled view, not from
        // infomodelList, so each box carries all the data it needs after the list is gone.
        for (int i = 0; i < infomodelList.size(); i++) {
            CheckBox chkbtn = new CheckBox(mContext);
            // tag layout: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" +
                    infomodelList.get(i).getAdditionField_option_id() + "/" +
                    infomodelList.get(i).getAdditionField_value_id());

            // The currency symbol is read twice and placed twice before the price. For example, a
            // symbol "₹" and a price 20 give "Title  + ₹ ₹ 20".
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "" + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " +
                    SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag is split on "/" and read by 1-based position: 1 is the price, 2 the
                    // option id, 3 the value id. Reordering the tag built above shifts every one
                    // of these reads.
                    String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                    String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);
                    if (buttonView.isChecked()) {
                        // The map is keyed by value id, so checking the same value again
                        // overwrites its entry rather than adding a second one. The "//@" suffix
                        // is part of the stored string that is read back elsewhere.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");
                        CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                        Float previousprice = priceHmap.get("finalprice");
                        // Each check adds this option's price to a running total, and the
                        // unchecked branch subtracts the same amount, so the total holds only
                        // while check and uncheck events alternate per box. A price that does not
                        // parse as a float throws here.
                        Simple_checkPrice = Simple_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float finalPrice = 0.0f;

                        // For both the spinner and the radio group, the larger of the plain price
                        // and the quantity-based price is used, never both. For example, a spinner
                        // price of 5.0 and a spinner quantity price of 8.0 contribute 8.0.
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {

                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                // The bundle multi-select price is added as its absolute value.
                                // The value stored under "finalprice" is added as the base. If
                                // that key is absent, unboxing the null throws.
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            } else {
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            }
                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            }
                        }
                        // Writes the recomputed total to the price view using the stored currency
                        // symbol. The float is appended with default formatting, so 12.5 shows as
                        // "12.5" and 12 shows as "12.0".
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                    } else {
                        CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                        // Removing by value id clears the selection this box added. The price is
                        // recomputed below from the reduced check total.
                        priceSimpleHeap.remove(SelectionId);
                        // The base is read fresh on every change, so the shown price always starts
                        // from the current "finalprice" entry and not from the last displayed
                        // text.
                        Float previousprice = priceHmap.get("finalprice");
                        Simple_checkPrice = Simple_checkPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));

                        Float finalPrice = 0.0f;
                        if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            } else {
                                finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            }
                        } else {
                            if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                            } else {
                                finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + Math.abs(bunlde_MultiPrice) + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                            }
                        }
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);


        }
        parent.addView(CheckBoxparentlayout);

        mparentLinearlayout.addView(parent);
    }


    /**
     * Product screen that builds option controls at runtime and keeps a running total in
     * mProductFinalPrice by adding the base price to every per-option sum held in the fields below.
     */


    /**
     * Holds the base price under "finalprice". It must be set before any option is toggled,
     * because the listener unboxes it and a missing key would throw a NullPointerException.
     */


    /**
     * Appends one block for a multi-select option to mparentLinearlayout: a bold label above a
     * bordered column with one checkbox per model. An empty list still adds the label and an empty
     * box.
     */
    void addSimpleMultiSelectOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList, Boolean isrequired){
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout =new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);
        TextView labelTv=new TextView(mContext);
        LinearLayout.LayoutParams labelParam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(0,0,0,0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired){
            // The label is parsed as HTML, so markup in labelText is rendered rather than shown as
            // text.
            labelTv.setText(Html.fromHtml(labelText));}else {
            labelTv.setText(Html.fromHtml(labelText));

        }
        labelTv.setPadding(0,10,10,0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));

        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout CheckBoxparentlayout =new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);
        for (int i=0;i<infomodelList.size();i++) {
            CheckBox chkbtn = new CheckBox(mContext);
            // tag layout: price/optionId/valueId
            chkbtn.setTag(infomodelList.get(i).getAdditionalField_price() + "/" + infomodelList.get(i).getAdditionField_option_id() + "/" + infomodelList.get(i).getAdditionField_value_id());
            chkbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " +infomodelList.get(i).getAdditionalField_price());
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String OptionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(),"/",2);
                    String SelectionId=CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(),"/",3);
                    if (buttonView.isChecked()) {

                        // Keyed by value id, so two checkboxes sharing a value id overwrite each
                        // other's entry, and unchecking either one removes it.
                        priceSimpleHeap.put(SelectionId, OptionId + "//@");
                        CommonMethods.getInstance().e("key >>"+SelectionId," value  >"+OptionId + "//@");
                        // Only the price sum changes here. The shown total is rebuilt from every
                        // field on each toggle rather than adjusted from the last displayed value.
                        Float previousprice = priceHmap.get("finalprice");
                        // Running sum of the checked prices. For example, checking 50 and then 20
                        // gives 70. A price that is not numeric throws NumberFormatException here,
                        // after the map has already been updated.
                        Simple_MultiPrice = Simple_MultiPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(),"/",1));
                        Float finalprice = 0.0f;
                        // For spinner and radio, whichever is larger of the quantity-based price
                        // and the plain price is used. For example, a plain price of 10 and a
                        // quantity price of 25 contributes 25.
                        if (bunlde_spinnerQuantityPrice>bunlde_SpinnerPrice){
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                // The multi-select bundle sum is taken as an absolute value, so a
                                // negative running value still adds to the total.
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+
                                        Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+
                                        Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }else{
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                finalprice = bunlde_SpinnerPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_SpinnerPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }

                        // Float concatenation always shows at least one decimal, so 70 displays as
                        // "<symbol> 70.0".
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " "  + finalprice);
                    } else {

                        CommonMethods.getInstance().e("Checked option id",""+buttonView.getTag().toString());
                        // Unchecking drops the selection so it is no longer sent with the chosen
                        // options.
                        priceSimpleHeap.remove(SelectionId);
                        Float previousprice=priceHmap.get("finalprice");
                        // Subtracts exactly what the check added, so the sum returns to its
                        // earlier value. For example, 70 minus 20 gives 50 after unchecking the 20
                        // option.
                        Simple_MultiPrice = Simple_MultiPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                        Float finalprice = 0.0f;
                        // This branch uses the same selection rule as the checked branch, so both
                        // toggles give the same total for the same set of checked boxes.
                        if (bunlde_spinnerQuantityPrice>bunlde_SpinnerPrice){
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_spinnerQuantityPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }else{
                            if (bunlde_radioQuantityprice>bunlde_radioPrice){
                                finalprice = bunlde_SpinnerPrice+bunlde_radioQuantityprice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+
                                        Simple_DatePrice+Simple_EditTextPrice+Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }else{
                                finalprice = bunlde_SpinnerPrice+bunlde_radioPrice+bunlde_checkPrice+Math.abs(bunlde_MultiPrice)+previousprice+Simple_TextAreaPrice+Simple_TimePrice+Simple_DatePrice+Simple_EditTextPrice+
                                        Simple_SpinnerPrice+Simple_radioPrice+Simple_checkPrice+Simple_MultiPrice+Simple_FilePrice+Simple_DateTimePrice;
                            }
                        }

                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " "+finalprice);
                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }
        parent.addView(CheckBoxparentlayout);

        mparentLinearlayout.addView(parent);

    }


    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String relatedprice, String price, final String mTagId, View view) {

        LinearLayout parent = new LinearLayout(ctx);

        int OUTER_LAYOUT_WIDTH = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int mproduct_image_Ht = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        // The resource sizes are shrunk to two thirds so several cards fit side by side. For
        // example, a 300px width becomes 200px, and the (int) cast drops any fraction.
        OUTER_LAYOUT_WIDTH = (int) (OUTER_LAYOUT_WIDTH / 1.5);
        mproduct_image_Ht = (int) (mproduct_image_Ht / 1.5);

        // The image options are built on the first call and reused for every later card added by
        // this activity.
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

        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(OUTER_LAYOUT_WIDTH, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The tag and mTagId hold the same id. The click handler reads mTagId directly.
        parent.setTag(mTagId);
        parent.setOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                v.getTag().toString().trim();
                Intent intent = new Intent(ctx, Activity_ProductDetail_Bundle.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    // The id is passed under the category_id extra key and opens another instance
                    // of this same activity. Both branches of the version check do the same thing.
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                }
            }


        });
        ImageView iv = new ImageView(ctx);
        // The height is split by weight among image 0.6, title 0.2, struck price 0.1 and price
        // 0.1. The height is 0 so that the weights decide it.
        LinearLayout.LayoutParams paramIV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.6f);
        iv.setMaxHeight(mproduct_image_Ht);
        iv.setPadding(0, 7, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(paramIV);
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
        LinearLayout.LayoutParams paramTV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(paramTV);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);

        final TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams paramactualpriceTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // The struck-through text is set from relatedprice before commas are removed, so it shows
        // the value as formatted.
        actualpriceTv.setText("" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + relatedprice);

        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(paramactualpriceTv);
        actualpriceTv.setGravity(Gravity.CENTER);
        // OR-ing the flag keeps the paint flags already set and adds the strike-through.
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);
        // Thousands separators are removed so parseFloat accepts the value. For example,
        // "1,299.00" becomes 1299.0. Anything else that is not numeric makes parseFloat throw
        // NumberFormatException out of this method, and the card is then never added.
        if (relatedprice.contains(",")) {
            relatedprice = relatedprice.replace(",", "");
        }
        if (price.contains(",")) {
            price = price.replace(",", "");
        }

        Float firstprice = Float.parseFloat(relatedprice);
        Float secprice = Float.valueOf(price);
        // The old price is shown struck through only when the current price is strictly lower.
        // Equal or higher prices hide it completely with GONE.
        if (secprice < firstprice) {

            actualpriceTv.setVisibility(View.VISIBLE);
        } else {
            actualpriceTv.setVisibility(View.GONE);
        }

        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams paramTV1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        paramTV1.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setText("" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + price);

        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(paramTV1);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);
        // The card is attached to the caller's row only after all its children are built.
        mLinearlayout.addView(parent);
    }


    /**
     * Bundle option prices
     */


    /**
     * Simple option Price
     */


    /**
     * Add Spinner bundle options and a quantity input in parent layout
     */
    void addSpinerBundleOptions(LinearLayout mparentLinearlayout, String labelText, List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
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


        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerparentParam.setMargins(0, 16, 0, 16);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);
        spinnerparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape_with_greycolor));
        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        spinnerObj.setLayoutParams(spinnerParam);
        spinnerObj.setGravity(Gravity.LEFT);


        infomodelList.size();
        // The list is a fresh copy of the caller's list, so the adapter never holds the caller's
        // list itself. The list is new, so the clear check never finds items.
        List<ProductDetail_BundleOptions> childList = new ArrayList<ProductDetail_BundleOptions>();

        if (childList.size() > 0) {
            childList.clear();
        }
        childList.addAll(infomodelList);


        CommonMethods.getInstance().e("", "Size of child spinner-> " + childList.size());
        CommonMethods.Bundle_Info_Option spinnerAdapter = new CommonMethods.Bundle_Info_Option(mContext, 0, childList);

        spinnerObj.setAdapter(spinnerAdapter);
        // Selecting an item is handled by OnItemSpinnerBundle. That handler is expected to set
        // bunlde_SpinnerPrice and spinnerValueString, which the quantity watcher reads.
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerBundle);


        spinnerparentlayout.addView(spinnerObj);
        parent.addView(spinnerparentlayout);
        // The option block is added before the quantity row, so the quantity row appears below the
        // spinner in mparentLinearlayout.
        mparentLinearlayout.addView(parent);


        LinearLayout Quantityparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams quantityparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        Quantityparentlayout.setLayoutParams(quantityparentParam);
        Quantityparentlayout.setGravity(Gravity.CENTER);
        Quantityparentlayout.setOrientation(LinearLayout.HORIZONTAL);
        // The tag lets this quantity row be found later by tag lookup on the parent layout.
        Quantityparentlayout.setTag("spinnerQuantity");

        TextView labelQuntityTv = new TextView(mContext);
        LinearLayout.LayoutParams quantityParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelQuntityTv.setLayoutParams(quantityParam);
        labelQuntityTv.setGravity(Gravity.CENTER);
        labelQuntityTv.setPadding(15, 15, 15, 15);
        labelQuntityTv.setText("Qty ");


        Quantityparentlayout.addView(labelQuntityTv);
        final EditText tvQuantity = new EditText(this);

        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(0, 0, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        // Two characters limit the quantity to at most 99.
        int maxLength = 2;
        tvQuantity.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)});
        tvQuantity.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        tvQuantity.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field or exactly "0" skips the price update. Input such as "00" passes
                // this check and is parsed as a quantity of 0.
                if (!tvQuantity.getText().toString().equalsIgnoreCase("0") && tvQuantity.getText().toString().trim().length() > 0) {
                    bunlde_spinnerQuantityPrice = bunlde_SpinnerPrice;
                    // The unit price of the selected spinner item is multiplied by the typed
                    // quantity. For example, a price of 50.0 with a quantity of 3 gives 150.0.
                    bunlde_spinnerQuantityPrice = bunlde_spinnerQuantityPrice * Float.parseFloat(tvQuantity.getText().toString());
                    // This is the base price stored under "finalprice". It is unboxed in the sum
                    // below, so the key must be present before a quantity is typed.
                    Float previousprice = priceHmap.get("finalprice");

                    Float finalPrice = 0.0f;
                    // The radio part uses its quantity-adjusted price only when that price is
                    // greater than the single radio price. Otherwise the unit radio price is
                    // added.
                    if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                        finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                    } else {
                        finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice
                                + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice
                                + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;

                    }


                    // The total is shown as raw float text after the currency symbol, with no
                    // rounding. For example, "₹ 150.0".
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                    // No option entry is recorded until a spinner item has filled
                    // spinnerValueString.
                    if (!spinnerValueString.equalsIgnoreCase("")) {
                        try {
                            // Segments 1 and 2 of the "/"-separated selection string are taken as
                            // the option id and the selection id.
                            String optionId = CommonMethods.getInstance().getMeNthParamInString(spinnerValueString, "/", 1);
                            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(spinnerValueString, "/", 2);
                            // Each option id keeps a single entry of the form
                            // "selectionId/quantity/". For example, selection 7 with quantity 3
                            // stores "7/3/". A later edit replaces the entry.
                            priceHeap.put(optionId, SelectionId + "/" + tvQuantity.getText().toString() + "/");
                            CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/" + tvQuantity.getText().toString());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }

                    }


                } else {
                    // Only the stored quantity price is reset here. The total text keeps its last
                    // value until the next valid quantity is entered.
                    bunlde_spinnerQuantityPrice = 0.00f;

                }


            }

            public void afterTextChanged(Editable s) {
            }
        });

        Quantityparentlayout.addView(tvQuantity);

        mparentLinearlayout.addView(Quantityparentlayout);


    }


    // Builds the radio-button bundle option rows and their quantity input, and keeps the displayed final price up to date.
    void addRadioBundleOption(LinearLayout mparentLinearlayout, String labelText, final List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        // Builds one container holding the label and the radio group; the quantity row is appended
        // to the same parent afterwards as a separate sibling.
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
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
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams radioGroupParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < infomodelList.size(); i++) {

            // Only selections that are both salable and in stock get a radio button, so button
            // indexes need not match list indexes; the tag carries everything the listener needs
            // instead.
            if (infomodelList.get(i).getSelection_is_Salable().equalsIgnoreCase("1") && infomodelList.get(i).getSelection_is_in_stock().equalsIgnoreCase("1")) {
                RadioButton rdbtn = new RadioButton(mContext);
                LinearLayout.LayoutParams radiobuttonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                rdbtn.setLayoutParams(radiobuttonParam);
                // Tag layout is price/optionId/selectionId/defaultQty, read back with 1-based
                // positions 1 to 4; a "/" inside any field would shift the later positions.
                rdbtn.setTag(infomodelList.get(i).getSpecialprice() + "/" + infomodelList.get(i).getSelection_option_id() + "/" + infomodelList.get(i).getSelection_selection_id() + "/" + infomodelList.get(i).getBundle_selection_qty());
                rdbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getSpecialprice());
                radioGroupObj.addView(rdbtn);
                // Keyed by display name, so two selections with the same name keep only the later
                // price. Float.parseFloat throws on a non-numeric special price and stops building
                // the view.
                priceHmap.put(infomodelList.get(i).getSelection_bundle_name(), Float.parseFloat(infomodelList.get(i).getSpecialprice()));
            }

        }
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Float finalPrice;
                // The group's current checked id is used rather than the checkedId argument; both
                // name the same button when the listener fires after a user selection.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                String infoList = radioGroupObj.getChildAt(idx).getTag().toString();
                CommonMethods.getInstance().e("", "Price of radio" + CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                String optionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 2);
                String SelectionId = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 3);
                String SelectionQty = CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 4);
                // Stores optionId/selectionId so the quantity watcher can rebuild the entry in
                // priceHeap without the tag.
                radioValueString = optionId + "/" + SelectionId;
                // "finalprice" is never put in this method; if nothing else stores it, unboxing
                // null in the sum below throws a NullPointerException.
                Float previousprice = priceHmap.get("finalprice");
                bunlde_radioPrice = Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(infoList, "/", 1));
                Float productPrice = 0.0f;
                // Whichever of the spinner's plain and quantity-scaled prices is larger is used,
                // so a quantity-scaled value only counts once it exceeds the unit price.
                if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                    // The radio price enters unscaled here; only the quantity watcher multiplies
                    // it by the typed quantity.
                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                } else {
                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                }
                mProductFinalPrice.setText("" + ( SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)))+" "+  finalPrice );
                LinearLayout layout;
                EditText layout1;
                // Finds the quantity row by its "radioQuantity" tag; child 1 must be the EditText
                // because the label TextView is added first. Every child of the area is cast to
                // LinearLayout, so any other view type there throws.
                for (int q = 0; q < mproductdetail_bundleOptions_area.getChildCount(); q++) {
                    layout = (LinearLayout) mproductdetail_bundleOptions_area.getChildAt(q);
                    if (layout.getTag() != null && layout.getTag().toString().equalsIgnoreCase("radioQuantity")) {
                        CommonMethods.getInstance().e("", "Childs in LL   >>>>  " + layout.getChildCount());
                        layout1 = (EditText) layout.getChildAt(1);
                        // Setting the default quantity fires the quantity TextWatcher, which
                        // recomputes the price with the scaled radio amount and overwrites the
                        // text set just above.
                        layout1.setText(SelectionQty);
                        // priceHeap value format is selectionId/qty/ with an empty third field;
                        // one entry per option id, so reselecting replaces it.
                        priceHeap.put(optionId, SelectionId + "/" + layout1.getText().toString() + "/" + "");
                        CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/" + layout1.getText().toString());
                    }
                }
            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);

        // TextBox Quantity
        LinearLayout Quantityparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams quantityparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        Quantityparentlayout.setLayoutParams(quantityparentParam);
        Quantityparentlayout.setGravity(Gravity.CENTER);
        Quantityparentlayout.setOrientation(LinearLayout.HORIZONTAL);
        // This tag is how the radio listener locates this row; changing it breaks the quantity
        // sync.
        Quantityparentlayout.setTag("radioQuantity");

        TextView labelQuntityTv = new TextView(mContext);
        LinearLayout.LayoutParams quantityParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelQuntityTv.setLayoutParams(quantityParam);
        labelQuntityTv.setGravity(Gravity.CENTER);
        labelQuntityTv.setPadding(15, 15, 15, 15);
        labelQuntityTv.setText("Qty ");
        Quantityparentlayout.addView(labelQuntityTv);

        final EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(0, 0, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        // Two characters caps the quantity at 99.
        int maxLength = 2;
        tvQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        tvQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Float finalPrice;
                // Empty or exactly "0" input leaves the displayed price unchanged and only resets
                // the scaled amount; "00" passes this check and scales the price to zero.
                if (!tvQuantity.getText().toString().equalsIgnoreCase("0") && tvQuantity.getText().toString().trim().length() > 0) {
                    bunlde_radioQuantityprice = bunlde_radioPrice;

                    // Example: radio price 12.5 with quantity 3 gives 37.5 added to the total.
                    bunlde_radioQuantityprice = bunlde_radioQuantityprice * Float.parseFloat(tvQuantity.getText().toString());

                    // Same null risk as in the radio listener if "finalprice" was never stored.
                    Float previousprice = priceHmap.get("finalprice");
                    Float productPrice = 0.0f;
                    if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                        finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                    } else {
                        finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice + bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                    }
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                    // Before any radio is chosen radioValueString is empty, so typing a quantity
                    // updates the price but records nothing in priceHeap.
                    if (!radioValueString.equalsIgnoreCase("")) {
                        try {
                            String optionId = CommonMethods.getInstance().getMeNthParamInString(radioValueString, "/", 1);
                            String SelectionId = CommonMethods.getInstance().getMeNthParamInString(radioValueString, "/", 2);
                            priceHeap.put(optionId, SelectionId + "/" + tvQuantity.getText().toString() + "/");

                            CommonMethods.getInstance().e("key >>" + optionId, " value  >" + SelectionId + "/" + tvQuantity.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    // The displayed total is not recomputed here, so it keeps the last shown
                    // value.
                    bunlde_radioQuantityprice = 0.0f;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field empty on focus loss restores a quantity of 1, which fires the
                // watcher again.
                if (!hasFocus) {
                    if (tvQuantity.getText().toString().equalsIgnoreCase("")) {
                        tvQuantity.setText("1");
                    }
                }
            }
        });
        Quantityparentlayout.addView(tvQuantity);
        mparentLinearlayout.addView(Quantityparentlayout);

    }


    /**
     * Bundle option price totals, one per input type, summed into the displayed final price.
     */


    /**
     * Per-type prices of simple custom options; every bundle recalculation adds all of them.
     */


    /**
     * Holds the base price under "finalprice" that recalculations start from.
     */


    /**
     * Selection id to option id plus "//@" for each checked bundle selection.
     */


    /**
     * Builds the checkbox options of a bundle and recalculates the final price when an option is toggled.
     */
    void addBundleCheckBoxOption(LinearLayout mparentLinearlayout, String labelText,
                                 List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {

        LinearLayout parent = new LinearLayout(mContext);
        LayoutParams parentParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LayoutParams labelparentParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LayoutParams labelParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        // Both branches set the same text, so the required flag does not change the label.
        if (isrequired) {
            labelTv.setText(Html.fromHtml(labelText));
        } else {
            labelTv.setText(Html.fromHtml(labelText));
        }
        labelTv.setPadding(0, 10, 10, 0);
        labelTv.setTypeface(Typeface.DEFAULT_BOLD);
        labelTv.setTextSize(14f);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.productlist_type));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LayoutParams radioparentParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // Margins are set after the params are attached; this still applies because the same
        // params object is referenced, as long as layout has not yet run.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);

        // An empty list adds the label and an empty option box with no checkboxes.
        for (int i = 0; i < infomodelList.size(); i++) {
            // Only selections flagged "1" for both salable and in stock get a checkbox; any other
            // value, including an empty one, hides the option. A null flag throws here.
            if (infomodelList.get(i).getSelection_is_Salable().equalsIgnoreCase("1")
                    && infomodelList.get(i).getSelection_is_in_stock().equalsIgnoreCase("1")) {

                CheckBox chkbtn = new CheckBox(mContext);
                // Tag format is "price/optionId/selectionId"; the listener reads back field 1 as
                // the price, 2 as the option id and 3 as the selection id, so the order here must
                // match those indices.
                chkbtn.setTag(infomodelList.get(i).getSelection_bundle_price() + "/" + infomodelList.get(i).getSelection_option_id()
                        + "/" + infomodelList.get(i).getSelection_selection_id());
                // The label repeats the bundle price after the stored currency symbol, matching
                // the amount that toggling adds or removes.
                chkbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getSelection_bundle_price());
                chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                        String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                        if (buttonView.isChecked()) {
                            // Checked selections are kept keyed by selection id with the option id
                            // plus "//@" as the value; unchecking removes the key, so the map
                            // holds exactly the currently checked boxes of this group.
                            priceHeap.put(SelectionId, OptionId + "//@");
                            CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                            // The base price is read from the "finalprice" entry on every toggle;
                            // if that key was never put, this is null and unboxing it in the sum
                            // throws.
                            Float previousprice = priceHmap.get("finalprice");
                            // A running total: checking adds this selection's bundle price and
                            // unchecking subtracts the same value parsed from the same tag, so
                            // checking and unchecking an option once leaves the sum where it
                            // started.
                            bunlde_checkPrice = bunlde_checkPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0f;
                            // For the spinner and radio groups only the larger of the plain price
                            // and the quantity price is counted, never both. Example: spinner 10
                            // with quantity price 30 counts 30; radio 20 with quantity price 5
                            // counts 20.
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    // Math.abs keeps the checkbox share non-negative in the
                                    // printed total even if the running sum dips below zero.
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            // The total is redrawn on every toggle from the current fields, so
                            // other option groups' latest prices are picked up here too.
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CurrencySymbol))
                                    + " " + finalPrice);
                        } else {
                            CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                            priceHeap.remove(SelectionId);
                            Float previousprice = priceHmap.get("finalprice");
                            // Mirrors the addition on check; the value is re-parsed from the tag
                            // rather than stored, so the tag must not change while the box exists.
                            bunlde_checkPrice = bunlde_checkPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0f;
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + Math.abs(bunlde_checkPrice) +
                                            bunlde_MultiPrice + previousprice + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice + Simple_SpinnerPrice +
                                            Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CurrencySymbol))
                                    + " " + finalPrice);
                        }
                    }
                });
                CheckBoxparentlayout.addView(chkbtn);
            }
        }
        parent.addView(CheckBoxparentlayout);
        // Adds this whole group as one child of the caller's layout; calling again appends another
        // group below rather than replacing it.
        mparentLinearlayout.addView(parent);

    }


    /**
     * Builds the bundle option checkboxes, updates the displayed final price when options
     * are checked or unchecked, and formats a time value for display.
     */


    /**
     * Adds a labelled group of checkboxes, one per salable, in-stock bundle selection, to the
     * given parent, and wires each box to recompute and show the final price.
     */
    void addBundleMulticheckOption(LinearLayout mparentLinearlayout, String labelText,
                                   List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(16, 25, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(android.view.Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(android.view.Gravity.CENTER);
        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(android.view.Gravity.CENTER);
        // Both branches set the same text, so isrequired currently has no effect on the label.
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
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        // Margins are set after the params are attached, relying on the layout reading the same
        // params object when it is measured.
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.options_back_shape));
        // 1 is LinearLayout.VERTICAL, so options stack one per row; 0x03 below is Gravity.LEFT.
        CheckBoxparentlayout.setOrientation(1);
        CheckBoxparentlayout.setGravity(0x03);

        // An empty list produces the label and an empty options box with no checkboxes.
        for (int i = 0; i < infomodelList.size(); i++) {
            // Only selections whose salable and in-stock flags are both the string "1" get a
            // checkbox; any other value, including "0" or an empty string, hides the option, and a
            // null flag throws here.
            if (infomodelList.get(i).getSelection_is_Salable().equalsIgnoreCase("1") && infomodelList.get(i).getSelection_is_in_stock().equalsIgnoreCase("1")) {
                final CheckBox chkbtn = new CheckBox(mContext);
                // The tag carries everything the listener needs, so the listener does not hold a
                // reference to the list item.
                chkbtn.setTag(infomodelList.get(i).getSelection_bundle_price() + "/" + infomodelList.get(i).getSelection_option_id() + "/" + infomodelList.get(i).getSelection_selection_id());
                chkbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + infomodelList.get(i).getSelection_bundle_price());
                chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The tag is built as "price/optionId/selectionId", so position 1 is the
                        // price, 2 the option id and 3 the selection id; changing the tag format
                        // at the setTag call requires changing these indices together.
                        String OptionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 2);
                        String SelectionId = CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 3);

                        if (buttonView.isChecked()) {
                            // priceHeap records each checked selection keyed by selection id, with
                            // the option id and the "//@" suffix as value; the same selection id
                            // checked twice overwrites rather than duplicates.
                            priceHeap.put(SelectionId, OptionId + "//@");
                            CommonMethods.getInstance().e("key >>" + SelectionId, " value  >" + OptionId + "//@");
                            // The base price is read from priceHmap under "finalprice" on every
                            // toggle; if that key was never put, this is null and unboxing it in
                            // the sum throws a NullPointerException.
                            Float previousprice = priceHmap.get("finalprice");
                            // The running multi-select total is adjusted by this box's own price,
                            // taken from its tag, so each check adds and each uncheck subtracts
                            // exactly that amount; checking 10.5 then 4 gives 14.5, unchecking the
                            // 10.5 box leaves 4.0.
                            bunlde_MultiPrice = bunlde_MultiPrice + Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0.0f;
                            // For the spinner and radio groups, whichever of the plain price and
                            // the quantity-adjusted price is larger is used, giving four branches
                            // that differ only in those two terms; the remaining terms are
                            // identical in every branch.
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    // Math.abs keeps the multi-select contribution non-negative in
                                    // the displayed total even if the running value drifts below
                                    // zero through float rounding after many add and subtract
                                    // steps.
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            // The total is shown as the stored currency symbol, a space, and
                            // Float.toString of the sum, so it is not rounded to two decimals;
                            // 12.5 shows as "12.5" and 10 as "10.0".
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);

                        } else {
                            CommonMethods.getInstance().e("Checked option id", "" + buttonView.getTag().toString());
                            // Unchecking removes only this selection's entry, leaving other
                            // checked selections in priceHeap unchanged.
                            priceHeap.remove(SelectionId);
                            Float previousprice = priceHmap.get("finalprice");
                            // Subtraction mirrors the addition in the checked branch; the order of
                            // toggles does not matter as long as every uncheck follows a matching
                            // check.
                            bunlde_MultiPrice = bunlde_MultiPrice - Float.parseFloat(CommonMethods.getInstance().getMeNthParamInString(buttonView.getTag().toString(), "/", 1));
                            Float finalPrice = 0.0f;
                            if (bunlde_spinnerQuantityPrice > bunlde_SpinnerPrice) {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_spinnerQuantityPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            } else {
                                if (bunlde_radioQuantityprice > bunlde_radioPrice) {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioQuantityprice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                } else {
                                    finalPrice = bunlde_SpinnerPrice + bunlde_radioPrice + bunlde_checkPrice
                                            + Math.abs(bunlde_MultiPrice)
                                            + previousprice
                                            + Simple_TextAreaPrice + Simple_TimePrice + Simple_DatePrice + Simple_EditTextPrice
                                            + Simple_SpinnerPrice + Simple_radioPrice + Simple_checkPrice + Simple_MultiPrice
                                            + Simple_FilePrice + Simple_DateTimePrice;
                                }
                            }
                            mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


                        }
                    }
                });

                CheckBoxparentlayout.addView(chkbtn);
            }
        }

        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);

    }

    /**
     * Converts a 24-hour time to 12-hour text with an AM or PM suffix; 0:05 becomes "12:05 AM",
     * 12:30 becomes "12:30 PM" and 13:07 becomes "1:07 PM".
     */
    private String updateTime(int hours, int mins) {

        String timeSet = "";
        // Hours are expected in 0 to 23; values above 23 still have 12 subtracted, so 25 gives
        // "13:00 PM", and negative hours fall into the AM branch unchanged.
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
        // Minutes are zero-padded to two digits, but hours are not padded, so 9:05 is "9:05 AM"
        // rather than "09:05 AM".
        if (mins < 10)
            minutes = "0" + mins;
        else
            minutes = String.valueOf(mins);

        // Append in a StringBuilder
        String aTime = new StringBuilder().append(hours).append(':')
                .append(minutes).append(" ").append(timeSet).toString();

        return aTime;
    }


    void AddToWishList(String productid, int qty) {

        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Bundle.this, true, false, Activity_ProductDetail_Bundle.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        param.add("qty", "" + qty);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "addProductToWishList API-> " + WebServices_Url.WebServiceUrl + "addProductToWishList");
        CommonMethods.getInstance().e("", "addProductToWishList Params-> " + param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addProductToWishList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                // mProgressHUD stays null if ProgressHUD.show threw above, so this isShowing call
                // would throw here in that case.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                String responseString;
                try {
                    responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);

                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        // The value of "result" is read and dropped, so the call only checks that
                        // the key exists; getString throws if it is absent.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mAddToWishListResponse = gson.fromJson(responseString, addToWishListResponse.class);

                            // The panels switch only when result is 1 and resultText is "success";
                            // any other non-"fail" reply leaves the panels as they are and shows
                            // no message.
                            if (mAddToWishListResponse.getReturnCode().getResult() == 1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                // The id saved here is the only input removeItemfromwishlist
                                // sends, so removal after a fresh add needs this assignment to
                                // have run.
                                wishlist_item_id = mAddToWishListResponse.getWishlist_item_id();
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, mAddToWishListResponse.getResponse());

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
                // On failure the dialog is dismissed and only logging follows; the panels and
                // wishlist_item_id stay as they were.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });

    }


    void removeItemfromwishlist() {

        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Bundle.this, true, false, Activity_ProductDetail_Bundle.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // wishlist_item_id starts as "" and is set only by a successful add, so removing before
        // any add in this activity sends an empty id.
        param.add("wishlist_item_id", wishlist_item_id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + param);

        // The remove request is sent through the same addProductToCart handler call as adding;
        // only the URL and params differ.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "removeWishListItem", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                String responseString;
                try {
                    responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // A "fail" reply shows the server's "response" text in a snackbar and
                        // leaves both wishlist panels unchanged.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(responseString, removeFromWishList_APiResponse.class);

                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, mRemovefromwishResponse.getResponse());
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

    public void callFacebookLogout(Context context) {
        // When no active session exists, a new session is created and made active before clearing,
        // so later getActiveSession calls return a closed session, not null.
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

    private void googlePlusLogout() {
        // mGoogleApiClient is never assigned in this class, so it must be set before this call or
        // it throws.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            // Disconnecting and then reconnecting makes the client drop the cleared default
            // account, so the next sign-in asks for an account again.
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 must match the code used when the child activity was started. A "result"
        // extra of "1" puts the panels back to the add state.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            // data is null when the child finished without an Intent, and message is null when the
            // extra is absent; either one throws here.
            String message = data.getStringExtra("result");

            if (message.equalsIgnoreCase("1")) {
                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
            }
        }
    }


    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // A placeholder description is set only so the logo can be found by content description.
        // Any other toolbar view with the same description could match first.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // null is returned when the toolbar has no logo view with that description.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * Subclasses provide onClick. A long press shows the hint as a toast positioned near the view,
     * and the constructor wires both listeners to the view.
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

        @Override
        public boolean onLongClick(View v) {
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // midy is the icon's vertical center on screen. For example, a view at y=40 with
            // height 56 gives midy 68.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // Views in the visible frame's height range get a hint below them, aligned right under
            // the icon. Views below that range get a hint centered near the bottom.
            if (midy < displayFrame.height()) {
                // The x offset is measured from the right edge to the view's center. For example,
                // with screen width 1080, x 980 and width 80, the offset is 1080-980-40 = 60.
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long press so no click follows it.
            return true;
        }
    }


}
