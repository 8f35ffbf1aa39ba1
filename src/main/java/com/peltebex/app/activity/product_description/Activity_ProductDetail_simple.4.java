package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import butterknife.Bind;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.productDetailApi.ProductDescConst;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productListingApi.ProductListConst;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Settings;
import com.peltebex.app.utils.WebServices_Url;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product detail screen for simple products.
 */
public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    /**
     * Filled by getProductDetail with one model per successful response. Entries are never removed
     * here.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<>();
    Context mContext;
    String mCatId;
    DisplayImageOptions options;
    private ProgressHUD mProgressHUD;
    DialogInterface.OnCancelListener onCancelListener;
    private String wishlist_item_id = "";
    private String min_qty_sale = "";

    /**
     * Set from is_desc_html on each successful parse, so it tracks the description format of the
     * last loaded product.
     */
    boolean isHtmlTag = false;

    /**
     * Flags compared with "1" after the details load. "0" leaves both actions off.
     */
    String KeyCodeto_autoAddCard="0", KeyCodeto_BuyNow = "0";

    void getProductDetail() {
        // The task is kept in Settings.mAsynctask instead of being executed here. The call at the
        // end of this method hands it to CommonMethods to run.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Showing progress dialog
                try {
                    // Cancellable progress dialog. A failure to show it is only logged, but the
                    // dismiss calls below still dereference mProgressHUD, so it must be non-null
                    // by then.
                    mProgressHUD = ProgressHUD.show(Activity_ProductDetail_simple.this, true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... params) {

                String mUrl;
                String ProductDetailsResponse = null;
                try {
                    try {
                        // Product id, visitor id and customer id come from mCatId and
                        // SharedPreferences. They are concatenated unencoded, so values must
                        // already be URL-safe.
                        mUrl = WebServices_Url.WebServiceUrl + "productDetail?prod_id=" + mCatId
                                + "&salt=YOUR_API_SALT" + "&visitor_id=" +
                                SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.visitorId)) +
                                "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.CustomerID));

                        // the salt is masked before logging
                        CommonMethods.getInstance().e("ProductDetail", "URL->> " + mUrl.replaceAll("salt=[^&]*", "salt=***"));
                        // Runs on the background thread. Any exception from the request is
                        // swallowed below and reported as a null result.
                        ProductDetailsResponse = Webservices.ApiCallGet(mUrl, getApplicationContext());//getting json response from api
                        CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + ProductDetailsResponse);
                    } catch (Exception e) {
                        CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                        // A null result makes onPostExecute skip all parsing and UI work, and the
                        // progress dialog is not dismissed on that path.
                        ProductDetailsResponse = null;
                    }

                    return ProductDetailsResponse;
                } finally {
                }

            }

            @Override
            protected void onPostExecute(String mResultString) {
                super.onPostExecute(mResultString);
                // An empty or null body is ignored silently. Only a non-empty body reaches the
                // JSON parse and its error handling.
                if (mResultString != null && mResultString.length() > 0) {
                    // Product detail response parsing
                    new SliderCategoryModel();
                    ProductDescriptionModel mlist = null;
                    int mErrorCnt;

                    try {
                        JSONObject mJsonObj = new JSONObject(mResultString);
                        // The status block sits under its own key, separate from the "response"
                        // payload read further down. Both use ProductListConst key names.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);

                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);


                        // Set to zero just before the test, so the model below is always created.
                        mErrorCnt = 0;

                        if (mErrorCnt == 0) {

                            mlist = new ProductDescriptionModel();

                        }

                        // Success requires result "1" and resultText "success", both compared
                        // case-insensitively. Any other pair goes to the else branch and shows the
                        // api_error snackbar.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && resultText != null && resultText.equalsIgnoreCase("success")) {

                            CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);

                            ProductDescriptionModel productDetailModelObj = new ProductDescriptionModel();

                            JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);

                            // org.json getString throws on a missing key rather than returning
                            // null. An absent wishlist_item_id therefore aborts the parse here
                            // instead of skipping this assignment.
                            if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {

                                // Stored on the activity, not on the model, so later wishlist
                                // actions on this screen use the value from the most recent
                                // response.
                                wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                            }
                            // Every getString, getBoolean and getJSONArray below throws
                            // JSONException when its key is missing or has the wrong type. One
                            // absent field discards the whole product and shows the api_error
                            // toast from the catch block.
                            min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);
                            String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);
                            String sku = mJsonResponseObj.getString(ProductDescConst.getinstance().sku);
                            String name = mJsonResponseObj.getString(ProductDescConst.getinstance().name);
                            String price = mJsonResponseObj.getString(ProductDescConst.getinstance().price);
                            // is_desc_html must be a JSON boolean, or a string that org.json
                            // accepts as "true"/"false". Any other value throws and ends the
                            // parse.
                            isHtmlTag = mJsonResponseObj.getBoolean(ProductDescConst.getinstance().is_desc_html);
                            String final_price = mJsonResponseObj.getString(ProductDescConst.getinstance().final_price);
                            String description = mJsonResponseObj.getString(ProductDescConst.getinstance().description);
                            String short_description = mJsonResponseObj.getString(ProductDescConst.getinstance().short_description);

                            productDetailModelObj.setId(id);
                            productDetailModelObj.setSku(sku);
                            productDetailModelObj.setName(name);
                            productDetailModelObj.setPrice(price);
                            productDetailModelObj.setFinal_price(final_price);
                            productDetailModelObj.setDescription(description);
                            productDetailModelObj.setShort_description(short_description);


                            //group_price objects parse
                            JSONArray mGroupPriceArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().group_price);
                            // Entries are copied in server order, one model per entry. The list is
                            // attached to the product only when the array is non-empty, so an
                            // empty group_price leaves the product's group-price list unset.
                            if (mGroupPriceArray != null) {
                                int mGroupPriceArraySize = mGroupPriceArray.length();
                                List<ProductDescriptionModel> mGroupPriceList = new ArrayList<>();

                                if (mGroupPriceArraySize > 0) {

                                    for (int index = 0; index < mGroupPriceArraySize; index++) {
                                        ProductDescriptionModel mGroupObj = new ProductDescriptionModel();
                                        JSONObject mGroupContentObj = mGroupPriceArray.getJSONObject(index);


                                        String GroupPrice_price_id = mGroupContentObj.getString(ProductDescConst.getinstance().price_id);
                                        String GroupPrice_website_id = mGroupContentObj.getString(ProductDescConst.getinstance().website_id);
                                        String GroupPrice_all_groups = mGroupContentObj.getString(ProductDescConst.getinstance().all_groups);
                                        String GroupPrice_cust_group = mGroupContentObj.getString(ProductDescConst.getinstance().cust_group);
                                        String GroupPrice_price = mGroupContentObj.getString(ProductDescConst.getinstance().price);
                                        String GroupPrice_website_price = mGroupContentObj.getString(ProductDescConst.getinstance().website_price);

                                        //parse model object for group price  array
                                        mGroupObj.setGroup_price_price_id(GroupPrice_price_id);
                                        mGroupObj.setGroup_price_website_id(GroupPrice_website_id);
                                        mGroupObj.setGroup_price_all_groups(GroupPrice_all_groups);
                                        mGroupObj.setGroup_price_cust_group(GroupPrice_cust_group);
                                        mGroupObj.setGroup_price_price(GroupPrice_price);
                                        mGroupObj.setGroup_website_price(GroupPrice_website_price);


                                        CommonMethods.getInstance().e("", "parsing groupprice array");
                                        //adding model object to the list
                                        mGroupPriceList.add(mGroupObj);
                                        // Reads back by index, which matches the entry just added
                                        // because the list starts empty and grows once per pass.
                                        CommonMethods.getInstance().e("", "parsing groupprice array " + mGroupPriceList.get(index).getGroup_price_price_id());
                                    }

                                    //set single group price array
                                    productDetailModelObj.setmGroupPrice(mGroupPriceList);
                                }
                            }


                            //tier_price array
                            JSONArray mGroupTierArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().tier_price);
                            if (mGroupTierArray != null) {
                                int mGroupTierArraySize = mGroupTierArray.length();
                                List<ProductDescriptionModel> mTierPriceList = new ArrayList<>();
                                ProductDescriptionModel mTierObj = null;
                                // The tier loop reuses mTierObj across iterations, so after it
                                // ends the variable holds only the last array entry.
                                if (mGroupTierArraySize > 0) {

                                    for (int index = 0; index < mGroupTierArraySize; index++) {
                                        mTierObj = new ProductDescriptionModel();
                                        JSONObject mTierContentObj = mGroupTierArray.getJSONObject(index);


                                        String TierPrice_price_id = mTierContentObj.getString(ProductDescConst.getinstance().price_id);
                                        String TierPric_website_id = mTierContentObj.getString(ProductDescConst.getinstance().website_id);
                                        String TierPric_all_groups = mTierContentObj.getString(ProductDescConst.getinstance().all_groups);
                                        String TierPric_cust_group = mTierContentObj.getString(ProductDescConst.getinstance().cust_group);
                                        String TierPric_price = mTierContentObj.getString(ProductDescConst.getinstance().price);
                                        String TierPric_website_price = mTierContentObj.getString(ProductDescConst.getinstance().website_price);


                                        //parse model object for tier price  array
                                        mTierObj.setTier_price_price_id(TierPrice_price_id);
                                        mTierObj.setTier_price_website_id(TierPric_website_id);
                                        mTierObj.setTier_price_all_groups(TierPric_all_groups);
                                        mTierObj.setTier_price_cust_group(TierPric_cust_group);
                                        mTierObj.setTier_price_price(TierPric_price);
                                        mTierObj.setTier_price_website_price(TierPric_website_price);

                                    }
                                    // Added once, after the loop. mTierPriceList is a local that
                                    // is never attached to productDetailModelObj.
                                    mTierPriceList.add(mTierObj);


                                }
                            }


                            //get other details of the response
                            String type_id = mJsonResponseObj.getString(ProductDescConst.getinstance().type_id);
                            String is_recurring = mJsonResponseObj.getString(ProductDescConst.getinstance().is_recurring);
                            String start_date_is_editable = mJsonResponseObj.getString(ProductDescConst.getinstance().start_date_is_editable);
                            String in_stock = mJsonResponseObj.getString(ProductDescConst.getinstance().in_stock);
                            productDetailModelObj.setType_id(type_id);
                            productDetailModelObj.setIs_recurring(is_recurring);
                            productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
                            productDetailModelObj.setIn_stock(in_stock);


                            //images objects parse
                            JSONArray mImageArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().images);
                            // Unlike group_price, the image list is attached even when empty. The
                            // product always carries a non-null image list after a successful
                            // parse.
                            List<ProductDescriptionModel> mImgList = new ArrayList<>();
                            if (mImageArray != null) {
                                int mImageArraySize = mImageArray.length();

                                if (mImageArraySize > 0) {

                                    for (int index = 0; index < mImageArraySize; index++) {
                                        ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                        JSONObject mImageObj = mImageArray.getJSONObject(index);
                                        String ImageUrl = mImageObj.getString(ProductDescConst.getinstance().url);
                                        String ImageNamel = mImageObj.getString(ProductDescConst.getinstance().imgname);
                                        //parse model object for images array
                                        mImageModelObj.setImages_url(ImageUrl);
                                        mImageModelObj.setImgname(ImageNamel);
                                        mImgList.add(mImageModelObj);
                                    }

                                }
                            }
                            // An empty images array yields an empty list here, not null, so the UI
                            // can iterate it without a null check.
                            productDetailModelObj.setmImageList(mImgList);


                            //get other details of the response
                            String review_count = mJsonResponseObj.getString(ProductDescConst.getinstance().review_count);
                            String rating_percent = mJsonResponseObj.getString(ProductDescConst.getinstance().rating_percent);
                            productDetailModelObj.setReview_count(review_count);
                            productDetailModelObj.setRating_percent(rating_percent);


                            //options objects parse
                            JSONArray mOptionArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().options);
                            // The option list is set on the product inside the loop, after each
                            // add. With zero options setmOptionList is never called and the
                            // product's option list stays unset.
                            List<ProductDescriptionModel> mOptionArrList = new ArrayList<>();
                            if (mOptionArray != null) {
                                int mOptionArraySize = mOptionArray.length();
                                if (mOptionArraySize > 0) {

                                    for (int index = 0; index < mOptionArraySize; index++) {
                                        ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
                                        JSONObject mOptionContentObj = mOptionArray.getJSONObject(index);

                                        String Option_Title = mOptionContentObj.getString(ProductDescConst.getinstance().title);
                                        String Option_Type = mOptionContentObj.getString(ProductDescConst.getinstance().type);
                                        String Option_Id = mOptionContentObj.getString(ProductDescConst.getinstance().option_id);
                                        String Option_IsRequired = mOptionContentObj.getString(ProductDescConst.getinstance().is_require);
                                        String Option_SortOrder = mOptionContentObj.getString(ProductDescConst.getinstance().sort_order);
                                        String Option_price = mOptionContentObj.getString(ProductDescConst.getinstance().price);
                                        String Option_MaxChar = mOptionContentObj.getString(ProductDescConst.getinstance().max_char);
                                        String AdditionField_ext = mOptionContentObj.getString(ProductDescConst.getinstance().file_extension);

                                        //parse model object for options price  array
                                        mOptionObj.setOptions_title(Option_Title);
                                        mOptionObj.setOptions_type(Option_Type);
                                        mOptionObj.setOptions_id(Option_Id);
                                        mOptionObj.setOptions_is_require(Option_IsRequired);
                                        mOptionObj.setOptions_sort_order(Option_SortOrder);
                                        mOptionObj.setOptionsDefaultPrice(Option_price);
                                        mOptionObj.setOptionsMaxCharacters(Option_MaxChar);
                                        mOptionObj.setAdditional_fields_fileExtension(AdditionField_ext);

                                        //additional fields objects == array
                                        // additional_fields
                                        JSONArray mAdditionalFieldArray = mOptionContentObj.getJSONArray(ProductDescConst.getinstance().additional_fields);


                                        if (mAdditionalFieldArray != null) {
                                            List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<>();
                                            int mAdditionalFieldArraySize = mAdditionalFieldArray.length();

                                            // Fields missing from an entry are simply not set on
                                            // its model. A model can therefore carry only some of
                                            // the additional-field values.
                                            if (mAdditionalFieldArraySize > 0) {


                                                for (int fieldIndex = 0; fieldIndex < mAdditionalFieldArraySize; fieldIndex++) {
                                                    ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();

                                                    JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(fieldIndex);
                                                    CommonMethods.getInstance().e("", " json obj----" + mAdditionalFieldObj.toString());

                                                    // The key test is a substring match on the whole
                                                    // serialized object, not a key lookup, so a field
                                                    // name or value that merely contains this text also
                                                    // passes. A failing getString below then throws, and
                                                    // the whole response lands in the outer catch.
                                                    if (mAdditionalFieldObj.toString().contains("option_type_id")) {
                                                        String AdditionField_value_id = mAdditionalFieldObj.getString(ProductDescConst.getinstance().option_type_id);
                                                        mAdditionFieldObj.setAdditional_fields_value_id(AdditionField_value_id);
                                                    }
                                                    // Substring test on the serialized object.
                                                    // "option_type_id" contains "option_id" only as
                                                    // separate words, so the two checks do not shadow
                                                    // each other.
                                                    if (mAdditionalFieldObj.toString().contains("option_id")) {

                                                        String AdditionField_Option_id = mAdditionalFieldObj.getString(ProductDescConst.getinstance().option_id);
                                                        mAdditionFieldObj.setAdditional_fields_option_id(AdditionField_Option_id);
                                                    }
                                                    if (mAdditionalFieldObj.toString().contains("title")) {
                                                        String AdditionField_Title = mAdditionalFieldObj.getString(ProductDescConst.getinstance().title);
                                                        mAdditionFieldObj.setAdditional_fields_title(AdditionField_Title);
                                                    }
                                                    // This substring test also matches when only
                                                    // "price_type" is present. In that case getString
                                                    // for "price" throws, and the whole parse drops into
                                                    // the outer catch.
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
                                                    // Checked last. The serialized text of an entry
                                                    // holding "max_characters" does not contain
                                                    // "max_char" as a key of its own, so this matches
                                                    // only the full name.
                                                    if (mAdditionalFieldObj.toString().contains("max_characters")) {
                                                        String AdditionalField_MaxCharacters = mAdditionalFieldObj.getString(ProductDescConst.getinstance().max_characters);
                                                        mAdditionFieldObj.setAdditional_fields_max_characters(AdditionalField_MaxCharacters);
                                                    }

                                                    //adding model object to the list
                                                    mAdditionFieldArrList.add(mAdditionFieldObj);
                                                }
                                                //set all addition fields
                                                mOptionObj.setmAdditionalFieldList(mAdditionFieldArrList);
                                            }
                                        }

                                        //adding model object to the list
                                        mOptionArrList.add(mOptionObj);
                                        //set options Array List
                                        productDetailModelObj.setmOptionList(mOptionArrList);

                                    }

                                }
                            }



                            //specification objects parse
                            JSONArray mSpecificationArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().specification);
                            // Specification, related and associated lists are attached only when
                            // their arrays are non-empty. An empty array leaves the corresponding
                            // list on the product unset.
                            List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<>();
                            if (mSpecificationArray != null) {
                                int mSpecificationArraySize = mSpecificationArray.length();
                                if (mSpecificationArraySize > 0) {

                                    for (int index = 0; index < mSpecificationArraySize; index++) {

                                        ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();

                                        JSONObject mSpecificationObj = mSpecificationArray.getJSONObject(index);

                                        String label = mSpecificationObj.getString(ProductDescConst.getinstance().label);
                                        String value = mSpecificationObj.getString(ProductDescConst.getinstance().value);
                                        // Each specification entry needs label, value and code. A
                                        // missing one throws and discards the product.
                                        String code = mSpecificationObj.getString(ProductDescConst.getinstance().code);

                                        //parse model object for specification array
                                        mSpecificationModelObj.setSpecification_label(label);
                                        mSpecificationModelObj.setSpecification_value(value);
                                        mSpecificationModelObj.setSpecification_code(code);
                                        //adding model object to the list
                                        mSpecificationArrList.add(mSpecificationModelObj);

                                    }
                                    //set specification array list
                                    productDetailModelObj.setmSpecificationList(mSpecificationArrList);
                                }
                            }


                            //related objects parse
                            JSONArray mRelatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().related);
                            List<ProductDescriptionModel> mRelatedArrList = new ArrayList<>();
                            if (mRelatedArray != null) {
                                int mRelatedArraySize = mRelatedArray.length();
                                if (mRelatedArraySize > 0) {

                                    for (int index = 0; index < mRelatedArraySize; index++) {
                                        ProductDescriptionModel mRelatedModelObj = new ProductDescriptionModel();
                                        JSONObject mRelatedObj = mRelatedArray.getJSONObject(index);

                                        String related_name = mRelatedObj.getString(ProductDescConst.getinstance().name);
                                        String related_id = mRelatedObj.getString(ProductDescConst.getinstance().id);
                                        String related_img = mRelatedObj.getString(ProductDescConst.getinstance().img);
                                        String related_price = mRelatedObj.getString(ProductDescConst.getinstance().price);
                                        // final_price is read alongside price, so related entries
                                        // must carry both keys.
                                        String related_finalprice = mRelatedObj.getString(ProductDescConst.getinstance().final_price);


                                        //parse model object for related array
                                        mRelatedModelObj.setRelated_name(related_name);
                                        mRelatedModelObj.setRelated_id(related_id);
                                        mRelatedModelObj.setRelated_img(related_img);
                                        mRelatedModelObj.setRelated_price(related_price);

                                        mRelatedModelObj.setRelated_final_price(related_finalprice);
                                        //adding model object to the list
                                        mRelatedArrList.add(mRelatedModelObj);

                                        CommonMethods.getInstance().e("", "related_name  " + related_name);
                                    }
                                    //set related array list
                                    productDetailModelObj.setmRelatedList(mRelatedArrList);
                                }
                            }

                            //associated objects parse
                            JSONArray mAssociatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().associated);
                            List<ProductDescriptionModel> mAssociatedArrList = new ArrayList<>();
                            if (mAssociatedArray != null) {
                                int mAssociatedArraySize = mAssociatedArray.length();
                                if (mAssociatedArraySize > 0) {

                                    for (int index = 0; index < mAssociatedArraySize; index++) {
                                        ProductDescriptionModel mAssoModelObj = new ProductDescriptionModel();
                                        JSONObject mAssociatedObj = mAssociatedArray.getJSONObject(index);

                                        String Asso_id = mAssociatedObj.getString(ProductDescConst.getinstance().id);
                                        String Asso_name = mAssociatedObj.getString(ProductDescConst.getinstance().name);
                                        String Asso_img = mAssociatedObj.getString(ProductDescConst.getinstance().img);
                                        String Asso_price = mAssociatedObj.getString(ProductDescConst.getinstance().price);
                                        // qty is kept as the server string. No numeric parsing
                                        // happens here.
                                        String Asso_qty = mAssociatedObj.getString(ProductDescConst.getinstance().qty);


                                        //parse model object for associated array
                                        mAssoModelObj.setAssociated_id(Asso_id);
                                        mAssoModelObj.setAssociated_name(Asso_name);
                                        mAssoModelObj.setAssociated_img(Asso_img);
                                        mAssoModelObj.setAssociated_price(Asso_price);
                                        mAssoModelObj.setAssociated_qty(Asso_qty);

                                        //adding model object to the list
                                        mAssociatedArrList.add(mAssoModelObj);

                                    }
                                    //set associated array list
                                    productDetailModelObj.setmAssociatedList(mAssociatedArrList);
                                }
                            }

                            // Logged only after every section has parsed. Reaching this line means
                            // the response had all required keys.
                            CommonMethods.getInstance().e("", "Id-> " + id + " SKU " + sku + "  Name-> " + name);
                            // The list is appended to, not replaced, so each successful call adds
                            // one more model. Anything that reads it by index must account for
                            // earlier entries.
                            mProductDetailList.add(productDetailModelObj);
                            // if the product list is not empty, update the UI
                            if (mProductDetailList.size() > 0) {

                                // dismiss the loading view
                                if (mProgressHUD.isShowing())
                                    mProgressHUD.dismiss();

                                //set details
                                upDateUI();

                            }

                            // The buy-now flag is read only when the auto-add flag is null. Both
                            // fields start at "0" and so are non-null, which means the buy-now
                            // branch is reached only if the field is set to null elsewhere.
                            if (KeyCodeto_autoAddCard != null) {
                                if (KeyCodeto_autoAddCard.equalsIgnoreCase("1")) {
                                    // With the auto-add flag at "1", the product is added to the
                                    // wishlist once the details have been parsed and drawn.
                                    addToWishlist();
                                }
                            } else if (KeyCodeto_BuyNow != null) {
                                if (KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    // Runs only after the product model is in mProductDetailList,
                                    // so the verification step sees the fresh data.
                                    preAddToCartVerification();
                                }
                            }


                        } else {
                            // Failure path for a well-formed response whose status is not success.
                            // The dialog is closed before the snackbar is shown on mParentLayout.
                            if (mProgressHUD.isShowing())
                                mProgressHUD.dismiss();
                            CommonMethods.getInstance().e("", "Category API fails to load");
                            // mContext must be set before this task finishes. It is dereferenced
                            // here and in the catch block.
                            CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any JSONException from a missing key, a wrong type or malformed text
                        // ends here. The partly built model is dropped and mProductDetailList is
                        // left unchanged.
                        if (mProgressHUD.isShowing())
                            mProgressHUD.dismiss();
                        CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                        CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.api_error));
                    }
                }

            }
        };
        // Starts the task stored in Settings.mAsynctask. The assignment above must happen first,
        // or a previously stored task would run instead.
        CommonMethods.getInstance().runonAsynTask();
    }

}
