package com.peltebex.app.activity.product_description;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Activity_WishList;
import com.peltebex.app.activity.Activity_downloadables;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.activity.Notification_Center;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.adapter.viewPager_productDetail_adapter;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;

    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;

    @Bind(R.id.product_desc)
    WebView webView;

    String item_Id = null;
    DBClass DBProduct;
    Context mContext;
    private ProgressHUD mProgressHUD;
    DialogInterface.OnCancelListener onCancelListener;

    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;

    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;

    String KeyCodeto_autoAddCard = "0";
    String KeyCodeto_BuyNow = "0";
    String mCatId;
    String product_type;

    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();

    TextView bagde_text;
    PagerAdapter adapter;
    private GoogleApiClient mGoogleApiClient;

    void init() {
        onCancelListener = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        ButterKnife.bind(this);
        mContext = this;

        initView();
        initToolBar();
        init();

        // Initialize the Google+ Api
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();

        DBProduct = DBClass.getDBAdapterInstance(this);
        // Every extra is read with the resource string as its key, so a caller must put the extras
        // under those same strings; a missing extra leaves the field null.
        item_Id = getIntent().getStringExtra(mContext.getResources().getString(R.string.itemId));
        KeyCodeto_autoAddCard = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytosetproductdetail));
        KeyCodeto_BuyNow = getIntent().getStringExtra(mContext.getResources().getString(R.string.keytoBUYNOW));
        mCatId = getIntent().getStringExtra(mContext.getResources().getString(R.string.category_id));
        product_type = getIntent().getStringExtra(mContext.getResources().getString(R.string.product_type));

        // The detail request runs only when a category id arrives, so an intent with just an item
        // id loads nothing here. Null and empty strings are both treated as absent.
        if (mCatId != null && !mCatId.equalsIgnoreCase("")) {
            // Without a connection the request is skipped and a snackbar is shown on the root
            // layout; there is no retry when the connection comes back.
            if (Webservices.isInternetOn(mContext)) {
                getProductDetail();
            } else {
                CommonMethods.getInstance().displaySnackBar(mContext,
                        mContext.getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
        if (product_type != null && !product_type.equalsIgnoreCase("")) {
            CommonMethods.getInstance().e("Product type >>>>>>>>", "" + product_type);
        }

        // The toolbar logo acts as a home shortcut. NEW_TASK with CLEAR_TOP clears every activity
        // above MainActivity, so Back from there does not return to this screen.
        final View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_ProductDetail_Configurable.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

        // Configure the product description WebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_productdetail, menu);

        MenuItem item = menu.findItem(R.id.menu_hotlist);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        MenuItem Login = menu.findItem(R.id.action_Login);
        MenuItem offers = menu.findItem(R.id.action_offers);
        MenuItem Logout = menu.findItem(R.id.action_Logout);
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);

        // The menu depends on whether a customer is logged in, which is judged by a non-null,
        // non-empty stored CustomerID. Logout writes null to that key, so both checks are needed.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            offers.setVisible(true);
            downloadable.setVisible(true);
            Login.setVisible(false);
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
            wishlist.setVisible(true);
            Logout.setVisible(true);

            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            // The package type can only narrow what the login branch enabled. Any value other than
            // the three compared here leaves wishlist, offers and downloads visible, and the
            // comparison ignores case.
            if (pkgtype != null) {
                if (pkgtype.equalsIgnoreCase("101")) {
                    wishlist.setVisible(false);
                    offers.setVisible(false);
                    downloadable.setVisible(false);
                } else if (pkgtype.equalsIgnoreCase("201")) {
                    wishlist.setVisible(true);
                    offers.setVisible(true);
                    downloadable.setVisible(true);
                } else if (pkgtype.equalsIgnoreCase("301")) {
                    wishlist.setVisible(true);
                    offers.setVisible(true);
                    downloadable.setVisible(true);
                }
            }
        } else {
            offers.setVisible(false);
            downloadable.setVisible(false);
            wishlist.setVisible(false);
            Login.setVisible(true);
            OrderView.setVisible(false);
            Userprofile.setVisible(false);
            Logout.setVisible(false);
        }

        // The cart item uses a custom action view; the badge and the click listener are both
        // attached to that view, not to the MenuItem.
        final View menu_hotlist = item.getActionView();
        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }
        // The badge reference must be set before updateHotCount is called, because that method
        // returns early while it is null.
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this,
                            Activity_ProductDetail_Configurable.this.getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_Configurable.this, Activity_CartDetails.class);
                    Activity_ProductDetail_Configurable.this.startActivity(it);
                }
            }
        };

        return true;
    }

    /**
     * Posting to the UI thread lets this be called from any thread. A count of 0 hides the badge;
     * any other value, negative included, is shown as text.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new_hot_number == 0) {
                    bagde_text.setVisibility(View.GONE);
                } else {
                    bagde_text.setVisibility(View.VISIBLE);
                    bagde_text.setText(Integer.toString(new_hot_number));
                }
            }
        });
    }

    /**
     * This repeats the visibility rules from onCreateOptionsMenu so the menu follows login and
     * logout each time it is shown; the two blocks must be kept in step.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            menu.findItem(R.id.action_Login).setVisible(false);
            menu.findItem(R.id.action_offers).setVisible(true);
            menu.findItem(R.id.action_WishList).setVisible(true);
            menu.findItem(R.id.action_Dowloadable).setVisible(true);
            menu.findItem(R.id.user_profile).setVisible(true);
            menu.findItem(R.id.action_order).setVisible(true);
            menu.findItem(R.id.action_Logout).setVisible(true);

            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
            if (pkgtype != null) {
                // Only here are the add and remove wishlist buttons also hidden, along with the
                // menu entries; the other package types leave the buttons as they are.
                if (pkgtype.equalsIgnoreCase("101")) {
                    menu.findItem(R.id.action_WishList).setVisible(false);
                    menu.findItem(R.id.action_Dowloadable).setVisible(false);
                    menu.findItem(R.id.action_offers).setVisible(false);
                    FrameLayout_AddtoWishList.setVisibility(View.GONE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                } else if (pkgtype.equalsIgnoreCase("201")) {
                    menu.findItem(R.id.action_WishList).setVisible(true);
                    menu.findItem(R.id.action_Dowloadable).setVisible(true);
                    menu.findItem(R.id.action_offers).setVisible(true);
                } else if (pkgtype.equalsIgnoreCase("301")) {
                    menu.findItem(R.id.action_WishList).setVisible(true);
                    menu.findItem(R.id.action_Dowloadable).setVisible(true);
                    menu.findItem(R.id.action_offers).setVisible(true);
                }
            }
        } else {
            menu.findItem(R.id.action_Dowloadable).setVisible(false);
            menu.findItem(R.id.action_Login).setVisible(true);
            menu.findItem(R.id.action_offers).setVisible(false);
            menu.findItem(R.id.action_WishList).setVisible(false);
            menu.findItem(R.id.user_profile).setVisible(false);
            menu.findItem(R.id.action_order).setVisible(false);
            menu.findItem(R.id.action_Logout).setVisible(false);
        }
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * The Google client connects on every resume so that googlePlusLogout has a live client; the
     * connection callbacks below are left empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGoogleApiClient.connect();
        // The cart count may have changed in another screen, such as the cart, so the badge is
        // refreshed on return.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(this, Notification_Center.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(this, Activity_login.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(this, Activity_WishList.class);
            // The wishlist is opened for a result with request code 1, unlike the other menu
            // targets.
            startActivityForResult(orderIntent, 1);
        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(this, Activity_downloadables.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_Logout) {
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);
            callFacebookLogout(this);
            googlePlusLogout();
            Intent it = new Intent(this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
        } else {
            // user_profile is checked on its own and then falls into the second chain, which has
            // no match for it. It still returns true only because the last else is not reached
            // when an earlier branch started an activity.
            if (id == R.id.user_profile) {
                Intent userProfile = new Intent(this, Activity_UserProfile.class);
                startActivity(userProfile);
            }

            if (id == R.id.action_order) {
                Intent orderIntent = new Intent(this, Activity_OrdersDetail.class);
                startActivity(orderIntent);
            } else if (id == R.id.action_cart) {
                Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            } else {
                // Unmatched ids, such as home or up, go to the framework default.
                return super.onOptionsItemSelected(item);
            }
        }

        return true;
    }

    // **************ViewPager CircleIndicator Image Initialize***************
    DisplayImageOptions options;

    /**
     * The image options are built once and then reused for every banner. The placeholder covers
     * empty URIs, failed loads and loading. RGB_565 halves memory per pixel compared with
     * ARGB_8888 at the cost of alpha, and EXACTLY scales the decode down to the target size.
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

        }
    }

    /**
     * With title display turned off, the text set here is never shown. The navigation icon set
     * after setSupportActionBar replaces the default up arrow, and its listener finishes this
     * screen instead of navigating up to a parent.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Product Detail");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // This is the logo view that getToolbarLogoIcon later finds and makes clickable, so
            // onCreate must call this method before looking it up.
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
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
    }

    /**
     * This blocks on the network, so it must not be called on the main thread. An IOException
     * gives null, and a stream that does not decode also yields null from BitmapFactory.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The adapter reads the shared static banner list, so that list must be filled before this
     * runs. The indicator is bound after the adapter is set because it takes its page count from
     * the pager's adapter.
     */
    public void getHomeListData() {
        adapter = new viewPager_productDetail_adapter(mContext, custombannerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);
        // Sizes are given in dp and turned into pixels; on a density-2.0 screen the radius is 5 ×
        // 2 = 10 px and the stroke 2 × 2 = 4 px.
        final float density = getResources().getDisplayMetrics().density;
        // A fully transparent background and stroke (alpha 00) leave only the grey page dots and
        // the filled current dot visible.
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(0xFFCCCCCC);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);
    }
}
