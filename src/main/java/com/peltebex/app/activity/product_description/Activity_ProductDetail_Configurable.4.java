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
 * Loads the product detail from the web service, parses it into models,
 * stores configurable option data, and then updates the screen.
 */
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();
    DisplayImageOptions options;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;

    private ProgressHUD mProgressHUD;


    Context mContext;

    String mCatId;


    DialogInterface.OnCancelListener onCancelListener;


    private String wishlist_item_id = "";


    private String min_qty_sale = "";

    boolean isHtmlTag = false;

    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";


    DBClass DBProduct;


    /**
     * Requests the detail of the product mCatId, parses it into one ProductDescriptionModel on the
     * UI thread and then refreshes the screen. Any parse failure drops the whole response and
     * shows the API error instead of a partly filled screen.
     */
    void getProductDetail() {
        // Calling Service
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    // The dialog is cancelable and reports cancellation to onCancelListener. A
                    // failure to show it is only logged, and the request still runs.
                    mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Configurable.this, true, false,
                            onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            protected String doInBackground(String... params) {

                String result = null;
                try {
                    // The ids are concatenated into the query unencoded, so they must not contain
                    // URL-reserved characters.
                    String mUrl = WebServices_Url.WebServiceUrl + "productDetail?prod_id="
                            + mCatId + "&salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.visitorId)) + "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CustomerID));
                    CommonMethods.getInstance().e("ProductDetail", "URL->> " + mUrl);
                    // Network or lookup errors are logged, and null is returned so onPostExecute
                    // can treat them like an empty result.
                    result = Webservices.ApiCallGet(mUrl, getApplicationContext());
                    CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + result);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                    return null;
                }
                return result;
            }

            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                if (result == null || result.length() <= 0) {

                } else {
                    new SliderCategoryModel();
                    try {
                        JSONObject mJsonObj = new JSONObject(result);
                        JSONObject mJsonReturnObj = mJsonObj
                                .getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj
                                .getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj
                                .getString(ProductListConst.getinstance().resultText);
                        ProductDescriptionModel productDetailModelObj = null;

                        // Both flags must match, case-insensitively, as "1" and "success";
                        // anything else is treated as an API failure.
                        if (Jsonresult != null
                                && Jsonresult
                                .equalsIgnoreCase("1")
                                && resultText != null
                                && resultText
                                .equalsIgnoreCase("success")) {
                            CommonMethods
                                    .getInstance()
                                    .e("",
                                            "resultText->> " + resultText + "  result--> "
                                                    + Jsonresult);
                            productDetailModelObj = new ProductDescriptionModel();
                            JSONObject mJsonResponseObj = mJsonObj
                                    .getJSONObject(ProductListConst.getinstance().response);
                            String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);

                            if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {
                                wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                            }

                            min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);

                            String sku = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().sku);
                            String name = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().name);
                            String price = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().price);
                            String final_price = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().final_price);

                            // getBoolean accepts a JSON boolean or the strings "true" or "false",
                            // and throws on anything else.
                            isHtmlTag = mJsonResponseObj.getBoolean(ProductDescConst.getinstance().is_desc_html);

                            String description = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().description);
                            String short_description = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().short_description);
                            productDetailModelObj.setId(id);
                            productDetailModelObj.setSku(sku);
                            productDetailModelObj.setName(name);
                            productDetailModelObj.setPrice(price);
                            productDetailModelObj.setFinal_price(final_price);
                            productDetailModelObj.setDescription(description);
                            productDetailModelObj.setShort_description(short_description);
                            // parse the group price array
                            JSONArray mGroupPriceArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().group_price);
                            if (mGroupPriceArray != null) {
                                int mGroupPriceArraySize = mGroupPriceArray.length();
                                List<ProductDescriptionModel> mGroupPriceList = new ArrayList<ProductDescriptionModel>();
                                // The group price list is attached only when the array is
                                // non-empty, so the model keeps its default otherwise.
                                if (mGroupPriceArraySize > 0) {
                                    for (int i = 0; i < mGroupPriceArraySize; i++) {

                                        ProductDescriptionModel mGroupObj = new ProductDescriptionModel();
                                        JSONObject mGroupContentObj = mGroupPriceArray
                                                .getJSONObject(i);
                                        String GroupPrice_price_id = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().price_id);
                                        String GroupPrice_website_id = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().website_id);
                                        String GroupPrice_all_groups = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().all_groups);
                                        String GroupPrice_cust_group = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().cust_group);
                                        String GroupPrice_price = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().price);
                                        String GroupPrice_website_price = mGroupContentObj
                                                .getString(ProductDescConst.getinstance().website_price);
                                        // to be stored in the list
                                        mGroupObj.setGroup_price_price_id(GroupPrice_price_id);
                                        mGroupObj.setGroup_price_website_id(GroupPrice_website_id);
                                        mGroupObj.setGroup_price_all_groups(GroupPrice_all_groups);
                                        mGroupObj.setGroup_price_cust_group(GroupPrice_cust_group);
                                        mGroupObj.setGroup_price_price(GroupPrice_price);
                                        mGroupObj.setGroup_website_price(GroupPrice_website_price);
                                        CommonMethods
                                                .getInstance()
                                                .e("","parsing groupprice array");
                                        mGroupPriceList.add(mGroupObj);
                                        CommonMethods
                                                .getInstance()
                                                .e("","parsing groupprice array " + mGroupPriceList.get(i).getGroup_price_price_id());

                                    }   // end of mGroupPriceArraySize for i loop
                                    productDetailModelObj.setmGroupPrice(mGroupPriceList);
                                }// end of if mGroupPriceArraySize > 0
                            } // end of if mGroupPriceArray

                            // parse the Tier price array
                            JSONArray mGroupTierArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().tier_price);
                            if (mGroupTierArray != null) {
                                int mGroupTierArraySize = mGroupTierArray.length();
                                List<ProductDescriptionModel> mTierPriceList = new ArrayList<ProductDescriptionModel>();
                                ProductDescriptionModel mTierObj = null;
                                if (mGroupTierArraySize > 0) {
                                    for (int i = 0; i < mGroupTierArraySize; i++) {
                                        mTierObj = new ProductDescriptionModel();
                                        JSONObject mTierContentObj = mGroupTierArray
                                                .getJSONObject(i);
                                        String TierPrice_price_id = mTierContentObj
                                                .getString(ProductDescConst.getinstance().price_id);
                                        String TierPric_website_id = mTierContentObj
                                                .getString(ProductDescConst.getinstance().website_id);
                                        String TierPric_all_groups = mTierContentObj
                                                .getString(ProductDescConst.getinstance().all_groups);
                                        String TierPric_cust_group = mTierContentObj
                                                .getString(ProductDescConst.getinstance().cust_group);
                                        String TierPric_price = mTierContentObj
                                                .getString(ProductDescConst.getinstance().price);
                                        String TierPric_website_price = mTierContentObj
                                                .getString(ProductDescConst.getinstance().website_price);
                                        // to be stored in the list
                                        mTierObj.setTier_price_price_id(TierPrice_price_id);
                                        mTierObj.setTier_price_website_id(TierPric_website_id);
                                        mTierObj.setTier_price_all_groups(TierPric_all_groups);
                                        mTierObj.setTier_price_cust_group(TierPric_cust_group);
                                        mTierObj.setTier_price_price(TierPric_price);
                                        mTierObj.setTier_price_website_price(TierPric_website_price);

                                    } // end of mGroupTierArraySize for i loop
                                    mTierPriceList.add(mTierObj);
                                }// end of if mGroupTierArraySize > 0
                            } // end of if mGroupTierArray
                            String type_id = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().type_id);
                            String is_recurring = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().is_recurring);
                            String start_date_is_editable = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().start_date_is_editable);
                            String in_stock = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().in_stock);

                            productDetailModelObj.setType_id(type_id);
                            productDetailModelObj.setIs_recurring(is_recurring);
                            productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
                            productDetailModelObj.setIn_stock(in_stock);
                            JSONArray mImageArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().images);
                            List<ProductDescriptionModel> mImgList = new ArrayList<ProductDescriptionModel>();
                            if (mImageArray != null) {
                                int mImageArraySize = mImageArray.length();
                                if (mImageArraySize > 0) {
                                    for (int i = 0; i < mImageArraySize; i++) {
                                        ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                        JSONObject mImageObj = mImageArray.getJSONObject(i);
                                        String ImageUrl = mImageObj
                                                .getString(ProductDescConst.getinstance().url);
                                        String ImageNamel = mImageObj
                                                .getString(ProductDescConst.getinstance().imgname);
                                        mImageModelObj.setImages_url(ImageUrl);
                                        mImageModelObj.setImgname(ImageNamel);
                                        mImgList.add(mImageModelObj);
                                    }
                                }
                            }

                            // Unlike the other arrays, the image list is always set, even when
                            // empty.
                            productDetailModelObj.setmImageList(mImgList);

                            String review_count = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().review_count);
                            String rating_percent = mJsonResponseObj
                                    .getString(ProductDescConst.getinstance().rating_percent);

                            productDetailModelObj.setReview_count(review_count);
                            productDetailModelObj.setRating_percent(rating_percent);

                            JSONArray mOptionArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().options);
                            List<ProductDescriptionModel> mOptionArrList = new ArrayList<ProductDescriptionModel>();
                            if (mOptionArray != null) {
                                int mOptionArraySize = mOptionArray.length();
                                if (mOptionArraySize > 0) {
                                    for (int i = 0; i < mOptionArraySize; i++) {
                                        ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
                                        JSONObject mOptionContentObj = mOptionArray
                                                .getJSONObject(i);
                                        String Option_Title = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().title);
                                        String Option_Type = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().type);
                                        String Option_Id = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().option_id);
                                        String Option_IsRequired = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().is_require);
                                        String Option_SortOrder = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().sort_order);
                                        String Option_price = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().price);
                                        String Option_MaxChar = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().max_char);
                                        String AdditionField_ext = mOptionContentObj
                                                .getString(ProductDescConst.getinstance().file_extension);

                                        mOptionObj.setOptions_title(Option_Title);
                                        mOptionObj.setOptions_type(Option_Type);
                                        mOptionObj.setOptions_id(Option_Id);
                                        mOptionObj.setOptions_is_require(Option_IsRequired);
                                        mOptionObj.setOptions_sort_order(Option_SortOrder);
                                        mOptionObj.setOptionsDefaultPrice(Option_price);
                                        mOptionObj.setOptionsMaxCharacters(Option_MaxChar);

                                        mOptionObj.setAdditional_fields_fileExtension(AdditionField_ext);
                                        JSONArray mAdditionalFieldArray = mOptionContentObj
                                                .getJSONArray(ProductDescConst.getinstance().additional_fields);

                                        if (mAdditionalFieldArray != null) {
                                            List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<ProductDescriptionModel>();

                                            int mAdditionalFieldArraySize = mAdditionalFieldArray.length();
                                            if (mAdditionalFieldArraySize > 0) {
                                                for (int j = 0; j < mAdditionalFieldArraySize; j++) {
                                                    ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();
                                                    JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(j);
                                                    // These tests search the whole serialized object,
                                                    // values included, not just its keys. Because
                                                    // "option_type_id" contains "option_id" and
                                                    // "price_type" contains "price", an object holding
                                                    // only the longer key also passes the shorter test,
                                                    // and that getString then throws if the shorter key
                                                    // itself is absent.
                                                    if (mAdditionalFieldObj.toString().contains("option_type_id")) {
                                                        String AdditionField_value_id = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().option_type_id);
                                                        mAdditionFieldObj.setAdditional_fields_value_id(AdditionField_value_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("option_id")) {
                                                        String AdditionField_Option_id = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().option_id);
                                                        mAdditionFieldObj.setAdditional_fields_option_id(AdditionField_Option_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("title")) {
                                                        String AdditionField_Title = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().title);
                                                        mAdditionFieldObj.setAdditional_fields_title(AdditionField_Title);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("price")) {
                                                        String AdditionField_price = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().price);
                                                        mAdditionFieldObj.setAdditional_fields_price(AdditionField_price);
                                                    }

                                                    if (mAdditionalFieldObj.toString().contains("price_type")) {
                                                        String AdditionField_priceType = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().price_type);
                                                        mAdditionFieldObj.setAdditional_fields_price_type(AdditionField_priceType);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("sku")) {
                                                        String AdditionField_SKU = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().sku);
                                                        mAdditionFieldObj.setAdditional_fields_SKU(AdditionField_SKU);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("sort_order")) {
                                                        String AdditionField_SortOrder = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().sort_order);
                                                        mAdditionFieldObj.setAdditional_fields_sort_order(AdditionField_SortOrder);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("max_characters")) {
                                                        String AdditionalField_MaxCharacters = mAdditionalFieldObj.getString(ProductDescConst
                                                                .getinstance().max_characters);
                                                        mAdditionFieldObj.setAdditional_fields_max_characters(AdditionalField_MaxCharacters);
                                                    }
                                                    mAdditionFieldArrList.add(mAdditionFieldObj);
                                                }
                                                mOptionObj
                                                        .setmAdditionalFieldList(mAdditionFieldArrList);
                                            }
                                        }
                                        mOptionArrList.add(mOptionObj);
                                        productDetailModelObj.setmOptionList(mOptionArrList);
                                    }
                                }// end of if mOptionArraySize > 0
                            }

                            JSONArray mSpecificationArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().specification);
                            List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<ProductDescriptionModel>();
                            if (mSpecificationArray != null) {
                                int mSpecificationArraySize = mSpecificationArray.length();
                                // The specification list is attached only when there is at least
                                // one entry.
                                if (mSpecificationArraySize > 0) {
                                    for (int i = 0; i < mSpecificationArraySize; i++) {
                                        ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();
                                        JSONObject mSpecificationObj = mSpecificationArray
                                                .getJSONObject(i);
                                        String label = mSpecificationObj
                                                .getString(ProductDescConst.getinstance().label);
                                        String value = mSpecificationObj
                                                .getString(ProductDescConst.getinstance().value);
                                        String code = mSpecificationObj
                                                .getString(ProductDescConst.getinstance().code);

                                        mSpecificationModelObj.setSpecification_label(label);
                                        mSpecificationModelObj.setSpecification_value(value);
                                        mSpecificationModelObj.setSpecification_code(code);
                                        mSpecificationArrList.add(mSpecificationModelObj);
                                    }
                                    productDetailModelObj.setmSpecificationList(mSpecificationArrList);
                                }
                            }

                            JSONArray mRelatedArray = mJsonResponseObj
                                    .getJSONArray(ProductDescConst.getinstance().related);
                            List<ProductDescriptionModel> mRelatedArrList = new ArrayList<ProductDescriptionModel>();
                            if (mRelatedArray != null) {
                                int mRelatedArraySize = mRelatedArray.length();
                                // The related list is attached only when there is at least one
                                // entry.
                                if (mRelatedArraySize > 0) {
                                    for (int i = 0; i < mRelatedArraySize; i++) {
                                        ProductDescriptionModel mRelatedModelObj = new ProductDescriptionModel();
                                        JSONObject mRelatedObj = mRelatedArray.getJSONObject(i);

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
                                        CommonMethods.getInstance().e("","related_name  " + related_name);

                                    }
                                    productDetailModelObj.setmRelatedList(mRelatedArrList);
                                }
                            }


                            JSONObject mConfigObj = mJsonResponseObj.getJSONObject(ProductDescConst.getinstance().config_attributes);
                            // This is a text search on the serialized object, so a value
                            // containing "attributes" also passes. getJSONObject below then throws
                            // if no such key exists.
                            if (mConfigObj.toString().contains("attributes")) {
                                JSONObject mCombinationObject = mConfigObj.getJSONObject(ProductDescConst.getinstance().attributes);
                                if (mCombinationObject != null) {
                                    try {
                                        // Old option rows are cleared first so the table holds
                                        // only this product's combinations. A failed delete is
                                        // ignored and saving goes on.
                                        DBProduct.deletefromproduct();
                                    } catch (Exception e) {

                                    }
                                    // The size selector is shown only when configurable attributes
                                    // are present.
                                    mProductDetailOptionSizeArea.setVisibility(View.VISIBLE);
                                    Iterator<String> iter = mCombinationObject.keys();
                                    while (iter.hasNext()) {
                                        String key = iter.next();
                                        // A JSONException skips only the rest of this attribute.
                                        // Rows already saved for it stay, and the remaining keys
                                        // are still processed.
                                        try {
                                            // Each attribute value must be a JSON object. Any
                                            // other value throws ClassCastException, which this
                                            // inner catch does not handle, so it reaches the outer
                                            // handler and the whole response is dropped.
                                            JSONObject dataJsonObject = (JSONObject) mCombinationObject.get(key);
                                            String attibute_id = dataJsonObject.getString("id");
                                            String attibute_label = dataJsonObject.getString("label");
                                            JSONArray optionJsonArray = dataJsonObject.getJSONArray("options");

                                            if (optionJsonArray.length() > 0) {
                                                for (int i = 0; i < optionJsonArray.length(); i++) {
                                                    JSONObject json_data = optionJsonArray.getJSONObject(i);
                                                    String optionID = json_data.getString("id");
                                                    String OptionLabel = json_data.getString("label");


                                                    String OptionPrice = json_data.getString("price");
                                                    String Option_OldPrice = json_data.getString("oldPrice");

                                                    JSONArray productsJsonArray = json_data.getJSONArray("products");
                                                    // Options with an empty products array are never
                                                    // saved.
                                                    if (productsJsonArray.length() > 0) {
                                                        // comma separated ids of the products having this option
                                                        String RelatedProducts = null;
                                                        // Joins the ids in array order, for example
                                                        // ["12","15","20"] becomes "12,15,20". A single id
                                                        // is stored without a comma.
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
                                                            DBProduct.SaveProductsOptions(key, attibute_id, attibute_label, optionID, OptionLabel, OptionPrice, Option_OldPrice, RelatedProducts);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            // Runs once per attribute, after all of that
                                            // attribute's options are saved. It does not run for
                                            // an attribute that threw.
                                            DBProduct.copyDataBaseOut();

                                        } catch (JSONException e) {


                                        }

                                    }

                                }
                            }


                            CommonMethods
                                    .getInstance()
                                    .e("",
                                            "Id-> " + id + " SKU " + sku + "  Name-> "
                                                    + name);
                            mProductDetailList.add(productDetailModelObj);
                            // The list was just appended to, so it is never empty here, and the
                            // progress dialog is dismissed before the UI is rebuilt.
                            if (mProductDetailList.size() > 0) {
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }
                                upDateUI();
                            }
                            // Auto-add takes precedence over buy-now. Because
                            // KeyCodeto_autoAddCard starts as "0" rather than null, buy-now is
                            // reached only if that field has been set to null.
                            if (KeyCodeto_autoAddCard != null) {
                                if (KeyCodeto_autoAddCard.equalsIgnoreCase("1")) {
                                    addToWishlist();
                                }
                            } else if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                preAddToCartVerification();
                            }


                        } else {
                            // The dialog is dismissed before the snackbar so the error message is
                            // not hidden behind it.
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            CommonMethods.getInstance().e("",
                                    "Category API fails to load");
                            CommonMethods
                                    .getInstance()
                                    .displaySnackBar(
                                            mContext,
                                            mContext.getResources().getString(
                                                    R.string.api_error),
                                            mParentLayout);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        CommonMethods.getInstance().e("",
                                "Exception--------" + e.getMessage());
                        CommonMethods.getInstance().DisplayToast(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.api_error));
                    }
                }
            }

        };
        // The task is only assigned to Settings.mAsynctask here; starting it is left to this call.
        CommonMethods.getInstance().runonAsynTask();
    }


}
