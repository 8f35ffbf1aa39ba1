package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.model.CustomProductInfoModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail screen for a simple product. It fills the bound views from the first entry of
 * mProductDetailList and builds the specification rows, option inputs and related-product tiles in
 * code.
 */
@SuppressWarnings("ALL")
public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    /**
     * Static, so every instance of this screen shares one banner list. upDateUI clears it and
     * refills it from the current product's images each time.
     */
    static public ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    @Bind(R.id.product_desc)
    WebView webView;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;

    /**
     * Wishlist state of the product. An empty string or the text "null" both mean it is not in the
     * wishlist; any other value means it is.
     */
    private String wishlist_item_id = "";


    boolean isHtmlTag = false;
    Context mContext;

    /**
     * Holds "finalprice" and "cartfinalprice". upDateUI sets both to the same parsed final price,
     * so any later change to one starts from the base price.
     */
    HashMap<String, Float> priceHmap = new HashMap<String, Float>();
    Float finalprice = null;


    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();

    /**
     * Precondition: mProductDetailList holds at least one entry. Only index 0 is read, and an
     * empty list throws IndexOutOfBoundsException on the first get(0). Views are appended to their
     * containers rather than replaced, so a second call adds duplicate rows.
     */
    void upDateUI() {
        // custombannerList is created at declaration and only cleared here, so this check passes
        // in the shown code.
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            // The banner list is rebuilt before getHomeListData runs, so that call sees this
            // product's images.
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();
            for (int i = 0; i < TotalProductImg; i++) {
                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();
                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));
            }

            getHomeListData();

            // A package type of "101" hides both wishlist controls, whatever wishlist_item_id
            // says. When no package type is stored, the same wishlist rule applies as for any
            // other type.
            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            if (pkgtype != null) {
                if ((pkgtype.equalsIgnoreCase("101"))) {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else {
                    // The text "null" is treated like an empty id.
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



            // Only the exact value "1" (case-insensitive) counts as in stock. Any other value
            // shows "Out Of Stock".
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

            // Thousands separators are stripped before parsing, so "1,299.00" parses as 1299.0.
            // The displayed text below still uses the unmodified server strings with their commas.
            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }

            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }


            // Float.parseFloat throws NumberFormatException on an empty or non-numeric price, and
            // a null price fails earlier at contains().
            Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            // The struck-through original price appears only when the final price is strictly
            // lower. If the two are equal or the final is higher, only the final price is shown.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                mProductPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                // The strike flag is OR-ed into the existing paint flags so that other flags are
                // kept.
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            // Both entries start from the same base price.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            // isHtmlTag picks the renderer. When it is true, the description goes to the WebView
            // as HTML. Otherwise it goes to the TextView through Html.fromHtml.
            if (isHtmlTag) {
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // loadData takes the description string directly as the page body, with the mime
                // type "text/html" and the encoding "UTF-8".
                webView.loadData(mProductDetailList.get(0).getDescription(), "text/html", "UTF-8");
                webView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {


                    }
                });
            } else {
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // An empty description falls back to the short description, which is parsed as
                // HTML as well.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }
            // The review count is set as text, so it is shown as the server string without
            // formatting.
            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());

            // The specification area is shown only when the list is non-null and non-empty.
            // Otherwise it is hidden.
            if ((mProductDetailList.get(0).getmSpecificationList() != null) && (mProductDetailList.get(0).getmSpecificationList().size() > 0)) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);

                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (int i = 0; i < totalSpecCount; i++) {
                    String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                    String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();
                    // For the "Color" label only, the value is passed through
                    // getMeNthParamInString with separator "_" and index 1 before display.
                    if (label.equalsIgnoreCase("Color")) {
                        value = CommonMethods.getInstance().getMeNthParamInString(value, "_", 1);
                    }

                    CommonMethods.getInstance().e("", "label-> " + label);
                    CommonMethods.getInstance().e("", "value-> " + value);

                    // Each specification becomes one row appended to the container, in list order.
                    insertSpecificationBlock(mProductDetail_SpecificationContainer, label, value);
                }
            } else {
                mProductDetailSpecificationArea.setVisibility(View.GONE);
            }

            // The option area is hidden first and shown again only when at least one option
            // exists.
            mProductDetailOptionArea.setVisibility(View.GONE);
            //for option
            if ((mProductDetailList.get(0).getmOptionList() != null) && (mProductDetailList.get(0).getmOptionList().size() > 0)) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                // One list is reused for every option and cleared at the start of each pass.
                // Builders receive the same list object that the next pass clears.
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<Product_AdditionalInfoModel>();

                for (int i = 0; i < totalOptionCount; i++) {

                    if (mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();
                    // infoModel stays null only when the option has a non-null but empty
                    // additional-field list. In that case no input is added for the option.
                    Product_AdditionalInfoModel infoModel = null;
                    // Options with additional fields get one model per field, each tagged with the
                    // option title as its parent type.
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
                        // Options without additional fields get a single model built from the
                        // option-level price, id, max characters and file extension.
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

                    // The type comparison ignores case. A type not listed below adds no input,
                    // although its model list is still built.
                    if (type.equalsIgnoreCase("drop_down")) {
                        //Drop down box
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (infoModel != null) {
                                // Only drop-downs copy the models into CustomProductInfoModel
                                // entries. The other input types receive mAdditionalModelist
                                // directly.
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

                                // The last argument passes the required flag to the spinner
                                // builder. The same pattern applies to each input type below.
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

            // Related products are shown only when the list is non-null and non-empty. Each one is
            // appended as a tile to mParent_RelatedProduct.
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
     * Appends one horizontal row to mparentLinearlayout, with the label and the value side by
     * side. Both strings are parsed as HTML, so markup in them is rendered rather than shown as
     * text.
     */
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {
        LinearLayout parent = new LinearLayout(mContext);
        // The row uses MATCH_PARENT for both dimensions with weight 1, so how tall it ends up
        // depends on the parent's orientation and weight sum.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Margins and padding are raw pixel values, not dp, so their size on screen depends on
        // display density.
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(mContext);
        // A width of 0 with weight 0.5 on both text views splits the row into two equal halves,
        // whatever the text length.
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
}
