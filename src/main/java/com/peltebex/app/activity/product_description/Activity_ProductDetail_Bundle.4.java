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
import android.widget.TextView;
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

/**
 * Product detail screen showing a bundle's images in a pager, with an options menu whose items
 * depend on login state and package type.
 */
public class Activity_ProductDetail_Bundle extends AppCompatActivity
        implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static and shared across instances; getHomeListData hands this exact list to the pager
     * adapter, so it must be filled before that call.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.productdetail_pager)
    ViewPager viewPager;
    @Bind(R.id.productdetail_indicator)
    CirclePageIndicator mIndicator;
    PagerAdapter adapter;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    TextView bagde_text;
    DisplayImageOptions options;
    Context mContext;
    private ProgressHUD mProgressHUD;
    private GoogleApiClient mGoogleApiClient;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_productdetail, menu);
        MenuItem item = menu.findItem(R.id.menu_hotlist);
        MenuItem Userprofile = menu.findItem(R.id.user_profile);
        MenuItem OrderView = menu.findItem(R.id.action_order);
        MenuItem Login = menu.findItem(R.id.action_Login);
        MenuItem offers = menu.findItem(R.id.action_offers);
        MenuItem Logout = menu.findItem(R.id.action_Logout);
        MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);
        MenuItem wishlist = menu.findItem(R.id.action_WishList);

        // A user counts as logged in only when the stored customer id is neither null nor empty.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            offers.setVisible(true);
            downloadable.setVisible(true);
            Login.setVisible(false);
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
            wishlist.setVisible(true);
            Logout.setVisible(true);

            // Package type "101" hides wishlist, offers and downloadables; "201" and "301" show
            // them, and any other value or null keeps the logged-in defaults set above.
            String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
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

        // If the hotlist item has no action view this only logs, and the findViewById call below
        // then throws on the null view.
        View menu_hotlist = item.getActionView();
        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        // bagde_text must be assigned before this call, since updateHotCount returns early while
        // it is null.
        updateHotCount(SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)));
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                // The stored cart count decides the click: at 0 a toast is shown instead of
                // opening the cart.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.Empty_cart));
                } else {
                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_CartDetails.class);
                    startActivity(it);
                }
            }
        };

        return true;
    }

    /**
     * Hides the badge at 0 and otherwise shows the number, e.g. 3 becomes "3". Posted through
     * runOnUiThread so it may be called from any thread; nothing happens before the menu has been
     * created.
     */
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
                }
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateHotCount(SharedPreferencesHandler.
                getIntValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.cartCount)));
        // Repeats the visibility rules from onCreateOptionsMenu on every menu refresh, so a login
        // or logout made elsewhere is reflected here.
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
                if (pkgtype.equalsIgnoreCase("101")) {
                    menu.findItem(R.id.action_WishList).setVisible(false);
                    menu.findItem(R.id.action_Dowloadable).setVisible(false);
                    menu.findItem(R.id.action_offers).setVisible(false);
                    // Only here, for package type "101", are the wishlist add and remove buttons
                    // hidden; the other types leave their visibility unchanged.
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
        // Assumes mProgressHUD was assigned before any dialog can report a cancel to this
        // listener.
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
        // mGoogleApiClient must be built before onResume runs, otherwise this throws.
        mGoogleApiClient.connect();
        // Refreshes the badge on return, since another screen may have changed the stored cart
        // count.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.action_offers) {
            Intent orderIntent = new Intent(this, Notification_Center.class);
            startActivity(orderIntent);

        } else if (id == R.id.action_Login) {
            Intent orderIntent = new Intent(this, Activity_login.class);
            startActivity(orderIntent);

        } else if (id == R.id.action_WishList) {
            Intent orderIntent = new Intent(this, Activity_WishList.class);
            // Started for a result with request code 1, unlike the other menu targets.
            startActivityForResult(orderIntent, 1);

        } else if (id == R.id.action_Dowloadable) {
            Intent orderIntent = new Intent(this, Activity_downloadables.class);
            startActivity(orderIntent);

        } else if (id == R.id.action_Logout) {
            // Logout clears the customer, quote, social and address keys and resets the cart count
            // to 0, so the logged-in check above then fails.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);
            callFacebookLogout(this);
            googlePlusLogout();
            Intent it = new Intent(this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK removes the activities above MainActivity, so back does not
            // return to this logged-in screen.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } else if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
        } else {
            // This branch is not joined by else to the order check below, so a user_profile click
            // then falls through to super.onOptionsItemSelected, and that result becomes the
            // return value.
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
                handled = super.onOptionsItemSelected(item);
            }
        }

        return handled;
    }

    /**
     * set up ImageLoader options for ViewPager
     */
    void initView() {
        // Built only once; later calls keep the existing options. Placeholders cover loading,
        // failure and empty URLs, and RGB_565 uses 2 bytes per pixel instead of 4.
        if (options == null)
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

    /**
     * initialize toolbar
     */
    void initToolBar() {
        // Without a toolbar only a toast is shown, and no action bar or back navigation is set up.
        if (mToolbar != null) {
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
                    // The navigation icon finishes this screen rather than going up to a parent.
                    finish();
                }
            });
        } else
            CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, "toolbar is null");
    }

    /**
     * get Bitmap from url
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
        }
        return bitmap;
    }

    public void getHomeListData() {
        // mContext must be set before this call, since the adapter is built from it.
        adapter = new viewPager_productDetail_adapter(mContext, custombannerList);

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mIndicator.setFocusable(false);
        // The indicator has to be bound after the adapter is set, because it reads its page count
        // from the pager.
        mIndicator.setViewPager(viewPager);

        // Sizes are given in dp and scaled to pixels, e.g. at density 2.0 the radius is 10 px and
        // the stroke 4 px.
        final float density = getResources().getDisplayMetrics().density;

        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        // Color constants are ARGB, so 0xFFcccccc is opaque light grey for pages that are not
        // selected.
        mIndicator.setPageColor(0xFFcccccc);
        mIndicator.setFillColor(getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);
    }
}
