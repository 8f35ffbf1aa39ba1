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

/**
 * Product detail screen for configurable products. The click handlers gate wishlist, buy-now and
 * add-to-cart on connectivity, stock state and whether a customer id is stored in shared
 * preferences, and route guests either to login or through a one-time guest prompt.
 */
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Read once when the class loads, so the static month, day and year below, and the hour and
     * minute fields, reflect that moment and not the time each screen opens.
     */
    static Calendar c = Calendar.getInstance();

    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);
    /**
     * Static, so its contents are shared by every instance of this screen and outlive any single
     * one.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
    DBClass DBProduct;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;
    PagerAdapter adapter;
    TextView bagde_text;
    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.product_desc)
    WebView webView;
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
    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;
    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    @Bind(R.id.LinearLayout_SizeParent)
    LinearLayout LinearLayout_SizeParent;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;

    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;

    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    RadioGroup mLikeRadioGroup;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;
    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;
    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;
    /**
     * Starts empty rather than null. The null checks in the click handlers therefore never stop a
     * get(0) call on an empty list, which throws IndexOutOfBoundsException. Only
     * preAddToCartVerification also checks the size.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList();
    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;
    String mCatId;
    String product_type;

    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;
    Context mContext;
    private List<String> colorList;
    private ProgressHUD mProgressHUD;
    private GoogleApiClient mGoogleApiClient;
    private addToCartResponse mAddToCartResponse;
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    DialogInterface.OnCancelListener onCancelListener;
    DisplayImageOptions options;

    /**
     * Empty until set. Other code uses it to identify the wishlist entry for removal.
     */
    private String wishlist_item_id = "";
    private String min_qty_sale = "";
    boolean isHtmlTag = false;
    String item_Id = null;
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
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    private String spinnerValueString = "";
    private String radioValueString = "";
    private ArrayList<String> IdArray = new ArrayList<>();
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
    Float finalprice = null;
    Boolean isDescriptionView = false;

    /**
     * Ids of the three buttons in the like radio group, in yes, no, maybe order.
     */
    int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};

    private Gson gson;
    HashMap<String, Float> priceHmap = new HashMap<>();
    HashMap<String, String> labelMap = new HashMap<>();
    Float cartFinalPrice = null;
    private HashMap<String, String> priceConfigHeap = new HashMap<>();


    /**
     * Removal needs the network. When offline the user gets only a snackbar, and the wishlist
     * state on screen stays as it is.
     */
    @OnClick(R.id.FrameLayout_RemovefromWishList)
    void removefromWishlist() {
        if (Webservices.isInternetOn(this))
            removeItemfromwishlist();
        else
            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
    }

    /**
     * Only package types "201" and "301" open the reviews screen. A null preference, "101" or any
     * other value makes the tap do nothing. Both open branches pass the same category id extra.
     */
    @OnClick(R.id.id_txt_reviews)
    void ReviewsSection() {
        String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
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
     * Adds the first product of the detail list with quantity 1. A blank or missing customer id
     * counts as logged out.
     */
    @OnClick(R.id.FrameLayout_AddtoWishList)
    void addToWishlist() {
        if (Webservices.isInternetOn(this)) {
            if (mProductDetailList != null) {
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    String productId = mProductDetailList.get(0).getId();

                    int qty = 1;
                    AddToWishList(productId, qty);
                } else {
                    // Guests must confirm before the login screen opens. The dialog cannot be
                    // dismissed by tapping outside it.
                    AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    alert_box.setMessage(Html.fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This screen closes before login starts. The extras carry the
                            // category id, product type and an "AddtoWishlist" target, so the
                            // screen can be rebuilt and the action resumed after login.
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

                    AlertDialog dialog = alert_box.create();
                    dialog.show();

                    // Button colours can only be set after show(), because getButton returns null
                    // until the dialog has been created and shown.
                    Button b = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (b != null) {
                        b.setTextColor(getResources().getColor(R.color.red));

                    }
                    Button b1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    // This guard tests the negative button, not the positive one it protects.
                    if (b != null) {
                        b1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            }
        } else
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
    }

    /**
     * This button only shows an informational dialog. It does not call the wishlist API the way
     * FrameLayout_AddtoWishList does.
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
     * Buy now works like add to cart but sets KeyCodeto_BuyNow to "1" so the cart step can tell
     * the two flows apart. An in-stock value other than "1" counts as out of stock.
     */
    @OnClick(R.id.LinearLayout_BuyNow)
    void onBuyNow() {
        if (mProductDetailList != null) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
                    KeyCodeto_BuyNow = "1";
                    preAddToCartVerification();
                } else {
                    // bool_askconfirm records that this guest has already chosen to continue as a
                    // guest. Once it is true, the welcome popup is skipped and checkout proceeds
                    // directly.
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {
                        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);
                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                // Set before preAddToCartVerification runs, because the shared
                                // KeyCodeto_BuyNow field may still hold "0" from an earlier
                                // add-to-cart tap.
                                KeyCodeto_BuyNow = "1";
                                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.bool_askconfirm), true);
                                preAddToCartVerification();
                            }
                        });

                        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                // Unlike the wishlist login path, this screen stays open
                                // underneath the login screen.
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

    @OnClick(R.id.productdetail_addtocart)
    void onAddToCartClick() {
        if (mProductDetailList != null) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                // Reset for every add-to-cart tap, so an earlier buy-now does not carry over.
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
     * Flags kept as strings "0" and "1", not booleans. Both start at "0".
     */
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";

    /**
     * Collects the product id, SKU and the stored quote id, then adds one unit to the cart if
     * online. The size check makes an empty list a silent no-op.
     */
    void preAddToCartVerification() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            // Looked up here, not bound with the other views, so it reflects the current layout at
            // the moment of adding to cart.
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
            // A missing quote id or customer id is sent as an empty string, never null. cust_id is
            // never read from preferences, so it is always sent empty.
            String quote_id = null;
            String cust_id = null;
            if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null)
                quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
            if (quote_id == null)
                quote_id = "";
            if (cust_id == null)
                cust_id = "";

            if (Webservices.isInternetOn(this))
                addToCart(productId, qty, sku, quote_id, cust_id);
            else
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
        }
    }


}
