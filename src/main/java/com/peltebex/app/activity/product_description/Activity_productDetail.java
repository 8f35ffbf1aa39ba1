/*
 * Shows the detail screen for one product and sends it to the cart. onCreate reads the product id
 * and auto-action flags from the intent, and getProductDetail fetches the product JSON on a
 * background task. onPostExecute parses it into one ProductDescriptionModel appended to
 * mProductDetailList, and saves configurable attribute options into the local DBClass tables.
 * upDateUI then builds the screen at run time: image pager, prices, specifications, custom
 * options, bundle options, associated rows, colour/size spinners, related-product cards and
 * downloadable items. The option widgets' listeners share running totals through priceHmap and
 * cartFinalPrice. The add-to-cart, buy-now and menu handlers read the same model, the same
 * shared-preference values (customer id, quote id, cart count) and the KeyCodeto_BuyNow flag.
 */
package com.peltebex.app.activity.product_description;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Bind;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.addToCartResponse;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import butterknife.ButterKnife;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.adapter.viewPager_productDetail_adapter;
import com.peltebex.app.utils.WebServices_Url;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.apache.http.Header;
import android.os.AsyncTask;
import com.peltebex.app.API.productDetailApi.ProductDescConst;
import com.peltebex.app.API.productListingApi.ProductListConst;
import com.peltebex.app.utils.Settings;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import android.graphics.Paint;
import android.text.Html;
import com.peltebex.app.API.productDetailApi.Product_DownloadLinks;
import com.peltebex.app.API.productDetailApi.Product_downloadable_Options;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.customClasses.Rounded_ImageView;
import android.graphics.Rect;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;


/**
 * The activity is its own DialogInterface.OnCancelListener, so cancelling either progress HUD it
 * shows (product load or add to cart) runs onCancel and dismisses mProgressHUD.
 */
public class Activity_productDetail extends AppCompatActivity implements DialogInterface.OnCancelListener
{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    @Bind(R.id.LinearLayout_AddtoWishList)
    LinearLayout mLinearLayout_AddtoWishList;


    @Bind(R.id.LinearLayout_BuyNow)
    LinearLayout mLinearLayout_BuyNow;

    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    @Bind(R.id.parent_relatedproducts)
    LinearLayout mParent_RelatedProduct;
    @Bind(R.id.product_desc)
    TextView mProductDesc;
    @Bind(R.id.productdetail_option_area)
    LinearLayout mProductDetailOptionArea;
    @Bind(R.id.productdetail_optionSize_area)
    LinearLayout mProductDetailOptionSizeArea;
    @Bind(R.id.productdetail_specificationarea)
    LinearLayout mProductDetailSpecificationArea;
    @Bind(R.id.productdetail_addtocart)
    TextView mProductDetail_AddToCart;
    @Bind(R.id.productdetail_specification_container)
    LinearLayout mProductDetail_SpecificationContainer;
    @Bind(R.id.product_finalprice)
    TextView mProductFinalPrice;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.product_reviewcount)
    TextView mProductReviewCount;
    @Bind(R.id.product_stock_availability)
    TextView mProductStockAvalability;
    @Bind(R.id.productdetail_downloadable)
    LinearLayout mProductdetail_downloadable;
    @Bind(R.id.relatedproducts_area)
    LinearLayout mRelatedProductsArea;
    @Bind(R.id.productdetail_Associated_area)
    LinearLayout mproductdetail_Associated_area;
    @Bind(R.id.productdetail_bundleOptions_area)
    LinearLayout mproductdetail_bundleOptions_area;
    /**
     * Image pager. getHomeListData fills it once upDateUI has turned the product's image list into
     * banner entries.
     */
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;

    /**
     * Replaced with a fresh viewPager_productDetail_adapter each time getHomeListData runs.
     */
    PagerAdapter adapter;
    /**
     * Cart badge text inside the hot-list action view. It is only assigned in onCreateOptionsMenu,
     * so it is null until the menu exists, and updateHotCount does nothing while it is null.
     */
    TextView bagde_text;
    /**
     * Id read from the category_id intent extra. getProductDetail sends it as prod_id, and the
     * login hand-offs pass it back so the same product can be reopened.
     */
    String mCatId;
    RadioGroup mLikeRadioGroup;
    /**
     * Set to this by init(). getProductDetail hands it to ProgressHUD.show, so init must run
     * before the product request starts.
     */
    DialogInterface.OnCancelListener onCancelListener;

    /**
     * Assigned in onCreate right after binding. Every dynamic view builder and listener creates
     * views and reads resources through it, so none of them may run before onCreate.
     */
    Context mContext;
	/**
	 * Container for the first configurable-attribute spinner, which upDateUI builds from the first
	 * id in IdArray.
	 */
	@Bind(R.id.LinearLayout_ColorParent)
	LinearLayout LinearLayout_ColorParent;
	/**
	 * Container for the dependent attribute spinner that OnItemSpinnerSC rebuilds after each
	 * selection in a configurable spinner.
	 */
	@Bind(R.id.LinearLayout_SizeParent)
	LinearLayout LinearLayout_SizeParent;
	/**
	 * Local database adapter obtained in onCreate. getProductDetail writes configurable option
	 * rows into it, and upDateUI and OnItemSpinnerSC read them back by attribute id.
	 */
	DBClass DBProduct;

    /**
     * Attribute ids returned by DBProduct.getIds() in upDateUI. Position 0 feeds the first
     * spinner, and the selection listener queries positions 1 and 2 for the dependent spinners.
     */
    private ArrayList<String> IdArray = new ArrayList<String>();

    /**
     * Set from the keytosetproductdetail extra in onCreate, so it is null when the extra is
     * absent. A value of "1" makes onPostExecute start preAddToCartVerification as soon as the
     * product is loaded.
     */
    String KeyCodeto_autoAddCard="0";
    /**
     * Set from the keytoBUYNOW extra in onCreate, then overwritten by the buy-now ("1") and
     * add-to-cart ("0") handlers. addToCart opens the cart screen after a successful add only when
     * it reads "1".
     */
    String KeyCodeto_BuyNow="0";


	/**
	 * Numeric final price parsed by upDateUI after commas are removed. It seeds the "finalprice"
	 * and "cartfinalprice" entries of priceHmap.
	 */
	Float finalprice=null;

	JSONObject mCombinationObject;

	/**
	 * Whether the description text is shown; handleDescriptionClick flips it together with the
	 * view's visibility.
	 */
	Boolean isDescriptionView = false;

	int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};

	/**
	 * Price state shared by every option listener. "finalprice" holds the base price from
	 * upDateUI, "cartfinalprice" a running total, "Color" and "Size" the last extras picked in
	 * custom dropdowns, and the builders add one entry per option label or choice title with its
	 * extra price.
	 */
	HashMap<String, Float> priceHmap = new HashMap<String, Float>();
	HashMap<String, String> labelMap = new HashMap<String, String>();
	/**
	 * Base used by the text-field and radio price listeners. upDateUI sets it to the final price,
	 * and the custom and bundle spinner listeners reload it from priceHmap's "cartfinalprice"
	 * entry.
	 */
	Float cartFinalPrice = null;

	/**
	 * Created anew for each successful add-to-cart response and used only to map that response to
	 * addToCartResponse.
	 */
	private Gson gson;

	/**
	 * Static list of banners for the pager. upDateUI clears it and refills it from the current
	 * product's images before getHomeListData copies it into the adapter.
	 */
	static public ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();

	/**
	 * Image-loading options. initView builds them with placeholder drawables during onCreate, so
	 * the logo fallback in insertProduct is used only when they are still null.
	 */
	DisplayImageOptions options;


    /**
     * Each successful load appends one model. All readers, including upDateUI, the buy buttons and
     * the verification methods, use element 0 only, and an empty list means the product has not
     * loaded yet.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();
    /**
     * Shared by the product load and addToCart. Both success and failure callbacks dismiss it when
     * it is showing, and onCancel dismisses it when the user cancels.
     */
    private ProgressHUD mProgressHUD;// for progress dialog
	/**
	 * Gson mapping of the latest successful add-to-cart body. It is read at once for the quote id,
	 * the cart count and the message.
	 */
	private addToCartResponse mAddToCartResponse;
    /**
     * Per associated product id, insertOrderSummary stores "0" here when it builds that product's
     * row.
     */
    private HashMap<String, String>priceHeap =new HashMap<String, String>();


	/**
	 * Selection listener for the custom-option dropdowns made by addSpinerOption. It updates the
	 * shown final price from the base price plus the extra price of the chosen entry.
	 */
	private AdapterView.OnItemSelectedListener OnItemSpinnerCL = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id)
		{

			// getChildAt(0) is the row currently shown in the closed spinner. The option list is
			// read from its spinner_text view's tag, and nothing changes when that tag is null.
			final TextView tv = (TextView)parent.getChildAt(0).findViewById(R.id.spinner_text);
			tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
			List<Product_AdditionalInfoModel> listObj = (List<Product_AdditionalInfoModel>) tv.getTag();


			if (listObj != null)
			{

					mProductFinalPrice.getText().toString();
				    CommonMethods.getInstance().e("","Selected Extra Price-> "+listObj.get(pos).getAdditionalField_price());


						// Every entry built for one option carries that option's title as
						// parentType (upDateUI sets it on each), so element 0 identifies which
						// option changed.
						String changedLabel=listObj.get(0).getParentType();
						// Only options titled Color or Size, matched ignoring case, keep their
						// last extra price in priceHmap. Any other option contributes only its
						// currently selected extra.
						if (changedLabel.equalsIgnoreCase("Color")) {
							priceHmap.put("Color",Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
							CommonMethods.getInstance().e("","color price "+Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
						}
                        if (changedLabel.equalsIgnoreCase("Size")) {
							priceHmap.put("Size",Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
							CommonMethods.getInstance().e("","size price "+Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
						}

                    // addSpinerOption already stores each option's first price under the option's
                    // own title, so an option titled exactly Color or Size has a key here before
                    // any selection.
                    Float previousprice = priceHmap.get("finalprice");
                    Float colorPrice = priceHmap.get("Color");
                    Float sizePrice = priceHmap.get("Size");
                    Float finalPrice =0.0f;
                    // Example: base 100 with Color 5 and Size 3 stored gives 108. If either is
                    // missing, the base plus only the selected entry's extra is used, so base 100
                    // and a selected extra of 7 gives 107.
                    if(colorPrice!=null && sizePrice!=null){
                        finalPrice = previousprice + colorPrice + sizePrice;
                    }else{
                        finalPrice = previousprice + (Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
                    }

                    CommonMethods.getInstance().e("","previousprice-> "+previousprice);
                    CommonMethods.getInstance().e("","colorPrice-> "+colorPrice);
                    CommonMethods.getInstance().e("","sizePrice-> "+sizePrice);
                    CommonMethods.getInstance().e("","finalPrice-> "+finalPrice);

					// The new total is only displayed here. It is not written to the
					// "cartfinalprice" entry.
					mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


					// cartFinalPrice is refreshed from the stored running total, which the
					// text-field and radio listeners keep, so a later text change starts from that
					// stored value.
					cartFinalPrice = priceHmap.get("cartfinalprice");
                    CommonMethods.getInstance().e("","cartfinalprice-> "+String.valueOf(priceHmap.get("cartfinalprice")));


			}


		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Selection listener for the configurable-attribute spinners built by addSpinerSizeColor.
	 * Choosing a real option limits the next attribute's spinner to options that share at least
	 * one product id with the choice.
	 */
	private AdapterView.OnItemSelectedListener OnItemSpinnerSC = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {


			// The first child is the displayed row. Its spinner_text view's tag holds the
			// Product_ConfigOptions_Model list the spinner was built from.
			View childView = (View)parent.getChildAt(0);


             CommonMethods.getInstance().e("","child countt  " +LinearLayout_ColorParent.getChildCount());


			final TextView tv = (TextView)childView.findViewById(R.id.spinner_text);
			tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
			List<Product_ConfigOptions_Model> listObj = (List<Product_ConfigOptions_Model>) tv.getTag();

			if (listObj != null)
			{
				mProductFinalPrice.getText().toString();

				// Index 0 of every such list is the "Select" placeholder, and choosing it leaves
				// the dependent spinner as it is.
				if(!listObj.get(pos).getOption_label().equalsIgnoreCase("Select")){

				    CommonMethods.getInstance().e("","Selected Id -> "+listObj.get(pos).getOption_id());
				    CommonMethods.getInstance().e("","Selected Label -> "+listObj.get(pos).getOption_label());
				    CommonMethods.getInstance().e("","Related Products -> "+listObj.get(pos).getOption_Products());

					String optionProducts = listObj.get(pos).getOption_Products();
					listObj.get(pos).getOption_id();

					// Option_Products is the comma-joined id string that getProductDetail stored,
					// so "12,15" becomes the list ["12", "15"].
					List<String> ProductList = Arrays.asList(optionProducts.split(","));

					// Picking a Color option clears the whole dependent container before it is
					// rebuilt, so no spinner from an earlier colour remains.
					if (listObj.get(pos).getAttribute_label().equalsIgnoreCase("Color"))
					{
						LinearLayout_SizeParent.removeAllViews();
						ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<Product_ConfigOptions_Model>();

						for(int r=0;r<ProductList.size();r++)
						{
							// Each product id is looked up on its own with its index r, and a
							// failure on one id, including IdArray having fewer than two entries,
							// is printed and the loop goes on to the next id.
							try {
								if (IdArray != null) {
                                    ArrayList<Product_ConfigOptions_Model> arrSizeinfo = DBProduct.getSizeInfo(IdArray.get(1), ProductList.get(r), r);
                                    for (int i = 0; i < arrSizeinfo.size(); i++) {
                                        AvailaibleOptions.add(arrSizeinfo.get(i));
                                    }
                                }

							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}


						// add blank at position 0
						Product_ConfigOptions_Model ConfigObj = new Product_ConfigOptions_Model();
						ConfigObj.setAttribute_id("");
						ConfigObj.setAttribute_label("");
						ConfigObj.setOption_id("");
						ConfigObj.setOption_label("Select");
						ConfigObj.setOption_Products("");
						// The placeholder is added only when at least one option was found, so no
						// spinner appears when nothing matches. Once it is in front, index 1 is
						// the first real option and gives the attribute label, so [M, L] becomes
						// ["Select", M, L] labelled from M.
						if(AvailaibleOptions.size()>0)
						{
							// add blank Product-at pos 0
							AvailaibleOptions.add(0, ConfigObj);	
							addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(1).getAttribute_label(), AvailaibleOptions, true);

						}

					}
					// Picking a Size option keeps the first child of the dependent container and
					// then appends another spinner for the attribute at IdArray position 2.
					if (listObj.get(pos).getAttribute_label().equalsIgnoreCase("Size"))
					{
						for(int c=0;c<LinearLayout_SizeParent.getChildCount();c++)
						{
							if(c!=0)
							{
								LinearLayout_SizeParent.removeViewAt(c);
							}
						}


						ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<Product_ConfigOptions_Model>();
						for(int r=0;r<ProductList.size();r++)
						{

							try {
								if (IdArray != null) {
                                    // Same lookup as the Color branch, but against the third
                                    // attribute id, so a chain of three attributes can narrow step
                                    // by step.
                                    ArrayList<Product_ConfigOptions_Model> arrSizeinfo = DBProduct.getSizeInfo(IdArray.get(2), ProductList.get(r), r);
                                    for (int i = 0; i < arrSizeinfo.size(); i++) {
                                        AvailaibleOptions.add(arrSizeinfo.get(i));
                                    }
                                }

							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
						}


						// add blank at position 0
						Product_ConfigOptions_Model ConfigObj = new Product_ConfigOptions_Model();
						ConfigObj.setAttribute_id("");
						ConfigObj.setAttribute_label("");
						ConfigObj.setOption_id("");
						ConfigObj.setOption_label("Select");
						ConfigObj.setOption_Products("");
						if(AvailaibleOptions.size()>0)
						{
							// add blank Product-at pos 0
							AvailaibleOptions.add(0, ConfigObj);	
							// The new spinner again uses OnItemSpinnerSC, so choosing in it can
							// trigger the next narrowing step.
							addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(1).getAttribute_label(), AvailaibleOptions, true);
						}
					}
				}

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Selection listener for bundle dropdowns made by addSpinerBundleOptions. The shown price is
	 * the base price plus the chosen selection's bundle price.
	 */
	private AdapterView.OnItemSelectedListener OnItemSpinnerBundle = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {


			// The bundle selection list is read from the tag of the displayed row's spinner_text
			// view, as in the custom-option listener.
			final TextView tv = (TextView)parent.getChildAt(0).findViewById(R.id.spinner_text);
			tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
			List<ProductDetail_BundleOptions> listObj = (List<ProductDetail_BundleOptions>) tv.getTag();


				mProductFinalPrice.getText().toString();
				CommonMethods.getInstance().e("","Selected Extra Price-> "+listObj.get(pos).getSelection_bundle_price());

				CommonMethods.getInstance().e("","size price "+Float.parseFloat(listObj.get(pos).getSelection_bundle_price()));

				// Example: base 50 and a selection price of "10.00" show 60.0. The total is only
				// displayed, and cartFinalPrice is then reloaded from the stored running total.
				Float previousprice = priceHmap.get("finalprice");
				Float finalPrice = previousprice + (Float.parseFloat(listObj.get(pos).getSelection_bundle_price()));

				CommonMethods.getInstance().e("","previousprice-> "+previousprice);
				CommonMethods.getInstance().e("","finalPrice-> "+finalPrice);

				mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);


				cartFinalPrice = priceHmap.get("cartfinalprice");
				CommonMethods.getInstance().e("","cartfinalprice-> "+String.valueOf(priceHmap.get("cartfinalprice")));


		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};


    /**
     * Shows a non-cancelable message dialog with a single OK button that dismisses it. No request
     * is made.
     */
    @OnClick(R.id.LinearLayout_AddtoWishList) void onAddtowishList() {

        final AlertDialog.Builder alert_box = new AlertDialog.Builder(Activity_productDetail.this);

        alert_box.setTitle("Message");

        alert_box.setCancelable(false);

        alert_box.setMessage("Soon we are releasing an updraded version of our APP to support this feature...");

        alert_box.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        alert_box.show();
    }


    /**
     * Buy-now entry point. It does nothing until the product has loaded and refuses with a
     * snackbar unless in_stock is "1". Guests who have not confirmed before get the welcome popup,
     * and everyone else goes straight to preAddToCartVerification_BuyNow.
     */
    @OnClick(R.id.LinearLayout_BuyNow) void onBuyNow() {


        if (mProductDetailList != null && mProductDetailList.size() > 0) {

            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1"))
            {

                // A null or empty stored CustomerID is treated as "not logged in"; the same test
                // appears in the add-to-cart and menu code.
                if(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))==null || (SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))).equalsIgnoreCase("")) {

                    // bool_askconfirm records that the user already chose to continue as a guest,
                    // so the popup is shown until that choice has been made once.
                    if (!SharedPreferencesHandler.getBooleanValues(Activity_productDetail.this, getResources().getString(R.string.bool_askconfirm))) {

                        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_productDetail.this, R.layout.activity_welcome_popup);


                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CommonMethods.closeAlertPopupWindow();
                                // The flag and the stored choice are set before the hand-off, so
                                // later taps skip the popup.
                                KeyCodeto_BuyNow = "1";
                                SharedPreferencesHandler.setBooleanValues(Activity_productDetail.this, getResources().getString(R.string.bool_askconfirm), true);

                                preAddToCartVerification_BuyNow();


                            }
                        });


                        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CommonMethods.closeAlertPopupWindow();
                                // This screen is finished before the login screen starts. The
                                // intentto value "BuyNow" and the product id travel with the
                                // intent so the login screen can bring the flow back.
                                finish();


                                Intent it = new Intent(Activity_productDetail.this, Activity_login.class);
                                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                                startActivity(it);

                            }
                        });

                    }
                    else
                    {
                        KeyCodeto_BuyNow="1";
                        preAddToCartVerification_BuyNow();
                    }

                }
                else
                {
                    KeyCodeto_BuyNow="1";
                    preAddToCartVerification_BuyNow();
                }
            }
            else
            {

                CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, "Product is Out of stock.", mParentLayout);
            }

		}


    }

    /**
     * Add-to-cart entry point, with the same loaded and in-stock checks as buy now. Guests who
     * have not confirmed see Signup_login_Popup, and other users go on to
     * preAddToCartVerification.
     */
    @OnClick(R.id.LinearLayout_AddtoCart) void onAddToCartClick() {

        if (mProductDetailList != null && mProductDetailList.size() > 0)
        {

            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1"))
            {

            // Cleared here so that a successful addToCart stays on this screen instead of opening
            // the cart.
            KeyCodeto_BuyNow="0";
            if(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))==null || (SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))).equalsIgnoreCase(""))
            {

                // Add to Cart for Unregister User
                if(!SharedPreferencesHandler.getBooleanValues(Activity_productDetail.this,getResources().getString(R.string.bool_askconfirm)))
                {
                    Signup_login_Popup();
                }
                else
                {
                    preAddToCartVerification();
                }
            }
            else
            {
                preAddToCartVerification();
            }

            }
            else
            {

                CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, "Product is Out of stock.", mParentLayout);
            }


        }


    }


    /**
     * Builds the add-to-cart request for the loaded product with quantity 1 and the stored quote
     * id, or "" when none is stored. It needs a network connection and refuses products that have
     * custom options.
     */
    void preAddToCartVerification()
    {

            if (mProductDetailList != null && mProductDetailList.size() > 0)
                {


                // Looks up the radio group that addRadioOption and addRadioBundleOption give the
                // id id_productdetail_likeGroup. The result is stored but not read afterwards in
                // this method.
                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                CommonMethods.getInstance().e("","Product Id-> "+mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("","Product SKU-> "+mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("","Product Size-> "+"");
                CommonMethods.getInstance().e("","Product Color-> "+"");
                CommonMethods.getInstance().e("","Product View-> "+"");
                CommonMethods.getInstance().e("","Product Final Price-> "+"");


                String productId    = mProductDetailList.get(0).getId();
                int    qty          = 1;
                String sku          = mProductDetailList.get(0).getSku();
                String quote_id     = null;
                String cust_id      = null;


                    // Reuses the cart (quote) id saved by an earlier successful add, so several
                    // products go into the same cart.
                    if(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.quoteID))!=null)
                    {
                        quote_id = SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.quoteID));

                    }

                    if(quote_id==null)
                    {
                        quote_id="";
                    }
                    if(cust_id==null)
                    {
                        cust_id="";
                    }

				// call API For Add to Cart
				if(Webservices.isInternetOn(Activity_productDetail.this))
				{
                    // mOptionList is only set when the options array has at least one entry, so
                    // products without custom options pass this check and are sent to the server.
                    if ((mProductDetailList.get(0).getmOptionList() != null) && (mProductDetailList.get(0).getmOptionList().size() > 0))
                    {
                        CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, "Product can't be Added..", mParentLayout);
                    }else{
                        addToCart(productId, qty, sku, quote_id, cust_id);
                    }
				}
				else
				{
					CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this,getResources().getString(R.string.internet_error), mParentLayout);
				}
            }


	    }


    /**
     * Buy-now variant. It applies the same loaded, option and network checks, but makes no
     * request: it hands product id, sku, quantity 1, quote id and code "1" to the cart screen as
     * extras.
     */
    void preAddToCartVerification_BuyNow() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("", "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e("", "Product SKU-> " + mProductDetailList.get(0).getSku());
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");

            String productId = mProductDetailList.get(0).getId();
            String sku = mProductDetailList.get(0).getSku();
            int qty = 1;
            String quote_id = null;

            if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
            }// end if
            if (quote_id == null)
                quote_id = "";

            if (Webservices.isInternetOn(this)) {
                if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                    CommonMethods.getInstance().displaySnackBar(this, "Product can't be Added..", mParentLayout);
                } else {
                    // product can be added
                    Intent it = new Intent(this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    it.putExtra("code", "1");
                    startActivity(it);
                }// end if
            } else {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
            }// end if
        }// end if
    }// end add to cart verification

    /**
     * Posts the product to the addtocart endpoint. On success it stores the returned quote id and
     * cart count, refreshes the badge, shows the server message, and opens the cart when
     * KeyCodeto_BuyNow is "1".
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {
        try {
            // Cancelable HUD whose cancel goes to this activity's onCancel. Failures to show it
            // are printed and the request still goes out.
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        param.add("qty", "" + qty);
        param.add("sku", SKU);
        param.add("quote_id", quoteID);
        // The customer id sent is read from preferences when the request is built, so a guest
        // sends whatever that stored value is.
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                // The HUD is dismissed before parsing, so it closes even when the body is
                // malformed.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        // The status envelope is found under SliderCategoryConst's returnCode key;
                        // a missing envelope throws and goes to the catch below.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // A "fail" status shows the server's plain response text instead of
                        // mapping the body, because the success model may not fit a failure body.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            // A success needs both result 1 and "success" text. Anything else
                            // shows the message from the response object.
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // An empty or missing quote id leaves the stored one in place.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_productDetail.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                }//end if
                                // A count of 0 leaves the stored cart count unchanged, so the
                                // badge keeps showing its earlier number.
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_productDetail.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                }//end if
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_productDetail.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_productDetail.this, mAddToCartResponse.getResponse().getMsg());
                                if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    Intent it = new Intent(Activity_productDetail.this, Activity_CartDetails.class);
                                    startActivity(it);
                                }// end if
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                            }// end if
                        }//end if

                    } catch (Exception e) {
                        // Malformed JSON or a missing field is reported through handleMyException.
                        CommonMethods.handleMyException(Activity_productDetail.this);
                        e.printStackTrace();
                    }// end try catch
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_productDetail.this);
                    e.printStackTrace();
                }// end try catch
            }// end on success

            // A transport failure only closes the HUD and logs status and body; the user gets no
            // message.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }// end on failure
        });// end handler.addProductToCart
    }// end addToCart


    /**
     * Guest/login choice for add to cart. Continue-as-guest stores bool_askconfirm and proceeds
     * with the add. Login finishes this screen and opens login with intentto "AddtoCart" and the
     * product id.
     */
    private void Signup_login_Popup() {

        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);

        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                SharedPreferencesHandler.setBooleanValues(Activity_productDetail.this, getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();
            }
        });

        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                finish();
                Intent it = new Intent(Activity_productDetail.this, Activity_login.class);
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                startActivity(it);
            }
        });
    }
    /**
     * Order matters: binding comes before initToolBar reads mToolbar, mContext is set before any
     * resource lookup, and init sets the HUD cancel listener before getProductDetail uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initToolBar();
        init();

        // The database is prepared before the request is started, so its onPostExecute can save
        // option rows into it. A creation failure is only printed.
        DBProduct = DBClass.getDBAdapterInstance(this);
        try {
            DBProduct.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }// end try catch

        // getStringExtra returns null for a missing extra, and onPostExecute checks for null
        // before comparing these flags with "1".
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        // With no id the request is never made, so the screen shows no product and both buy
        // buttons do nothing.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }// end if
        }// end if

    }// end onCreate

    /**
     * Kept separate so the listener field is set before the product request's onPreExecute reads
     * it.
     */
    void init() {
        onCancelListener = this;
    }// end init


    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }// end onDestroy

    /**
     * Inflates the product menu, shows the order and profile items only for a logged-in customer,
     * and wires the cart badge view. It shows the stored cart count and opens the cart on tap
     * unless the count is 0.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_productdetail, menu);

        final MenuItem item = menu.findItem(R.id.menu_hotlist);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
        } else {
            OrderView.setVisible(false);
            Userprofile.setVisible(false);
        }// end if

        // The cart item uses a custom action view, and its hotlist_hot text becomes the badge that
        // updateHotCount changes.
        View menu_hotlist = item.getActionView();

        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }// end if

        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        // Creating the listener is enough: its constructor registers itself for click and
        // long-click on the action view. A long click shows the hint "Show hot message".
        new MyMenuItemStuffListener(menu_hotlist, "Show hot message") {
            @Override
            public void onClick(View v) {
                // An empty cart (count 0) shows the Empty_cart toast instead of opening the cart
                // screen.
                if (SharedPreferencesHandler.getIntValues(Activity_productDetail.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_productDetail.this, getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_productDetail.this, Activity_CartDetails.class);
                    startActivity(it);
                }// end if


            }// end onClick
        };// end MyMenuItemStuffListener
        return true;
    }// end onCreateOptionsMenu


    // Call to update the notification count
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new_hot_number == 0)
                    bagde_text.setVisibility(View.GONE);
                else {
                    bagde_text.setVisibility(View.VISIBLE);
                    bagde_text.setText(Integer.toString(new_hot_number));
                }// end if
            }
        });
    }// end updateHotCount

    /**
     * Runs each time the menu is about to show, so visibility follows logins and logouts made on
     * other screens while this one stays open.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));

        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            menu.findItem(R.id.user_profile).setVisible(true);
            menu.findItem(R.id.action_order).setVisible(true);
        } else {
            menu.findItem(R.id.user_profile).setVisible(false);
            menu.findItem(R.id.action_order).setVisible(false);
        }
        return true;
    }// end onPrepare

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the user cancels either HUD; the request itself is not cancelled.
        mProgressHUD.dismiss();
    }// end onCancel

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge when returning from the cart or login screens, where the stored
        // count may have changed.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));


    }

    /**
     * Routes menu picks to app info, profile, orders, or a cart toast. The profile item starts its
     * screen without returning, so it goes on through the remaining checks and ends in the
     * superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(Activity_productDetail.this, Activity_AppInfo.class);
            startActivity(appInfo);
            return true;
        }

        if (id == R.id.user_profile) {
            Intent userProfile = new Intent(Activity_productDetail.this, Activity_UserProfile.class);
            startActivity(userProfile);
        }

        if (id == R.id.action_order) {
            Intent orderIntent = new Intent(Activity_productDetail.this, Activity_OrdersDetail.class);
            startActivity(orderIntent);
            return true;
        } else if (id == R.id.action_cart) {
            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }// end onOptionsItemSelected


    /**
     * Builds the image options once: placeholder image for empty, failed and loading states, disk
     * cache, exact scaling, RGB_565 bitmaps to halve memory per pixel compared with ARGB_8888, and
     * a 1000 ms fade-in.
     */
    void initView() {
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.place_holder)
                    .showImageOnFail(R.drawable.place_holder)
                    .showImageOnLoading(R.drawable.place_holder)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }//END IF
    }// END initView

    /**
     * Sets the toolbar as the action bar with the title "Product Detail" and a white back arrow
     * that finishes the activity. A missing toolbar only shows a toast.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Product Detail");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }// end initToolbar

    /**
     * Blocking download and decode of one image. It must run off the main thread, and any
     * IOException while connecting or reading gives null.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        }// end try catch
    }// end getBitmapFromURL

    /**
     * Flips the description between visible and gone and keeps isDescriptionView in step, so each
     * call reverses the last one.
     */
    void handleDescriptionClick(final View view) {
        if (isDescriptionView == false) {
            mProductDesc.setVisibility(View.VISIBLE);
            isDescriptionView = true;
        } else {
            mProductDesc.setVisibility(View.GONE);
            isDescriptionView = false;
        }
    }// end handleDescriptionClick

    public void getHomeListData() {

        // The adapter gets its own copy of the static custombannerList, which is shared by every
        // instance of this activity.
        adapter = new viewPager_productDetail_adapter(mContext, new ArrayList<BannerModel>(custombannerList));
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);


        // Indicator sizes are given in dp and converted with the screen density; at density 2 the
        // dot radius is 10 px and the stroke 4 px.
        final float density = getResources().getDisplayMetrics().density;

        // Transparent background and stroke leave only grey page dots and a dot in the primary
        // colour for the current page.
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(0xFFcccccc);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);
    }// end getHomeListData




		/**
		 * Loads and parses the product on an AsyncTask stored in Settings.mAsynctask.
		 * CommonMethods.runonAsynTask is called afterwards, and this method doesn't call execute
		 * itself.
		 */
		void getProductDetail() {
			Settings.mAsynctask = new AsyncTask<String, Void, String>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					try {
						// Cancelable HUD whose cancel goes to onCancelListener; show failures are
						// only printed.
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
						// The product id comes from mCatId, so each call requests the product
						// that was opened.
						String URL = WebServices_Url.WebServiceUrl + "productDetail?prod_id=" + mCatId;
						CommonMethods.getInstance().e("ProductDetail", "URL->> " + URL);
						// Any exception in the request is logged and swallowed, so result stays
						// null. onPostExecute then skips all parsing, dismisses the HUD and shows
						// an error message.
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

						// A null or empty body skips all parsing. The HUD is dismissed and an
						// error snackbar is shown on this path.
						if (result != null && result.length() > 0)
						{

							try
							{
								JSONObject mJsonObj = new JSONObject(result);

								// The request counts as successful only when returnCode.result is
								// "1" and resultText is "success". Otherwise the HUD is closed and
								// the api_error snackbar shown.
								JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);

								String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
								String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

								if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && resultText != null && resultText.equalsIgnoreCase("success"))
								{
									CommonMethods.getInstance().e("", "resultText->> " + resultText + "  " + "result--> " + Jsonresult);	
									ProductDescriptionModel productDetailModelObj = new ProductDescriptionModel();
									// Every getString on the response throws JSONException when
									// its key is missing, which skips to the outer catch: the HUD
									// is dismissed and api_error shown as a toast.
									JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);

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
									// The images list is set even when empty, so upDateUI can
									// always read its size.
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

														// Presence of each field is tested by searching the
														// object's JSON text for the name, so a name counts
														// as present when it appears anywhere in that text;
														// fields not found stay unset on the model.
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
												// The option list is set from inside the loop, so it
												// is only attached when at least one option exists.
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
									if(mConfigObj.toString().contains("attributes")){
										JSONObject mCombinationObject = mConfigObj.getJSONObject(ProductDescConst.getinstance().attributes);

										if(mCombinationObject != null)
										{
											// Option rows already in the table are deleted before
											// this product's rows are saved.
											DBProduct.deletefromproduct();

											mProductDetailOptionSizeArea.setVisibility(View.VISIBLE);

											// Each key names one attribute. Its options become
											// rows keyed by that attribute key, each holding
											// attribute id and label, option id, label, price and
											// old price, and the product ids.
											Iterator<String> iter = mCombinationObject.keys();
											while (iter.hasNext())
											{
												String key = iter.next();

												try 
												{
													// A non-object value here throws ClassCastException,
													// which the JSONException catch below doesn't
													// handle, so it ends the whole parse in the outer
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
													String RelatedProducts = null;
													if (productsJsonArray.length() > 0)
													{
														// Product ids are joined with commas in array order,
														// so ["12", "15"] is stored as "12,15", which
														// OnItemSpinnerSC later splits. Options with an
														// empty products array are not saved.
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
											// Bundle parsing has its own try, so a missing
											// bundle_options key or bad entry doesn't fail the
											// product. The list is set on the model after each
											// option, so options parsed before a failure are kept.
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
										// Downloadable parsing also has its own try. The model is
										// added only after both samples and links parse, so a
										// failure anywhere leaves no downloadable list.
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
									// The parsed model is appended, so the list is non-empty here
									// and upDateUI renders element 0.
									mProductDetailList.add(productDetailModelObj);

									if (mProductDetailList.size() > 0)
									{								
										if (mProgressHUD.isShowing())
										{
											mProgressHUD.dismiss();
										}											
										// upDateUI runs inside this try, so a number-parsing error
										// while building the screen lands in the catch below: the
										// HUD is dismissed and api_error shown.
										upDateUI();
									}//UI Adjustment

									// The auto-add flag is checked first. The buy-now flag is only
									// looked at when the auto-add extra was absent, so auto-add
									// "0" with buy-now "1" runs neither.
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
						else
						{
							if (mProgressHUD.isShowing())
							{
								mProgressHUD.dismiss();
							}
							CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.api_error), mParentLayout);
						}
					}
				};
				// Hands the stored task to CommonMethods.runonAsynTask; this method makes no
				// network call itself.
				CommonMethods.getInstance().runonAsynTask();

		}






    /**
     * Renders element 0 of mProductDetailList. Section by section, it shows a block and fills it
     * when the matching list has entries, and hides it when the list is missing or empty.
     */
    void upDateUI() {

        // The static banner list is emptied before refilling, so the pager never shows images of
        // the previously opened product.
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }


            int TotalProductImg = mProductDetailList.get(0).getmImageList().size();

            for(int i=0 ; i < TotalProductImg ; i++ ) {


                String imagename = mProductDetailList.get(0).getmImageList().get(i).getImgname();
                String imageUrl = mProductDetailList.get(0).getmImageList().get(i).getImages_url();

                // Each image becomes a banner with its name and URL. The remaining arguments are
                // fixed as false, "" and "".
                custombannerList.add(new BannerModel(imagename, imageUrl, false, "", ""));

            }


            getHomeListData();


            // Only the exact string "1" (ignoring case) counts as in stock, the same test the buy
            // buttons use.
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


            // Thousands separators are removed before parsing, so "1,299.00" becomes 1299.0. Any
            // other non-numeric text makes parseFloat throw, which ends in onPostExecute's catch.
            if(actualPrice.contains(",")){
               actualPrice = actualPrice.replace(",","");
            }

            if(fprice.contains(",")){
                fprice = fprice.replace(",","");
            }


            Float price = Float.parseFloat(actualPrice);

            finalprice = Float.parseFloat(fprice);
            // Example: price 120 and final price 100 show 120 struck through plus 100 in the
            // primary colour. Equal prices hide the old price and show only the final one. The
            // texts use the server strings, commas included.
            if (finalprice < price) {
                mProductPrice.setVisibility(View.VISIBLE);
                mProductFinalPrice.setVisibility(View.VISIBLE);
                mProductPrice.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
                mProductPrice.setText(
                        SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mProductDetailList.get(0).getPrice());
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


            // These entries must be in place before the option widgets below are built, because
            // their listeners start from "finalprice" and "cartfinalprice".
            priceHmap.put("finalprice", finalprice);
            priceHmap.put("cartfinalprice", finalprice);
            cartFinalPrice = finalprice;

            // The description arrives as HTML and is rendered with Html.fromHtml.
            mProductDesc.setText(Html.fromHtml(mProductDetailList.get(0).getDescription()));

            mProductReviewCount.setText(mProductDetailList.get(0).getReview_count());

            if (mProductDetailList.get(0).getmSpecificationList() != null) {

                if (mProductDetailList.get(0).getmSpecificationList().size() > 0) {
                    mProductDetailSpecificationArea.setVisibility(View.VISIBLE);

                    int totalSpecCount = mProductDetailList.get(0).getmSpecificationList().size();


                    for(int i=0 ; i < totalSpecCount ; i++ ) {

                        String label = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_label();
                        String value = mProductDetailList.get(0).getmSpecificationList().get(i).getSpecification_value();


                        CommonMethods.getInstance().e("", "label-> " + label);
                        CommonMethods.getInstance().e("", "value-> " + value);


                        // One two-column row per specification entry is appended to the
                        // specification container.
                        insertSpecificationBlock(mProductDetail_SpecificationContainer,label,value);


                    }


                } else {
                    mProductDetailSpecificationArea.setVisibility(View.GONE);
                }
            }

            else {
                mProductDetailSpecificationArea.setVisibility(View.GONE);
            }


            // The options block starts hidden and is shown only when the product has at least one
            // custom option.
            mProductDetailOptionArea.setVisibility(View.GONE);

            if(mProductDetailList.get(0).getmOptionList() != null ) {

                if (mProductDetailList.get(0).getmOptionList().size() > 0) {
                    mProductDetailOptionArea.setVisibility(View.VISIBLE);

                    int totalOptionCount = mProductDetailList.get(0).getmOptionList().size();
                    List<Product_AdditionalInfoModel> mAdditionalModelist = new ArrayList<>();


                    for(int i=0 ; i < totalOptionCount ; i++ ) {


                        // One list object is cleared for every option. addSpinerOption copies it,
                        // while EditTextOption and TextAreaOption read it only while building.
                        if(mAdditionalModelist.size()>0){
                            mAdditionalModelist.clear();
                        }


                       String label = mProductDetailList.get(0).getmOptionList().get(i).getOptions_title();
                        String isRequired = mProductDetailList.get(0).getmOptionList().get(i).getOptions_is_require();
                        String type = mProductDetailList.get(0).getmOptionList().get(i).getOptions_type();


                        Product_AdditionalInfoModel infoModel = null;

                        // With additional fields, each field becomes a model tagged with the
                        // option title. Without them, a single model carries the option's default
                        // price and max characters.
                        if(mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList() != null) {

                            int additionFieldCount = mProductDetailList.get(0).getmOptionList().get(i).getmAdditionalFieldList().size();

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


                        // The option type picks the widget: drop_down a spinner, field a one-line
                        // input, radio a radio group, area a multi-line input. Other types get no
                        // widget, and isRequired "1" adds " * " to the label.
                        if(type.equalsIgnoreCase("drop_down")) {
                            if(isRequired.equalsIgnoreCase("1")){
                                // infoModel is still null only when the additional field list
                                // exists but is empty, in which case no widget is built.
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
                    // This follows the same pattern as the custom options. A new list is started for
                    // each bundle option, each selection gets one model, and a null infoModel means
                    // there were no selections, so no widget is built.
                    List<ProductDetail_BundleOptions> mBundleModelist = new ArrayList<>();

                    for(int i=0 ; i < totalOptionCount ; i++ ) {

                        if(mBundleModelist.size()>0){
                            mBundleModelist = new ArrayList<>();
                        }

                        String label = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_default_title();
                        String isRequired = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_required();
                        String type = mProductDetailList.get(0).getMbundleProductsList().get(i).getBundle_type();

                        ProductDetail_BundleOptions infoModel = null;

                        // Each bundle option gets one ProductDetail_BundleOptions per selection,
                        // copying ids, stock data, prices and quantities from the parsed
                        // selection.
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

                        // Bundle type "select" becomes a spinner and "radio" a radio group; other
                        // bundle types are not rendered.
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


            // Each associated product becomes a row (image, name, quantity box, price) appended to
            // the associated area.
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


            // Builds the first configurable spinner from the stored option rows of the first
            // attribute id. Any failure here, such as no stored ids, is printed and no spinner is
            // shown.
            ArrayList<Product_ConfigOptions_Model> configList = null;
            try {
                IdArray = DBProduct.getIds();

                ArrayList<String> OptionProductsList = new ArrayList<>();

                configList = DBProduct.getOptionInfo(IdArray.get(0));

                Product_ConfigOptions_Model ConfigObj = new Product_ConfigOptions_Model();

                ConfigObj.setAttribute_id("");
                ConfigObj.setAttribute_label("");
                ConfigObj.setOption_id("");
                ConfigObj.setOption_label("Select");
                ConfigObj.setOption_Products("");

               // The "Select" placeholder goes first, so index 1 names the attribute; a list with
               // no real options throws here and no spinner is built.
               configList.add(0,ConfigObj);


                addSpinerSizeColor(LinearLayout_ColorParent,configList.get(1).getAttribute_label(),configList,true);


            } catch (Exception e) {
                e.printStackTrace();

            }


            // related products

            if(mProductDetailList.get(0).getmRelatedList() != null
                    && mProductDetailList.get(0).getmRelatedList().size() > 0) {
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
                if(mProductDetailList.get(0).getMdownloadList().size() > 0) {
                    mProductdetail_downloadable.setVisibility(View.VISIBLE);


                    List<Product_downloadable_Options> mDownloadSampleModelist = new ArrayList<>();
                    Product_downloadable_Options infoModel = null;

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

                        // Each pass adds its own model, so the list holds one element per sample.
                        mDownloadSampleModelist.add(infoModel);
                    }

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

                        // Each pass adds its own model, so the list is empty when there are no
                        // links and the size check below skips the block.
                        mDownloadLinksModelist.add(infoModelLink);
                    }


                    if(mDownloadSampleModelist.size() > 0 ){
                        addSampleOption(mProductdetail_downloadable,maintitle,mDownloadSampleModelist,false);
                    }

                    if(mDownloadLinksModelist.size() > 0 ){
                        addCheckBoxOption(mProductdetail_downloadable,Linktitle,mDownloadLinksModelist,true);
                    }


                }
            }


        }

    }




    // ids given to the radio buttons of the "like" option, in list order






    //additional information
    void insertSpecificationBlock(LinearLayout mparentLinearlayout, String labelText, String valueText) {
        LinearLayout parentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        parentParam.setMargins(10, 0, 10, 0);
        parentlayout.setLayoutParams(parentParam);
        parentlayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView labelTv;
        // for label textview
        labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setText(labelText);
        labelTv.setTextSize(14);
        parentlayout.addView(labelTv);

        //for value textview
        labelTv = new TextView(mContext);
        labelParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelTv.setLayoutParams(labelParam);
        labelTv.setText(valueText);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setPadding(10, 10, 10, 10);
        labelTv.setTextSize(14);

        parentlayout.addView(labelTv);


        mparentLinearlayout.addView(parentlayout);
    }


    /**
     * Appends a row with the option label on the left half and a spinner on the right half;
     * required options get " * " after the label.
     */
    void addSpinerOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout layout_spinner = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(0, 16, 0, 0);
        layout_spinner.setLayoutParams(parentParam);
        layout_spinner.setGravity(Gravity.CENTER_VERTICAL);
        layout_spinner.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        layout_spinner.setOrientation(LinearLayout.HORIZONTAL);

        // for title
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(0, 16, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
       else
        {
            labelTv.setText(labelText);
        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);

        layout_spinner.addView(labelparentlayout);


        // for spinner
        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);


        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerObj.setLayoutParams(spinnerParam);
        spinnerObj.setGravity(Gravity.LEFT);


        infomodelList.size();
        // The spinner works on its own copy of the list, so upDateUI can clear its shared list for
        // the next option without emptying this adapter.
        List<Product_AdditionalInfoModel> childList = new ArrayList<Product_AdditionalInfoModel>();

        if (childList.size() > 0) {
            childList.clear();
        }
        childList.addAll(infomodelList);
        // Stores the first entry's extra price under the option title; parseFloat throws on a
        // missing or non-numeric price.
        priceHmap.put(labelText, Float.parseFloat(childList.get(0).getAdditionalField_price()));
        CommonMethods.getInstance().e("","Size of child spinner-> "+childList.size());

        CommonMethods.Additional_Info_Option spinnerAdapter = new CommonMethods.Additional_Info_Option(mContext, 0, childList);
        spinnerObj.setAdapter(spinnerAdapter);
        // Selections are priced by OnItemSpinnerCL, which reads the list back from the row tag set
        // by the adapter.
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerCL);

        spinnerparentlayout.addView(spinnerObj);

        layout_spinner.addView(spinnerparentlayout);

        mparentLinearlayout.addView(layout_spinner);
    }


    /**
     * Appends a labelled one-line input whose typed text adds the option's extra price to the
     * shown total. Its length limit comes from the option's max characters.
     */
    void EditTextOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout layout_EditText = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 16, 0, 0);
        layout_EditText.setLayoutParams(parentParam);
        layout_EditText.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        layout_EditText.setOrientation(LinearLayout.VERTICAL);

        // for title
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
        else
        {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);

        layout_EditText.addView(labelparentlayout);

        // Stores the option's extra price under its title before the field is built.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        // for editText
        LinearLayout etParentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams etParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParentlayout.setLayoutParams(etParentParam);
        etParentlayout.setGravity(Gravity.LEFT);


        EditText etObj = new EditText(mContext);
        LinearLayout.LayoutParams etParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        etParam.setMargins(16, 0, 16, 0);
        etObj.setLayoutParams(etParam);
        etObj.setId(R.id.id_productdetail_view);
        etObj.setGravity(Gravity.LEFT);
        etObj.setPadding(20, 0, 0, 0);
        etObj.setHint("Share Your Views");
        etObj.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));

        etObj.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etObj.setMaxLines(3);
        etObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        etObj.setTextSize(14);
        etObj.setSingleLine();
        // A limit of 0 or less falls back to 20, so "0" allows 20 characters and "50" allows 50. A
        // missing or non-numeric value makes parseInt throw.
        int lengthOfCharacter = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("","MaxCharacters->> "+lengthOfCharacter);

        if(lengthOfCharacter<=0)
        {
            lengthOfCharacter=20;
        }

        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(lengthOfCharacter);

        etObj.setFilters(FilterArray);

        // The extra price is captured once when the field is built. Later changes to the model
        // don't affect the watcher.
        final Float ViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("","ViewPrice before text change-> "+ViewPrice);
        CommonMethods.getInstance().e("","cartfinalprice before text change-> "+cartFinalPrice);
        etObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each change is worked out from cartFinalPrice rather than from the previous
                // total, so repeated keystrokes don't stack. With base 100 and view price 20,
                // any text in the field shows 120 and an empty field shows 100.
                if(charSequence.length()>0)
                {
                    // text was entered: add the view price
                   Float priceafterviewupdate= cartFinalPrice + ViewPrice;
                    priceHmap.put("cartfinalprice",priceafterviewupdate);
                    CommonMethods.getInstance().e("","updated cart price-> "+priceafterviewupdate);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+priceafterviewupdate);
                }
                else
                {
                    // no text entered: show the price without the view price
                    Float  priceafterviewupdate= cartFinalPrice;
                    priceHmap.put("cartfinalprice", priceafterviewupdate);
                    CommonMethods.getInstance().e("", "updated cart price if no text in view-> " + priceafterviewupdate);
                    mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) + " " + priceafterviewupdate);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etParentlayout.addView(etObj);

        layout_EditText.addView(etParentlayout);

        mparentLinearlayout.addView(layout_EditText);

    }

    /**
     * Appends a labelled input 150 px tall with text starting top-left, using the same
     * max-characters rule as EditTextOption. Its watcher leaves the price unchanged.
     */
    void TextAreaOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout layout_TextArea = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 16, 0, 0);
        layout_TextArea.setLayoutParams(parentParam);
        layout_TextArea.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        layout_TextArea.setOrientation(LinearLayout.VERTICAL);

        // for title
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelParam.setMargins(16, 0, 0, 10);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        labelTv.setPadding(5, 10, 10, 0);
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
        else
        {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        labelparentlayout.addView(labelTv);

        layout_TextArea.addView(labelparentlayout);

        // Stores the option's extra price under its title, as the other option builders do.
        priceHmap.put(labelText, Float.parseFloat(infomodelList.get(0).getAdditionalField_price()));


        // for editText
        LinearLayout textareaParentLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams taParentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textareaParentLayout.setLayoutParams(taParentParam);
        textareaParentLayout.setGravity(Gravity.LEFT);


        EditText taObj = new EditText(mContext);
        LinearLayout.LayoutParams taParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150);
        taParam.setMargins(16, 0, 16, 0);
        taObj.setLayoutParams(taParam);
        taObj.setId(R.id.id_productdetail_view);
        taObj.setGravity(Gravity.LEFT | Gravity.TOP);
        taObj.setPadding(100, 0, 0, 0);
        taObj.setHint("Share Your Views");
        taObj.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));

        taObj.setLines(5);
        taObj.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        taObj.setTextSize(14);
        taObj.setSingleLine();


        // Same limit rule: 0 or less becomes 20, and a missing or non-numeric value throws.
        int TaCharacters = Integer.parseInt(infomodelList.get(0).getAdditionalField_max_characters());
        CommonMethods.getInstance().e("","MaxCharacters->> "+TaCharacters);

        if(TaCharacters<=0)
        {
            TaCharacters=20;
        }

        InputFilter[] TaFilterArray = new InputFilter[1];
        TaFilterArray[0] = new InputFilter.LengthFilter(TaCharacters);

        taObj.setFilters(TaFilterArray);
        final Float TaViewPrice = Float.parseFloat(infomodelList.get(0).getAdditionalField_price());
        CommonMethods.getInstance().e("","ViewPrice before text change-> "+TaViewPrice);
        CommonMethods.getInstance().e("","cartfinalprice before text change-> "+cartFinalPrice);

        taObj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textareaParentLayout.addView(taObj);

        layout_TextArea.addView(textareaParentLayout);

        mparentLinearlayout.addView(layout_TextArea);

    }


    /**
     * Appends a labelled radio group, one button per choice showing "title  + price", followed by
     * a 1 px divider. Checking a button recomputes the cart total from cartFinalPrice.
     */
    void addRadioOption(LinearLayout mparentLinearlayout, String labelText, List<Product_AdditionalInfoModel> infomodelList,Boolean isrequired) {
        LinearLayout radio_layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parentParam.setMargins(16, 16, 16, 16);
        radio_layout.setLayoutParams(parentParam);
        radio_layout.setGravity(Gravity.CENTER_VERTICAL);

        radio_layout.setOrientation(LinearLayout.VERTICAL);

        // for title
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
        {
            labelTv.setText(labelText + " * ");
        }
        else
        {
            labelTv.setText(labelText);
        }
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);

        radio_layout.addView(labelparentlayout);

        // for radio group
        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);


        RadioGroup radioGroupObj = new RadioGroup(mContext);
        // This id is the one preAddToCartVerification looks up with findViewById.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < infomodelList.size(); i++) {
            RadioButton rdbtn = new RadioButton(mContext);
            // Button i takes radioId[i], and the listener below switches on those three ids to
            // know which choice was checked.
            rdbtn.setId(radioId[i]);
            rdbtn.setTag(infomodelList);
            rdbtn.setText(infomodelList.get(i).getAdditionalField_title() + "  + " + infomodelList.get(i).getAdditionalField_price());
            radioGroupObj.addView(rdbtn);
            // Each choice's extra price is stored under its exact title, and the listener reads
            // prices back by title.
            priceHmap.put(infomodelList.get(i).getAdditionalField_title(), Float.parseFloat(infomodelList.get(i).getAdditionalField_price()));
        }

        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Prices are read under the exact titles "yes", "No" and "Will check " (trailing
                // space). Every one of them must have been stored by the loop above.
                Float selectedvalue_yes = priceHmap.get("yes");
                Float selectedvalue_no = priceHmap.get("No");
                Float selectedvalue_willcheck = priceHmap.get("Will check ");

                List<Product_AdditionalInfoModel> rdBtnModelList= (List<Product_AdditionalInfoModel>) group.getTag();

                switch (checkedId) {
                    case R.id.id_productdetail_likeyes:
                        // Example: cart 100, yes 5, no 0, will-check 2 gives 100 + 5 - (0 + 2) =
                        // 103, which is shown and stored as "cartfinalprice".
                        Float finalPrice_yes = cartFinalPrice + selectedvalue_yes - (selectedvalue_no + selectedvalue_willcheck);

                        CommonMethods.getInstance().e("", "selected yes: " + finalPrice_yes);
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+finalPrice_yes) ;
                        priceHmap.put("cartfinalprice",finalPrice_yes);
                        break;

                    case R.id.id_productdetail_likeno:
                        Float finalPrice_no = cartFinalPrice + selectedvalue_no -  (selectedvalue_yes + selectedvalue_willcheck);

                        CommonMethods.getInstance().e("", "selected No: " + finalPrice_no);
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+finalPrice_no) ;
                        priceHmap.put("cartfinalprice", finalPrice_no);
                        break;

                    case R.id.id_productdetail_likemaybe:
                        Float finalPrice_willcheck = cartFinalPrice + selectedvalue_willcheck - (selectedvalue_yes + selectedvalue_no);

                        CommonMethods.getInstance().e("", "selected Will check: " + finalPrice_willcheck);
                        mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) +" "+finalPrice_willcheck) ;
                        priceHmap.put("cartfinalprice",finalPrice_willcheck);
                        break;
                }
            }
        });


        radioparentlayout.addView(radioGroupObj);

        radio_layout.addView(radioparentlayout);
        // add radio layout to main layout
        mparentLinearlayout.addView(radio_layout);

        // for divide sectionn
        View view = new LinearLayout(mContext);
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1, 1);
        viewParam.setMargins(10, 10, 10, 10);
        view.setLayoutParams(viewParam);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.window_background));
        view.setPadding(0, 0, 0, 0);
        mparentLinearlayout.addView(view);

    }




    /**
     * Adds a tappable card (image, one-line title, price) to a horizontal container. Tapping opens
     * a new detail screen for the card's product id.
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, String img, String title, String price, final String mTagId, View view) {
        LinearLayout parent = new LinearLayout(ctx);
        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);
        // Both dimensions are reduced to two thirds of the dimen values, so a 300 px width becomes
        // 200 px.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.5);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);
        // Logo fallback used only when initView hasn't built the options yet.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.layout_bg_shape));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The product id is kept as the card's tag, and the click handler opens that product
        // through the category_id extra.
        parent.setTag(mTagId);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                v.getTag().toString().trim();
                Intent intent = new Intent(ctx, Activity_productDetail.class);
                int currentapiVersion = Build.VERSION.SDK_INT;
                CommonMethods.getInstance().e("catId", ("catId-> " + mTagId));
                if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                } else {
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), mTagId);
                    ctx.startActivity(intent);
                }

            }

        });

        ImageView iv = new ImageView(ctx);
        // Weights 0.6, 0.2 and 0.2 split the card's height among the image, title and price.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f);
        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 7, 0, 0);

        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imageParam);
        parent.addView(iv);

        ImageLoader.getInstance().displayImage(img, iv, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        tv.setPadding(5, 10, 5, 3);
        tv.setText(title);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));

        parent.addView(tv);


        TextView priceTv = new TextView(ctx);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.2f);
        priceTv.setPadding(5, 0, 0, 10);
        priceTv.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        priceTv.setSingleLine(true);
        priceTv.setTextSize(14);
        priceTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);


        parent.addView(priceTv);

        mLinearlayout.addView(parent);
    }


    /**
     * Adds one associated-product row: rounded image (weight 0.25), name and editable quantity
     * (0.55), and price (0.2). The weights add up to the row's weightSum of 1.0.
     */
    private void insertOrderSummary(String ProdID, String name, String imgUrl, String qty, String price) {
        LinearLayout parent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 0, 0, 10);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1.0f);
        parent.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));

        LinearLayout RoundedParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamRonded = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, .25f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setGravity(Gravity.CENTER_VERTICAL);


        final Rounded_ImageView roundedImageview = new Rounded_ImageView(this);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        // The image is held to 140 px in both directions through equal min and max sizes.
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(0, 0, 0, 0);
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);
        ImageLoader.getInstance().displayImage(imgUrl, roundedImageview, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        parent.addView(RoundedParent);


        LinearLayout TextInfoParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, .55f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);

        TextView tvTiltle = new TextView(this);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(10, 5, 0, 5);
        tvTiltle.setText(name);
        tvTiltle.setTag(price);
        tvTiltle.setSingleLine(true);
        tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTiltle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);
        // Records "0" under this product id in priceHeap when its row is built.
        priceHeap.put(ProdID, "0");
        final EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(10, 0, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText(qty);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        // The quantity box keeps the product id as its tag, and its watcher logs that id on each
        // change.
        tvQuantity.setTag(ProdID);
        tvQuantity.addTextChangedListener(new TextWatcher() {
            Float pricepro = 0.0f;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CommonMethods.getInstance().e("", "   Product id in group product" + tvQuantity.getTag().toString());
                if (tvQuantity.getText().toString().trim().length() > 0) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextInfoParent.addView(tvQuantity);
        parent.addView(TextInfoParent);

        LinearLayout PriceInfoParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamPriceInfo = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, .2f);
        parentParamPriceInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setPadding(10, 5, 0, 5);
        tv.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(getResources().getColor(R.color.app_textcolor));
        PriceInfoParent.addView(tv);
        parent.addView(PriceInfoParent);
        mproductdetail_Associated_area.addView(parent);
    }

    /**
     * Appends a "Select <attribute>" row with a spinner of configurable options. Weights 0.5 and
     * 1.0 give the label one third of the width and the spinner two thirds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void addSpinerSizeColor(LinearLayout mparentLinearlayout, String labelText, List<Product_ConfigOptions_Model> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(0, 0, 0, 0);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        parent.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, .5f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParam.setMargins(16, 0, 0, 0);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);
        if (isrequired) {
            labelTv.setText("Select " + labelText + " * ");
        } else {
            labelTv.setText("Select " + labelText);
        }

        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);

        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        spinnerObj.setLayoutParams(spinnerParam);
        spinnerObj.setGravity(Gravity.LEFT);
        infomodelList.size();
        List<Product_ConfigOptions_Model> childList = new ArrayList<>();
        if (childList.size() > 0)
            childList.clear();
        // The adapter gets a copy, so callers may go on changing their own list.
        childList.addAll(infomodelList);
        CommonMethods.getInstance().e("", "Size of child spinner-> " + childList.size());
        CommonMethods.ProductAttribute_Info_Option spinnerAdapter = new CommonMethods.ProductAttribute_Info_Option(mContext, 0, childList);
        spinnerObj.setAdapter(spinnerAdapter);

        // OnItemSpinnerSC calls this method again for the dependent attribute, so each selection
        // can add the next spinner in the chain.
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerSC);

        spinnerparentlayout.addView(spinnerObj);


        parent.addView(spinnerparentlayout);

        mparentLinearlayout.addView(parent);
    }

    /**
     * Appends a bundle option as a label above a spinner in a bordered box, then a 100 px input
     * box to the same container.
     */
    void addSpinerBundleOptions(LinearLayout mparentLinearlayout, String labelText, List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        parentParam.setMargins(0, 16, 0, 0);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.LEFT);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.LEFT);

        if (isrequired) {
            labelTv.setText(labelText + " * ");
        } else {
            labelTv.setText(labelText);
        }
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout spinnerparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams spinnerparentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinnerparentParam.setMargins(0, 16, 0, 0);
        spinnerparentlayout.setLayoutParams(spinnerparentParam);
        spinnerparentlayout.setGravity(Gravity.LEFT);
        spinnerparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        Spinner spinnerObj = new Spinner(mContext);
        LinearLayout.LayoutParams spinnerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinnerObj.setLayoutParams(spinnerParam);


        spinnerObj.setGravity(Gravity.LEFT);

        infomodelList.size();

        List<ProductDetail_BundleOptions> childList = new ArrayList<>();
        if (childList.size() > 0)
            childList.clear();
        childList.addAll(infomodelList);
        // The first option is the spinner's initial selection, so its price is recorded up front
        priceHmap.put(labelText, Float.parseFloat(childList.get(0).getSelection_bundle_price()));

        CommonMethods.getInstance().e("", "Size of child spinner-> " + childList.size());
        // Items are shown by CommonMethods.Bundle_Info_Option, and picks are priced by
        // OnItemSpinnerBundle.
        CommonMethods.Bundle_Info_Option spinnerAdapter = new CommonMethods.Bundle_Info_Option(mContext, 0, childList);
        spinnerObj.setAdapter(spinnerAdapter);
        spinnerObj.setOnItemSelectedListener(OnItemSpinnerBundle);

        spinnerparentlayout.addView(spinnerObj);


        parent.addView(spinnerparentlayout);
        mparentLinearlayout.addView(parent);


        // The input is added straight to the container, so it sits below the spinner block and is
        // not part of it.
        EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(10, 16, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        mparentLinearlayout.addView(tvQuantity);

    }

    /**
     * Activity to show Product Detail of selected product
     */


    //Final Price of Selected Product


    //Bundle Product Method For Making Radio Button Tree Dynamically

    void addRadioBundleOption(LinearLayout mparentLinearlayout, String labelText, final List<ProductDetail_BundleOptions> infomodelList, Boolean isrequired) {
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(0, 16, 0, 0);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        // -1 is LayoutParams.MATCH_PARENT, so the label fills its parent in both directions.
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(-1, -1);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
            labelTv.setText(labelText + " * ");
        else
            labelTv.setText(labelText);
        labelTv.setPadding(16, 0, 0, 0);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);


        //For Making Radio Button View Inserted
        LinearLayout radioparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        radioparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 0);
        radioparentlayout.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));
        radioparentlayout.setOrientation(LinearLayout.VERTICAL);
        radioparentlayout.setGravity(Gravity.LEFT);

        final RadioGroup radioGroupObj = new RadioGroup(mContext);
        // Shares the id used by addRadioOption's group, the one preAddToCartVerification looks up.
        radioGroupObj.setId(R.id.id_productdetail_likeGroup);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < infomodelList.size(); i++) {
            RadioButton rdbtn = new RadioButton(mContext);
            rdbtn.setTag(infomodelList);
            rdbtn.setText(infomodelList.get(i).getSelection_bundle_name() + "  + " + infomodelList.get(i).getSpecialprice());
            radioGroupObj.addView(rdbtn);
            // Each selection's special price is stored under its bundle name and also shown in the
            // button text.
            priceHmap.put(infomodelList.get(i).getSelection_bundle_name(), Float.parseFloat(infomodelList.get(i).getSpecialprice()));
        }
        radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position in the group picks the model, because every button
                // carries the same full list as its tag.
                int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                View radioButton = radioGroupObj.findViewById(radioButtonID);
                int idx = radioGroupObj.indexOfChild(radioButton);
                List<ProductDetail_BundleOptions> infoList = (List<ProductDetail_BundleOptions>) group.getChildAt(idx).getTag();
                CommonMethods.getInstance().e("", "Price of radio" + infoList.get(idx).getSpecialprice());
                CommonMethods.getInstance().e("", "Option Id of radio" + infoList.get(idx).getSelection_option_id());
                CommonMethods.getInstance().e("", "Selection ID of radio" + infoList.get(idx).getSelection_selection_id());
                // Example: base 50 and a special price of "7.5" show 57.5 and store it as
                // "cartfinalprice".
                Float previousprice = priceHmap.get("finalprice");
                Float finalPrice = 0.0F;
                finalPrice = previousprice + Float.parseFloat(infoList.get(idx).getSpecialprice());
                mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this, getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);
                priceHmap.put("cartfinalprice", finalPrice);

            }
        });
        radioparentlayout.addView(radioGroupObj);
        parent.addView(radioparentlayout);
        mparentLinearlayout.addView(parent);

        //Adding Quantity View Code Here
        EditText tvQuantity = new EditText(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(100, LayoutParams.WRAP_CONTENT);
        textParam1.setMargins(10, 16, 0, 0);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setBackground(mContext.getResources().getDrawable(R.drawable.size_btn_shape));
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText("");
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        mparentLinearlayout.addView(tvQuantity);
    }

    //Download Link method For Making CheckBox View Dynamically
    void addCheckBoxOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_DownloadLinks> infomodelList, Boolean isrequired) {
        //Setting up parent layout for linklabel and checkbox
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        // Setting up Layout for label of Downloadable link
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(-1, -1);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        if (isrequired)
            labelTv.setText(labelText + " * ");
        else
            labelTv.setText(labelText);
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        LinearLayout CheckBoxparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        CheckBoxparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        CheckBoxparentlayout.setOrientation(LinearLayout.VERTICAL);
        CheckBoxparentlayout.setGravity(Gravity.LEFT);
        //Adding CheckBox View code for Options of link
        CheckBox chkbtn = null;
        for (int i = 0; i < infomodelList.size(); i++) {
            chkbtn = new CheckBox(mContext);
            chkbtn.setTag(infomodelList);
            // Each box shows the link title followed by its price after a "+ $" marker.
            chkbtn.setText(infomodelList.get(i).getLinks_rows_title() + "           + $ " + infomodelList.get(i).getLinks_link_price());
            //Logs the link id when the checkbox gets checked
            int finalI = i;
            chkbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked()) {
                        CommonMethods.getInstance().e("Checked Link id", "" + infomodelList.get(finalI).getLinks_id());
                    }
                }
            });
            CheckBoxparentlayout.addView(chkbtn);
        }

        parent.addView(CheckBoxparentlayout);
        mparentLinearlayout.addView(parent);

        //Adding Gray View
        View viewObj = new LinearLayout(mContext);
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 1f);
        viewParam.setMargins(10, 10, 10, 10);
        viewObj.setLayoutParams(viewParam);
        viewObj.setBackgroundColor(mContext.getResources().getColor(R.color.window_background));
        viewObj.setPadding(0, 0, 0, 0);
        mparentLinearlayout.addView(viewObj);
    }

    /**
     * Appends a labelled list of sample titles. Tapping a title logs the prepend URL joined with
     * "sample_id/" and the sample id.
     */
    void addSampleOption(LinearLayout mparentLinearlayout, String labelText, final List<Product_downloadable_Options> infomodelList, Boolean isrequired) {
        //Setting up parent layout for Sample  link label and text View
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        parentParam.setMargins(16, 16, 16, 16);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);

        //Setting up label of Sample link
        LinearLayout labelparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams labelparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        labelparentlayout.setLayoutParams(labelparentParam);
        labelparentlayout.setGravity(Gravity.CENTER);

        TextView labelTv = new TextView(mContext);
        LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(-1, -1);
        labelTv.setLayoutParams(labelParam);
        labelTv.setGravity(Gravity.CENTER);
        // The label always ends with ":", followed by " * " when required.
        if (isrequired)
            labelTv.setText(labelText + ":" + " * ");
        else
            labelTv.setText(labelText + ":");
        labelTv.setTextSize(14);
        labelTv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        labelparentlayout.addView(labelTv);
        parent.addView(labelparentlayout);

        //Setting up parent layout for Sample Text View
        LinearLayout Sampleparentlayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
        Sampleparentlayout.setLayoutParams(radioparentParam);
        radioparentParam.setMargins(0, 16, 0, 16);
        Sampleparentlayout.setOrientation(LinearLayout.VERTICAL);
        Sampleparentlayout.setGravity(Gravity.LEFT);
        //Adding Text View code for Sample links
        TextView TvSample = null;
        for (int i = 0; i < infomodelList.size(); i++) {
            TvSample = new TextView(mContext);
            TvSample.setTag(infomodelList);
            TvSample.setText(infomodelList.get(i).getSamples_rows_title());
            int finalI = i;
            TvSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For prepend "base/" and id 4 the logged string is "base/sample_id/4".
                    CommonMethods.getInstance().e("Sample Link", "" + infomodelList.get(finalI).getSamples_prepend_url() + "sample_id/" + infomodelList.get(finalI).getSamples_sample_id());
                }
            });
            Sampleparentlayout.addView(TvSample);
        }
        parent.addView(Sampleparentlayout);
        mparentLinearlayout.addView(parent);

        //Adding Gray View
        View viewObj = new LinearLayout(mContext);
        LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1, 1f);
        viewParam.setMargins(10, 10, 10, 10);
        viewObj.setLayoutParams(viewParam);
        viewObj.setBackgroundColor(mContext.getResources().getColor(R.color.window_background));
        viewObj.setPadding(0, 0, 0, 0);
        mparentLinearlayout.addView(viewObj);
    }


    // Click listener that shows the hint as a toast on long click
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        @Override
        abstract public void onClick(View v);

        /**
         * Registering in the constructor means creating the object is all a caller needs to do.
         */
        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // midy is the view's vertical centre on screen: a view at y 40 and 56 px tall gives
            // 68.
            final int midy = screenPos[1] + height / 2;
            // For the top placement, the toast's right offset is the screen width minus the view's
            // centre x: a 1080 px screen, view at x 900 and 100 px wide gives 1080 - 900 - 50 =
            // 130.
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            return true;
        }
    }

}
