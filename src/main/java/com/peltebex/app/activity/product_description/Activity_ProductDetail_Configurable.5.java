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
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.model.CustomProductInfoModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail screen for configurable products. It fills the image banner, price, stock,
 * description, specifications, custom options, saved configurable options and related products
 * from the first entry of mProductDetailList.
 */
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;

    @Bind(R.id.product_desc)
    WebView webView;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;

    Context mContext;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    DBClass DBProduct;

    private String wishlist_item_id = "";
    boolean isHtmlTag = false;

    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();


    private ArrayList<String> IdArray = new ArrayList<>();

    Float finalprice = null;

    HashMap<String, Float> priceHmap = new HashMap<>();


    /**
     * Rebuilds the whole detail view from mProductDetailList.get(0). The list must hold at least
     * one entry before this runs; an empty list throws IndexOutOfBoundsException on the first
     * image lookup. The counter i is shared by the image, specification, option and
     * related-product loops, and each loop resets it to 0.
     */
    void upDateUI() {
        int i;
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            // The banner list is static, so every instance of this screen shares it. It is cleared
            // and refilled here, so the last screen to call upDateUI decides what it holds.
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();


            for (i = 0; i < TotalProductImg; i++) {

                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();


                // Only the image name and URL come from the product. The other three BannerModel
                // arguments are always the same fixed values.
                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));

            }
            // The banner list must be filled before this call, which may read it.
            getHomeListData();


            String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.packagetype));


            // When the package type is unset, the wishlist buttons follow the same rules as any
            // package type other than "101".
            if (pkgtype != null) {
                // Package type "101" hides both wishlist buttons, whatever wishlist_item_id holds.
                if (pkgtype.equalsIgnoreCase("101")) {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else {
                    // The literal text "null" and the empty string both mean the product has no
                    // wishlist entry, so only "add" is shown. Any other value shows only "remove".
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

            // Only the exact value "1", in any case, counts as in stock. Every other value,
            // including an empty string, shows "Out Of Stock". A null value throws.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                mProductStockAvalability.setText("In Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.dark_green));
            } else {
                mProductStockAvalability.setText("Out Of Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            mProductName.setText(mProductDetailList.get(0).getName());

            String actualPrice = mProductDetailList.get(0).getPrice();
            String fprice = mProductDetailList.get(0).getFinal_price();
            // Commas are stripped only for parsing. For example, "1,299.00" parses as 1299.0. The
            // labels below still show the unstripped text from the model.
            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }
            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }
            // A price that is not numeric after the commas are removed throws
            // NumberFormatException here, and nothing after this point runs.
            final Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            // The struck-through original price appears only when the final price is strictly
            // lower. For example, price 500 and final 450 shows both labels. Equal prices, or a
            // final price above the original, show only the final price.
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
            // Both keys start at the same parsed final price. finalprice stays null until this
            // method reaches the parse above.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            // isHtmlTag chooses between two paths. When true, the description loads as raw HTML
            // into the WebView. When false, the description is rendered through Html.fromHtml into
            // the TextView. Only one of the two views is visible at a time.
            if (isHtmlTag) {
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);
                webView.getSettings().setJavaScriptEnabled(true);
                // loadData is given the description exactly as stored, with the "text/html" MIME
                // type and "UTF-8" encoding.
                webView.loadData(mProductDetailList.get(0).getDescription(), "text/html", "UTF-8");
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });


            } else {
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // An empty description falls back to the short description. A null description
                // throws here instead of falling back.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {

                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {

                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }
            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());
            // The specification area is shown only when the list is non-null and non-empty. Each
            // entry adds one label/value block to the container.
            if (mProductDetailList.get(0).getmSpecificationList() != null && mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);
                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (i = 0; i < totalSpecCount; i++) {
                    String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                    String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();
                    // For a "Color" label, in any case, the value is first reduced by the shared
                    // helper, using "_" as the separator and 1 as the index, before it is shown.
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


            // The option area starts hidden. It is made visible again only when the product has at
            // least one option.
            mProductDetailOptionArea.setVisibility(View.GONE);
            if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                // One list instance is reused for every option. It is cleared at the start of each
                // iteration, so any builder that keeps the reference will see the entries of later
                // options.
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();
                for (i = 0; i < totalOptionCount; i++) {

                    if (mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();
                    // infoModel stays null only when the option has a non-null but empty
                    // additional-field list. In that case no view is added for the option.
                    Product_AdditionalInfoModel infoModel = null;
                    if (mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList() != null) {
                        int additionFieldCount = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().size();
                        // Each additional field becomes one selectable value that carries its
                        // option's title as the parent type.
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
                        // With no additional-field list, the option itself becomes a single entry.
                        // This entry carries the option id, default price, character limit and
                        // allowed file extension instead of value ids.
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


                    // The option type is matched without regard to case. A type not listed here
                    // adds no view. A null type or null isRequired throws.
                    if (type.equalsIgnoreCase("drop_down")) {
                        // Only "1" marks an option as required. Every other value passes false to
                        // the builder.
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // A drop-down gets fresh CustomProductInfoModel copies of the
                                // shared list, so its values are not cleared when the next option
                                // is processed. The other option types receive the shared list
                                // itself.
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
                // The stored ids and option rows replace IdArray on every call. Only the first id
                // and the label of its first row are used to build the configurable selector.
                IdArray = DBProduct.getIds();
                ArrayList<Product_ConfigOptions_Model> configList = new ArrayList<>();
                configList = DBProduct.getOptionInfo(IdArray.get(0));
                addSpinerSizeColor(LinearLayout_ColorParent, configList.get(0).getAttribute_label(), configList, true);


            } catch (Exception e) {
                e.printStackTrace();
            }


            // Related products appear only for a non-null, non-empty list. Each entry adds one
            // product view with its image, name, both prices and id.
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

    /**
     * Holds the product detail model. Only index 0 is read. This field is initialised at
     * declaration, so it is never null before upDateUI runs, but it may be empty.
     */
    public List<ProductDescriptionModel> mProductDetailList=new ArrayList<>();

}
