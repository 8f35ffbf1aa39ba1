package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.API.productDetailApi.Product_DownloadLinks;
import com.peltebex.app.API.productDetailApi.Product_downloadable_Options;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product detail screen that lays out one product from the first entry of mProductDetailList:
 * gallery images, stock, price, specifications, custom options, bundle options, associated items,
 * size and colour choices, related products and downloadable samples and links.
 */
public class Activity_productDetail extends AppCompatActivity implements DialogInterface.OnCancelListener {

    Context mContext;
    /**
     * This list is static, so it is shared by every instance of this activity. upDateUI() clears
     * and refills it for the product on screen before the gallery is built.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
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

    @Bind({R.id.product_desc})
    TextView mProductDesc;

    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;

    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;

    @Bind(R.id.LinearLayout_ColorParent)
    LinearLayout LinearLayout_ColorParent;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;


    DBClass DBProduct;
    private ArrayList<String> IdArray = new ArrayList<>();


    Float finalprice = null;
    HashMap<String, Float> priceHmap = new HashMap<>();


    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();


    void upDateUI() {

        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }


            // Every section below reads only index 0, so mProductDetailList must hold at least one
            // entry before this method runs. An empty list throws here.
            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();

            for(int i=0 ; i < TotalProductImg ; i++ ) {


                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();

                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));

            }


            // This runs after custombannerList is refilled, so the gallery it builds sees this
            // product's images and none left over from an earlier product.
            getHomeListData();


            // The stock flag must be a non-null string. Only "1", compared without case, means in
            // stock, and any other value is shown as out of stock.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                mProductStockAvalability.setText("In Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                mProductStockAvalability.setText("Out Of Stock");
                mProductStockAvalability.setTextColor(mContext.getResources().getColor(R.color.red));
            }

            mProductName.setText(mProductDetailList.get(0).getName());


            String actualPrice = mProductDetailList.get(0).getPrice();
            String fprice = mProductDetailList.get(0).getFinal_price();


            // Thousands separators are removed so Float.parseFloat accepts the value. For example,
            // "1,299.00" becomes "1299.00", which parses to 1299.0. After this step both price
            // strings must be numeric, or parseFloat throws.
            if(actualPrice.contains(",")){
               actualPrice = actualPrice.replace(",","");
            }

            if(fprice.contains(",")){
                fprice = fprice.replace(",","");
            }


            Float price = Float.parseFloat(actualPrice);

            finalprice = Float.parseFloat(fprice);
            // A struck-through original price is shown only when the final price is strictly
            // lower. If the two are equal, or the final price is higher, only the final price is
            // displayed.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                // The displayed text uses the unparsed server strings, so any commas stay visible.
                // The stripped values are used only for the comparison.
                mProductPrice.setText(
                        SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
                // The strike flag is OR-ed into the existing paint flags so that other flags on
                // the view are kept.
                mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mProductFinalPrice.setText(
                        SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                mProductPrice.setVisibility(View.GONE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setText(
                        SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getFinal_price());
                mProductFinalPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

            }


            // Both keys start at the base final price. They hold the same value until option
            // selections change either one.
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);

            // The description arrives as HTML markup and is rendered as styled text, not shown as
            // raw tags.
            mProductDesc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));

            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());

            // A null specification list and an empty one are treated the same way: the
            // specification section is hidden.
            if (mProductDetailList.get(0).getmSpecificationList() != null) {

                if (mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                    mProductDetailSpecificationArea.setVisibility(View.VISIBLE);

                    int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();


                    for(int i=0 ; i < totalSpecCount ; i++ ) {

                        String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                        String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();


                        CommonMethods.getInstance().e("", "label-> " + label);
                        CommonMethods.getInstance().e("", "value-> " + value);


                        // Each label and value pair is added as its own row, in the order the
                        // server sent them.
                        insertSpecificationBlock(mProductDetail_SpecificationContainer,label,value);


                    }


                } else {
                    mProductDetailSpecificationArea.setVisibility(View.GONE);
                }
            }

            else {
                mProductDetailSpecificationArea.setVisibility(View.GONE);
            }


            // The option area starts hidden. It becomes visible only when there is at least one
            // option.
            mProductDetailOptionArea.setVisibility(View.GONE);

            if(mProductDetailList.get(0).getmOptionList() != null ) {

                if (mProductDetailList.get(0).getmOptionList().size() > 0) {
                    mProductDetailOptionArea.setVisibility(View.VISIBLE);

                    int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                    // A single list is reused for every option and cleared at the start of each
                    // pass. Each widget call below receives only the choices for the current
                    // option.
                    List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();


                    for(int i=0 ; i < totalOptionCount ; i++ ) {


                        if(mAdditionalModelist.size()>0){
                            mAdditionalModelist.clear();
                        }


                       String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                        String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                        String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();


                        Product_AdditionalInfoModel infoModel = null;

                        // Options that have a list of additional fields get one model per field.
                        // Options without such a list get a single model built from the option's
                        // own default price and character limit.
                        if(mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList() != null) {

                            int additionFieldCount = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().size();

                            // If the additional-field list is present but empty, infoModel stays
                            // null, and the null checks below skip building a widget for that
                            // option.
                            for (int j = 0; j < additionFieldCount; j++) {
                                infoModel = new Product_AdditionalInfoModel();

                                String value_id = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_value_id();
                                String title = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_title();
                                String Additionalprice = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_price();
                                String price_type = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_price_type();
                                String sku = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_SKU();
                                String sort_order = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_sort_order();
                                String max_characters = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().get(j).getAdditional_fields_max_characters();


                                infoModel.setAdditionField_value_id(value_id);
                                infoModel.setAdditionalField_title(title);
                                infoModel.setAdditionalField_price(Additionalprice);
                                infoModel.setAdditionalField_price_type(price_type);
                                infoModel.setAdditionalField_sku(sku);
                                infoModel.setAdditionalField_sort_order(sort_order);
                                infoModel.setAdditionalField_max_characters(max_characters);

                                // Each choice records its option title as its parent type, so it
                                // can be traced back to the option it belongs to.
                                infoModel.setParentType(label);


                                mAdditionalModelist.add(infoModel);

                            }
                        }
                        else {

                            infoModel = new Product_AdditionalInfoModel();

                            String max_characters = mProductDetailList.get(0).getmOptionList().get(i).getOptionsMaxCharacters();
                            String Additionalprice = mProductDetailList.get(0).getmOptionList().get(i).getOptionsDefaultPrice();

                            infoModel.setAdditionalField_price(Additionalprice);
                            infoModel.setAdditionalField_max_characters(max_characters);

                            infoModel.setParentType(label);

                            mAdditionalModelist.add(infoModel);

                        }


                        // Only four option types are recognised: "drop_down", "field", "radio" and
                        // "area". Any other type builds no widget. The required flag is true only
                        // when the value is "1".
                        if(type.equalsIgnoreCase("drop_down")) {
                            if(isRequired.equalsIgnoreCase("1")){
                                if(infoModel!=null) {
                                    addSpinerOption(mProductDetailOptionArea,label,mAdditionalModelist,true);
                                }
                            }
                            else {
                                if(infoModel!=null) {
                                    addSpinerOption(mProductDetailOptionArea,label,mAdditionalModelist,false);
                                }
                            }
                        }
                        else if(type.equalsIgnoreCase("field")) {
                            if(isRequired.equalsIgnoreCase("1")){
                                if(infoModel!=null) {
                                    EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist,true);
                                }
                            }
                            else {
                                if(infoModel!=null) {
                                    EditTextOption(mProductDetailOptionArea, label, mAdditionalModelist,false);
                                }
                            }


                        }
                        else if(type.equalsIgnoreCase("radio")) {
                            if(isRequired.equalsIgnoreCase("1")){

                                if(infoModel!=null) {
                                    addRadioOption(mProductDetailOptionArea, label, mAdditionalModelist,true);
                                }
                            }
                            else {
                                if(infoModel!=null) {
                                    addRadioOption(mProductDetailOptionArea, label, mAdditionalModelist,false);
                                }
                            }

                        }
                        else if(type.equalsIgnoreCase("area")) {
                            if(isRequired.equalsIgnoreCase("1")){
                                if(infoModel!=null) {
                                    TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist,true);
                                }
                            }
                            else {
                                if(infoModel!=null) {
                                    TextAreaOption(mProductDetailOptionArea, label, mAdditionalModelist,false);
                                }
                            }

                        }


                    }

                }
                else {
                    mProductDetailOptionArea.setVisibility(View.GONE);
                }

            }
            else {
                mProductDetailOptionArea.setVisibility(View.GONE);
            }

            // bundle options

            if(mProductDetailList.get(0).getMbundleProductsList() != null ) {
                if (mProductDetailList.get(0).getMbundleProductsList().size() > 0) {
                    mproductdetail_bundleOptions_area.setVisibility(View.VISIBLE);
                    int totalOptionCount = mProductDetailList.get(0).getMbundleProductsList().size();
                    // This follows the same pattern as the custom options. One list is reused per
                    // bundle option, each selection gets one model, and a null infoModel means
                    // there were no selections, so no widget is built.
                    List<ProductDetail_BundleOptions> mBundleModelist = new ArrayList<>();

                    for(int i=0 ; i < totalOptionCount ; i++ ) {

                        if(mBundleModelist.size()>0){
                            mBundleModelist.clear();
                        }

                        String label = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_default_title();
                        String isRequired = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_required();
                        String type = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_type();

                        ProductDetail_BundleOptions infoModel = null;

                        // This assumes every bundle option has a non-null selections list. Unlike
                        // the additional fields, there is no null check here.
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
                            infoModel.setStock_min_qty(stock_min_qty);
                            infoModel.setStock_is_in_stock(stock_is_in_stock);
                            infoModel.setStock_is_qty_decimal(stock_is_qty_decimal);

                            infoModel.setSelection_price_value(selection_price_value);
                            infoModel.setSpecialprice(Specialprice);
                            infoModel.setBundle_selection_qty(selection_qty);
                            mBundleModelist.add(infoModel);

                        }

                        // Only the bundle types "select" and "radio" produce a widget. Any other
                        // type is skipped.
                        if(type.equalsIgnoreCase("select")) {
                            if(isRequired.equalsIgnoreCase("1")){
                                if(infoModel!=null) {
                                    addSpinerBundleOptions(mproductdetail_bundleOptions_area,label,mBundleModelist,true);
                                }
                            }
                            else {
                                if(infoModel!=null) {
                                    addSpinerBundleOptions(mproductdetail_bundleOptions_area,label,mBundleModelist,false);
                                }
                            }
                        }

                        else if(type.equalsIgnoreCase("radio")) {
                            if(isRequired.equalsIgnoreCase("1")){
                                if(infoModel!=null) {
                                    addRadioBundleOption(mproductdetail_bundleOptions_area, label, mBundleModelist,true);
                                }
                            }
                            else {
                                if(infoModel!=null) {
                                    addRadioBundleOption(mproductdetail_bundleOptions_area, label, mBundleModelist,false);
                                }
                            }

                        }


                    }
                }
            }


            // The associated section is shown only when the list is non-null and non-empty. Each
            // entry becomes one row.
            if(mProductDetailList.get(0).getmAssociatedList() != null
                    && mProductDetailList.get(0).getmAssociatedList().size() > 0) {
                mproductdetail_Associated_area.setVisibility(View.VISIBLE);
                int associatedProductCount = mProductDetailList.get(0).getmAssociatedList().size();

                for(int i=0 ; i < associatedProductCount ; i++ ) {


                    String AssociatedImg = mProductDetailList.get(0).getmAssociatedList().get(i).getAssociated_img();
                    String AssociatedName = mProductDetailList.get(0).getmAssociatedList().get(i).getAssociated_name();
                    String AssociatedPrice = mProductDetailList.get(0).getmAssociatedList().get(i).getAssociated_price();
                    String AssociatedId = mProductDetailList.get(0).getmAssociatedList().get(i).getAssociated_id();
                    String AssociatedQty = mProductDetailList.get(0).getmAssociatedList().get(i).getAssociated_qty();


                    insertOrderSummary(AssociatedId,AssociatedName,AssociatedImg,AssociatedQty,AssociatedPrice);

                }

            }
            else {
                mproductdetail_Associated_area.setVisibility(View.GONE);
            }


            ArrayList<Product_ConfigOptions_Model> configList = null;
            try {
                // The size and colour choices come from the local database, not from the API
                // response. Only the first stored id is used.
                IdArray = DBProduct.getIds();

                ArrayList<String> OptionProductsList = new ArrayList<>();

                // If the database has no ids, IdArray.get(0) throws. The catch below then leaves
                // the size and colour spinner unbuilt, and the rest of the screen is still filled
                // in.
                configList = DBProduct.getOptionInfo(IdArray.get(0));

                Product_ConfigOptions_Model ConfigObj = new Product_ConfigOptions_Model();

                ConfigObj.setAttribute_id("");
                ConfigObj.setAttribute_label("");
                ConfigObj.setOption_id("");
                ConfigObj.setOption_label("Select");
                ConfigObj.setOption_Products("");

               // A "Select" placeholder with empty ids is inserted at position 0, so the spinner
               // starts with nothing chosen.
               configList.add(0,ConfigObj);


                // Because of the placeholder, index 1 is the first real entry from the database,
                // and its attribute label names the spinner. If the database returned no options,
                // this call throws and the spinner is skipped.
                addSpinerSizeColor(LinearLayout_ColorParent,configList.get(1).getAttribute_label(),configList,true);


            } catch (Exception e) {
                e.printStackTrace();

            }


            // related products

            if(mProductDetailList.get(0).getmRelatedList() != null
                    && mProductDetailList.get(0).getmRelatedList().size() > 0) {
                // Each related product is added as a card under mParent_RelatedProduct.
                // mParentLayout is passed along with it.
                mRelatedProductsArea.setVisibility(View.VISIBLE);
                int relatedProductCount = mProductDetailList.get(0).getmRelatedList().size();

                for(int i=0 ; i < relatedProductCount ; i++ ) {


                    String relatedImg = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_img();
                    String relatedName = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_name();
                    String finalPrice = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_final_price();
                    String relatedId = mProductDetailList.get(0).getmRelatedList().get(i).getRelated_id();


                    insertProduct(mContext,mParent_RelatedProduct,relatedImg,relatedName,finalPrice,relatedId,mParentLayout);


                }

            }
            else {
                mRelatedProductsArea.setVisibility(View.GONE);
            }

            //downloadable item


            if(mProductDetailList.get(0).getMdownloadList() != null ){
                // Only the first download entry is read. Its sample title and prepend URL apply to
                // every sample row.
                if(mProductDetailList.get(0).getMdownloadList().size() > 0) {
                    mProductdetail_downloadable.setVisibility(View.VISIBLE);


                    List<Product_downloadable_Options> mDownloadSampleModelist = new ArrayList<>();
                    Product_downloadable_Options infoModel = null;

                    // Both the samples list and the links list of this entry are assumed to be
                    // non-null, because their sizes are read without a check.
                    String maintitle = mProductDetailList.get(0).getMdownloadList().get(0).getSamples_title();
                    String prepend_url = mProductDetailList.get(0).getMdownloadList().get(0).getSamples_prepend_url();


                    int count = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().size();


                    for(int c=0 ; c < count ; c++ ) {
                         infoModel = new Product_downloadable_Options();

                        String sample_id = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_sample_id();
                        String product_id = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_product_id();
                        String sample_url = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_sample_url();
                        String sample_file = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_sample_file();
                        String sort_order = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_sort_order();
                        String default_title = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_default_title();
                        String title = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Sample_List().get(c).getSamples_rows_title();


                        infoModel.setSamples_sample_id(sample_id);
                        infoModel.setSamples_product_id(product_id);
                        infoModel.setSamples_sample_url(sample_url);
                        infoModel.setSamples_sample_file(sample_file);
                        infoModel.setSamples_sort_order(sort_order);
                        infoModel.setSamples_default_title(default_title);
                        infoModel.setSamples_rows_title(title);
                        infoModel.setSamples_prepend_url(prepend_url);

                    }

                    // This add runs after the loop ends, so the list holds exactly one element:
                    // the model from the last pass. If there are no samples, that element is null.
                    mDownloadSampleModelist.add(infoModel);

                    List<Product_DownloadLinks> mDownloadLinksModelist = new ArrayList<>();
                    Product_DownloadLinks infoModelLink = null;

                    String Linktitle = mProductDetailList.get(0).getMdownloadList().get(0).getLinks_title();
                    String Linkselection_required = mProductDetailList.get(0).getMdownloadList().get(0).getLinks_link_selection_required();
                    String Linkpurchasedseparately = mProductDetailList.get(0).getMdownloadList().get(0).getLinks_links_purchased_separately();
                    String Linkprepend = mProductDetailList.get(0).getMdownloadList().get(0).getLinks_prepend_link();


                    int num = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().size();


                    for(int c=0 ; c < num ; c++ ) {
                        infoModelLink = new Product_DownloadLinks();

                        String id = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_id();
                        String title = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_rows_title();
                        String is_shareable = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_is_shareable();
                        String sample_file = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_sample_file();
                        String sample_url = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_sample_url();
                        String link_price = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_link_price();
                        String is_required = mProductDetailList.get(0).getMdownloadList().get(0).getMdownload_Links_List().get(c).getLinks_is_required();


                        infoModelLink.setLinks_id(id);
                        infoModelLink.setLinks_rows_title(title);
                        infoModelLink.setLinks_is_shareable(is_shareable);

                        infoModelLink.setLinks_sample_file(sample_file);
                        infoModelLink.setLinks_sample_url(sample_url);
                        infoModelLink.setLinks_link_price(link_price);
                        infoModelLink.setLinks_is_required(is_required);


                    }

                    // This add also sits after its loop, so the list always has size one. The size
                    // checks below therefore always pass, even when there are no links.
                    mDownloadLinksModelist.add(infoModelLink);


                    if(mDownloadSampleModelist.size() > 0 ){
                        // The sample group is passed false for its required flag, and the link
                        // group below is passed true.
                        addSampleOption(mProductdetail_downloadable,maintitle,mDownloadSampleModelist,false);
                    }

                    if(mDownloadLinksModelist.size() > 0 ){
                        addCheckBoxOption(mProductdetail_downloadable,Linktitle,mDownloadLinksModelist,true);
                    }


                }
            }


        }

    }

}
