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

/**
 * Product detail screen. It shows images, price, options, bundles and specifications, and runs the
 * add to cart and buy now flows. Option spinners change the displayed price from a base price kept
 * in priceHmap.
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
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;

    PagerAdapter adapter;
    TextView bagde_text;
    String mCatId;
    RadioGroup mLikeRadioGroup;
    DialogInterface.OnCancelListener onCancelListener;

    Context mContext;
	@Bind(R.id.LinearLayout_ColorParent)
	LinearLayout LinearLayout_ColorParent;
	@Bind(R.id.LinearLayout_SizeParent)
	LinearLayout LinearLayout_SizeParent;
	DBClass DBProduct;

    private ArrayList<String> IdArray = new ArrayList<String>();

    String KeyCodeto_autoAddCard="0";
    String KeyCodeto_BuyNow="0";


	Float finalprice=null;

	JSONObject mCombinationObject;
	
	Boolean isDescriptionView = false;

	int[] radioId = {R.id.id_productdetail_likeyes, R.id.id_productdetail_likeno, R.id.id_productdetail_likemaybe};

	HashMap<String, Float> priceHmap = new HashMap<String, Float>();
	HashMap<String, String> labelMap = new HashMap<String, String>();
	Float cartFinalPrice = null;

	private Gson gson;

	static public ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();

	DisplayImageOptions options;



    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();
    private ProgressHUD mProgressHUD;
	private addToCartResponse mAddToCartResponse;
    private HashMap<String, String>priceHeap =new HashMap<String, String>();


	private AdapterView.OnItemSelectedListener OnItemSpinnerCL = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id)
		{

			// The list behind the spinner is read from the tag on the text view of its first child
			// row. That tag is set when the spinner is built.
			final TextView tv = (TextView)parent.getChildAt(0).findViewById(R.id.spinner_text);
			tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
			// A null tag means the spinner carries no priced options, and the selection is
			// ignored.
			List<Product_AdditionalInfoModel> listObj = (List<Product_AdditionalInfoModel>) tv.getTag();



			if (listObj != null)
			{

					mProductFinalPrice.getText().toString();
				    CommonMethods.getInstance().e("","Selected Extra Price-> "+listObj.get(pos).getAdditionalField_price());
					

						// The parent type of the first entry decides which slot is updated. The
						// whole list is taken to share one type, "Color" or "Size" in any case.
						String changedLabel=listObj.get(0).getParentType();
						if (changedLabel.equalsIgnoreCase("Color")) {
							priceHmap.put("Color",Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
							CommonMethods.getInstance().e("","color price "+Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
						}
                        if (changedLabel.equalsIgnoreCase("Size")) {
							priceHmap.put("Size",Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
							CommonMethods.getInstance().e("","size price "+Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
						}

                    // The "finalprice" key holds the base price. It must be stored before any
                    // spinner reports a selection, because it is unboxed in the sum below.
                    Float previousprice = priceHmap.get("finalprice");
                    Float colorPrice = priceHmap.get("Color");
                    Float sizePrice = priceHmap.get("Size");
                    Float finalPrice =0.0f;
                    if(colorPrice!=null && sizePrice!=null){
                        // When both a colour and a size extra are known, they are added together.
                        // For example, a base of 100, colour 10 and size 5 shows 115. Otherwise
                        // only the extra of the row just picked is added to the base.
                        finalPrice = previousprice + colorPrice + sizePrice;
                    }else{
                        finalPrice = previousprice + (Float.parseFloat(listObj.get(pos).getAdditionalField_price()));
                    }

                    CommonMethods.getInstance().e("","previousprice-> "+previousprice);
                    CommonMethods.getInstance().e("","colorPrice-> "+colorPrice);
                    CommonMethods.getInstance().e("","sizePrice-> "+sizePrice);
                    CommonMethods.getInstance().e("","finalPrice-> "+finalPrice);

					mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);



					// The value sent to the cart stays separate from the displayed total above.
					cartFinalPrice = priceHmap.get("cartfinalprice");
                    CommonMethods.getInstance().e("","cartfinalprice-> "+String.valueOf(priceHmap.get("cartfinalprice")));



			}


		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	private AdapterView.OnItemSelectedListener OnItemSpinnerSC = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {




			View childView = (View)parent.getChildAt(0);


             CommonMethods.getInstance().e("","child countt  " +LinearLayout_ColorParent.getChildCount());


			final TextView tv = (TextView)childView.findViewById(R.id.spinner_text);
			tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
			List<Product_ConfigOptions_Model> listObj = (List<Product_ConfigOptions_Model>) tv.getTag();

			if (listObj != null)
			{
				mProductFinalPrice.getText().toString();

				// The "Select" placeholder row leaves the dependent spinners unchanged.
				if(!listObj.get(pos).getOption_label().equalsIgnoreCase("Select")){

				    CommonMethods.getInstance().e("","Selected Id -> "+listObj.get(pos).getOption_id());
				    CommonMethods.getInstance().e("","Selected Label -> "+listObj.get(pos).getOption_label());
				    CommonMethods.getInstance().e("","Related Products -> "+listObj.get(pos).getOption_Products());
				
					String optionProducts = listObj.get(pos).getOption_Products();
					listObj.get(pos).getOption_id();
					
					// Option products is a comma separated list of product ids. Each id is looked
					// up on its own to collect the options available with it.
					List<String> ProductList = Arrays.asList(optionProducts.split(","));
					
					if (listObj.get(pos).getAttribute_label().equalsIgnoreCase("Color"))
					{
						// Picking a colour rebuilds the size area from empty. Sizes offered always
						// match the chosen colour.
						LinearLayout_SizeParent.removeAllViews();
						ArrayList<Product_ConfigOptions_Model> AvailaibleOptions = new ArrayList<Product_ConfigOptions_Model>();

						for(int r=0;r<ProductList.size();r++)
						{
							try {
								if (IdArray != null) {
                                    // The colour branch looks up by the second entry of IdArray
                                    // and the size branch by the third. A lookup that throws is
                                    // only logged, so that id adds no options and the loop goes
                                    // on.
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
						// The placeholder is added only when at least one option was found, so an
						// empty result builds no spinner. After the insert, index 1 is the first
						// real option, and its label names the new spinner.
						if(AvailaibleOptions.size()>0)
						{
							// add blank Product-at pos 0
							AvailaibleOptions.add(0, ConfigObj);	
							addSpinerSizeColor(LinearLayout_SizeParent, AvailaibleOptions.get(1).getAttribute_label(), AvailaibleOptions, true);
							
						}

					}
					if (listObj.get(pos).getAttribute_label().equalsIgnoreCase("Size"))
					{
						// Keeps the first child of the size area and removes the ones after it
						// before a new spinner is added.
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

	private AdapterView.OnItemSelectedListener OnItemSpinnerBundle = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {




			final TextView tv = (TextView)parent.getChildAt(0).findViewById(R.id.spinner_text);
			tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
			List<ProductDetail_BundleOptions> listObj = (List<ProductDetail_BundleOptions>) tv.getTag();


				mProductFinalPrice.getText().toString();
				CommonMethods.getInstance().e("","Selected Extra Price-> "+listObj.get(pos).getSelection_bundle_price());

				CommonMethods.getInstance().e("","size price "+Float.parseFloat(listObj.get(pos).getSelection_bundle_price()));

				Float previousprice = priceHmap.get("finalprice");
				// A bundle selection does not accumulate. The shown price is the base plus the
				// chosen selection only. For example, 200 plus 25 shows 225.
				Float finalPrice = previousprice + (Float.parseFloat(listObj.get(pos).getSelection_bundle_price()));

				CommonMethods.getInstance().e("","previousprice-> "+previousprice);
				CommonMethods.getInstance().e("","finalPrice-> "+finalPrice);

				mProductFinalPrice.setText(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CurrencySymbol)) + " " + finalPrice);



				// The cart price comes from the "cartfinalprice" key and does not include any
				// spinner extra.
				cartFinalPrice = priceHmap.get("cartfinalprice");
				CommonMethods.getInstance().e("","cartfinalprice-> "+String.valueOf(priceHmap.get("cartfinalprice")));






		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};



    /**
     * The wishlist button only shows an informational dialog, which has to be dismissed with OK.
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



    @OnClick(R.id.LinearLayout_BuyNow) void onBuyNow() {


        if (mProductDetailList != null) {

            // A stock flag of "1" means in stock. Only the first element of the detail list is
            // checked.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1"))
            {

                // A customer id that is null or empty is treated as a guest.
                if(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))==null || (SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))).equalsIgnoreCase("")) {

                    // bool_askconfirm is stored once the user chooses to continue as a guest.
                    // After that the welcome popup is skipped.
                    if (!SharedPreferencesHandler.getBooleanValues(Activity_productDetail.this, getResources().getString(R.string.bool_askconfirm))) {

                        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_productDetail.this, R.layout.activity_welcome_popup);


                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                CommonMethods.closeAlertPopupWindow();
                                // A value of "1" marks the buy now flow. Add to cart resets it to
                                // "0" before it runs.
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
                                // This screen is finished before login starts. The extras tell
                                // login to continue with buy now and which category to use.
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

    @OnClick(R.id.LinearLayout_AddtoCart) void onAddToCartClick() {

        if (mProductDetailList != null)
        {

            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1"))
            {

            // Clears any buy now mark left by an earlier tap.
            KeyCodeto_BuyNow="0";
            if(SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))==null || (SharedPreferencesHandler.getStringValues(Activity_productDetail.this,getResources().getString(R.string.CustomerID))).equalsIgnoreCase(""))
            {

                // Add to Cart for Unregister User
                if(!SharedPreferencesHandler.getBooleanValues(Activity_productDetail.this,getResources().getString(R.string.bool_askconfirm)))
                {
                    // Guests who have not yet chosen get the sign up or login popup instead of
                    // adding directly.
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
     * Collects the cart request values for the first product and calls the add to cart API. It
     * runs only when the detail list has at least one entry and a connection is available.
     */
    void preAddToCartVerification()
    {

            if (mProductDetailList != null && mProductDetailList.size() > 0)
                {


                mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
                CommonMethods.getInstance().e("","Product Id-> "+mProductDetailList.get(0).getId());
                CommonMethods.getInstance().e("","Product SKU-> "+mProductDetailList.get(0).getSku());
                CommonMethods.getInstance().e("","Product Size-> "+"");
                CommonMethods.getInstance().e("","Product Color-> "+"");
                CommonMethods.getInstance().e("","Product View-> "+"");
                CommonMethods.getInstance().e("","Product Final Price-> "+"");

                
                String productId    = mProductDetailList.get(0).getId();
                // Each add always sends a quantity of one.
                int    qty          = 1;
                String sku          = mProductDetailList.get(0).getSku();
                String quote_id     = null;
                // The customer id is not filled here, so it is always sent as an empty string.
                String cust_id      = null;


                    // The quote id comes from preferences when present. When absent it becomes an
                    // empty string below, so the request never carries null.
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
                    // Products that have an option list are not added from here. A message is
                    // shown instead.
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


}
