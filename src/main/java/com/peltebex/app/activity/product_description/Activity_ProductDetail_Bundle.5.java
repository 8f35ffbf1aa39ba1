package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.productDetailApi.ProductDescConst;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productListingApi.ProductListConst;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Settings;
import com.peltebex.app.utils.WebServices_Url;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the details of a bundle product. It loads one product response and parses it into
 * ProductDescriptionModel entries covering prices, images, options, specifications, related items,
 * configurable attributes and bundle selections.
 */
public  class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{



    DisplayImageOptions options;

    Context mContext;

    String mCatId;

    private ProgressHUD mProgressHUD;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;


    /*-------------------------------------------------------------------------------------
    Product Option Size Area
    -------------------------------------------------------------------------------------*/
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;

    DialogInterface.OnCancelListener onCancelListener;

    private String wishlist_item_id = "";

    private String min_qty_sale = "";

    boolean isHtmlTag = false;

    String KeyCodeto_autoAddCard = "0";

    String KeyCodeto_BuyNow = "0";

    DBClass DBProduct;

    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();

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
                // all handling here, including the HUD dismissal and the error message.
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
                }

            }

        };
        CommonMethods.getInstance().runonAsynTask();
    }

}
