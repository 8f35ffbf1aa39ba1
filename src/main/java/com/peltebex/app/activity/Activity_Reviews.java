/*
 * Shows a product's reviews and lets the user post one, using three server requests from one
 * activity. onCreate binds the views, sets up the toolbar and Gson, then loads review page 1 for
 * the product id taken from the intent. That response fills the heading count, the overall rating
 * bar and one card per review built by insertRatingBar. The add button fetches rating codes and
 * builds a popup with a radio group per code; the choices collect in rateValuesHeap, and submit
 * sends them with the text fields through addProductReview. The requests share mProgressHUD and
 * gson, and every success callback dismisses the HUD before parsing.
 */
package com.peltebex.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Review_APiResponse.ReviewList_APiResponse;
import com.peltebex.app.API.Review_APiResponse.addproductReview_APiResponse;
import com.peltebex.app.API.Review_APiResponse.getReviewRatingCodes_Response;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The activity is passed to ProgressHUD.show as the last argument of each call and, as an
 * OnCancelListener, dismisses the current HUD in onCancel.
 */
public class Activity_Reviews extends AppCompatActivity implements DialogInterface.OnCancelListener {
	@Bind(R.id.Button_AddReview)
	Button Button_AddReview;
	/**
	 * The no-reviews message; it is shown when the list request answers fail or returns an empty
	 * review list, and hidden when reviews arrive.
	 */
	@Bind(R.id.TextView_Review_toView)
	TextView nTextView_noReview_toView;
	@Bind(R.id.TextView_commentsandReviews)
	TextView mTextView_commentsandReviews;
	@Bind(R.id.LinearLayout_Reviews)
	LinearLayout LinearLayout_Reviews;
	@Bind(R.id.LinearLayout_ReviewsParent)
	LinearLayout LinearLayout_ReviewsParent;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.ratingBar)
	RatingBar mRatingBar;
	LinearLayoutManager llm = null;
	/**
	 * Each request method replaces this field, so the callbacks and onCancel can only reach the
	 * HUD of the most recent request.
	 */
	private ProgressHUD mProgressHUD;
	private boolean loading = true;
	ReviewList_APiResponse mResponse;
	getReviewRatingCodes_Response mCodeReviewsResponse;
	addproductReview_APiResponse mResponseAddReview;
	private Gson gson;
	String more = "";
	/**
	 * Never changed in this class, so the list request always asks for page 1.
	 */
	int mPageId = 1;
	/**
	 * Read from the intent extra named by R.string.category_id and sent as prod_id. When it is
	 * null, neither the list request nor the submit request is made.
	 */
	String mCatId = null;
	/**
	 * Maps rating id to chosen option id for the open popup. Keying by rating id means a changed
	 * choice in one group overwrites its entry, so the size counts how many distinct codes have
	 * been rated.
	 */
	private HashMap<String, String> rateValuesHeap = new HashMap<String, String>();

	/**
	 * Earlier choices are cleared before the codes are fetched, so selections from a previous
	 * popup never count toward the three-rating check on submit. When offline, only a toast is
	 * shown.
	 */
	@OnClick(R.id.Button_AddReview)
	void onAddReview() {
		// inflating layout with review form
		if (Webservices.isInternetOn(this)) {
			rateValuesHeap.clear();
			getReviewRatingCodes();
		} else {
			CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reviews);
		// Order matters here: views must be bound before initToolBar reads mToolbar, and gson must
		// exist before any response callback parses JSON.
		ButterKnife.bind(this);
		initToolBar();
		initview();
		mCatId = getIntent().getStringExtra(getResources().getString(R.string.category_id));
		// getting all the reviews from server for this product
		if (Webservices.isInternetOn(this)) {
			if (mCatId != null) {
				// Without a product id nothing is loaded, and the heading, rating bar and list
				// keep their layout defaults.
				getReviewsPage(mPageId);
			}
		} else {
			CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
		}
		// logo icon to go to dashboard (home) page.
		View logoView = getToolbarLogoIcon(mToolbar);
		logoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(Activity_Reviews.this, MainActivity.class);
				// CLEAR_TOP with NEW_TASK returns to an existing MainActivity and removes the
				// activities above it, instead of stacking another home screen.
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
			}
		});
	}

	// initializing gson object for parsing json.
	void initview() {
		gson = new Gson();
	}

	/*init toolbar*/
	void initToolBar() {
		// The action bar settings are applied only when the toolbar was bound. Otherwise a toast
		// reports it, and no logo or navigation handler is set.
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayUseLogoEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
			mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
			mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The navigation arrow just finishes this activity, returning to whatever
					// screen opened it.
					finish();
				}
			});
		} else {
			CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		mProgressHUD.dismiss();
	}


	/*API call to get the all reviews.*/
	void getReviewsPage(int page) {
		try {
			// If show throws, the exception is only printed and mProgressHUD keeps its previous
			// value.
			mProgressHUD = ProgressHUD.show(this, true, false, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		APIHandler handler = APIHandler.getInstance();
		RequestParams param = new RequestParams();
		// The product id and the page number are sent as string form fields.
		param.add("prod_id", mCatId);
		param.add("page_id", String.valueOf(page));
		param.add("salt", "YOUR_API_SALT");
		CommonMethods.getInstance().e("", "listProductReviews API-> " + WebServices_Url.WebServiceUrl + "listProductReviews");
		CommonMethods.getInstance().e("", "listProductReviews Params-> " + param);
		// All three requests go through this same APIHandler method. They differ only in the
		// endpoint name appended to WebServices_Url.WebServiceUrl and in their parameters.
		handler.addProductToCart(WebServices_Url.WebServiceUrl + "listProductReviews", param, new APIResponseInterface() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
				CommonMethods.getInstance().e("", "response-> " + response);
				try {
					if (mProgressHUD.isShowing()) {
						mProgressHUD.dismiss();
					}
					String responseString = new String(response, "UTF-8");
					CommonMethods.getInstance().e("", "response in string ->  " + responseString);
					try {
						JSONObject mJsonObj = new JSONObject(responseString);
						// The raw JSON is checked before Gson runs. The object under the key held
						// by SliderCategoryConst's returnCode must carry result and resultText,
						// and getString throws when either is missing, which ends in the catch
						// below.
						JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
						mJsonReturnObj.getString("result");
						String resultText = mJsonReturnObj.getString("resultText");
						// A fail answer only reveals the no-reviews text; the heading, rating bar
						// and existing cards are left as they were.
						if (resultText != null && resultText.equalsIgnoreCase("fail")) {
							mJsonObj.getString("response");
							nTextView_noReview_toView.setVisibility(View.VISIBLE);
						} else {
							CommonMethods.getInstance().e("", "response in string ->  " + responseString);
							mResponse = gson.fromJson(responseString, ReviewList_APiResponse.class);
							// Only result 1 with the text success updates the screen; any other
							// non-fail answer is parsed and then ignored.
							if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
								// For example, with total_reviews 12 the heading reads Comments &
								// Reviews(12).
								mTextView_commentsandReviews.setText("Comments & Reviews(" + mResponse.getResponse().getTotal_reviews() + ")");
								Double rate = mResponse.getResponse().getOverall_rating();
								// A null overall rating becomes the string null, so parseFloat
								// throws and the outer catch skips the rest of this update,
								// including the review cards.
								String rating = String.valueOf(rate);
								if (rating.equalsIgnoreCase("true") && rating.equalsIgnoreCase("false") && !rating.equalsIgnoreCase("")) {
									CommonMethods.getInstance().e("", "rating-> " + rate + " is not in valid format");
								} else {
									float ratingPercent = Float.parseFloat(rating);
									// The overall rating is treated as a percentage and scaled to
									// five stars: 80 gives 80*5/100 = 4.0 stars, and 50 gives 2.5.
									float stars = (ratingPercent * 5) / 100;
									mRatingBar.setRating(stars);
								}
								if (mResponse.getResponse().getReviews().size() > 0) {
									nTextView_noReview_toView.setVisibility(View.GONE);
								} else {
									nTextView_noReview_toView.setVisibility(View.VISIBLE);
								}
								loading = true;
								if (mProgressHUD.isShowing()) {
									mProgressHUD.dismiss();
								}
								try {
									if (mResponse.getResponse().getReviews() != null && mResponse.getResponse().getReviews().size() > 0) {
										// Old cards are cleared only when there are reviews to
										// draw. One card per review is then appended in response
										// order.
										LinearLayout_Reviews.removeAllViews();/*to prevent addition of view on top of exist ones*/
										for (int i = 0; i < mResponse.getResponse().getReviews().size(); i++) {
											insertRatingBar(mResponse, i);
										}
									}
								} catch (Exception e) {
									// An exception thrown while building a card stops the loop
									// here, and the cards already appended stay on screen.
									CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
								}
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
				// A failure only dismisses the HUD and logs, so the screen keeps whatever it
				// showed before.
				if (mProgressHUD.isShowing()) {
					mProgressHUD.dismiss();
				}
				CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
				CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
			}
		});
	}

	/*API call to get the all Review`s  Rating.*/
	void getReviewRatingCodes() {
		try {
			mProgressHUD = ProgressHUD.show(this, true, false, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		APIHandler handler = APIHandler.getInstance();
		RequestParams param = new RequestParams();

		// This request carries no product id, only the salt.
		param.add("salt", "YOUR_API_SALT");
		CommonMethods.getInstance().e("", "getReviewRatingCodes API-> " + WebServices_Url.WebServiceUrl + "getReviewRatingCodes");
		CommonMethods.getInstance().e("", "getReviewRatingCodes Params-> " + param);
		handler.addProductToCart(WebServices_Url.WebServiceUrl + "getReviewRatingCodes", param, new APIResponseInterface() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
				CommonMethods.getInstance().e("", "response-> " + response);
				try {
					if (mProgressHUD.isShowing()) {
						mProgressHUD.dismiss();
					}
					String responseString = new String(response, "UTF-8");
					CommonMethods.getInstance().e("", "response in string ->  " + responseString);
					try {
						JSONObject mJsonObj = new JSONObject(responseString);
						JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
						mJsonReturnObj.getString("result");
						String resultText = mJsonReturnObj.getString("resultText");
						// A fail answer shows the server's response text in a snackbar on the root
						// layout, and no popup opens.
						if (resultText != null && resultText.equalsIgnoreCase("fail")) {
							String responsetext = mJsonObj.getString("response");
							CommonMethods.getInstance().displaySnackBar(Activity_Reviews.this, responsetext, LinearLayout_ReviewsParent);
						} else {
							CommonMethods.getInstance().e("", "response in string ->  " + responseString);
							mCodeReviewsResponse = gson.fromJson(responseString, getReviewRatingCodes_Response.class);
							if (mCodeReviewsResponse.getReturnCode().getResult() == 1 && mCodeReviewsResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

								// The popup is built only after the codes arrive, with one row per
								// rating code in response order, added to
								// LinearLayout_parent_RatingGraph.
								Dialog addReviewPopView = CommonMethods.showCustomAlertPopupWindow(Activity_Reviews.this, R.layout.view_popup_add_review);
								final LinearLayout LinearLayout_parent_RatingGraph = (LinearLayout) addReviewPopView.findViewById(R.id.LinearLayout_parent_RatingGraph);
								final EditText Edittext_thoughts = (EditText) addReviewPopView.findViewById(R.id.Edittext_thoughts);
								final EditText Edittext_summary = (EditText) addReviewPopView.findViewById(R.id.Edittext_summary);
								final EditText Edittext_NickName = (EditText) addReviewPopView.findViewById(R.id.Edittext_NickName);
								// The IME actions step the keyboard from thoughts to summary to
								// nickname, where the key shows Done.
								Edittext_thoughts.setImeOptions(EditorInfo.IME_ACTION_NEXT);
								Edittext_summary.setImeOptions(EditorInfo.IME_ACTION_NEXT);
								Edittext_NickName.setImeOptions(EditorInfo.IME_ACTION_DONE);

								for (int i = 0; i < mCodeReviewsResponse.getResponse().getRating_codes().size(); i++) {
									final String title = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getRating_code();
									// rating_id travels with each option_id in the radio button
									// tag, so the change listener can recover both from the
									// checked button alone.
									final String rating_id = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getRating_id();
									LinearLayout parent = new LinearLayout(Activity_Reviews.this);
									LayoutParams parentParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									parentParam.setMargins(0, 0, 0, 5);
									parent.setLayoutParams(parentParam);
									// With weightSum 1, the title column takes 0.20 of the row
									// width and the radio column takes 0.8.
									parent.setWeightSum(1);
									parent.setOrientation(LinearLayout.HORIZONTAL);
									parent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

									LinearLayout RatingParent = new LinearLayout(Activity_Reviews.this);
									LayoutParams parentParamTextInfo = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.20f);
									parentParamTextInfo.setMargins(5, 0, 0, 0);
									RatingParent.setLayoutParams(parentParamTextInfo);
									RatingParent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

									TextView tvTiltle = new TextView(Activity_Reviews.this);
									LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
									tvTiltle.setLayoutParams(textParam);
									tvTiltle.setPadding(5, 0, 0, 0);
									tvTiltle.setText(title);
									tvTiltle.setSingleLine(true);
									tvTiltle.setTextSize(14);
									tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
									tvTiltle.setTypeface(Typeface.DEFAULT_BOLD);
									tvTiltle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
									tvTiltle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
									RatingParent.addView(tvTiltle);

									parent.addView(RatingParent);


									LinearLayout radioparentlayout = new LinearLayout(Activity_Reviews.this);
									LayoutParams radioparentParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.8f);
									radioparentlayout.setLayoutParams(radioparentParam);
									radioparentParam.setMargins(0, 0, 0, 0);

									radioparentlayout.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));

									radioparentlayout.setOrientation(LinearLayout.HORIZONTAL);
									radioparentlayout.setGravity(Gravity.LEFT);

									final RadioGroup radioGroupObj = new RadioGroup(Activity_Reviews.this);
									radioGroupObj.setOrientation(LinearLayout.HORIZONTAL);
									for (int j = 0; j < mCodeReviewsResponse.getResponse().getRating_codes().get(i).getOptions().size(); j++) {
										final String option_id = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getOptions().get(j).getOption_id();
										final RadioButton rdbtn = new RadioButton(Activity_Reviews.this);
										// The tag format is ratingId/optionId, for example 4/17
										// for option 17 of rating 4. Buttons carry blank text so
										// only the circles show, in the order the options arrive.
										rdbtn.setTag(rating_id + "/" + option_id);
										rdbtn.setText("  ");
										radioGroupObj.addView(rdbtn);
									}

									radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
										@Override
										public void onCheckedChanged(RadioGroup group, int checkedId) {
											// The checked button is found again and its tag read.
											// getMeNthParamInString is asked for positions 1 and 2
											// of the tag with separator /, which give the rating
											// id and the option id.
											int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
											View radioButton = radioGroupObj.findViewById(radioButtonID);
											int idx = radioGroupObj.indexOfChild(radioButton);
											String tag = radioGroupObj.getChildAt(idx).getTag().toString();
											String ratingId = CommonMethods.getInstance().getMeNthParamInString(tag, "/", 1);
											String optionId = CommonMethods.getInstance().getMeNthParamInString(tag, "/", 2);
											CommonMethods.getInstance().e("values in radio  ", "rating id= " + ratingId + " value_id= " + optionId);
											// put replaces any earlier option for the same rating,
											// so the map holds one entry per rated code; tag 4/17
											// stores 4 mapped to 17.
											rateValuesHeap.put(ratingId, optionId);
											// This will have all the option chosen by user in rating.
											CommonMethods.getInstance().e("key >>" + ratingId, " value  >" + optionId);
										}
									});
									radioparentlayout.addView(radioGroupObj);
									parent.addView(radioparentlayout);
									LinearLayout_parent_RatingGraph.addView(parent);
								}


								TextView Textview_SubmitReview = (TextView) addReviewPopView.findViewById(R.id.Textview_SubmitReview);
								Textview_SubmitReview.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The checks run in this order and stop at the first
										// failure: thoughts, summary and nickname must each be
										// non-blank after trimming, and then enough ratings must
										// be chosen.
										if (Edittext_thoughts.getText().toString().trim().length() <= 0) {
											Edittext_thoughts.setError("Please type your thoughts first.");
										} else if (Edittext_summary.getText().toString().trim().length() <= 0) {
											Edittext_summary.setError("Please provide summary of your Review.");
										} else if (Edittext_NickName.getText().toString().trim().length() <= 0) {
											Edittext_NickName.setError("Please provide your Nickname.");
										} else if (rateValuesHeap.size() < 3) {
											CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, "Please select one of each of the ratings above.");
										} else {
											if (Webservices.isInternetOn(Activity_Reviews.this)) {
												if (mCatId != null) {
													// The untrimmed text is sent; trimming is used only
													// for the emptiness checks above.
													String reviewText = Edittext_thoughts.getText().toString();
													String summaryText = Edittext_summary.getText().toString();
													String nameText = Edittext_NickName.getText().toString();
													// The popup stays open while the request runs;
													// addProductReview closes it once a non-fail answer
													// arrives.
													addProductReview(reviewText, summaryText, nameText);
												}
											} else {
												CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, getResources().getString(R.string.internet_error));
											}
										}
									}
								});
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
				if (mProgressHUD.isShowing()) {
					mProgressHUD.dismiss();
				}
				CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
				CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
			}
		});
	}


	void addProductReview(String review_text, String summary_textfield, String nickname) {
		try {
			mProgressHUD = ProgressHUD.show(this, true, false, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		APIHandler handler = APIHandler.getInstance();
		RequestParams param = new RequestParams();
		param.add("prod_id", mCatId);
		// Each chosen rating becomes a field named ratings[id], for example ratings[4] with value
		// 17. HashMap iteration order decides the order in which these fields are added.
		for (Map.Entry<String, String> entry : rateValuesHeap.entrySet()) {
			String ratingId = entry.getKey().toString();
			String optionId = entry.getValue();
			param.add("ratings[" + ratingId + "]", optionId);
		}
		param.add("review_field", review_text);
		param.add("summary_field", summary_textfield);
		param.add("nickname_field", nickname);
		param.add("salt", "YOUR_API_SALT");
		// cust_id is added only when a non-empty customer id is stored in shared preferences;
		// otherwise the review is sent without it.
		if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
			param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
		}
		CommonMethods.getInstance().e("", "addProductReview API-> " + WebServices_Url.WebServiceUrl + "addProductReview");
		CommonMethods.getInstance().e("", "addProductReview Params-> " + param);
		handler.addProductToCart(WebServices_Url.WebServiceUrl + "addProductReview", param, new APIResponseInterface() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
				CommonMethods.getInstance().e("", "response-> " + response);
				try {
					if (mProgressHUD.isShowing()) {
						mProgressHUD.dismiss();
					}
					String responseString = new String(response, "UTF-8");
					CommonMethods.getInstance().e("", "response in string ->  " + responseString);
					try {
						JSONObject mJsonObj = new JSONObject(responseString);
						JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
						mJsonReturnObj.getString("result");
						String resultText = mJsonReturnObj.getString("resultText");
						// On a fail answer, the snackbar shows the server message and the popup
						// stays open, so the user can change the form and submit again.
						if (resultText != null && resultText.equalsIgnoreCase("fail")) {
							String responsetext = mJsonObj.getString("response");
							CommonMethods.getInstance().displaySnackBar(Activity_Reviews.this, responsetext, LinearLayout_ReviewsParent);
						} else {
							CommonMethods.getInstance().e("", "response in string ->  " + responseString);
							mResponseAddReview = gson.fromJson(responseString, addproductReview_APiResponse.class);
							if (mResponseAddReview.getReturnCode().getResult() == 1 && mResponseAddReview.getReturnCode().getResultText().equalsIgnoreCase("success")) {

								// The success toast appears only for result 1 with the text
								// success.
								CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, mResponseAddReview.getResponse().getMsg());

							}
							// Any non-fail answer closes the popup, whether or not the toast was
							// shown. The review list is not reloaded here.
							CommonMethods.closeAlertPopupWindow();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
				if (mProgressHUD.isShowing()) {
					mProgressHUD.dismiss();
				}
				CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
				CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
			}
		});
	}


	/**
	 * Builds one card for the review at position and appends it to LinearLayout_Reviews. A
	 * 0.3-weight column shows a title and a small bar for each vote, or a No Ratings label when
	 * votes is null. Beside it, a 0.7-weight column shows the title, the detail and a byline.
	 */
	private void insertRatingBar(ReviewList_APiResponse mResponse, int position) {

		LinearLayout mainparent = new LinearLayout(this);
		LayoutParams MainparentParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		MainparentParam.setMargins(30, 15, 30, 15);
		mainparent.setLayoutParams(MainparentParam);
		mainparent.setWeightSum(1);
		mainparent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		mainparent.setBackground(getResources().getDrawable(R.drawable.layout_bg_shape_no_border_offwhite));
		mainparent.setOrientation(LinearLayout.HORIZONTAL);


		LinearLayout parent = new LinearLayout(this);
		LayoutParams parentParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f);
		parentParam.setMargins(0, 0, 0, 5);
		parent.setLayoutParams(parentParam);
		parent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		parent.setOrientation(LinearLayout.VERTICAL);

		// one title and one rating bar per vote of the review
		if (mResponse.getResponse().getReviews().get(position).getVotes() != null) {
			for (int j = 0; j < mResponse.getResponse().getReviews().get(position).getVotes().size(); j++) {

				final String title = mResponse.getResponse().getReviews().get(position).getVotes().get(j).getRating_code();
				final String percent = mResponse.getResponse().getReviews().get(position).getVotes().get(j).getPercent();
				LinearLayout TextInfoParent = new LinearLayout(this);
				LayoutParams parentParamTextInfo = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				parentParamTextInfo.setMargins(15, 0, 0, 0);
				TextInfoParent.setLayoutParams(parentParamTextInfo);
				TextInfoParent.setOrientation(LinearLayout.VERTICAL);

				TextView tvTiltle = new TextView(this);
				LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				tvTiltle.setLayoutParams(textParam);
				tvTiltle.setPadding(5, 0, 0, 0);
				tvTiltle.setText(title);
				tvTiltle.setSingleLine(true);
				tvTiltle.setTextSize(13);

				tvTiltle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

				tvTiltle.setTextColor(getResources().getColor(R.color.app_textcolor));
				TextInfoParent.addView(tvTiltle);

				parent.addView(TextInfoParent);

				LinearLayout RatingParent = new LinearLayout(this);
				LayoutParams parentParamRating = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				parentParamRating.setMargins(15, 0, 0, 0);
				RatingParent.setLayoutParams(parentParamRating);
				RatingParent.setGravity(Gravity.CENTER);
				RatingParent.setOrientation(LinearLayout.VERTICAL);

				// These are small five-star bars with half-star steps; each vote's percent is
				// scaled the same way as the overall rating.
				RatingBar rating_bar = new RatingBar(this, null, android.R.attr.ratingBarStyleSmall);
				rating_bar.setNumStars(5);
				rating_bar.setStepSize(0.5f);
				String rate = percent;
				if (rate.equalsIgnoreCase("true") && rate.equalsIgnoreCase("false") && !rate.equalsIgnoreCase("")) {
					CommonMethods.getInstance().e("", "rating-> " + rate + " is not in valid format");
				} else {
					// A null or non-numeric percent throws here or on the check just above. That
					// ends the card loop in getReviewsPage at its catch, leaving the earlier cards
					// drawn.
					double ratingval = Double.parseDouble(rate);
					// For example, a vote percent of 70 gives 5*70/100 = 3.5 stars.
					float stars = (float) ((5 * ratingval) / 100);
					rating_bar.setRating(stars);
				}
				RatingParent.addView(rating_bar);

				parent.addView(RatingParent);
			}
		} else {
			TextView tvNoReview = new TextView(this);
			LayoutParams textParam1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// A top padding of 90 pushes the No Ratings label down inside the card.
			tvNoReview.setPadding(10, 50 + 40, 10, 10);
			tvNoReview.setText("No Ratings");
			tvNoReview.setSingleLine(true);
			tvNoReview.setTextSize(14);
			tvNoReview.setLayoutParams(textParam1);
			tvNoReview.setGravity(Gravity.CENTER);
			tvNoReview.setTextColor(getResources().getColor(R.color.app_textcolor));
			parent.addView(tvNoReview);
		}

		mainparent.addView(parent);


		LinearLayout parentText = new LinearLayout(this);
		LayoutParams parentParamText = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f);
		parentParamText.setMargins(0, 0, 0, 5);
		parentText.setLayoutParams(parentParamText);
		parentText.setGravity(Gravity.CENTER_VERTICAL);
		parentText.setOrientation(LinearLayout.VERTICAL);

		TextView titleView = new TextView(this);
		LayoutParams titleParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleView.setPadding(10, 30, 10, 10);
		titleView.setText(mResponse.getResponse().getReviews().get(position).getTitle());
		titleView.setSingleLine(true);
		titleView.setTextSize(14);
		titleView.setLayoutParams(titleParam);
		titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		titleView.setTextColor(getResources().getColor(R.color.productlist_type));
		parentText.addView(titleView);


		TextView detailView = new TextView(this);
		LayoutParams detailParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		detailView.setPadding(10, 10, 10, 10);
		detailView.setText(mResponse.getResponse().getReviews().get(position).getDetail());
		detailView.setTextSize(14);
		detailView.setLayoutParams(detailParam);
		detailView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		detailView.setTextColor(getResources().getColor(R.color.colorPrimary));
		parentText.addView(detailView);

		TextView bylineView = new TextView(this);
		LayoutParams bylineParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bylineView.setPadding(10, 5, 10, 5);
		// The byline joins the nickname and created_at, separated by four spaces.
		bylineView.setText("By " + mResponse.getResponse().getReviews().get(position).getNickname() + "    " + mResponse.getResponse().getReviews().get(position).getCreated_at());
		bylineView.setSingleLine(true);
		bylineView.setTextSize(12);

		bylineView.setLayoutParams(bylineParam);
		bylineView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		bylineView.setTextColor(getResources().getColor(R.color.app_textcolor));

		parentText.addView(bylineView);

		mainparent.addView(parentText);

		LinearLayout_Reviews.addView(mainparent);

	}

	/**
	 * Finds the toolbar's logo view by its content description and returns the first match, or
	 * null. If the logo has no description, the fixed text logoContentDescription is applied first
	 * so findViewsWithText can match it, and it is cleared again before returning.
	 */
	public static View getToolbarLogoIcon(Toolbar toolbar) {
		//check if contentDescription previously was set
		boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
		String contentDescription = String.valueOf(!hadContentDescription ? toolbar
				.getLogoDescription() : "logoContentDescription");
		toolbar.setLogoDescription(contentDescription);
		ArrayList<View> potentialViews = new ArrayList<View>();
		//find the view based on it's content description, set programatically or with android:contentDescription
		toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		View logoIcon = null;
		if (potentialViews.size() > 0) {
			logoIcon = potentialViews.get(0);
		}
		//Restore previous contentDescription
		if (hadContentDescription)
			toolbar.setLogoDescription(null);
		return logoIcon;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bound view fields through Activity_Reviews$$ViewBinder's unbind.
		ButterKnife.unbind(this);
	}
}
