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

public class Activity_ProductDetail_virtual extends AppCompatActivity implements
        DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    String mCatId;
    private ProgressHUD mProgressHUD;
    Context mContext;

    DisplayImageOptions options;
    DialogInterface.OnCancelListener onCancelListener;

    private String wishlist_item_id = "";

    boolean isHtmlTag = false;
    private String min_qty_sale = "";

    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";

    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();


    // Loads the product's details from the web service, parses them and updates the screen.
    void getProductDetail() {
        // The task is stored in Settings.mAsynctask and started by runonAsynTask, so the two calls
        // must stay together and in this order.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                try {
                    // The HUD is shown cancelable, and cancelling is handled by onCancelListener.
                    // A failure to show it is only logged, so the request still runs.
                    mProgressHUD = ProgressHUD.show(Activity_ProductDetail_virtual.this, true, false, onCancelListener);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... params) {
                String content = null;
                try {
                    // The visitor and customer ids come from shared preferences under keys stored
                    // as string resources. The product id is mCatId.
                    String url = WebServices_Url.WebServiceUrl + "productDetail?prod_id=" + mCatId + "&salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.visitorId)) + "&cust_id=" + SharedPreferencesHandler.getStringValues(Activity_ProductDetail_virtual.this, getResources().getString(R.string.CustomerID));
                    CommonMethods.getInstance().e("ProductDetail", "URL->> " + url);
                    // Any exception in the request or URL build is logged and leaves content null,
                    // which onPostExecute skips.
                    content = Webservices.ApiCallGet(url, getApplicationContext());

                    CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + content);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
                }
                return content;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null result means the request threw inside doInBackground, and an empty one
                // means nothing came back. In both cases the progress dialog is left as it is and
                // no message is shown.
                if (result != null && result.length() > 0) {
                    new SliderCategoryModel();
                    try {
                        JSONObject mJsonObj = new JSONObject(result);

                        // The status object carries both the result code and the result text, and
                        // the product data sits under a separate response key.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

                        // Both checks must pass. For example, result "1" with resultText "SUCCESS"
                        // passes because the comparison ignores case, while result "1" with
                        // resultText "failed" goes to the error branch.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1")
                                && resultText != null && resultText.equalsIgnoreCase("success")) {
                            CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);

                            ProductDescriptionModel productDetailModelObj = new ProductDescriptionModel();
                            JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);
                            String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);

                            // getString throws instead of returning null for an absent key, so
                            // this value is copied whenever the key exists.
                            if (mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id) != null) {
                                wishlist_item_id = mJsonResponseObj.getString(ProductDescConst.getinstance().wishlist_item_id);
                            }
                            // min_qty_sale is kept in a field so later steps on this screen can
                            // read it.
                            min_qty_sale = mJsonResponseObj.getString(ProductDescConst.getinstance().min_qty_sale);

                            String sku = mJsonResponseObj.getString(ProductDescConst.getinstance().sku);
                            String name = mJsonResponseObj.getString(ProductDescConst.getinstance().name);
                            String price = mJsonResponseObj.getString(ProductDescConst.getinstance().price);
                            // is_desc_html must be a JSON boolean or a string "true" or "false".
                            // Anything else throws and aborts the parse.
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
                            ProductDescriptionModel mGroupObj = null;
                            // Group prices, tier prices, images, options, specifications, related
                            // and associated entries must all be present as arrays, or the parse
                            // stops at the first missing one.
                            JSONArray mGroupPriceArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().group_price);

                            if (mGroupPriceArray != null) {
                                int mGroupPriceArraySize = mGroupPriceArray.length();
                                List<ProductDescriptionModel> mGroupPriceList = new ArrayList<ProductDescriptionModel>();
                                // An empty group_price array leaves the model's group price list
                                // unset rather than setting an empty list.
                                if (mGroupPriceArraySize > 0) {

                                    for (int i = 0; i < mGroupPriceArraySize; i++) {
                                        mGroupObj = new ProductDescriptionModel();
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
                                        CommonMethods.getInstance().e("", "parsing groupprice array");
                                        mGroupPriceList.add(mGroupObj);
                                        // The index i matches the entry just added because the
                                        // list starts empty and gains exactly one item per pass.
                                        CommonMethods.getInstance().e("", "parsing groupprice array " + mGroupPriceList.get(i).getGroup_price_price_id());

                                    }
                                    productDetailModelObj.setmGroupPrice(mGroupPriceList);


                                }
                            }


                            // Tier entries are read with the same keys as group price entries.
                            JSONArray mGroupTierArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().tier_price);

                            if (mGroupTierArray != null) {
                                int mGroupTierArraySize = mGroupTierArray.length();

                                List<ProductDescriptionModel> mTierPriceList = new ArrayList<ProductDescriptionModel>();
                                if (mGroupTierArraySize > 0) {
                                    ProductDescriptionModel mTierObj = null;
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
                                    mTierPriceList.add(mTierObj);


                                }
                            }


                            String type_id = mJsonResponseObj.getString(ProductDescConst.getinstance().type_id);
                            String is_recurring = mJsonResponseObj.getString(ProductDescConst.getinstance().is_recurring);
                            String start_date_is_editable = mJsonResponseObj.getString(ProductDescConst.getinstance().start_date_is_editable);

                            String in_stock = mJsonResponseObj.getString(ProductDescConst.getinstance().in_stock);
                            productDetailModelObj.setType_id(type_id);
                            productDetailModelObj.setIs_recurring(is_recurring);
                            productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
                            productDetailModelObj.setIn_stock(in_stock);
                            JSONArray mImageArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().images);
                            // The image list is set on the model even when it is empty, unlike
                            // group prices, specifications, related and associated products.
                            List<ProductDescriptionModel> mImgList = new ArrayList<ProductDescriptionModel>();
                            if (mImageArray != null) {
                                int mImageArraySize = mImageArray.length();
                                if (mImageArraySize > 0) {

                                    for (int i = 0; i < mImageArraySize; i++) {
                                        ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
                                        JSONObject mImageObj = mImageArray.getJSONObject(i);
                                        String ImageUrl = mImageObj.getString(ProductDescConst.getinstance().url);
                                        String ImageNamel = mImageObj.getString(ProductDescConst.getinstance().imgname);
                                        mImageModelObj.setImages_url(ImageUrl);
                                        mImageModelObj.setImgname(ImageNamel);
                                        mImgList.add(mImageModelObj);
                                    }
                                }
                            }

                            productDetailModelObj.setmImageList(mImgList);
                            String review_count = mJsonResponseObj.getString(ProductDescConst.getinstance().review_count);
                            String rating_percent = mJsonResponseObj.getString(ProductDescConst.getinstance().rating_percent);
                            productDetailModelObj.setReview_count(review_count);
                            productDetailModelObj.setRating_percent(rating_percent);
                            // Each option carries its own nested additional_fields array, parsed
                            // into a list held by that option's model.
                            JSONArray mOptionArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().options);

                            List<ProductDescriptionModel> mOptionArrList = new ArrayList<ProductDescriptionModel>();

                            if (mOptionArray != null) {
                                int mOptionArraySize = mOptionArray.length();
                                if (mOptionArraySize > 0) {

                                    for (int i = 0; i < mOptionArraySize; i++) {
                                        ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
                                        JSONObject mOptionContentObj = mOptionArray.getJSONObject(i);

                                        //for Each Option Array in Array  --TITLE--TYPE----OPTION ID--IS_REQUIRE--SORT_ORDER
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
                                        //for Each option Array additional field Array --title---option_type_id--sku--price---options_id--price_type -----options_id_sortOrder
                                        JSONArray mAdditionalFieldArray = mOptionContentObj.getJSONArray(ProductDescConst.getinstance().additional_fields);


                                        if (mAdditionalFieldArray != null) {
                                            List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<ProductDescriptionModel>();

                                            int mAdditionalFieldArraySize = mAdditionalFieldArray.length();


                                            if (mAdditionalFieldArraySize > 0) {

                                                for (int j = 0; j < mAdditionalFieldArraySize; j++) {
                                                    ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();
                                                    JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(j);
                                                    CommonMethods.getInstance().e("", " json obj----" + mAdditionalFieldObj.toString());

                                                    // Each key is read only when its name appears
                                                    // somewhere in the object's JSON text, so an entry
                                                    // without a key leaves that field unset and does not
                                                    // throw.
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

                                                    mAdditionFieldArrList.add(mAdditionFieldObj);

                                                }
                                                // The additional field list is set only when the
                                                // array has entries, so options without any keep it
                                                // unset.
                                                mOptionObj.setmAdditionalFieldList(mAdditionFieldArrList);


                                            }
                                        }

                                        mOptionArrList.add(mOptionObj);
                                        // The option list is set again on every pass, so the model
                                        // ends up holding all options parsed before any later
                                        // exception.
                                        productDetailModelObj.setmOptionList(mOptionArrList);
                                    }
                                }
                            }

                            JSONArray mSpecificationArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().specification);
                            List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<ProductDescriptionModel>();
                            if (mSpecificationArray != null) {
                                int mSpecificationArraySize = mSpecificationArray.length();
                                // The specification list is set only when at least one entry
                                // exists.
                                if (mSpecificationArraySize > 0) {


                                    for (int i = 0; i < mSpecificationArraySize; i++) {
                                        ProductDescriptionModel mSpecificationModelObj = new ProductDescriptionModel();
                                        JSONObject mSpecificationObj = mSpecificationArray.getJSONObject(i);

                                        String label = mSpecificationObj.getString(ProductDescConst.getinstance().label);
                                        String value = mSpecificationObj.getString(ProductDescConst.getinstance().value);
                                        String code = mSpecificationObj.getString(ProductDescConst.getinstance().code);
                                        mSpecificationModelObj.setSpecification_label(label);
                                        mSpecificationModelObj.setSpecification_value(value);
                                        mSpecificationModelObj.setSpecification_code(code);
                                        mSpecificationArrList.add(mSpecificationModelObj);
                                    }
                                    productDetailModelObj.setmSpecificationList(mSpecificationArrList);
                                }
                            }


                            JSONArray mRelatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().related);

                            List<ProductDescriptionModel> mRelatedArrList = new ArrayList<ProductDescriptionModel>();


                            if (mRelatedArray != null) {
                                int mRelatedArraySize = mRelatedArray.length();

                                // The related list is set only when at least one entry exists.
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
                                        CommonMethods.getInstance().e("", "related_name  " + related_name);
                                    }
                                    productDetailModelObj.setmRelatedList(mRelatedArrList);
                                }
                            }


                            JSONArray mAssociatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().associated);

                            List<ProductDescriptionModel> mAssociatedArrList = new ArrayList<ProductDescriptionModel>();


                            if (mAssociatedArray != null) {
                                int mAssociatedArraySize = mAssociatedArray.length();

                                // The associated list is set only when at least one entry exists.
                                if (mAssociatedArraySize > 0) {

                                    for (int i = 0; i < mAssociatedArraySize; i++) {
                                        ProductDescriptionModel mAssoModelObj = new ProductDescriptionModel();
                                        JSONObject mAssociatedObj = mAssociatedArray.getJSONObject(i);

                                        String Asso_id = mAssociatedObj.getString(ProductDescConst.getinstance().id);
                                        String Asso_name = mAssociatedObj.getString(ProductDescConst.getinstance().name);
                                        String Asso_img = mAssociatedObj.getString(ProductDescConst.getinstance().img);
                                        String Asso_price = mAssociatedObj.getString(ProductDescConst.getinstance().price);
                                        String Asso_qty = mAssociatedObj.getString(ProductDescConst.getinstance().qty);
                                        mAssoModelObj.setAssociated_id(Asso_id);
                                        mAssoModelObj.setAssociated_name(Asso_name);
                                        mAssoModelObj.setAssociated_img(Asso_img);
                                        mAssoModelObj.setAssociated_price(Asso_price);
                                        mAssoModelObj.setAssociated_qty(Asso_qty);
                                        mAssociatedArrList.add(mAssoModelObj);
                                    }
                                    productDetailModelObj.setmAssociatedList(mAssociatedArrList);
                                }
                            }


                            CommonMethods.getInstance().e("", "Id-> " + id + " SKU " + sku + "  Name-> " + name);
                            // The list is only appended to, so calling this again adds a second
                            // model rather than replacing the first.
                            mProductDetailList.add(productDetailModelObj);

                            // The HUD is dismissed before upDateUI, so the screen refreshes only
                            // after the spinner is gone. The size check holds because an item was
                            // just added.
                            if (mProductDetailList.size() > 0) {
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }

                                upDateUI();
                            }

                            // The wishlist flag is tested first. The buy-now branch is reached
                            // only when the wishlist flag is null, and both flags start as "0".
                            if (KeyCodeto_autoAddCard != null) {
                                if (KeyCodeto_autoAddCard.equalsIgnoreCase("1")) {

                                    addToWishlist();
                                }
                            } else if (KeyCodeto_BuyNow != null) {
                                if (KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    preAddToCartVerification();
                                }
                            }


                        } else {
                            // A well-formed reply with a non-success status shows a snackbar on
                            // the parent layout instead of a toast.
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
        // This starts the task stored above, so getProductDetail itself returns before any data
        // arrives.
        CommonMethods.getInstance().runonAsynTask();
    }
}
