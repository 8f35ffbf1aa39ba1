package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.model.CustomProductInfoModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //region references
    Context mContext;

    //region bundle Options Matrix Requirement
    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
    //endregion

    //region custom product Options Matrix Requirement
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    //endregion

    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;

    @Bind(R.id.product_name)
    TextView mProductName;


    //region Layout References
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;

    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;

    @Bind(R.id.product_price)
    TextView mProductPrice;

    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;

    @Bind(R.id.product_desc)
    WebView webView;
    //endregion

    //region dynamic specification area
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;

    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;

    //endregion

    //region related
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;

    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    //endregion

    //endregion

    //region Parameters
    private String wishlist_item_id = "";
    boolean isHtmlTag = false;


    Float finalprice = null;
    HashMap<String, Float> priceHmap = new HashMap<String, Float>();

    //endregion
    //region local custombannerList
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
    //endregion

    //region All product List
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();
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
                webView.loadData(mProductDetailList.get(0).getDescription(), "text/html", "UTF-8");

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
}
