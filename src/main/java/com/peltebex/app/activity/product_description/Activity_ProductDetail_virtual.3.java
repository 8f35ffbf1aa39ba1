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
 * Product detail screen: toolbar, image pager with a dot indicator, and an options menu whose
 * entries depend on the stored customer ID and package type. Also receives Google API client
 * callbacks and progress dialog cancels.
 */
public class Activity_ProductDetail_virtual extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static, so one list is shared by every instance of this activity and lives as long as the
     * process. getHomeListData reads it as it stands, so it must be filled before that call.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
    Context mContext;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;
    @Bind(R.id.productdetail_indicator) CirclePageIndicator mIndicator;
    PagerAdapter adapter;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    private GoogleApiClient mGoogleApiClient;
    private ProgressHUD mProgressHUD;
    DisplayImageOptions options;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // The cart badge is refreshed on every menu preparation as well as in onResume, so it
        // follows the stored count after invalidation.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));

        // A null or empty customer ID both count as logged out and get the same menu. Both checks
        // are needed because equalsIgnoreCase on a null value would throw.
        if ((SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID))) != null) {
            if (!(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
                menu.findItem(R.id.action_Login).setVisible(false);
                menu.findItem(R.id.action_offers).setVisible(true);
                menu.findItem(R.id.action_WishList).setVisible(true);
                menu.findItem(R.id.action_Dowloadable).setVisible(true);
                menu.findItem(R.id.user_profile).setVisible(true);
                menu.findItem(R.id.action_order).setVisible(true);
                menu.findItem(R.id.action_Logout).setVisible(true);
                // The package type decides which extra menu entries are offered
                String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
                // Any package type other than 101, 201 or 301, or a null one, leaves the
                // visibilities set just above, with wish list, downloadables and offers shown.
                if (pkgtype != null) {
                    if (pkgtype.equalsIgnoreCase("101")) {
                        menu.findItem(R.id.action_WishList).setVisible(false);
                        menu.findItem(R.id.action_Dowloadable).setVisible(false);
                        menu.findItem(R.id.action_offers).setVisible(false);
                        // Only type 101 touches the wish-list add/remove frames. The other
                        // branches do not make them visible again, so a menu refresh cannot
                        // restore them.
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
        // Assumes mProgressHUD was created before a cancel can arrive. If it is null, this line
        // throws.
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

    @Override
    protected void onResume() {
        super.onResume();
        // mGoogleApiClient must already be built when the activity resumes, or this call throws.
        mGoogleApiClient.connect();
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(this, Notification_Center.class);
            startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(this, Activity_login.class);
            this.startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(this, Activity_WishList.class);
            // Request code 1 is sent with the wish-list launch. No result handler appears in this
            // class.
            startActivityForResult(orderIntent, 1);
            return true;

        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(this, Activity_downloadables.class);
            startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_Logout) {
            // Clearing the customer ID to null is what makes onPrepareOptionsMenu show the
            // logged-out menu. The quote ID, cart count, social ID and stored address are reset
            // with it.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setStringValues(this,getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);

            callFacebookLogout(this);
            googlePlusLogout();
            Intent it = new Intent(this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK removes the activities above an existing MainActivity, so
            // Back does not return to screens from the logged-in session.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
            return true;

        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
            return true;

        } else if (id == R.id.user_profile) {
            Intent userProfile = new Intent(this, Activity_UserProfile.class);
            startActivity(userProfile);
        }
        // This starts a new if chain rather than continuing the else-if above, so a user_profile
        // tap starts the profile screen, matches nothing here and still reaches
        // super.onOptionsItemSelected.
        if (id == R.id.action_order) {
            Intent orderIntent = new Intent(this, Activity_OrdersDetail.class);
            startActivity(orderIntent);
            return true;

        } else if (id == R.id.action_cart) {
            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    void initView() {
        // Built only once and kept in the field, so repeated calls reuse the same image options.
        // Empty URIs, failed loads and loads still in progress all show the placeholder. Images
        // are cached on disk, decoded as RGB_565 and faded in over 1000 ms.
        if (options == null) options = new DisplayImageOptions.Builder()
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


    void initToolBar() {
        // If the toolbar binding did not resolve, the action bar is not set up and a toast is
        // shown instead of crashing.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Product Detail");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title set above is then hidden, so only the logo and the navigation icon show.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon closes this screen instead of moving up the parent
                    // hierarchy.
                    finish();
                }
            });
        } else {
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }

    /**
     * Blocking network download. It must run off the main thread, or Android throws
     * NetworkOnMainThreadException. Returns null on a malformed URL, an I/O failure or an
     * undecodable stream, since MalformedURLException is an IOException and the catch swallows it.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap myBitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream and connection are not closed on either path.
            InputStream input = connection.getInputStream();

            myBitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {

        }
        return myBitmap;
    }

    public void getHomeListData() {
        // A new adapter is created on each call. It is built from mContext, so mContext must be
        // set before this runs.
        adapter = new viewPager_productDetail_adapter(mContext, custombannerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        // The indicator is attached only after the pager has its adapter, so it reads the page
        // count from that adapter.
        mIndicator.setViewPager(viewPager);

        final float density = getResources().getDisplayMetrics().density;
        // Setting the ViewPagerIndicator's properties

        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        // Sizes are given in dp and scaled to pixels. At density 2.0 the dot radius is 10 px and
        // the stroke is 4 px.
        mIndicator.setRadius(5 * density);


        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));

        // A transparent stroke keeps the 2 dp stroke width from showing as a visible ring around
        // the dots.
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);
    }


}
