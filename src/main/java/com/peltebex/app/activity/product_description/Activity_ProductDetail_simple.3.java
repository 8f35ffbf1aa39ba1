package com.peltebex.app.activity.product_description;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_UserProfile;
import com.peltebex.app.activity.Activity_WishList;
import com.peltebex.app.activity.Activity_downloadables;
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

/**
 * Product detail screen: menu handling, lifecycle callbacks, toolbar and
 * image-view setup, and a bitmap download helper.
 */
public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener
                                                    , GoogleApiClient.ConnectionCallbacks
                                                    , GoogleApiClient.OnConnectionFailedListener {



    @Bind(R.id.toolbar)Toolbar mToolbar;

    @Bind(R.id.FrameLayout_AddtoWishList)FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)FrameLayout FrameLayout_RemovefromWishList;

    @Bind(R.id.productdetail_pager)ViewPager viewPager;
    @Bind(R.id.productdetail_indicator)CirclePageIndicator mIndicator;


    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
    private ProgressHUD mProgressHUD;
    private GoogleApiClient mGoogleApiClient;

    DisplayImageOptions options;

    PagerAdapter adapter;


    Context mContext;



    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Refreshes the cart badge from the stored count each time the menu is rebuilt, so the
        // badge matches the saved value after changes made on other screens.
        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.cartCount)));
        // A customer counts as logged in only when the stored customer ID is non-null and
        // non-empty; a null or empty ID falls through to the logged-out menu.
        if(SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)) != null && ! SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))
        {

            menu.findItem(R.id.action_Login).setVisible(false);

            menu.findItem(R.id.action_offers).setVisible(true);
            menu.findItem(R.id.action_WishList).setVisible(true);
            menu.findItem(R.id.action_Dowloadable).setVisible(true);

            menu.findItem(R.id.user_profile).setVisible(true);
            menu.findItem(R.id.action_order).setVisible(true);
            menu.findItem(R.id.action_Logout).setVisible(true);

            // Package type further narrows the logged-in menu; a null value or any code other than
            // the three checked leaves the items set just above as they are.
            String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.packagetype));

            if (pkgtype != null) {

                // For package type "101" the wishlist, downloadable and offers items are hidden,
                // and so are both wishlist buttons on the page; this runs from the menu pass, so
                // the buttons are only hidden once the options menu is prepared.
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
        }
        else
        {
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
    public void onCancel(DialogInterface dialog)
    {
        // Cancelling the progress dialog dismisses it; this assumes mProgressHUD has been assigned
        // before any dialog using this listener can be cancelled.
        mProgressHUD.dismiss();
    }


    @Override
    public void onConnected(Bundle bundle)
    {


    }

    @Override
    public void onConnectionSuspended(int i)
    {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Connects the Google API client on every resume; mGoogleApiClient must be built before
        // the first onResume or this throws a NullPointerException.
        mGoogleApiClient.connect();

        // Re-reads the cart count on resume so the badge reflects changes made while another
        // screen was in front.
        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.cartCount)));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        Intent intent = null;
        int id = item.getItemId();


        if (id == R.id.action_offers) {
            intent = new Intent(Activity_ProductDetail_simple.this, Notification_Center.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_Login) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_login.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_WishList) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_WishList.class);
            // Started for a result with request code 1, unlike the other menu targets, so a result
            // handler can react when the wishlist screen returns.
            startActivityForResult(intent,1);
            return true;
        }


        if (id == R.id.action_Dowloadable) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_downloadables.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_Logout)
        {
            // Logout clears the customer and quote IDs, resets the cart count to 0, and drops the
            // social ID, saved address and confirm flag, so the next menu pass shows the
            // logged-out items.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.SocialID),null);
            SharedPreferencesHandler.setStringValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_simple.this, getResources().getString(R.string.bool_askconfirm), false);

            callFacebookLogout(Activity_ProductDetail_simple.this);
            googlePlusLogout();

            intent = new Intent(Activity_ProductDetail_simple.this,MainActivity.class);
            // CLEAR_TOP with NEW_TASK brings MainActivity to the front and removes the screens
            // stacked above it, so Back does not return to logged-in pages.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);


            return true;
        }
        if (id == R.id.action_appinfo) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_AppInfo.class);
            startActivity(intent);

            return true;
        }

        if (id == R.id.user_profile) {

            // This branch has no return, so after starting the profile screen the remaining checks
            // run and the method ends in super.onOptionsItemSelected.
            intent = new Intent(Activity_ProductDetail_simple.this, Activity_UserProfile.class);
            startActivity(intent);
        }

        if (id == R.id.action_order) {

            intent = new Intent(Activity_ProductDetail_simple.this, Activity_OrdersDetail.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_cart) {

            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }


            return super.onOptionsItemSelected(item);
        }

    void initView()
    {
        // Options are built once and reused; later calls keep the first instance. Placeholders
        // cover empty, failed and loading states, images are cached on disk, and RGB_565 uses 2
        // bytes per pixel instead of 4.
        if(options == null)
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

    void initToolBar()
    {
        if(mToolbar != null)
        {
            // The toolbar must be installed as the support action bar before getSupportActionBar()
            // is used below; without it those calls return null.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Product Detail");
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

                    // The navigation arrow closes this screen instead of going to a parent
                    // activity.
                    finish();
                }
            });
        }
        else
        {
            CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, "toolbar is null");
        }
    }

    /**
     * Downloads and decodes an image synchronously, so it must not be called on the main thread,
     * where Android throws NetworkOnMainThreadException. It returns null on an IO error, and
     * BitmapFactory also returns null when the data cannot be decoded.
     */
    public static Bitmap getBitmapFromURL(String src)
    {
        try
        {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e)
        {
            return null;
        }
    }


    public void getHomeListData()
    {

            // The adapter reads the shared static custombannerList, so it shows whatever that list
            // holds when this is called.
            adapter = new viewPager_productDetail_adapter(mContext, custombannerList);
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();



        mIndicator.setFocusable(false);
        // The indicator has to be bound after the pager has its adapter so it can read the page
        // count.
        mIndicator.setViewPager(viewPager);


        // Sizes are in dp and are converted to pixels by density; for example at density 2.0 the
        // radius is 10 px and the stroke is 4 px.
        float density = getResources().getDisplayMetrics().density;

        //Set circle indicator radius

        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);


        mIndicator.setPageColor(Color.LTGRAY);

        //Set the fill color of the current page
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));


        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);



    }
}
