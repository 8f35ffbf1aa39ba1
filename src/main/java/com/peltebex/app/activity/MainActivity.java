/*
 * Hosts HomeFragment in container_body and lays two search views over it. Each text change fills a
 * suggestion list from the local DB, and submitting sends a search GET whose results replace the
 * home container in a two-column grid until closeSearch brings the home page back. The toolbar's
 * navigation button toggles the category drawer. The options menu and its cart badge are rebuilt
 * from the stored customer id, package type and cart count. Logout clears the stored session
 * values, closes any Facebook session and clears the Google+ account through the GoogleApiClient
 * connected in onResume, then starts this screen again.
 */
package com.peltebex.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.peltebex.app.API.SearchApiResponse.SearchApi_Response;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.activity.order_details.Activity_OrdersDetail;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.customClasses.SuggestionListAdapter;
import com.peltebex.app.recyclerAdapter.SearchList_RecyclerView;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Home hub: the home page fragment, the category drawer, the shared toolbar menu and the product
 * search (suggestions from the local DB, results from the server).
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener,
        SuggestionListAdapter.suggetionListView, SearchList_RecyclerView.ProductViewListener,
        DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    Toolbar mToolbar;
    DrawerLayout mDrawerLayout;
    View mParent;
    View mContainer;
    EditText mSearchText;
    ListView mSuggestionList;
    RecyclerView mSearchRecycler;
    /**
     * Badge on the cart action view. It stays null until onCreateOptionsMenu runs, which is why
     * updateHotCount returns early before that.
     */
    TextView bagde_text;
    /**
     * Spinner of the running search; onCancel dismisses it when the user cancels.
     */
    private ProgressHUD mProgressHUD;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Local DB holding the category and product names that the splash screen's getSearchData
     * writes for the suggestions.
     */
    private DBClass DBProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mParent = findViewById(R.id.main_parentlayout);
        mContainer = findViewById(R.id.container_body);
        mSearchText = (EditText) findViewById(R.id.EditText_search);
        mSuggestionList = (ListView) findViewById(R.id.listView_suggestion);
        mSearchRecycler = (RecyclerView) findViewById(R.id.search_recycler);
        // Search results are laid out two per row.
        mSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        DBProduct = DBClass.getDBAdapterInstance(getApplicationContext());

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));

        // Looked up right after setContentView, so the drawer fragment comes from the layout
        // itself and needs no transaction.
        FragmentDrawer drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, mDrawerLayout, mToolbar);
        drawerFragment.setDrawerListener(this);
        // The drawer fragment turns the toggle's indicator off, so the toolbar's navigation button
        // opens and closes the drawer itself.
        mToolbar.setNavigationIcon(new DrawerArrowDrawable(mToolbar.getContext()));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        // The logo is the home button, as on every other screen; here it closes the search.
        View logoView = Notification_Center.getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });

        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // HomeFragment, and adding another would put a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, new HomeFragment()).commit();
        }
        initSearch();

        // Built here but connected only in onResume; googlePlusLogout acts only while the client
        // is connected.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
    }

    void initSearch() {
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the text trimmed, so leading or trailing spaces
                // alone hide the list.
                showSuggestions(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Search or Done action, or a hardware Enter key-down.
                // Returning true consumes the event so the keyboard does not act on it further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchProducts(mSearchText.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.ImageView_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchProducts(mSearchText.getText().toString().trim());
            }
        });
    }

    /**
     * Categories whose name starts with the typed text ("name/id" rows), then product names.
     */
    void showSuggestions(String text) {
        // Empty text hides the list instead of matching every row.
        if (text.length() == 0) {
            mSuggestionList.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> suggestions = new ArrayList<String>();
        // Category rows are filtered here with a case-insensitive prefix match on the whole row,
        // so "sh" matches "Shoes/12". Product names come already filtered from getSearchedItem.
        for (String row : DBProduct.getCategories()) {
            if (row.toLowerCase().startsWith(text.toLowerCase())) {
                suggestions.add(row);
            }
        }
        for (String name : DBProduct.getSearchedItem(text)) {
            suggestions.add(name);
        }
        mSuggestionList.setAdapter(new SuggestionListAdapter(this, suggestions));
        // The list is hidden when nothing matched, so an empty list never covers the page.
        mSuggestionList.setVisibility(suggestions.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A category row carries its id and opens that category; a product row has none and is
     * searched for.
     */
    @Override
    public void ontextClick(String category_id, String category_name) {
        CommonMethods.getInstance().e("Search", "suggestion-> " + category_id + " / " + category_name);
        if (category_id != null && !category_id.equalsIgnoreCase("")) {
            mSuggestionList.setVisibility(View.GONE);
            Intent intent = new Intent(this, Activity_ProductList.class);
            intent.putExtra(getResources().getString(R.string.category_id), category_id);
            intent.putExtra(getResources().getString(R.string.category_name), category_name);
            startActivity(intent);
        } else {
            // The chosen product name goes into the box with the cursor at its end, then it is
            // searched as if it had been typed.
            mSearchText.setText(category_name);
            mSearchText.setSelection(mSearchText.getText().length());
            searchProducts(category_name);
        }
    }

    void searchProducts(final String keyword) {
        // Trimmed empty input does nothing, not even hiding the keyboard.
        if (keyword.length() == 0) {
            return;
        }
        mSuggestionList.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearchText.getWindowToken(), 0);
        // Suggestions and keyboard are already hidden before the connection check, so when offline
        // only a snackbar is added.
        if (!Webservices.isInternetOn(this)) {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParent);
            return;
        }
        new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    // The activity is passed as the spinner's cancel listener, which ties
                    // cancelling to onCancel below. A failure to show the spinner is swallowed, so
                    // the search still runs.
                    mProgressHUD = ProgressHUD.show(MainActivity.this, true, false, MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    // The keyword is URL-encoded as UTF-8, so "red shoes" becomes "red+shoes" and
                    // spaces or symbols cannot break the query string.
                    String mUrl = WebServices_Url.WebServiceUrl + "search?salt=YOUR_API_SALT&keyword=" + URLEncoder.encode(keyword, "UTF-8");
                    CommonMethods.getInstance().e("Search", "URL->> " + mUrl);
                    String result = Webservices.ApiCallGet(mUrl, getApplicationContext());
                    CommonMethods.getInstance().e("Search", "Search->> " + result);
                    return result;
                } catch (Exception e) {
                    CommonMethods.getInstance().e("Search", "Search Error->" + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The spinner is closed before parsing, so it goes away on every outcome.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    // A null result (network error or HTTP status of 400 or more) makes fromJson
                    // return null and the next line throw; the catch routes that to
                    // handleMyException.
                    SearchApi_Response mResponse = new Gson().fromJson(result, SearchApi_Response.class);
                    if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        // Results replace the home container. An empty result set keeps the home
                        // page and detaches the adapter of any earlier results.
                        if (mResponse.getResponse() != null && mResponse.getResponse().size() > 0) {
                            mSearchRecycler.setAdapter(new SearchList_RecyclerView(MainActivity.this, mResponse));
                            mSearchRecycler.setVisibility(View.VISIBLE);
                            mContainer.setVisibility(View.GONE);
                        } else {
                            mSearchRecycler.setAdapter(null);
                            CommonMethods.getInstance().displaySnackBar(MainActivity.this, getResources().getString(R.string.main_no_search_result), mParent);
                        }
                    } else {
                        CommonMethods.handleMyException(MainActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethods.handleMyException(MainActivity.this);
                }
            }
        }.execute();
    }

    /**
     * Hides suggestions and results and shows the home page again.
     */
    void closeSearch() {
        // Only visibility changes: the last results adapter and the typed text stay, and the home
        // fragment is not reloaded.
        mSuggestionList.setVisibility(View.GONE);
        mSearchRecycler.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductClick(SearchApi_Response prod, int position) {
        // position indexes the response list the adapter was built from, so prod must be that same
        // response.
        String productType = prod.getResponse().get(position).getType_id();
        // The product id is sent under the category_id extra key, together with the product type.
        String cat_id = prod.getResponse().get(position).getProduct_id();
        CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
        Class<?> target = null;
        // Type names are matched ignoring case. An unknown type leaves target null, and the tap
        // does nothing.
        if (productType.equalsIgnoreCase("simple")) {
            target = Activity_ProductDetail_simple.class;
        } else if (productType.equalsIgnoreCase("grouped")) {
            target = ActivityProductDetail_Grouped.class;
        } else if (productType.equalsIgnoreCase("configurable")) {
            target = Activity_ProductDetail_Configurable.class;
        } else if (productType.equalsIgnoreCase("bundle")) {
            target = Activity_ProductDetail_Bundle.class;
        } else if (productType.equalsIgnoreCase("downloadable")) {
            target = Activity_ProductDetail_Download.class;
        } else if (productType.equalsIgnoreCase("virtual")) {
            target = Activity_ProductDetail_virtual.class;
        }
        if (target != null) {
            Intent intent = new Intent(this, target);
            intent.putExtra(getResources().getString(R.string.category_id), cat_id);
            intent.putExtra(getResources().getString(R.string.product_type), productType);
            startActivity(intent);
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        // The drawer opens category lists itself; "Home" only comes back to the home page.
        if (Activity_Splashscreen.listDataHeader != null
                && Activity_Splashscreen.listDataHeader.get(position).getName().equalsIgnoreCase("Home")) {
            closeSearch();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: the drawer first, then any open search view, and only
        // then the screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mSuggestionList.getVisibility() == View.VISIBLE || mSearchRecycler.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connecting on every resume keeps the client ready for googlePlusLogout. The cart badge
        // is refreshed from the stored count each time the screen comes back.
        mGoogleApiClient.connect();
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    /**
     * Logged in means a non-empty stored customer id; logout sets it to null.
     */
    boolean isLoggedIn() {
        String customerId = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID));
        return customerId != null && !customerId.equalsIgnoreCase("");
    }

    /**
     * Same visibility rules as the product list: guests see Login, App info and the cart; package
     * "101" also hides wishlist, offers and downloadables.
     */
    void setMenuVisibility(Menu menu) {
        boolean loggedIn = isLoggedIn();
        String pkgtype = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.packagetype));
        // The extra items need a login and a package type other than "101"; a missing type counts
        // as not "101".
        boolean extras = loggedIn && (pkgtype == null || !pkgtype.equalsIgnoreCase("101"));
        menu.findItem(R.id.action_Login).setVisible(!loggedIn);
        menu.findItem(R.id.user_profile).setVisible(loggedIn);
        menu.findItem(R.id.action_order).setVisible(loggedIn);
        menu.findItem(R.id.action_Logout).setVisible(loggedIn);
        menu.findItem(R.id.action_offers).setVisible(extras);
        menu.findItem(R.id.action_WishList).setVisible(extras);
        menu.findItem(R.id.action_Dowloadable).setVisible(extras);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_productlist, menu);
        setMenuVisibility(menu);
        // The badge lives in the cart item's custom action view, so bagde_text is set only here.
        View menu_hotlist = menu.findItem(R.id.menu_hotlist).getActionView();
        bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        // Attaches itself to the badge: a tap opens the cart, a long press shows the hint "Cart".
        new Activity_UserProfile.MyMenuItemStuffListener(menu_hotlist, "Cart") {
            @Override
            public void onClick(View v) {
                // An empty cart only shows a message; otherwise the cart details open.
                if (SharedPreferencesHandler.getIntValues(MainActivity.this, getResources().getString(R.string.cartCount)) == 0) {
                    CommonMethods.getInstance().DisplayToast(MainActivity.this, getResources().getString(R.string.Empty_cart));
                } else {
                    startActivity(new Intent(MainActivity.this, Activity_CartDetails.class));
                }
            }
        };
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Refreshed each time the menu is prepared, so login, logout and cart changes show without
        // recreating the menu.
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        setMenuVisibility(menu);
        return true;
    }

    public void updateHotCount(final int new_hot_number) {
        // Before the menu exists there is no badge. Once it exists, onCreateOptionsMenu applies
        // the stored count itself.
        if (bagde_text == null)
            return;
        // Posted to the UI thread so the method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A count of zero hides the badge rather than showing "0".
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_offers) {
            startActivity(new Intent(this, Notification_Center.class));
        } else if (id == R.id.action_Login) {
            startActivity(new Intent(this, Activity_login.class));
        } else if (id == R.id.action_WishList) {
            startActivity(new Intent(this, Activity_WishList.class));
        } else if (id == R.id.action_Dowloadable) {
            startActivity(new Intent(this, Activity_downloadables.class));
        } else if (id == R.id.action_Logout) {
            // Clearing the customer, quote and social ids and the address, resetting the cart
            // count to 0 and the confirm flag makes isLoggedIn false and hides the badge.
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.CustomerID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.quoteID), null);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.SocialID), null);
            SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), 0);
            SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.AddressObject), null);
            SharedPreferencesHandler.setBooleanValues(this, getResources().getString(R.string.bool_askconfirm), false);
            callFacebookLogout(this);
            googlePlusLogout();
            Intent it = new Intent(this, MainActivity.class);
            // Starting this screen again with CLEAR_TOP drops any screens above it, so the menus
            // are rebuilt for a guest.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        } else if (id == R.id.action_appinfo) {
            startActivity(new Intent(this, Activity_AppInfo.class));
        } else if (id == R.id.user_profile) {
            startActivity(new Intent(this, Activity_UserProfile.class));
        } else if (id == R.id.action_order) {
            startActivity(new Intent(this, Activity_OrdersDetail.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void callFacebookLogout(Context context) {
        // An active session is closed only if it is still open. Without one, a new Session for
        // this context is made active and closed at once, which clears its token information.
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

    private void googlePlusLogout() {
        // Does nothing when the client is not connected, for example if onResume's connect has not
        // finished. After the default account is cleared, the client disconnects and reconnects,
        // so it is connected again.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Connection events need no handling here; the client is used only for the Google+ logout.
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
    public void onCancel(DialogInterface dialogInterface) {
        // Runs when the spinner is cancelled and only closes it; the search task keeps running,
        // and its result is still shown when it arrives.
        mProgressHUD.dismiss();
    }
}
