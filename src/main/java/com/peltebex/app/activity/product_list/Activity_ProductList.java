/*
 * Runs the product listing screen. onCreate sets up the toolbar, reads a category id and name or a
 * type from the launching intent, and passes them in a bundle to the presenter, which shows
 * ProductListFragment. The options menu and the cart badge are rebuilt from shared preferences
 * each time they are created or prepared: the stored customer id decides the logged-in items and
 * the stored package type refines them. Product taps come back through onProductClick, which opens
 * a detail activity chosen by the product's type string. Logout clears the stored session values,
 * closes the Facebook session, clears the Google+ account if the client connected in onResume is
 * connected, and returns to MainActivity.
 */
package com.peltebex.app.activity.product_list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.peltebex.app.API.productListingApi.ProductListModel;
import com.peltebex.app.ECommerce.ECommerceActivity;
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
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.recyclerAdapter.ProductListRecyclerView;
import com.peltebex.app.utils.CommonMethods;

import java.util.ArrayList;

/**
 * Receives product taps from the list adapter as its ProductViewListener, and owns the Google API
 * client used on logout; the three connection callbacks below take no action.
 */
public class Activity_ProductList extends ECommerceActivity implements ProductListRecyclerView.ProductViewListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    /**
     * Badge inside the cart action view; it stays null until onCreateOptionsMenu runs, and until
     * then updateHotCount returns without doing anything.
     */
    TextView bagde_text;
    private Toolbar mToolbar;
    private GoogleApiClient mGoogleApiClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the toolbar field inherited from ECommerceActivity; every later getSupportActionBar
        // call depends on this line running first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up navigation is delegated to the presenter's back step instead of finishing the
                // activity.
                Activity_ProductList.this.presenter.oneStepBack();
            }
        });

        // Initializing google plus api client
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();

        // Show the product list for the category or type passed in the intent
        Bundle bundle = null;
        // All three stay null if the extras are absent or reading them throws, and then no
        // fragment is shown.
        String cat_id = null, type = null, mDrawerItem = null;
        try {
            // The extra keys come from string resources, so the launching screen must put its
            // extras under the same resource strings.
            cat_id = getIntent().getStringExtra(getResources().getString(R.string.category_id));
            mDrawerItem = getIntent().getStringExtra(getResources().getString(R.string.category_name));
            type = getIntent().getStringExtra(getResources().getString(R.string.type));
        } catch (Exception e) {
            CommonMethods.handleMyException(this);
            CommonMethods.getInstance().e("Activity_productList Exception", "Exception-> " + e.getMessage());
        }

        bundle = new Bundle();
        // A category id wins over a type; for example, an intent carrying category id "12" and
        // type "new" shows only the category list, with the category name passed along.
        if (cat_id != null) {
            bundle.putString(getResources().getString(R.string.category_id), cat_id);
            bundle.putString(getResources().getString(R.string.category_name), mDrawerItem);
            presenter.navigateWithBundle(ProductListFragment.newInstance(), bundle);
        } else if (type != null) {
            bundle.putString(getResources().getString(R.string.type), type);
            presenter.navigateWithBundle(ProductListFragment.newInstance(), bundle);
        }
        // The toolbar gives no direct access to its logo view, so it is looked up by content
        // description; tapping it returns home.
        View logoView = getToolbarLogoIcon(toolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_ProductList.this, MainActivity.class);
                // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities stacked above it.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connecting on every resume lets googlePlusLogout find the client connected; the badge is
        // refreshed because other screens can change the stored cart count.
        mGoogleApiClient.connect();
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_productlist, menu);

        // Items are looked up by id in menu_productlist; each setVisible call below needs every
        // one of these ids to exist in that menu.
        final MenuItem item = menu.findItem(R.id.menu_hotlist);
        final MenuItem Userprofile = menu.findItem(R.id.user_profile);
        final MenuItem OrderView = menu.findItem(R.id.action_order);
        final MenuItem offers = menu.findItem(R.id.action_offers);
        final MenuItem Logout = menu.findItem(R.id.action_Logout);
        final MenuItem wishlist = menu.findItem(R.id.action_WishList);
        final MenuItem Login = menu.findItem(R.id.action_Login);
        final MenuItem downloadable = menu.findItem(R.id.action_Dowloadable);

        // A user counts as logged in only when the stored customer id is neither null nor an empty
        // string; logout stores null there.
        if (SharedPreferencesHandler.getStringValues(this,
                getResources().getString(R.string.CustomerID)) != null
                && !SharedPreferencesHandler.getStringValues(this,
                getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {

            offers.setVisible(true);
            downloadable.setVisible(true);
            Login.setVisible(false);
            OrderView.setVisible(true);
            Userprofile.setVisible(true);
            wishlist.setVisible(true);
            Logout.setVisible(true);

            // The package type only changes wishlist, offers and downloadable: "101" hides all
            // three, "201" and "301" show them, and any other value or null keeps the logged-in
            // defaults set just above.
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
        final View menu_hotlist = item.getActionView();

        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }
        // The badge is assigned before updateHotCount so that the first count is applied instead
        // of skipped by its null check.
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        // The anonymous listener registers itself for click and long click on the action view in
        // its constructor, so no reference to it is kept; long press shows the "Cart" hint.
        new MyMenuItemStuffListener(menu_hotlist, "Cart") {

            // The cart count is read from preferences at tap time: zero shows the empty-cart
            // toast, any other value opens the cart details screen.
            @Override
            public void onClick(View v) {
                // Only show a message if user tries to access the cart and number of elements in cart are 0.
                if (SharedPreferencesHandler.getIntValues(Activity_ProductList.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(Activity_ProductList.this, getResources().getString(R.string.Empty_cart));
                } else {

                    // If something is there in cart then open the cart details screen.
                    Intent it = new Intent(Activity_ProductList.this, Activity_CartDetails.class);
                    startActivity(it);
                }

            }

        };

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is about to be shown, so it repeats the visibility rules of
        // onCreateOptionsMenu and picks up logins or logouts made after the menu was first
        // created.
        super.onPrepareOptionsMenu(menu);

        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));

        if (SharedPreferencesHandler.getStringValues(this,
                getResources().getString(R.string.CustomerID)) != null
                && !SharedPreferencesHandler.getStringValues(this,
                getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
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

    /**
     * Callable from any thread because the badge change is posted to the UI thread. For example 0
     * hides the badge and 3 shows it with the text "3"; the final parameter is what lets the
     * Runnable capture it.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text == null)
            return;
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

    /**
     * The client is needed only for the connected check and sign-out in googlePlusLogout, so
     * connection events are not acted on here.
     */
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
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every branch counts as handled except the final fallback, which returns the parent
        // class's answer.
        boolean handled = true;
        int id = item.getItemId();


        if (id == R.id.action_offers) {
            Intent IntentOffers = new Intent(this, Notification_Center.class);
            startActivity(IntentOffers);
        } else if (id == R.id.action_Login) {
            Intent IntentLogin = new Intent(this, Activity_login.class);
            startActivity(IntentLogin);
        } else if (id == R.id.action_WishList) {
            Intent IntentWish = new Intent(this, Activity_WishList.class);
            startActivity(IntentWish);
        } else if (id == R.id.action_Dowloadable) {
            Intent IntentWish = new Intent(this, Activity_downloadables.class);
            startActivity(IntentWish);
        } else if (id == R.id.action_Logout) {
            //Customer ID, Quote ID, SocialID
            SharedPreferencesHandler.setStringValues(Activity_ProductList.this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(Activity_ProductList.this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setStringValues(Activity_ProductList.this, getResources().getString(R.string.SocialID), null);
            // Resetting the cart count to 0 makes the next updateHotCount hide the badge; the
            // customer id set to null makes both menu methods show the logged-out items.
            SharedPreferencesHandler.setIntValues(Activity_ProductList.this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(Activity_ProductList.this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(Activity_ProductList.this, getResources().getString(R.string.bool_askconfirm), false);
            // Both social sign-outs run before leaving the screen; the Google one does nothing
            // unless the client is currently connected.
            callFacebookLogout(Activity_ProductList.this);
            googlePlusLogout();
            // Same home navigation as the logo tap, clearing the activities above MainActivity.
            Intent it = new Intent(Activity_ProductList.this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);

        } else if (id == R.id.action_appinfo) {
            Intent appinfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appinfo);
        } else {
            // This is a separate if, not part of the chain below: for user_profile the profile
            // screen starts and the id then falls through to the last else, so the parent's
            // onOptionsItemSelected result is returned.
            if (id == R.id.user_profile) {
                Intent it = new Intent(this, Activity_UserProfile.class);
                startActivity(it);
            }

            //Orders Screen
            if (id == R.id.action_order) {
                Intent Order = new Intent(this, Activity_OrdersDetail.class);
                startActivity(Order);
            } else if (id == R.id.action_cart) {

                Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
            } else {
                handled = super.onOptionsItemSelected(item);
            }
        }
        return handled;
    }

    /**
     * When click on Product item it will be routed using this method
     *
     * @param obj
     */
    @Override
    public void onProductClick(ProductListModel obj) {
        // A null product is ignored.
        if (obj != null) {
            findViewById(R.id.fragmentHolder);
            // The type id is matched case-insensitively against six product types; any other type
            // opens nothing. The product id is sent under the category_id key together with the
            // product type, so each detail activity reads it from that key.
            String productType = obj.getType_id();
            String cat_id = obj.getProduct_id();
            if (productType.equalsIgnoreCase("simple")) {
                CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
                Intent intent = new Intent(this, Activity_ProductDetail_simple.class);
                intent.putExtra(getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getResources().getString(R.string.product_type), productType);
                startActivity(intent);
            } else if (productType.equalsIgnoreCase("grouped")) {
                CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
                Intent intent = new Intent(this, ActivityProductDetail_Grouped.class);
                intent.putExtra(getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getResources().getString(R.string.product_type), productType);
                startActivity(intent);
            } else if (productType.equalsIgnoreCase("configurable")) {
                Intent intent = new Intent(this, Activity_ProductDetail_Configurable.class);
                CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
                intent.putExtra(getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getResources().getString(R.string.product_type), productType);
                startActivity(intent);
            } else if (productType.equalsIgnoreCase("bundle")) {
                Intent intent = new Intent(this, Activity_ProductDetail_Bundle.class);
                CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
                intent.putExtra(getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getResources().getString(R.string.product_type), productType);
                startActivity(intent);
            } else if (productType.equalsIgnoreCase("downloadable")) {
                Intent intent = new Intent(this, Activity_ProductDetail_Download.class);
                CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
                intent.putExtra(getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getResources().getString(R.string.product_type), productType);
                startActivity(intent);
            } else if (productType.equalsIgnoreCase("virtual")) {
                Intent intent = new Intent(this, Activity_ProductDetail_virtual.class);
                CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
                intent.putExtra(getResources().getString(R.string.category_id), cat_id);
                intent.putExtra(getResources().getString(R.string.product_type), productType);
                startActivity(intent);
            }
        }
    }


    /**
     * If an active session exists it is closed and its token cleared only when still open; with no
     * active session a new one is made active and closed at once, which clears any token cached
     * for this context.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {

            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {

            session = new Session(context);
            Session.setActiveSession(session);

            session.closeAndClearTokenInformation();

        }


    }

    /**
     * Logging out from google plus login
     */
    private void googlePlusLogout() {
        // After clearing the default account the client is disconnected and connected again, so it
        // is ready again without waiting for the next onResume.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Finds the logo view by giving the logo a content description and searching the toolbar for
     * views carrying it. hadContentDescription is true when the toolbar had no description; then
     * the placeholder "logoContentDescription" is used for the search and removed afterwards.
     * Returns the first match, or null when none is found.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        //if nothing is found return null
        View logoIcon = potentialViews.size() > 0 ? potentialViews.get(0) : null;
        //Restore the contentDescription if necessary
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * Base for action-view listeners: subclasses supply onClick, and long press shows the hint
     * text as a toast placed near the view.
     */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        abstract public void onClick(View v);

        @Override
        public boolean onLongClick(View v) {
            // Reads the view's screen position and the visible window frame to decide where the
            // hint toast appears.
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // Compares the view's vertical centre with the height of the visible frame. For a
            // 100-pixel-wide view at x=600 on a 1080-pixel screen, the top branch offsets the
            // toast 1080-600-50=430 pixels from the right edge, lining its right side up with the
            // view's centre, and one view height down.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            return true;
        }
    }
}
