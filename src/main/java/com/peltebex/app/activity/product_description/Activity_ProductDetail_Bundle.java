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
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DAY_OF_MONTH);
    static int mYear = c.get(Calendar.YEAR);
    /**
     * Bundle selections go here, keyed by option id. priceSimpleHeap below holds simple-option
     * selections, keyed by option id plus "o".
     */
    private HashMap<String, String> priceHeap = new HashMap<>();
    private HashMap<String, String> priceSimpleHeap = new HashMap<>();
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
}
