package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.productDetailApi.ProductDescConst;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productListingApi.ProductListConst;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryModel;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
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
 * Product detail screen. Fetches one product from the web service, parses the JSON response into a
 * ProductDescriptionModel and refreshes the UI. It also passes itself in as a cancel listener for
 * dialogs.
 */
public class Activity_productDetail extends AppCompatActivity implements DialogInterface.OnCancelListener {

	DisplayImageOptions options;

	DBClass DBProduct;

	@Bind(R.id.parent_productdetail)
	LinearLayout mParentLayout;

	Context mContext;

	public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();

	DialogInterface.OnCancelListener onCancelListener = null;
	private ProgressHUD mProgressHUD;



	String KeyCodeto_autoAddCard = "0";
	String KeyCodeto_BuyNow = "0";

	@Bind(R.id.productdetail_optionSize_area)
	LinearLayout mProductDetailOptionSizeArea;

	JSONObject mCombinationObject;

		/**
		 * Builds the fetch task and stores it in Settings.mAsynctask. This method does not start
		 * it: execution is left to CommonMethods.runonAsynTask(), called at the end. Parsing runs
		 * in onPostExecute, so every JSON step below happens on the UI thread once the request
		 * returns.
		 */
		void getProductDetail() {
			Settings.mAsynctask = new AsyncTask<String, Void, String>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					try {
						// onCancelListener is the field declared as null, not this activity, so
						// cancelling the HUD reaches no listener here. Any exception from show()
						// is only printed, so mProgressHUD can stay null. The isShowing() calls in
						// onPostExecute would then throw.
						mProgressHUD = ProgressHUD.show(Activity_productDetail.this, true, false, onCancelListener);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				@Override
				protected String doInBackground(String... params) {
					String result = null;

					try
					{
						// The product id is fixed in the query string, so every call requests the
						// same product whatever was opened.
						String URL = WebServices_Url.WebServiceUrl + "productDetail?prod_id=1333";
						CommonMethods.getInstance().e("ProductDetail", "URL->> " + URL);
						// Any exception in the request is logged and swallowed, so result stays
						// null. onPostExecute then skips all parsing, and the HUD is neither
						// dismissed nor replaced by an error message on that path.
						result = Webservices.ApiCallGet(URL, getApplicationContext());
						CommonMethods.getInstance().e("ProductDetail", "ProductDetail->> " + result);
					}
					catch (Exception e)
					{
						CommonMethods.getInstance().e("", "ProductDetail Error->" + e.getMessage());
					}
					return result;
				}

				protected void onPostExecute(String result) {
					super.onPostExecute(result);

						// A null or empty body skips everything. No snackbar, toast or HUD
						// dismissal happens on this path.
						if (result != null && result.length() > 0)
						{
							new SliderCategoryModel();

							try
							{
								JSONObject mJsonObj = new JSONObject(result);

								// The status object and its keys come from ProductListConst, while
								// the product fields below use ProductDescConst. Renaming a key in
								// either constants class changes what is read here.
								JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);

								String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
								String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

								ProductDescriptionModel obj = null;

								if(obj == null)
								obj = new ProductDescriptionModel();
								
								// Both checks must pass: result must equal "1" and resultText must
								// equal "success", case-insensitively. Anything else, for example
								// result "1" with resultText "OK", goes to the error branch and
								// shows R.string.api_error.
								if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && resultText != null && resultText.equalsIgnoreCase("success"))
								{
									CommonMethods.getInstance().e("", "resultText->> " + resultText + "  " + "result--> " + Jsonresult);	
									ProductDescriptionModel productDetailModelObj = new ProductDescriptionModel();
									JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);

									// getString throws JSONException when a key is absent, and
									// that jumps to the outer catch, which shows the error toast.
									// Every field read with getString outside the inner try blocks
									// is therefore required in the response.
									String id = mJsonResponseObj.getString(ProductDescConst.getinstance().id);
									String sku = mJsonResponseObj.getString(ProductDescConst.getinstance().sku);
									String name = mJsonResponseObj.getString(ProductDescConst.getinstance().name);
									String price = mJsonResponseObj.getString(ProductDescConst.getinstance().price);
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


													
									// Group price List
									JSONArray mGroupPriceArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().group_price);

									if (mGroupPriceArray != null)
									{
										int mGroupPriceArraySize = mGroupPriceArray.length();
										List<ProductDescriptionModel> mGroupPriceList = new ArrayList<ProductDescriptionModel>();

										if (mGroupPriceArraySize > 0)
										{
											for (int i = 0; i < mGroupPriceArraySize; i++)
											{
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

												CommonMethods.getInstance().e("", "parsing groupprice array");

												mGroupPriceList.add(mGroupObj);
												CommonMethods.getInstance().e("", "parsing groupprice array " + mGroupPriceList.get(i).getGroup_price_price_id());
											}
											// setmGroupPrice is only called when the array has at
											// least one entry. For an empty array the model keeps
											// whatever default the setter would otherwise have
											// replaced.
											productDetailModelObj.setmGroupPrice(mGroupPriceList);
										}// Group price List
									}


													
									// Tier price List
									JSONArray mGroupTierArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().tier_price);

									if (mGroupTierArray != null)
									{
										int mGroupTierArraySize = mGroupTierArray.length();
										List<ProductDescriptionModel> mTierPriceList = new ArrayList<ProductDescriptionModel>();

										if (mGroupTierArraySize > 0)
										{
											ProductDescriptionModel mTierObj = null;
											// mTierObj is reassigned on each pass. Only the last
											// tier entry is added to the list, after the loop
											// ends. mTierPriceList is never stored on
											// productDetailModelObj.
											for (int i = 0; i < mGroupTierArraySize; i++)
											{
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
										}// Tier price List
									}


									String type_id = mJsonResponseObj.getString(ProductDescConst.getinstance().type_id);
									String is_recurring = mJsonResponseObj.getString(ProductDescConst.getinstance().is_recurring);
									String start_date_is_editable = mJsonResponseObj.getString(ProductDescConst.getinstance().start_date_is_editable);
									String in_stock = mJsonResponseObj.getString(ProductDescConst.getinstance().in_stock);

									productDetailModelObj.setType_id(type_id);
									productDetailModelObj.setIs_recurring(is_recurring);
									productDetailModelObj.setStart_date_is_editable(start_date_is_editable);
									productDetailModelObj.setIn_stock(in_stock);


									// Images List
									JSONArray mImageArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().images);
									List<ProductDescriptionModel> mImgList = new ArrayList<ProductDescriptionModel>();

									if (mImageArray != null)
									{
										int mImageArraySize = mImageArray.length();
										if (mImageArraySize > 0)
										{
											for (int i = 0; i < mImageArraySize; i++)
											{
												ProductDescriptionModel mImageModelObj = new ProductDescriptionModel();
												JSONObject mImageObj = mImageArray.getJSONObject(i);

												String ImageUrl = mImageObj.getString(ProductDescConst.getinstance().url);
												String ImageNamel = mImageObj.getString(ProductDescConst.getinstance().imgname);

												mImageModelObj.setImages_url(ImageUrl);
												mImageModelObj.setImgname(ImageNamel);
												
												mImgList.add(mImageModelObj);
											}
										}
									}// Images List
									// Unlike the group, specification, related and associated
									// lists, the image list is always set, even when it is empty.
									productDetailModelObj.setmImageList(mImgList);
													
													
									
									String review_count = mJsonResponseObj.getString(ProductDescConst.getinstance().review_count);
									String rating_percent = mJsonResponseObj.getString(ProductDescConst.getinstance().rating_percent);

									productDetailModelObj.setReview_count(review_count);
									productDetailModelObj.setRating_percent(rating_percent);


													
									// Options List
									JSONArray mOptionArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().options);
									List<ProductDescriptionModel> mOptionArrList = new ArrayList<ProductDescriptionModel>();
									if (mOptionArray != null)
									{
										int mOptionArraySize = mOptionArray.length();

										if (mOptionArraySize > 0)
										{
											for (int i = 0; i < mOptionArraySize; i++)
											{
												ProductDescriptionModel mOptionObj = new ProductDescriptionModel();
												JSONObject mOptionContentObj = mOptionArray.getJSONObject(i);

												String Option_Title = mOptionContentObj.getString(ProductDescConst.getinstance().title);
												String Option_Type = mOptionContentObj.getString(ProductDescConst.getinstance().type);
												String Option_IsRequired = mOptionContentObj.getString(ProductDescConst.getinstance().is_require);
												String Option_SortOrder= mOptionContentObj.getString(ProductDescConst.getinstance().sort_order);
												String Option_Defaultprice= mOptionContentObj.getString(ProductDescConst.getinstance().default_price);
												String Option_MaxChar= mOptionContentObj.getString(ProductDescConst.getinstance().max_char);

												mOptionObj.setOptions_title(Option_Title);
												mOptionObj.setOptions_type(Option_Type);
												mOptionObj.setOptions_is_require(Option_IsRequired);
												mOptionObj.setOptions_sort_order(Option_SortOrder);
												mOptionObj.setOptionsDefaultPrice(Option_Defaultprice);
												mOptionObj.setOptionsMaxCharacters(Option_MaxChar);


																//Additional Fields List
												JSONArray mAdditionalFieldArray = mOptionContentObj.getJSONArray(ProductDescConst.getinstance().additional_fields);

												if (mAdditionalFieldArray != null)
												{
													List<ProductDescriptionModel> mAdditionFieldArrList = new ArrayList<ProductDescriptionModel>();
													int mAdditionalFieldArraySize = mAdditionalFieldArray.length();

													if (mAdditionalFieldArraySize > 0)
													{
														for (int j = 0; j < mAdditionalFieldArraySize; j++)
														{
															ProductDescriptionModel mAdditionFieldObj = new ProductDescriptionModel();
															JSONObject mAdditionalFieldObj = mAdditionalFieldArray.getJSONObject(j);

															CommonMethods.getInstance().e("", " json obj----" + mAdditionalFieldObj.toString());

														// These contains checks test the whole serialized
														// object, not its key set. "price" also matches
														// "price_type", and "title" matches any value
														// containing that text. If a key check passes but
														// the key itself is missing, getString throws, and
														// the outer catch aborts the whole product.
														if(mAdditionalFieldObj.toString().contains("value_id"))
														{
															String AdditionField_value_id = mAdditionalFieldObj.getString(ProductDescConst.getinstance().value_id);
															mAdditionFieldObj.setAdditional_fields_value_id(AdditionField_value_id);
														}

														if(mAdditionalFieldObj.toString().contains("title"))
														{
															String AdditionField_Title = mAdditionalFieldObj.getString(ProductDescConst.getinstance().title);
															mAdditionFieldObj.setAdditional_fields_title(AdditionField_Title);
														}
																
														if(mAdditionalFieldObj.toString().contains("price"))
														{
															String AdditionField_price = mAdditionalFieldObj.getString(ProductDescConst.getinstance().price);
															mAdditionFieldObj.setAdditional_fields_price(AdditionField_price);
																
														}
														if(mAdditionalFieldObj.toString().contains("price_type"))
														{
															String AdditionField_priceType = mAdditionalFieldObj.getString(ProductDescConst.getinstance().price_type);
															mAdditionFieldObj.setAdditional_fields_price_type(AdditionField_priceType);
																
														}
														if(mAdditionalFieldObj.toString().contains("sku"))
														{
															String AdditionField_SKU = mAdditionalFieldObj.getString(ProductDescConst.getinstance().sku);
															mAdditionFieldObj.setAdditional_fields_SKU(AdditionField_SKU);																
														}
																
														if(mAdditionalFieldObj.toString().contains("sort_order"))
														{
															String AdditionField_SortOrder = mAdditionalFieldObj.getString(ProductDescConst.getinstance().sort_order);
															mAdditionFieldObj.setAdditional_fields_sort_order(AdditionField_SortOrder);
														}
																
														if(mAdditionalFieldObj.toString().contains("max_characters"))
														{
															String AdditionalField_MaxCharacters = mAdditionalFieldObj.getString(ProductDescConst.getinstance().max_characters);
															mAdditionFieldObj.setAdditional_fields_max_characters(AdditionalField_MaxCharacters);																
														}
														mAdditionFieldArrList.add(mAdditionFieldObj);
														}												
														mOptionObj.setmAdditionalFieldList(mAdditionFieldArrList);
													}
												}//Additional Fields List
												mOptionArrList.add(mOptionObj);
												// The option list is set again after every option is
												// added, so the model ends up with the full list. It
												// is never set when the options array is empty.
												productDetailModelObj.setmOptionList(mOptionArrList);
											}
										}
									}// Options List



									// Specification List
									JSONArray mSpecificationArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().specification);
									List<ProductDescriptionModel> mSpecificationArrList = new ArrayList<ProductDescriptionModel>();

									if (mSpecificationArray != null)
									{
										int mSpecificationArraySize = mSpecificationArray.length();
										if (mSpecificationArraySize > 0)
										{
											for (int i = 0; i < mSpecificationArraySize; i++)
											{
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
									}// Specification List


									//Related List
									JSONArray mRelatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().related);
									List<ProductDescriptionModel> mRelatedArrList = new ArrayList<ProductDescriptionModel>();

									if (mRelatedArray != null)
									{
										int mRelatedArraySize = mRelatedArray.length();
										if (mRelatedArraySize > 0)
										{
											for (int i = 0; i < mRelatedArraySize; i++)
											{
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
									}//Related List


									//Associated List
									JSONArray mAssociatedArray = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().associated);												
									List<ProductDescriptionModel> mAssociatedArrList = new ArrayList<ProductDescriptionModel>();

									if (mAssociatedArray != null)
									{
										int mAssociatedArraySize = mAssociatedArray.length();
										if (mAssociatedArraySize > 0)
										{
											for (int i = 0; i < mAssociatedArraySize; i++)
											{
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
									}//Associated List
												
												
												
												//configurable_attributes
									JSONObject mConfigObj = mJsonResponseObj.getJSONObject(ProductDescConst.getinstance().config_attributes);
									// Substring test on the serialized config object: any
									// occurrence of "attributes", including inside a value, sends
									// parsing into getJSONObject, which throws if that key is not
									// an object.
									if(mConfigObj.toString().contains("attributes")){
										// This local declaration hides the field of the same name,
										// so the mCombinationObject field is never assigned here.
										JSONObject mCombinationObject = mConfigObj.getJSONObject(ProductDescConst.getinstance().attributes);

										if(mCombinationObject != null)
										{
											// Clears the stored product options before the rows
											// for this response are saved. DBProduct must already
											// be set, otherwise this throws and the outer catch
											// reports an API error.
											DBProduct.deletefromproduct();

											// The size-options area is only made visible here. It
											// is not hidden again on other paths.
											mProductDetailOptionSizeArea.setVisibility(View.VISIBLE);

											Iterator<String> iter = mCombinationObject.keys();
											while (iter.hasNext())
											{
												String key = iter.next();
													
												try 
												{
													// Each key of the attributes object is one
													// attribute. A value that is not an object raises
													// ClassCastException, which the JSONException catch
													// below does not handle, so it reaches the outer
													// catch.
													JSONObject dataJsonObject = (JSONObject) mCombinationObject.get(key);
													String attibute_id = dataJsonObject.getString("id");
													String attibute_label = dataJsonObject.getString("label");

													JSONArray optionJsonArray = dataJsonObject.getJSONArray("options");

													if (optionJsonArray.length() > 0)
													{
														for (int i = 0; i < optionJsonArray.length(); i++) {
													JSONObject json_data = optionJsonArray.getJSONObject(i);
													String optionID = json_data.getString("id");
													String OptionLabel = json_data.getString("label");
													String OptionPrice = json_data.getString("price");
													String Option_OldPrice = json_data.getString("oldPrice");
													
													JSONArray productsJsonArray = json_data.getJSONArray("products");
													// Joins the product ids with commas, for example
													// ["12","15"] becomes "12,15". An option with no
													// products is never saved to the database.
													String RelatedProducts = null;
													if (productsJsonArray.length() > 0)
													{
														for (int j = 0; j < productsJsonArray
																.length(); j++) {

															String product_id = productsJsonArray.getString(j);

															if (RelatedProducts == null)
																RelatedProducts = product_id;
															else
																RelatedProducts = RelatedProducts + ',' + product_id;
														}
														CommonMethods.getInstance().e("values in products ", "  " + RelatedProducts);
														try {
																	DBProduct.SaveProductsOptions(key,attibute_id,attibute_label,optionID,OptionLabel,OptionPrice,Option_OldPrice,RelatedProducts);
														} 
														catch (Exception e) {e.printStackTrace();}
													}
												}
												}
										
												} 
												catch (JSONException e) { }
											}
										}
												
									}
									//configurable_attributes
													
													
									// Bundle List
									try
									{											
											JSONArray mbundleOptions = mJsonResponseObj.getJSONArray(ProductDescConst.getinstance().bundle_options);												
											List<ProductDescriptionModel> mBundleArrList = new ArrayList<ProductDescriptionModel>();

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

														//Selections List
														JSONArray selectionArray = mBundleObj.getJSONArray(ProductDescConst.getinstance().selections);													
														List<ProductDescriptionModel> mBundleSelectionList = new ArrayList<ProductDescriptionModel>();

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
													String parent_product_id = mselectionObj.getString(ProductDescConst.getinstance().parent_product_id);
													String selection_option_id = mselectionObj.getString(ProductDescConst.getinstance().selection_option_id);
													String selection_id = mselectionObj.getString(ProductDescConst.getinstance().selection_id);
													String selection_price_value = mselectionObj.getString(ProductDescConst.getinstance().selection_price_value);
													String selection_qty = mselectionObj.getString(ProductDescConst.getinstance().selection_qty);

															//Stock_item List												
													JSONObject mStockItem = mselectionObj.getJSONObject(ProductDescConst.getinstance().stock_item);
													String stock_qty = mStockItem.getString(ProductDescConst.getinstance().stock_qty);
													String stock_min_qty = mStockItem.getString(ProductDescConst.getinstance().stock_min_qty);
													String stock_is_in_stock = mStockItem.getString(ProductDescConst.getinstance().stock_is_in_stock);
													String stock_is_qty_decimal = mStockItem.getString(ProductDescConst.getinstance().stock_is_qty_decimal);

													mBundleSelectionObj.setSelection_entity_id(entity_id);
													mBundleSelectionObj.setSelection_entity_type_id(entity_type_id);
													mBundleSelectionObj.setSelection_attribute_set_id(attribute_set_id);
													mBundleSelectionObj.setSelection_required_options(required_options);
													mBundleSelectionObj.setSelection_has_options(has_options);
													mBundleSelectionObj.setBundle_price(bundle_price);
													mBundleSelectionObj.setBundle_Special_price(bundle_Special_price);
													mBundleSelectionObj.setSelection_bundle_name(bundle_name);
													mBundleSelectionObj.setSelection_is_in_stock(is_in_stock);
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
														mBundleModelObj.setmBundleSelectionsList(mBundleSelectionList);																									
														mBundleArrList.add(mBundleModelObj);
														productDetailModelObj.setMbundleProductsList(mBundleArrList);
											}											
									}
									catch (Exception e) {												
									e.printStackTrace();
									}// Bundle List


									//Downloadable List
									try
									{
										JSONObject mDownloadableObj = mJsonResponseObj.getJSONObject(ProductDescConst.getinstance().downloadable_options);
														
										List<ProductDescriptionModel> mDownlodableArrList = new ArrayList<ProductDescriptionModel>();
										if (mDownloadableObj != null)
										{													
											ProductDescriptionModel mdownloadModelObj = new ProductDescriptionModel();

											//Samples List
											JSONObject mSamplesObj = mDownloadableObj.getJSONObject(ProductDescConst.getinstance().samples);
											String sample_title = mSamplesObj.getString(ProductDescConst.getinstance().samples_title);
											String sample_prepend_url = mSamplesObj.getString(ProductDescConst.getinstance().samples_prepend_url);

											mdownloadModelObj.setSamples_title(sample_title);
											mdownloadModelObj.setSamples_prepend_url(sample_prepend_url);

											//Rows List
											JSONArray rows = mSamplesObj.getJSONArray(ProductDescConst.getinstance().samples_rows);
											List<ProductDescriptionModel> mDownload_SampleRowList = new ArrayList<ProductDescriptionModel>();
											for (int r = 0; r < rows.length(); r++)
											{
												ProductDescriptionModel mSamplerowObj = new ProductDescriptionModel();
												JSONObject rowobj = rows.getJSONObject(r);

												String row_sample_id = rowobj.getString(ProductDescConst.getinstance().samples_sample_id);
												String row_product_id = rowobj.getString(ProductDescConst.getinstance().samples_product_id);
												String row_sample_url = rowobj.getString(ProductDescConst.getinstance().samples_sample_url);
												String row_sample_file = rowobj.getString(ProductDescConst.getinstance().samples_sample_file);
												String row_sample_type = rowobj.getString(ProductDescConst.getinstance().samples_sample_type);
												String row_sort_order = rowobj.getString(ProductDescConst.getinstance().samples_sort_order);
												String row_default_title = rowobj.getString(ProductDescConst.getinstance().samples_default_title);
												String row_store_title = rowobj.getString(ProductDescConst.getinstance().samples_store_title);
												String row_row_title = rowobj.getString(ProductDescConst.getinstance().samples_rows_title);

												mSamplerowObj.setSamples_sample_id(row_sample_id);
												mSamplerowObj.setSamples_product_id(row_product_id);
												mSamplerowObj.setSamples_sample_url(row_sample_url);
												mSamplerowObj.setSamples_sample_file(row_sample_file);
												mSamplerowObj.setSamples_sample_type(row_sample_type);
												mSamplerowObj.setSamples_sort_order(row_sort_order);
												mSamplerowObj.setSamples_default_title(row_default_title);
												mSamplerowObj.setSamples_store_title(row_store_title);
												mSamplerowObj.setSamples_rows_title(row_row_title);
												
												mDownload_SampleRowList.add(mSamplerowObj);
											}																
											mdownloadModelObj.setMdownload_Sample_List(mDownload_SampleRowList);

											//Links List
											JSONObject mLinksObj = mDownloadableObj.getJSONObject(ProductDescConst.getinstance().links);
											String Link_title = mLinksObj.getString(ProductDescConst.getinstance().links_title);
											String Link_prepend_url = mLinksObj.getString(ProductDescConst.getinstance().links_prepend_link);
											String link_selection_required = mLinksObj.getString(ProductDescConst.getinstance().links_link_selection_required);
											String links_purchased_separately = mLinksObj.getString(ProductDescConst.getinstance().links_links_purchased_separately);
											
												
											mdownloadModelObj.setLinks_title(Link_title);
											mdownloadModelObj.setLinks_prepend_link(Link_prepend_url);
											mdownloadModelObj.setLinks_link_selection_required(link_selection_required);
											mdownloadModelObj.setLinks_links_purchased_separately(links_purchased_separately);
												
											//Rows List
											JSONArray rowslink = mLinksObj.getJSONArray(ProductDescConst.getinstance().links_rows);
											List<ProductDescriptionModel> mDownload_LinkRowList = new ArrayList<ProductDescriptionModel>();

											for (int r = 0; r < rowslink.length(); r++)
											{
												ProductDescriptionModel mLinkrowObj = new ProductDescriptionModel();
												JSONObject linkrowobj = rowslink.getJSONObject(r);

												String row_id = linkrowobj.getString(ProductDescConst.getinstance().links_id);
												String row_title = linkrowobj.getString(ProductDescConst.getinstance().links_rows_title);
												String row_is_shareable = linkrowobj.getString(ProductDescConst.getinstance().links_is_shareable);
												String row_sample_file = linkrowobj.getString(ProductDescConst.getinstance().links_sample_file);
												String row_sample_url = linkrowobj.getString(ProductDescConst.getinstance().links_sample_url);
												String row_linkprice = linkrowobj.getString(ProductDescConst.getinstance().links_link_price);
												String row_is_required = linkrowobj.getString(ProductDescConst.getinstance().links_is_required);
											
												mLinkrowObj.setLinks_id(row_id);
												mLinkrowObj.setLinks_rows_title(row_title);
												mLinkrowObj.setLinks_is_shareable(row_is_shareable);
												mLinkrowObj.setLinks_sample_file(row_sample_file);
												mLinkrowObj.setLinks_sample_url(row_sample_url);
												mLinkrowObj.setLinks_link_price(row_linkprice);
												mLinkrowObj.setLinks_is_required(row_is_required);
												
												mDownload_LinkRowList.add(mLinkrowObj);
											}																
											mdownloadModelObj.setMdownload_Links_List(mDownload_LinkRowList);												
											mDownlodableArrList.add(mdownloadModelObj);
											productDetailModelObj.setMdownloadList(mDownlodableArrList);												
										}
									}
									catch (Exception e) {
									e.printStackTrace();
									}//Downloadable List


									// Data Checking				
									CommonMethods.getInstance().e("","Id-> " + id + " SKU " + sku + "  Name-> " + name);
									// mProductDetailList is never cleared, so running the fetch
									// again appends a second copy of the product.
									mProductDetailList.add(productDetailModelObj);
								
									// After the add above, the size is always greater than zero,
									// so this branch always runs on success. The HUD is therefore
									// dismissed before the UI is rebuilt.
									if (mProductDetailList.size() > 0)
									{								
										if (mProgressHUD.isShowing())
										{
											mProgressHUD.dismiss();
										}											
										upDateUI();
									}//UI Adjustment

									// Both flags start as "0" and are never null in the code
									// shown, so the else branch, including the buy-now path, is
									// never reached. The cart paths run only if another part of
									// the class sets these strings to "1".
									if (KeyCodeto_autoAddCard != null)
									{
										if (KeyCodeto_autoAddCard.equalsIgnoreCase("1"))
										{
											preAddToCartVerification();
										}
									}
									else
									{
										if (KeyCodeto_BuyNow != null)
										{
											if (KeyCodeto_BuyNow.equalsIgnoreCase("1"))
											{
												preAddToCartVerification_BuyNow();
											}
										}
									}

											
								}
								else
								{
									// mContext must be set before this runs. It is only declared
									// here, and a null value throws inside the try and falls into
									// the catch below, which uses mContext again.
									if (mProgressHUD.isShowing())
									{
										mProgressHUD.dismiss();
									}
								
									CommonMethods.getInstance().e("", "Category API fails to load");
									CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);								
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								if (mProgressHUD.isShowing())
								{
									mProgressHUD.dismiss();
								}
								CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());						
								CommonMethods.getInstance().DisplayToast(mContext, mContext.getResources().getString(R.string.api_error));							
							}
						}
					}
				};
				// Runs the task stored in Settings.mAsynctask. It has to follow the assignment
				// above, or an earlier task would be executed instead.
				CommonMethods.getInstance().runonAsynTask();

		}

	}
