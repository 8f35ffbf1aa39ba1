package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
 * Product detail screen. It fills its views from the first entry of mProductDetailList and builds
 * specification rows, option inputs and related product tiles at runtime. It also serves as a
 * dialog cancel listener and as the connection callback for a GoogleApiClient.
 */
public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Context mContext;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.Txt_product_desc)
    TextView Txt_product_desc;
    @Bind(R.id.product_desc)
    WebView webView;
    /**
     * Chooses how the description is shown. When true, upDateUI renders it as HTML in the WebView;
     * when false, it goes through Html.fromHtml into the TextView. It stays false unless set
     * elsewhere.
     */
    boolean isHtmlTag=false;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;

    /**
     * An empty string or the literal text "null" (in any case) means the product is not in the
     * wishlist, so the Add button is shown. Any other value shows the Remove button.
     */
    private String wishlist_item_id = "";

    //region Other User Defined Methods
    // Fills the product detail screen from the loaded product data: banner images,
    // wishlist buttons, stock, prices, description, specifications, options and related products.
    void upDateUI() {
        // custombannerList is static, so every instance of this activity shares it. It is cleared
        // before refilling so images from an earlier product or an earlier call do not pile up.
        if (null != custombannerList) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            // Only index 0 of mProductDetailList is ever read. The list must hold at least one
            // product before this runs, or get(0) throws IndexOutOfBoundsException.
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();
            for (int i = 0; i < TotalProductImg; i++) {
                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();
                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));
            }
            // This call comes after the banner list is rebuilt, so it sees only the current
            // product's images.
            getHomeListData();
            String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.packagetype));
            if (null != pkgtype) {
                // For package type "101", both wishlist buttons are hidden whatever
                // wishlist_item_id holds. Any other non-null value falls through to the wishlist
                // check.
                if (pkgtype.equalsIgnoreCase("101")) {
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }
                else {
                    // The string "null" is handled like an empty id, because a JSON null may
                    // arrive as that text.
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
                // Without a stored package type, the same wishlist rule as the non-"101" branch
                // applies.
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
            // Only "1" (case-insensitive) counts as in stock. "0", an empty string or any other
            // value shows Out Of Stock, and a null value throws.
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
            // Thousands separators are removed only for parsing. For example, "1,299.00" becomes
            // "1299.00" and parses to 1299.0. The text shown later still uses the raw strings with
            // commas.
            if (actualPrice.contains(",")) {
                actualPrice = actualPrice.replace(",", "");
            }
            if (fprice.contains(",")) {
                fprice = fprice.replace(",", "");
            }
            // Float.parseFloat throws NumberFormatException on an empty or non-numeric price, and
            // it rejects currency symbols. Both price strings must be plain numbers once commas
            // are removed.
            Float price = Float.parseFloat(actualPrice);
            finalprice = Float.parseFloat(fprice);
            // The original price is struck through only when the final price is strictly lower.
            // For example, price "1,500" and final "1,200" show both, with 1,500 crossed out.
            // Equal prices show only the final price.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                mProductPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                // The strike-through flag is ORed in so the view's other paint flags are kept.
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            // Both keys start from the same parsed final price, without commas. "cartfinalprice"
            // is a separate entry so it can change later while "finalprice" keeps the base value.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            if(isHtmlTag) {
                webView.setVisibility(View.VISIBLE);
                Txt_product_desc.setVisibility(View.GONE);
                // JavaScript is switched on only for the HTML path, and the description string is
                // loaded directly as the page content.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadData(mProductDetailList.get(0).getDescription(), "text/html", "UTF-8");
                webView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {

                    }
                });
            }else{
                webView.setVisibility(View.GONE);
                Txt_product_desc.setVisibility(View.VISIBLE);
                // An empty description falls back to the short description. A null description
                // throws before this check.
                if (!mProductDetailList.get(0).getDescription().equalsIgnoreCase("")) {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));
                } else {
                    Txt_product_desc.setText(Html.fromHtml(mProductDetailList.get(0).getShort_description()));
                }
            }

            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());
            if (null != mProductDetailList.get(0).getmSpecificationList() && mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                mProductDetailSpecificationArea.setVisibility(View.VISIBLE);
                int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();
                for (int i = 0; i < totalSpecCount; i++) {
                    String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                    String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();
                    // For the "Color" label only, the value is replaced by the part at index 1
                    // after splitting on "_", as returned by getMeNthParamInString.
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

            // The option area is hidden first and shown again only when the product has at least
            // one option.
            mProductDetailOptionArea.setVisibility(View.GONE);
            if (null != mProductDetailList.get(0).getmOptionList() && mProductDetailList.get(0).getmOptionList().size() > 0) {
                mProductDetailOptionArea.setVisibility(View.VISIBLE);
                int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                // One list is reused for every option and cleared at the start of each pass, so
                // each option's view gets only its own fields. The same list object goes to each
                // builder below. A builder that keeps the reference will see its contents replaced
                // on the next pass.
                List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();
                for (int i = 0; i < totalOptionCount; i++) {
                    if (mAdditionalModelist.size() > 0) {
                        mAdditionalModelist.clear();
                    }
                    String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                    String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                    String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();
                    // infoModel stays null only when an option has a non-null but empty
                    // additional-field list. Every null check below then skips that option, so no
                    // view is built for it.
                    Product_AdditionalInfoModel infoModel = null;
                    if (null != mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList()) {
                        int additionFieldCount = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().size();
                        // Each additional field becomes one choice, tagged with the option title
                        // through setParentType.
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
                        // An option with no additional-field list gets a single model built from
                        // option-level data: max characters, default price, option id and allowed
                        // file extension.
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
                    // Types are matched case-insensitively. A type not listed below adds no view,
                    // but the option area stays visible.
                    if (type.equalsIgnoreCase("drop_down")) {
                        // An option counts as required only when is_require is "1". Any other
                        // value builds the optional variant.
                        if (isRequired.equalsIgnoreCase("1")) {
                            if (null != infoModel) {
                                // Drop-downs take CustomProductInfoModel copies of the fields.
                                // Every other type receives the shared Product_AdditionalInfoModel
                                // list directly.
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

            // Each related product is appended to mParent_RelatedProduct, with mParentLayout
            // passed along. The area is hidden when the list is null or empty.
            if (null != mProductDetailList.get(0).getmRelatedList() && mProductDetailList.get(0).getmRelatedList().size() > 0) {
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
     * Adds one row to mparentLinearlayout with two centred columns of equal width, label on the
     * left and value on the right. Both texts are parsed as HTML, so markup in them is rendered
     * rather than shown as plain text.
     */
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {

        LinearLayout parent = new LinearLayout(mContext);
        // RadioGroup.LayoutParams inherits MATCH_PARENT and WRAP_CONTENT from
        // ViewGroup.LayoutParams, so these equal the plain LinearLayout constants. The margins are
        // raw pixels, not dp.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv = new TextView(mContext);
        // A width of 0 with weight 0.5 on both columns splits the row evenly, whatever the text
        // lengths.
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setText(Html.fromHtml(labelText));
        // setTextSize with a single argument uses sp units.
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

    HashMap<String, Float> priceHmap = new HashMap<>();
    /**
     * Stays null until upDateUI parses the final price. Unboxing it before then throws
     * NullPointerException.
     */
    Float finalprice = null;
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();
    /**
     * This list is static, so its contents outlive one activity instance and are shared with any
     * other code reading this field.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
}
