package com.peltebex.app.activity.product_description;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToCartApi.addToCartResponse;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.adapter.viewPager_productDetail_adapter;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_productDetail extends AppCompatActivity implements DialogInterface.OnCancelListener {

    PagerAdapter adapter;
    Context mContext;
    DBClass DBProduct;
    @Bind(R.id.productdetail_pager) ViewPager viewPager;
    @Bind(R.id.productdetail_indicator) CirclePageIndicator mIndicator;
    @Bind(R.id.product_desc) TextView mProductDesc;
    @Bind(R.id.parent_productdetail) LinearLayout mParentLayout;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    DisplayImageOptions options;
    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    Boolean isDescriptionView = false;
    DialogInterface.OnCancelListener onCancelListener;
    private ProgressHUD mProgressHUD;// for progress dialog
    private Gson gson;
    private addToCartResponse mAddToCartResponse;

    String mCatId;
    RadioGroup mLikeRadioGroup;
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();
    TextView bagde_text;


    void preAddToCartVerification_BuyNow() {
        // Does nothing until the product detail list has at least one entry. Only the first entry
        // supplies the id and SKU.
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

            // Missing quote id is turned into an empty string, so the cart screen always receives
            // a non-null quote id extra.
            if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID));
            }// end if
            if (quote_id == null)
                quote_id = "";

            if (Webservices.isInternetOn(this)) {
                // Buy-now only goes ahead for products with no options list. A product with any
                // options shows a message and stays on this screen.
                if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                    CommonMethods.getInstance().displaySnackBar(this, "Product can't be Added..", mParentLayout);
                } else {
                    // product can be added
                    Intent it = new Intent(this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), productId);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    // The "code" extra set to "1" tells the cart screen it was opened through
                    // buy-now. The cart screen is started without calling addToCart here.
                    it.putExtra("code", "1");
                    startActivity(it);
                }// end if
            } else {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParentLayout);
            }// end if
        }// end if
    }// end add to cart verification

    /**
     * The custID argument is not used. The customer id sent to the server is always read from
     * shared preferences.
     */
    void addToCart(String productid, int qty, String SKU, String quoteID, String custID) {
        try {
            // Passing this as the cancel listener lets onCancel dismiss the progress dialog. A
            // failure to show it is only logged, and the request still goes out.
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
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        CommonMethods.getInstance().e("", "AddToCart API-> " + WebServices_Url.WebServiceUrl + "addtocart");
        CommonMethods.getInstance().e("", "AddToCart Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addtocart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                // The progress dialog is dismissed before parsing, so no parse or error path
                // leaves it on screen.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        // The return code is checked through raw JSON before Gson runs. On "fail"
                        // the top-level "response" is read as plain text and shown, because a
                        // failed reply need not match the addToCartResponse shape.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, responsetext, mParentLayout);
                        } else {
                            gson = new Gson();
                            mAddToCartResponse = gson.fromJson(str, addToCartResponse.class);
                            // Success needs both result 1 and resultText "success". Anything else
                            // shows the server message in a snackbar.
                            if (mAddToCartResponse.getReturnCode().getResult() == 1 && mAddToCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // Only a non-empty quote id overwrites the stored one, so an
                                // earlier quote id survives a reply without one.
                                if (mAddToCartResponse.getResponse().getQuote_id() != null && !mAddToCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_productDetail.this, getResources().getString(R.string.quoteID), mAddToCartResponse.getResponse().getQuote_id());
                                }//end if
                                // A zero count is not stored. The badge then shows whatever count
                                // was saved before.
                                if (mAddToCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_productDetail.this, getResources().getString(R.string.cartCount), mAddToCartResponse.getResponse().getQuote_count());
                                }//end if
                                // The badge is refreshed from the stored value, not the reply, so
                                // the zero case above keeps the old number.
                                updateHotCount(SharedPreferencesHandler.getIntValues(Activity_productDetail.this, getResources().getString(R.string.cartCount)));
                                CommonMethods.getInstance().DisplayToast(Activity_productDetail.this, mAddToCartResponse.getResponse().getMsg());
                                // KeyCodeto_BuyNow comes from an intent extra and may be null.
                                // Only "1", in any case, opens the cart after a successful add.
                                if (KeyCodeto_BuyNow != null && KeyCodeto_BuyNow.equalsIgnoreCase("1")) {
                                    Intent it = new Intent(Activity_productDetail.this, Activity_CartDetails.class);
                                    startActivity(it);
                                }// end if
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_productDetail.this, mAddToCartResponse.getResponse().getMsg(), mParentLayout);
                            }// end if
                        }//end if

                    } catch (Exception e) {
                        // Both JSON and charset errors end here, after the dialog is already gone.
                        CommonMethods.handleMyException(Activity_productDetail.this);
                        e.printStackTrace();
                    }// end try catch
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_productDetail.this);
                    e.printStackTrace();
                }// end try catch
            }// end on success

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                // This only dismisses the dialog and logs; no message is shown to the user on
                // failure.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }// end on failure
        });// end handler.addProductToCart
    }// end addToCart


    private void Signup_login_Popup() {

        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(this, R.layout.activity_welcome_popup);

        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // Choosing guest stores the ask-confirm flag as true before the add-to-cart flow
                // continues.
                SharedPreferencesHandler.setBooleanValues(Activity_productDetail.this, getResources().getString(R.string.bool_askconfirm), true);
                preAddToCartVerification();
            }
        });

        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindow();
                // This screen is finished before login starts. The category id is passed along so
                // login can come back to the same product, and the intentto value "AddtoCart"
                // marks the pending action.
                finish();
                Intent it = new Intent(Activity_productDetail.this, Activity_login.class);
                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                it.putExtra(getResources().getString(R.string.intentto), "AddtoCart");
                it.putExtra(mContext.getResources().getString(R.string.category_id), mCatId);
                startActivity(it);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        // Binding must come before initView, initToolBar and the network call, because they use
        // the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initToolBar();
        init();

        DBProduct = DBClass.getDBAdapterInstance(this);
        try {
            DBProduct.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }// end try catch

        // Each of these extras is null when the caller did not set it.
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        // The detail request runs only with a non-empty category id. Without one the screen stays
        // empty and shows no message.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext, mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }// end if
        }// end if

    }// end onCreate

    void init() {
        // Keeps the activity itself as the cancel listener for dialogs.
        onCancelListener = this;
    }// end init


    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, so bound fields are not used after this point.
        ButterKnife.unbind(this);
        super.onDestroy();
    }// end onDestroy

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_productdetail, menu);

        final MenuItem item = menu.findItem(R.id.menu_hotlist);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        // Orders and profile are shown only when a non-empty customer id is stored, meaning
        // someone is logged in.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
        } else {
            OrderView.setVisible(false);
            Userprofile.setVisible(false);
        }// end if

        View menu_hotlist = item.getActionView();

        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }// end if

        // The badge view must be assigned before updateHotCount, which returns early while it is
        // null.
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        new MyMenuItemStuffListener(menu_hotlist, "Show hot message") {
            @Override
            public void onClick(View v) {
                // With a stored count of zero the cart is not opened; a toast says the cart is
                // empty.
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
        // Calls made before the menu exists, such as the first onResume, do nothing.
        if (bagde_text == null) return;
        // Runs on the UI thread because it is also called from network callbacks.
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

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Refreshes the badge and login-dependent items each time the menu is prepared, so they
        // track login and cart changes.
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
        // Called when the progress dialog is cancelled.
        mProgressHUD.dismiss();
    }// end onCancel

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge when returning from the cart or login screens.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));


    }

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


    void initView() {
        // Image options are built only once per activity instance.
        if (options == null) {
            // Every image state uses the placeholder. RGB_565 uses half the memory of ARGB_8888,
            // and each image fades in over 1000 ms.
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

    void initToolBar() {
        // Without a toolbar the action bar is not set up, and a toast is shown instead.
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
     * Does blocking network I/O on the calling thread. Returns null on IOException, and also when
     * the stream cannot be decoded.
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

    void handleDescriptionClick(final View view) {
        // Each call flips the description between shown and hidden, whatever view is passed in.
        if (isDescriptionView == false) {
            mProductDesc.setVisibility(View.VISIBLE);
            isDescriptionView = true;
        } else {
            mProductDesc.setVisibility(View.GONE);
            isDescriptionView = false;
        }
    }// end handleDescriptionClick

    public void getHomeListData() {

        // The adapter reads the static custombannerList, which is shared by every instance of this
        // activity.
        adapter = new viewPager_productDetail_adapter(mContext, custombannerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);


        // Sizes are given in dp and converted to pixels. For example, at density 2.0 the radius is
        // 10 px and the stroke is 4 px.
        final float density = getResources().getDisplayMetrics().density;

        // Fully transparent background and stroke, so only the page dots show.
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        // Opaque light grey, in ARGB, for pages that are not selected.
        mIndicator.setPageColor(0xFFcccccc);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);
    }// end getHomeListData

}// end Activity_productDetail
