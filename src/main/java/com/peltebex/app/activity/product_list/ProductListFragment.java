/*
 * Shows a two-column grid of products loaded page by page from a web service, either for a
 * category id or for a listing type such as new, bestseller or featured, both taken from the
 * fragment arguments. onCreateView binds the views, reads the arguments and starts the first
 * request. The scroll listener asks for the next page when the last item is visible, the loading
 * flag is set and the server's more value is "1". Each request is an AsyncTask stored in
 * Settings.mAsynctask and handed to CommonMethods.runonAsynTask. Its onPostExecute parses the JSON
 * into ProductListModel entries, appends them to mProductList and creates or refreshes the
 * adapter. Picking a sort option clears the list and adapter and reloads from page 1 with a sort
 * parameter.
 */
package com.peltebex.app.activity.product_list;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.productListingApi.ProductListConst;
import com.peltebex.app.API.productListingApi.ProductListModel;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.model.OrdersDetailModel;
import com.peltebex.app.recyclerAdapter.ProductListRecyclerView;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Settings;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListFragment extends Fragment implements ProductListRecyclerView.ProductViewListener,
		View.OnClickListener, DialogInterface.OnCancelListener {
	/**
	 * Kept so that snackbars can be anchored on the fragment's root view.
	 */
	View rootView = null;
	AlertDialog mDialog;
	/**
	 * mCatId takes precedence over mType in both onCreateView and callaPI. mDrawerItem only
	 * supplies the filter label for category lists.
	 */
	String mCatId, mType, mDrawerItem;
	OrdersDetailModel obj;
	private boolean torefresh = false;
	/**
	 * Sent as the sort parameter on every request. It is empty until a sort option is chosen,
	 * after which it holds name_asc, name_desc, price_asc or price_desc.
	 */
	private String sort_by = "";
	DialogInterface.OnCancelListener onCancelListener;
	/**
	 * Starts at 1, is incremented by the scroll listener before each next-page request, and is
	 * reset to 1 when the sort changes.
	 */
	int mPageId = 1;
	/**
	 * The server's more flag from the latest successful page. Only the value "1" (ignoring case)
	 * lets the scroll listener request another page.
	 */
	String more = "";
	/**
	 * Id of the radio button last checked in the sort dialog. A value of 0 means none has been
	 * chosen yet.
	 */
	private int selectedId;

	/**
	 * No arguments are set here. The caller must attach a bundle keyed by the category_id, type or
	 * category_name string resources, or onCreateView starts no request.
	 */
	public static ProductListFragment newInstance() {
		ProductListFragment productList = new ProductListFragment();
		if (productList == null) {
			CommonMethods.getInstance().e("", "ProductListFragment is null");
		}
		return productList;
	}

	/**
	 * Filled by the generated ViewBinder during ButterKnife.bind and nulled by its unbind, which
	 * is why these fields are package-private.
	 */
	@Bind(R.id.productlist_recycler) RecyclerView mRecyclerView;
	@Bind(R.id.orderby) TextView mOrderBy;
	@Bind(R.id.filterby) TextView mFilterBy;
	@Bind(R.id.LinearLayout_productlist) LinearLayout mLinearLayout_productlist;
	@Bind(R.id.LinearLayout_NoProduct_found) LinearLayout mLinearLayout_NoProduct_found;
	private ProgressHUD mProgressHUD;

	/**
	 * Accumulates items across pages in the order received. A sort change sets it to null, and the
	 * next successful response recreates it.
	 */
	private List<ProductListModel> mProductList = new ArrayList<>();
	DisplayImageOptions options;
	/**
	 * Scroll metrics that the scroll listener rewrites on every scroll event.
	 */
	int pastVisiblesItems, visibleItemCount;
	int totalItemCount;
	/**
	 * The image options are built once per instance. The logo is shown for an empty URI, a failed
	 * load and while loading, with a 1000 ms fade-in and disk caching.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (options == null) {
			options = new DisplayImageOptions.Builder()

					.showImageForEmptyUri(R.drawable.logo).showImageOnFail(R.drawable.logo)
					.showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.bitmapConfig(Bitmap.Config.ALPHA_8).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(1000)).build();
		}
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The layout must be bound before initView, because initView uses mOrderBy, mFilterBy and
		// mRecyclerView.
		rootView = inflater.inflate(R.layout.fragment_productlist, container, false);

		ButterKnife.bind(this, rootView);
		initView();
		// The fragment itself is passed to ProgressHUD as its cancel listener, so cancelling the
		// HUD reaches onCancel.
		onCancelListener = this;

		// Argument keys come from string resources. Any exception, such as a missing arguments
		// bundle, is only logged and leaves the fields null.
		try {
			mCatId = getArguments().getString(getActivity().getResources().getString(R.string.category_id));
			mType = getArguments().getString(getActivity().getResources().getString(R.string.type));
			mDrawerItem = getArguments().getString(
					getActivity().getResources().getString(R.string.category_name));
			CommonMethods.getInstance().e("", "mCatId in ProductListFragment->" + mCatId);
			CommonMethods.getInstance().e("", "mType in ProductListFragment->" + mType);
			CommonMethods.getInstance().e("", "mType in ProductListFragment->" + mDrawerItem);
		} catch (Exception e) {
			CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
		}

		// With neither a category id nor a type, no request is made and the layout stays as
		// inflated.
		if (mCatId != null) {
			if (Webservices.isInternetOn(getActivity())) {
				getProductList(mPageId);
				mFilterBy.setText(mDrawerItem);
			} else {
				CommonMethods.getInstance().DisplayToast(getActivity(),
						getActivity().getResources().getString(R.string.internet_error));
			}
		} else if (mType != null) {
			if (Webservices.isInternetOn(getActivity())) {
				getViewMoreList(mType, mPageId);
				// The type is matched ignoring case. Any other type leaves the filter label
				// unchanged.
				if (mType.equalsIgnoreCase("new")) {
					mFilterBy.setText("New Arrival");
				} else if (mType.equalsIgnoreCase("bestseller")) {
					mFilterBy.setText("BestSeller");
				} else if (mType.equalsIgnoreCase("featured")) {
					mFilterBy.setText("Featured");
				}
			} else {
				CommonMethods.getInstance().DisplayToast(getActivity(),
						getActivity().getResources().getString(R.string.internet_error));
			}
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	/**
	 * A GridLayoutManager with two columns is stored in llm, a LinearLayoutManager field, so that
	 * the scroll listener can call findFirstVisibleItemPosition.
	 */
	void initView() {
		mOrderBy.setOnClickListener(this);
		mFilterBy.setOnClickListener(this);

		mRecyclerView.setHasFixedSize(true);
		llm = new GridLayoutManager(getActivity(), 2);
		mRecyclerView.setLayoutManager(llm);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Example: with 20 items loaded, the first visible at position 14 and 6 children
				// on screen, 14 + 6 = 20 ≥ 20, so the end of the list has been reached.
				visibleItemCount = llm.getChildCount();
				totalItemCount = llm.getItemCount();
				pastVisiblesItems = llm.findFirstVisibleItemPosition();

				// The flag is cleared before requesting, and onPostExecute sets it again, so a
				// burst of scroll events triggers only one page request. When more is not "1", the
				// flag stays false, so the snackbar appears once.
				if (loading) {
					if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
						loading = false;
						CommonMethods.getInstance().e("...", "Last Item Wow !");
						if (more.equalsIgnoreCase("1")) {
							if (Webservices.isInternetOn(getActivity())) {
								if (mCatId != null) {
									// The page number is bumped before the call, and the task
									// captures it as the final pageId used in the URL.
									mPageId = mPageId + 1;
									getProductList(mPageId);
								} else if (mType != null) {
									mPageId = mPageId + 1;
									getViewMoreList(mType, mPageId);
								}
							} else {
								CommonMethods.getInstance().DisplayToast(getActivity(),
										getActivity().getResources().getString(R.string.internet_error));
							}
						} else {
							CommonMethods.getInstance()
									.displaySnackBar(getActivity(), "No More Items in list",
											rootView);
						}

						//Do pagination.. i.e. fetch new data
					}
				}
			}

			@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
	}

	/**
	 * Only a non-null product produces the snackbar.
	 */
	@Override
	public void onProductClick(ProductListModel obj) {
		if (obj != null) {
			CommonMethods.getInstance().displaySnackBar(getActivity(),
					"Product Description Coming soon", rootView);
		}
	}

	/**
	 * Stays null until a load yields items. Nulling it makes the next load build a new adapter,
	 * which is how a sort reload replaces the grid's contents.
	 */
	ProductListRecyclerView mRecyclerAdapter;

	/**
	 * Loads one page of products for mCatId. onPreExecute shows the HUD, doInBackground fetches
	 * the response text, and onPostExecute parses it on the UI thread and updates the list.
	 */
	void getProductList(final int pageId) {
		Settings.mAsynctask = new AsyncTask<String, Void, String>() {
			@Override protected void onPreExecute() {

				try {
					mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onPreExecute();
			}

			@Override protected String doInBackground(String... params) {
				String response = null;
				try {
					// Example: for cat_id 12, page 2 and no sort, the query reads
					// cat_id=12&page_id=2&sort= followed by the salt parameter.
					String url = WebServices_Url.WebServiceUrl + "productlist?cat_id="
							+ mCatId + "&page_id=" + String.valueOf(pageId) + "&sort=" + sort_by
							+ "&salt=YOUR_API_SALT";

					// the salt is left out of the logged URL
					CommonMethods.getInstance().e("ProductList", "URL->> " + url.substring(0, url.lastIndexOf("&salt=")));
					// If the call throws, response stays null, and onPostExecute then leaves the
					// list untouched.
					response = Webservices.ApiCallGet(url, getActivity());
					CommonMethods.getInstance().e("ProductList", "ProductList->> " + response);
				} catch (Exception e) {
					handleMyException(getActivity());
					CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
				}
				return response;
			}

			@Override protected void onPostExecute(String result) {
				super.onPostExecute(result);

				if (getView() == null) {
					return; // the screen was left while loading
				}
				// This runs for null responses and parse errors too, so the next scroll to the
				// end can request again.
				loading=true;
				// The HUD is dismissed before parsing, so it closes even when parsing fails.
				if (mProgressHUD.isShowing()) {
					mProgressHUD.dismiss();
				}
				// A null or empty response skips all UI updates.
				if (result != null && result.length() > 0) {
					// mProductList is null after a sort change, so a fresh list collects the new
					// ordering instead of appending to the old one.
					if (mProductList == null) {
						mProductList = new ArrayList<>();
					}
					try {
						// A response counts as successful only if the return-code object's result
						// is "1" and its result text is "success", both compared ignoring case.
						// Anything else shows the error popup and adds nothing.
						JSONObject mJsonObj = new JSONObject(result);
						JSONObject mJsonReturnObj = mJsonObj.getJSONObject(
								ProductListConst.getinstance().returnCode);
						String Jsonresult = mJsonReturnObj.getString(
								ProductListConst.getinstance().result);
						String resultText = mJsonReturnObj.getString(
								ProductListConst.getinstance().resultText);
						if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1")
								&& resultText != null && resultText.equalsIgnoreCase("success")) {
								CommonMethods.getInstance().e("",
										"resultText->> " + resultText + "  result--> " + Jsonresult);
								JSONObject mJsonResponseObj = mJsonObj.getJSONObject(
										ProductListConst.getinstance().response);
								// more is overwritten on each successful page, so the last page
								// received decides whether scrolling can fetch another.
								more = mJsonResponseObj.getString(
										ProductListConst.getinstance().more);
								String currency_symbol = mJsonResponseObj.getString(
										ProductListConst.getinstance().currency_symbol);

								CommonMethods.getInstance().e("","More-> "+more+" currency_symbol "+currency_symbol);

								JSONArray mProductArray = mJsonResponseObj.getJSONArray(
										ProductListConst.getinstance().product);
								CommonMethods.getInstance().e("", "size of product array-> " + mProductArray.length());

								// An empty first page hides the grid and shows the "no product"
								// panel; an empty later page keeps the items already loaded.
								if (mProductArray != null && mProductArray.length() > 0) {
									mLinearLayout_NoProduct_found.setVisibility(View.GONE);
									mLinearLayout_productlist.setVisibility(View.VISIBLE);

									// Every field is read with getString, so a missing key throws
									// JSONException and jumps to the catch. Products already added
									// from this page stay in the list.
									for (int productIndex = 0, size =
										 mProductArray.length(); productIndex < size;
										 productIndex++) {
										ProductListModel productModelObj = new ProductListModel();
										JSONObject mInternalObj = mProductArray.getJSONObject(
												productIndex);


										String product_id = mInternalObj.getString(
												ProductListConst.getinstance().product_id);
										String type_id = mInternalObj.getString(
												ProductListConst.getinstance().type_id);
										String name = mInternalObj.getString(
												ProductListConst.getinstance().name);
										String final_price = mInternalObj.getString(
												ProductListConst.getinstance().final_price);

										String price = mInternalObj.getString(
												ProductListConst.getinstance().price);
										String image = mInternalObj.getString(
												ProductListConst.getinstance().image);
										String in_stock = mInternalObj.getString(
												ProductListConst.getinstance().in_stock);
										String created = mInternalObj.getString(
												ProductListConst.getinstance().created);
										String rating = mInternalObj.getString(
												ProductListConst.getinstance().rating);
										String price_html = mInternalObj.getString(
												ProductListConst.getinstance().price_html);

										// org.json's getString turns a JSON null into the text
										// "null", which is mapped here to a default instead.
										if(more==null || more.equalsIgnoreCase("null")){
											more="";
										}
										productModelObj.setMore(more);
										if(currency_symbol==null || currency_symbol.equalsIgnoreCase("null")){
											currency_symbol="";
										}
										productModelObj.setCurrency_symbol(currency_symbol);

										// The id, both prices and the rating default to "0", so
										// the price comparators can always parse final_price. Text
										// fields default to "". price_html is stored as received.
										if(product_id==null || product_id.equalsIgnoreCase("null")){
											product_id="0";
										}
										productModelObj.setProduct_id(product_id);
										if(type_id==null || type_id.equalsIgnoreCase("null")){
											type_id="";
										}
										productModelObj.setType_id(type_id);
										if(name==null || name.equalsIgnoreCase("null")){
											name="";
										}
										productModelObj.setName(name);
										if(final_price==null || final_price.equalsIgnoreCase("null")){
											final_price="0";
										}
										productModelObj.setFinal_price(final_price);
										if(price==null || price.equalsIgnoreCase("null")){
											price="0";
										}
										productModelObj.setPrice(price);
										if(image==null || image.equalsIgnoreCase("null")){
											image="";
										}
										productModelObj.setImage(image);

										if(in_stock==null || in_stock.equalsIgnoreCase("null")){
											in_stock="";
										}
										productModelObj.setIn_stock(in_stock);
										if(created==null || created.equalsIgnoreCase("null")){
											created="";
										}
										productModelObj.setCreated(created);
										if(rating==null || rating.equalsIgnoreCase("null")){
											rating="0";
										}
										productModelObj.setRating(rating);
										productModelObj.setPrice_html(price_html);

										// Products are appended, so each page extends the list
										// instead of replacing it.
										mProductList.add(productModelObj);
									}
								}else if (mProductList.isEmpty()){
									mOrderBy.setClickable(false);
									mLinearLayout_NoProduct_found.setVisibility(View.VISIBLE);
									mLinearLayout_productlist.setVisibility(View.GONE);
									CommonMethods.getInstance().e("","No Product in this list");
								}
						} else {

							CommonMethods.getInstance().e("", "Category API fails to load");
							handleMyException(getActivity());
						}
					} catch (Exception e) {
						handleMyException(getActivity());
						e.printStackTrace();
						CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
					}
					// The adapter is created only once there are items. Later pages just notify
					// it, because it shares mProductList and sees the appended entries.
					if (mRecyclerAdapter == null) {
						try {
							if (mProductList != null && mProductList.size() > 0) {
								mRecyclerAdapter = new ProductListRecyclerView(getActivity(),
										mProductList);
								mRecyclerAdapter.notifyDataSetChanged();
								mRecyclerView.setAdapter(mRecyclerAdapter);
							}
						} catch (Exception e) {
							handleMyException(getActivity());
							CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
						}

					} else {
						mRecyclerAdapter.notifyDataSetChanged();
					}

					// radioGroup is set only after the sort dialog has been opened once.
					// Reapplying selectedId keeps that dialog's check in step with the current
					// sort.
					torefresh = true;
					if(radioGroup!=null){
						selectFirstVisibleRadioButton(radioGroup);
					}
				}
			}
		};
		CommonMethods.getInstance().runonAsynTask();
	}

	/**
	 * When true, the scroll listener may request the next page.
	 */
	private boolean loading = true;
	/**
	 * Holds the grid manager created in initView. It is declared as a LinearLayoutManager, which
	 * GridLayoutManager extends.
	 */
	LinearLayoutManager llm = null;

	/**
	 * Loads one page of the listing for type from the getmore endpoint, with the same parsing as
	 * getProductList. Unlike there, the loading flag and the HUD are reset only after parsing a
	 * non-empty response.
	 */
	void getViewMoreList(final String type, final int pageId) {
		Settings.mAsynctask = new AsyncTask<String, Void, String>() {
			@Override protected void onPreExecute() {

				try {
					mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onPreExecute();
			}

			@Override protected String doInBackground(String... params) {
				String response = null;
				try {
					// Example: for type bestseller on page 3, sorted price_asc, the query reads
					// type=bestseller&page_no=3&sort=price_asc followed by the salt parameter.
					String url = WebServices_Url.WebServiceUrl + "getmore?type="
							+ type + "&page_no=" + String.valueOf(pageId) + "&sort=" + sort_by
							+ "&salt=YOUR_API_SALT";

					// the salt is left out of the logged URL
					CommonMethods.getInstance().e("GetMore", "URL->> " + url.substring(0, url.lastIndexOf("&salt=")));
					response = Webservices.ApiCallGet(url, getActivity());
					CommonMethods.getInstance().e("GetMore", "GetMore->> " + response);
				} catch (Exception e) {
					handleMyException(getActivity());
					CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
				}
				return response;
			}

			@Override protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (getView() == null) {
					return; // the screen was left while loading
				}

				if (result != null && result.length() > 0) {
					if (mProductList == null) {
						mProductList = new ArrayList<>();
					}
					try {
						JSONObject mJsonObj = new JSONObject(result);
						JSONObject mJsonReturnObj = mJsonObj.getJSONObject(
								ProductListConst.getinstance().returnCode);
						String Jsonresult = mJsonReturnObj.getString(
								ProductListConst.getinstance().result);
						String resultText = mJsonReturnObj.getString(
								ProductListConst.getinstance().resultText);
						if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1")
								&& resultText != null && resultText.equalsIgnoreCase("success")) {
								CommonMethods.getInstance().e("",
										"resultText->> " + resultText + "  result--> " + Jsonresult);
								JSONObject mJsonResponseObj = mJsonObj.getJSONObject(
										ProductListConst.getinstance().response);
								more = mJsonResponseObj.getString(
										ProductListConst.getinstance().more);
								String currency_symbol = mJsonResponseObj.getString(
										ProductListConst.getinstance().currency_symbol);

								CommonMethods.getInstance().e("","More-> "+more+" currency_symbol "+currency_symbol);

								JSONArray mProductArray = mJsonResponseObj.getJSONArray(
										ProductListConst.getinstance().product);
								CommonMethods.getInstance().e("", "size of product array-> " + mProductArray.length());

								if (mProductArray != null && mProductArray.length() > 0) {
									mLinearLayout_NoProduct_found.setVisibility(View.GONE);
									mLinearLayout_productlist.setVisibility(View.VISIBLE);

									for (int productIndex = 0, size =
										 mProductArray.length(); productIndex < size;
										 productIndex++) {
										ProductListModel productModelObj = new ProductListModel();
										JSONObject mInternalObj = mProductArray.getJSONObject(
												productIndex);


										String product_id = mInternalObj.getString(
												ProductListConst.getinstance().product_id);
										String type_id = mInternalObj.getString(
												ProductListConst.getinstance().type_id);
										String name = mInternalObj.getString(
												ProductListConst.getinstance().name);
										String final_price = mInternalObj.getString(
												ProductListConst.getinstance().final_price);

										String price = mInternalObj.getString(
												ProductListConst.getinstance().price);
										String image = mInternalObj.getString(
												ProductListConst.getinstance().image);
										String in_stock = mInternalObj.getString(
												ProductListConst.getinstance().in_stock);
										String created = mInternalObj.getString(
												ProductListConst.getinstance().created);
										String rating = mInternalObj.getString(
												ProductListConst.getinstance().rating);
										String price_html = mInternalObj.getString(
												ProductListConst.getinstance().price_html);

										if(more==null || more.equalsIgnoreCase("null")){
											more="";
										}
										productModelObj.setMore(more);
										if(currency_symbol==null || currency_symbol.equalsIgnoreCase("null")){
											currency_symbol="";
										}
										productModelObj.setCurrency_symbol(currency_symbol);

										if(product_id==null || product_id.equalsIgnoreCase("null")){
											product_id="0";
										}
										productModelObj.setProduct_id(product_id);
										if(type_id==null || type_id.equalsIgnoreCase("null")){
											type_id="";
										}
										productModelObj.setType_id(type_id);
										if(name==null || name.equalsIgnoreCase("null")){
											name="";
										}
										productModelObj.setName(name);
										if(final_price==null || final_price.equalsIgnoreCase("null")){
											final_price="0";
										}
										productModelObj.setFinal_price(final_price);
										if(price==null || price.equalsIgnoreCase("null")){
											price="0";
										}
										productModelObj.setPrice(price);
										if(image==null || image.equalsIgnoreCase("null")){
											image="";
										}
										productModelObj.setImage(image);

										if(in_stock==null || in_stock.equalsIgnoreCase("null")){
											in_stock="";
										}
										productModelObj.setIn_stock(in_stock);
										if(created==null || created.equalsIgnoreCase("null")){
											created="";
										}
										productModelObj.setCreated(created);
										if(rating==null || rating.equalsIgnoreCase("null")){
											rating="0";
										}
										productModelObj.setRating(rating);
										productModelObj.setPrice_html(price_html);

										mProductList.add(productModelObj);
									}
								}else if (mProductList.isEmpty()){
									mOrderBy.setClickable(false);
									mLinearLayout_NoProduct_found.setVisibility(View.VISIBLE);
									mLinearLayout_productlist.setVisibility(View.GONE);
									CommonMethods.getInstance().e("","No Product in this list");
								}
						} else {
							handleMyException(getActivity());
						}
					} catch (Exception e) {
						handleMyException(getActivity());
						e.printStackTrace();
						CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
					}
					// Reached only for a non-empty response, whether parsing succeeded or not, so
					// the next scroll to the end can request again.
					loading=true;
					if (mProgressHUD.isShowing()) {
						mProgressHUD.dismiss();
					}
					try {
						if (mRecyclerAdapter == null) {
							if (mProductList != null && mProductList.size() > 0) {
								mRecyclerAdapter = new ProductListRecyclerView(getActivity(),
										mProductList);
								mRecyclerAdapter.notifyDataSetChanged();
								mRecyclerView.setAdapter(mRecyclerAdapter);
							}
						} else {
							mRecyclerAdapter.notifyDataSetChanged();
						}

						torefresh = true;
						if(radioGroup!=null){
							selectFirstVisibleRadioButton(radioGroup);
						}
					}catch (Exception e){
						handleMyException(getActivity());
						e.printStackTrace();
					}

				}else{
					// A null or empty response shows the error popup, and the list, adapter,
					// loading flag and HUD are left as they were.
					handleMyException(getActivity());
				}
			}
		};
		CommonMethods.getInstance().runonAsynTask();
	}

	/**
	 * Only a click on mOrderBy opens the sort dialog; clicks on mFilterBy do nothing here.
	 */
	@Override public void onClick(View v) {
		if (v == mOrderBy) {
			selectsortMenu2();
		} else if (v == mOrderBy) {

		}
	}

	/**
	 * Compares product names in ascending order, ignoring case, so "apple" sorts before "Banana".
	 */
	public Comparator<ProductListModel> comparePriceAtoZ = new Comparator<ProductListModel>() {

		public int compare(ProductListModel s1, ProductListModel s2) {

			String name1 = s1.getName();
			String name2 = s2.getName();

			//ascending order
			return name1.compareToIgnoreCase(name2);
		}
	};

	/**
	 * The operands are swapped, which gives descending name order, ignoring case.
	 */
	public Comparator<ProductListModel> comparePriceZtoA = new Comparator<ProductListModel>() {

		public int compare(ProductListModel s1, ProductListModel s2) {

			String name1 = s1.getName();
			String name2 = s2.getName();

			//descending order
			return name2.compareToIgnoreCase(name1);
		}
	};
	/**
	 * Commas are stripped before parsing, so "1,299.50" becomes 1299.5 and sorts before "1500".
	 * Text that is not a number makes Float.parseFloat throw.
	 */
	public Comparator<ProductListModel> comparePriceLowToHigh = new Comparator<ProductListModel>() {
		public int compare(ProductListModel s1, ProductListModel s2) {
			String s1Price = s1.getFinal_price();
			String s2price = s2.getFinal_price();

			if (s1Price.contains(",")) {
				s1Price = s1Price.replace(",", "");
			}
			if (s2price.contains(",")) {
				s2price = s2price.replace(",", "");
			}

			Float price1 = Float.parseFloat(s1Price);
			Float price2 = Float.parseFloat(s2price);

			return (price1 < price2) ? -1 : (price1 > price2) ? 1 : 0;
		}
	};

	/**
	 * The returned signs are inverted, so 1500 sorts before 1299.5.
	 */
	public Comparator<ProductListModel> comparePriceHighToLow = new Comparator<ProductListModel>() {
		public int compare(ProductListModel s1, ProductListModel s2) {
			String s1Price = s1.getFinal_price();
			String s2price = s2.getFinal_price();

			if (s1Price.contains(",")) {
				s1Price = s1Price.replace(",", "");
			}
			if (s2price.contains(",")) {
				s2price = s2price.replace(",", "");
			}

			Float price1 = Float.parseFloat(s1Price);
			Float price2 = Float.parseFloat(s2price);

			return (price1 < price2) ? 1 : (price1 > price2) ? -1 : 0;
		}
	};

	/**
	 * Maps the chosen item index to a sort key, but only when at least two products are loaded. It
	 * makes no request; the key is used by the next request.
	 */
	private void SelectSortMenu() {

		final CharSequence[] items = {
				"A to Z", "Z to A", "Price Low to High", "Price High to Low"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("SORT BY");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (mProductList != null && mProductList.size() > 1) {
					if (item == 0) {
						if (mProductList != null) {
							sort_by = "name_asc";

						}
					} else if (item == 1) {
						if (mProductList != null) {
							sort_by = "name_desc";
						}
					} else if (item == 2) {
						if (mProductList != null) {
							sort_by = "price_asc";


						}
					} else if (item == 3) {
						if (mProductList != null) {
							sort_by = "price_desc";
						}
					}
				}
			}
		});
		mDialog = builder.create();
		mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnim);
		mDialog.show();
	}

	/**
	 * Repeats onCreateView's branching with the current mPageId, so it reloads whichever listing
	 * the fragment was opened for.
	 */
	void callaPI(){
		if (mCatId != null) {
			if (Webservices.isInternetOn(getActivity())) {
				getProductList(mPageId);
				mFilterBy.setText(mDrawerItem);
			} else {
				CommonMethods.getInstance().DisplayToast(getActivity(),
						getActivity().getResources().getString(R.string.internet_error));
			}
		} else if (mType != null) {
			if (Webservices.isInternetOn(getActivity())) {
				getViewMoreList(mType, mPageId);
				if (mType.equalsIgnoreCase("new")) {
					mFilterBy.setText("New Arrival");
				} else if (mType.equalsIgnoreCase("bestseller")) {
					mFilterBy.setText("BestSeller");
				} else if (mType.equalsIgnoreCase("featured")) {
					mFilterBy.setText("Featured");
				}
			} else {
				CommonMethods.getInstance().DisplayToast(getActivity(),
						getActivity().getResources().getString(R.string.internet_error));
			}
		}
	}
	/**
	 * The group from the most recently opened sort dialog, kept so that a finished load can
	 * re-check the stored choice.
	 */
	RadioGroup radioGroup=null;
	/**
	 * Builds a dialog with four sort radio buttons. Checking one resets to page 1, stores the sort
	 * key, drops the list and adapter, reloads through callaPI and closes the dialog. If no
	 * adapter exists yet, any check just closes it.
	 */
	private void selectsortMenu2() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.view_sort_by_popup);
		dialog.setTitle("SORT BY");
		dialog.setCancelable(true);

		radioGroup= (RadioGroup)dialog.findViewById(R.id.RadioGroup_Sortby);
		final RadioButton radioAtoZ = (RadioButton)dialog.findViewById(R.id.radioAtoZ);
		final RadioButton radioZtoA = (RadioButton)dialog.findViewById(R.id.radio_ztoA);
		final RadioButton radioHighToLow=(RadioButton)dialog.findViewById(R.id.radio_hightolow);
		final RadioButton radioLowToHigh=(RadioButton)dialog.findViewById(R.id.radio_lowtohigh);



		// The previous choice is restored before the listener is attached, so restoring the check
		// does not trigger a reload.
		selectFirstVisibleRadioButton(radioGroup);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(mRecyclerAdapter!=null){
					if(checkedId == R.id.radioAtoZ){
						if (mProductList != null) {

							mPageId = 1;
							sort_by = "name_asc";
							// Nulling both the adapter and the list makes the next onPostExecute
							// build a new list and adapter, so the sorted page replaces the old
							// items.
							mRecyclerAdapter=null;
							mProductList=null;
							callaPI();
							dialog.dismiss();
						}
					}else if(checkedId == R.id.radio_ztoA){
						if (mProductList != null) {
							mPageId = 1;
							sort_by = "name_desc";
							mRecyclerAdapter=null;
							mProductList=null;
							callaPI();
							dialog.dismiss();
						}
					}else if(checkedId == R.id.radio_hightolow){
						if (mProductList != null) {
							mPageId = 1;
							sort_by = "price_desc";
							mRecyclerAdapter=null;
							mProductList=null;
							callaPI();
							dialog.dismiss();
						}
					}else if(checkedId == R.id.radio_lowtohigh){
						if (mProductList != null) {
							mPageId = 1;
							sort_by = "price_asc";
							mProductList=null;
							mRecyclerAdapter=null;
							callaPI();
							dialog.dismiss();
						}
					}
				}else{
					dialog.dismiss();
				}
			// Saved for every check, so the next dialog opens with this option already checked.
			selectedId = radioGroup.getCheckedRadioButtonId();
			}
		});

		dialog.show();

	}

	/**
	 * Shows the custom error popup. Its OK button closes the popup, finishes the activity and then
	 * pops the fragment back stack.
	 */
	public void handleMyException(Context ct) {
		TextView TextView_OK = (TextView) CommonMethods.showCustomAlertEcxeption(ct,
				R.layout.view_exception_handler).findViewById(R.id.Textview_OK);

		TextView_OK.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				CommonMethods.closeAlertPopupWindowException();
				getActivity().finish();
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}

	/**
	 * Dismisses a HUD that may still be showing if the fragment is destroyed during a request.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		if (mProgressHUD != null) {
			mProgressHUD.dismiss();
		}
	}

	/**
	 * Called when the HUD is cancelled, because the fragment was registered as its cancel
	 * listener.
	 */
	@Override public void onCancel(DialogInterface dialog) {
		mProgressHUD.dismiss();
	}

	/**
	 * Checks the child whose id equals selectedId, but only once an adapter exists and a choice
	 * has been stored. Example: if selectedId is R.id.radio_ztoA, that button is checked and the
	 * loop stops. Every child is cast to RadioButton.
	 */
	void selectFirstVisibleRadioButton(RadioGroup radioGroup) {
		final int total = radioGroup.getChildCount();
		for (int i = 0; i < total; i++) {
			RadioButton rButton = (RadioButton) radioGroup.getChildAt(i);
			if (mRecyclerAdapter != null && selectedId != 0) {
				if (selectedId == rButton.getId()) {
					rButton.setChecked(true);
					break;
				}
			}
		}
	}

}
