/*
 * Runs the checkout step that collects a billing address, and optionally a separate shipping
 * address, and attaches them to the current cart quote on the server. onCreate binds the views,
 * hides the shipping block and every state field, and pre-fills the form from the customer's saved
 * addresses when a customer ID is stored. Picking a country fetches that country's regions, and
 * the result decides whether the state is chosen from a list or typed in. The Next button runs one
 * of two validators, chosen by the same-as-billing checkbox. A passing form is copied into the
 * shared Activity_CartDetails.usreData map and posted to setQuoteAddress; on success the methods
 * list is fetched and the payment screen opens. The country, region and state-list fields, the
 * single progress HUD reference and that shared map are the state these steps pass between each
 * other.
 */
package com.peltebex.app.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.SetUserShippingAddress.getUserShippingAddressApi_Response;
import com.peltebex.app.API.UserProfile_APi_response.getRegions_APiResponse;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.getMethodsApi.GetMethodsApiResponse;
import com.peltebex.app.API.setQuoteAdrressApi.setQuoteAdrressResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.peltebex.app.activity.app_info.Activity_AppInfo;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Constants;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Limits lint's API checks for the Explode transition; onCreate still checks the SDK level at
 * runtime before calling setupWindowAnimations.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)

public class Activity_ShippingDetails extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * Not bound by ButterKnife: onCreate looks it up with findViewById, and that lookup must come
     * before initToolBar, which only configures the bar when this field is non-null.
     */
    private Toolbar mToolbar;
    /**
     * Read-only billing country box that opens the country picker when tapped. It holds either a
     * country name picked from the local database or, after a saved address loads, the country_id
     * string sent by the server.
     */
    @Bind(R.id.EditText_selectCountry)
    EditText mSelectaConutry;
    /**
     * Shipping counterpart of the billing country box; tapping it opens onSelectShippingCountry,
     * which fills the shipping-side ID and state fields instead.
     */
    @Bind(R.id.EditText_Shipping_selectCountry)
    EditText mShippingSelectaConutry;
    /**
     * Root layout passed to every displaySnackBar call, so all validation and network messages
     * appear over this screen.
     */
    @Bind(R.id.shippingAddress_parentlayout)
    RelativeLayout mParentLayout;
    @Bind(R.id.LinearLayout_selectCountry)
    LinearLayout mLinearLayout_selectCountry;
    @Bind(R.id.LinearLayout_Shipping_selectCountry)
    LinearLayout mLinearLayout_Shipping_selectCountry;
    @Bind(R.id.EditText_firstname)
    EditText mfirstname;
    @Bind(R.id.EditText_Lastname)
    EditText mLastname;
    @Bind(R.id.EditText_addressLine1)
    EditText mAdddressLine1;
    @Bind(R.id.EditText_addressLine2)
    EditText mAdddressLine2;
    @Bind(R.id.EditText_TownCity)
    EditText mTowncity;
    @Bind(R.id.EditText_State)
    EditText mState;
    @Bind(R.id.EditText_Emailaddress)
    EditText mEmailAddress;
    @Bind(R.id.EditText_Phone)
    EditText mPhone;

    /**
     * The Next button. Each network call made from this screen disables it while the request runs,
     * and the callbacks turn it back on, so a second tap cannot start a duplicate submit in the
     * meantime.
     */
    @Bind(R.id.TextView_nextyourOrder)
    TextView mNextyourOrder;
    @Bind(R.id.EditText_Shipping_firstname)
    EditText mShippingFirstname;
    @Bind(R.id.EditText_Shipping_Lastname)
    EditText mShippingLastname;
    @Bind(R.id.EditText_Shipping_addressLine1)
    EditText mShippingAdddressLine1;
    @Bind(R.id.EditText_Shipping_Emailaddress)
    EditText mShippingEmailAddress;
    @Bind(R.id.EditText_Shipping_Phone)
    EditText mShippingPhone;
    @Bind(R.id.EditText_Shipping_addressLine2)
    EditText mShippingAdddressLine2;
    @Bind(R.id.EditText_Shipping_TownCity)
    EditText mShippingTowncity;
    @Bind(R.id.EditText_Shipping_State)
    EditText mShipping_State;
    @Bind(R.id.EditText_Shipping_postcode)
    EditText mShippingPostcode;
    /**
     * Checked means the shipping address is the billing address. onCreate sets it to checked, and
     * its state picks the validator in onNextOrderClick.
     */
    @Bind(R.id.CheckBox_sameAsBilling)
    CheckBox CheckBox_sameAsBilling;
    /**
     * Container for all shipping fields; visible only while the same-as-billing box is unchecked.
     */
    @Bind(R.id.LinearLayout_ShippingParentLayout)
    LinearLayout LinearLayout_ShippingParentLayout;
    /**
     * The billing state has two alternative inputs: this dropdown wrapper with its EditText, and a
     * free-text wrapper with its EditText. After a regions reply, one pair is shown and the other
     * is hidden.
     */
    @Bind(R.id.EditTextParent_statedropdown)
    TextInputLayout mEditTextParent_statedropDown;
    /**
     * Tapping this box opens onSelectStates. Its text is only checked as required while it is
     * visible.
     */
    @Bind(R.id.EditText_StateDropdown)
    EditText mStateDropdown;
    /**
     * Wrapper for the free-text billing state. It is shown when the chosen country has no region
     * list.
     */
    @Bind(R.id.EditTextParent_stateInput)
    TextInputLayout mEditTextParent_stateInput;
    /**
     * Shipping free-text state wrapper, switched on and off by getShippingRegions in the same way
     * as the billing pair.
     */
    @Bind(R.id.EditTextParent_Shipping_stateInput)
    TextInputLayout mShipping_EditTextParent_stateInput;
    /**
     * Shipping dropdown wrapper. getShippingRegions shows it when the country has at least one
     * region.
     */
    @Bind(R.id.EditTextParent_Shipping_statedropdown)
    TextInputLayout mShipping_EditTextParent_statedropDown;
    @Bind(R.id.EditText_Shipping_StateDropdown)
    EditText mShipping_StateDropdown;
    @Bind(R.id.EditText_postcode)
    EditText mPostcode;
    /**
     * Local database helper that supplies country names, country codes and ISO codes, and also
     * stores the regions that each regions reply saves, so a state name can later be turned back
     * into a region ID.
     */
    DBClass CountryDB;
    /**
     * Index of the billing country last picked, passed to the single-choice dialog so that choice
     * shows as checked. The value -1 tells the dialog to check nothing, which is what happens on
     * the first open.
     */
    private int selectcountry = -1;
    /**
     * Same as selectcountry, but for the shipping country dialog, so the two pickers remember
     * their choices separately.
     */
    private int selectShippingCountry = -1;
    Gson gson;
    /**
     * Saved addresses returned by getUserAddress; null until that call succeeds. The save methods
     * read the region_id of its first billing or shipping entry when no region was picked and the
     * state text is empty.
     */
    private getUserShippingAddressApi_Response mGetUserShippingAddressApi_response;
    private setQuoteAdrressResponse mseQouteaddress_response;
    /**
     * One shared reference to the progress HUD. Each show call replaces it, and every callback,
     * along with onCancel, dismisses whatever HUD it currently points to.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Last regions reply, parsed by whichever of the two region loaders ran most recently.
     */
    getRegions_APiResponse mRegionsresponse;
    /**
     * State names shown by both state pickers. It is null until a regions reply arrives, and each
     * reply replaces it, so it holds the regions of whichever country, billing or shipping, was
     * loaded last.
     */
    private String[] states = null;
    /**
     * Country code looked up when a billing country is picked. While null or empty, the save
     * methods send the country box's text as country_id instead.
     */
    private String CountryID = null;
    private String shippingCountryID = null;
    /**
     * Region ID found by name when a billing state is picked from the list. The save methods
     * prefer it over the typed state and over the saved address.
     */
    private String RegionID = null;
    /**
     * Shipping counterpart of RegionID, used for s_region in saveShippingAndBillingAddress.
     */
    private String shippingRegionID = null;
    /**
     * Methods reply stored in a public static field so it outlives this activity and can be read
     * after the payment screen opens.
     */
    public static GetMethodsApiResponse mgetMethods_Response;
    private String intentextra;
    private TextView bagde_text;
    public static String ItemInfo_Transition = "shipping";

    /**
     * The checkbox decides how much is validated: billing only, with the billing values also
     * copied as shipping, or both address blocks.
     */
    @OnClick(R.id.TextView_nextyourOrder)
    void onNextOrderClick() {
        if (CheckBox_sameAsBilling.isChecked()) {
            validateBillingDetails();
        } else {
            validateBillingAndShippingDetails();
        }
    }

    /**
     * Runs on every toggle of the same-as-billing box. Because ButterKnife binds before onCreate
     * calls setChecked(true), that call also lands here if it changes the box's state.
     */
    @OnCheckedChanged(R.id.CheckBox_sameAsBilling)
    void onCheckedChanged() {
        onCheckedchangeCalled();
    }

    /**
     * Shows all country names from the database in a single-choice dialog. Picking one resets the
     * billing state and starts a regions request for that country.
     */
    @OnClick(R.id.EditText_selectCountry)
    void onSelectCountry() {
        // The array is sized from one call to getAllCountryName, and toArray fills it with the
        // result of a second call.
        String[] countries = new String[CountryDB.getAllCountryName().size()];
        String[] values = CountryDB.getAllCountryName().toArray(countries);
        CommonMethods.getInstance().e("", "values in array" + values);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Country");
        // Passing selectcountry pre-checks the previous choice; the listener below runs once per
        // tap and closes the dialog itself.
        builder.setSingleChoiceItems(values, selectcountry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                mSelectaConutry.setText(values[which]);
                // The index is remembered so that reopening the dialog shows this country checked.
                selectcountry = which;
                // Both state texts are cleared because a state typed or picked for the old country
                // no longer applies. The previous RegionID is left as it was.
                mState.setText("");
                mStateDropdown.setText("");
                // The country code for this name is stored for the save request. The next line
                // gets the ISO code, which is the only parameter the region lookup uses.
                CountryID = CountryDB.getCountrycode(values[which]);
                String isoCode = CountryDB.getISOcode(values[which]);

                // The dialog closes before the network call, so the progress HUD shown by
                // getRegions is not hidden behind it.
                dialog.dismiss();
                // With no ISO code for the name, no regions are requested and the state fields
                // keep their current visibility. On first use that means both stay hidden, so no
                // state is required.
                if (isoCode != null) {
                    if (Webservices.isInternetOn(Activity_ShippingDetails.this))
                        getRegions(isoCode);
                    else
                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        });
        builder.show();

    }

    /**
     * Shipping version of the country picker. It writes the shipping text, shippingCountryID and
     * the shipping state fields, then calls getShippingRegions.
     */
    @OnClick(R.id.EditText_Shipping_selectCountry)
    void onSelectShippingCountry() {
        String[] countries = new String[CountryDB.getAllCountryName().size()];
        String[] values = CountryDB.getAllCountryName().toArray(countries);
        CommonMethods.getInstance().e("", "values in array" + values);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Country");
        builder.setSingleChoiceItems(values, selectShippingCountry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                mShippingSelectaConutry.setText(values[which]);
                // Remembered separately from the billing index, so each dialog pre-checks its own
                // last choice.
                selectShippingCountry = which;
                // Clears both shipping state texts, for the same reason the billing picker clears
                // its own.
                mShipping_State.setText("");
                mShipping_StateDropdown.setText("");
                shippingCountryID = CountryDB.getCountrycode(values[which]);
                String isoCode = CountryDB.getISOcode(values[which]);
                // As in the billing picker, the dialog closes before any request starts; a null
                // ISO code skips the request and the internet check.
                dialog.dismiss();
                if (isoCode != null) {
                    if (Webservices.isInternetOn(Activity_ShippingDetails.this))
                        getShippingRegions(isoCode);
                    else
                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        });
        builder.show();

    }

    /**
     * Lists the names in the shared states array. setItems closes the dialog after a tap. This
     * dropdown is only made visible by a regions reply with at least one entry, which fills states
     * first.
     */
    @OnClick(R.id.EditText_StateDropdown)
    void onSelectStates() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Your State");
        builder.setItems(states, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                mStateDropdown.setText(states[which]);
                // Turns the picked name back into a region ID through the rows that saveRegions
                // stored. The names are taken from the shared array, so they belong to the country
                // loaded last.
                RegionID = CountryDB.getRegionId(states[which]);
            }
        });
        builder.show();
    }

    /**
     * Shipping state picker. It reads the same shared states array and stores its result in
     * shippingRegionID.
     */
    @OnClick(R.id.EditText_Shipping_StateDropdown)
    void onSelectshippingStates() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Your State");
        builder.setItems(states, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                mShipping_StateDropdown.setText(states[which]);
                shippingRegionID = CountryDB.getRegionId(states[which]);
            }
        });
        builder.show();
    }

    /**
     * Sets up the screen in a fixed order: bind the views, optionally add the window transition,
     * set up the toolbar, open the database, hide the optional fields, then load saved addresses
     * for a logged-in customer.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        // Must run before any bound field is used; every later step in this method touches bound
        // views.
        ButterKnife.bind(this);
        init();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupWindowAnimations();
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();
        // The database must exist before the pickers query it. A failure in createDataBase is only
        // printed, and the screen carries on.
        CountryDB = DBClass.getDBAdapterInstance(this);
        try {
            CountryDB.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts with the shipping block tied to billing. The following lines also hide the
        // shipping block explicitly, whatever the listener did.
        CheckBox_sameAsBilling.setChecked(true);
        // Reads the setdata extra from the launching intent.
        intentextra = getIntent().getStringExtra(getResources().getString(R.string.setdata));
        LinearLayout_ShippingParentLayout.setVisibility(View.GONE);
        // All eight state views start hidden. They only appear after a regions reply, so with no
        // country picked the validators skip the state checks.
        mEditTextParent_stateInput.setVisibility(View.GONE);
        mEditTextParent_statedropDown.setVisibility(View.GONE);
        mShipping_EditTextParent_stateInput.setVisibility(View.GONE);
        mShipping_EditTextParent_statedropDown.setVisibility(View.GONE);
        mState.setVisibility(View.GONE);
        mStateDropdown.setVisibility(View.GONE);
        mShipping_State.setVisibility(View.GONE);
        mShipping_StateDropdown.setVisibility(View.GONE);
        // Saved addresses are fetched only when a non-null, non-empty customer ID is stored; guest
        // users start with an empty form.
        if (SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                        getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            if (Webservices.isInternetOn(Activity_ShippingDetails.this))
                getUserAddress();
            else
                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                        getResources().getString(R.string.internet_error), mParentLayout);
        }

        // Finds the toolbar's logo view by its content description. Tapping it returns to
        // MainActivity.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_ShippingDetails.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task, so
                // the checkout screens do not stay on the back stack under it.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Activity_ShippingDetails.this.startActivity(it);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases ButterKnife's view references before the activity is destroyed.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    void init() {

    }

    /**
     * Replaces the default window enter animation with an Explode that lasts
     * Constants.DefaultAnimationTime. onCreate calls it only on Lollipop and later.
     */
    private void setupWindowAnimations() {
        Explode slideTransition = new Explode();
        slideTransition.setDuration(Constants.DefaultAnimationTime);
        getWindow().setEnterTransition(slideTransition);
    }

    void initTouchListeners() {

    }

    /**
     * Copies the values the validator just stored in Activity_CartDetails.usreData back into both
     * address forms. The key names must match the ones the validators write. A key the validator
     * skipped, such as User_address2 when line two was blank, sets the field to whatever the map
     * returns for that key.
     */
    void setdata() {
        if (Activity_CartDetails.usreData != null) {
            mSelectaConutry.setText(Activity_CartDetails.usreData.get("User_conutry"));
            mfirstname.setText(Activity_CartDetails.usreData.get("User_fullname"));
            mLastname.setText(Activity_CartDetails.usreData.get("User_Lastname"));
            mAdddressLine1.setText(Activity_CartDetails.usreData.get("User_address1"));
            mAdddressLine2.setText(Activity_CartDetails.usreData.get("User_address2"));
            mTowncity.setText(Activity_CartDetails.usreData.get("User_town"));
            mPhone.setText(Activity_CartDetails.usreData.get("User_phone"));
            mState.setText(Activity_CartDetails.usreData.get("user_state"));
            mStateDropdown.setText(Activity_CartDetails.usreData.get("user_state_dropdown"));
            mPostcode.setText(Activity_CartDetails.usreData.get("User_postcode"));
            mEmailAddress.setText(Activity_CartDetails.usreData.get("User_email"));
            mShippingSelectaConutry.setText(Activity_CartDetails.usreData.get("Shipping_User_conutry"));
            mShippingFirstname.setText(Activity_CartDetails.usreData.get("Shipping_User_firstname"));
            mShippingLastname.setText(Activity_CartDetails.usreData.get("Shipping_User_Lastname"));
            mShippingAdddressLine1.setText(Activity_CartDetails.usreData.get("Shipping_User_address1"));
            mShippingAdddressLine2.setText(Activity_CartDetails.usreData.get("Shipping_User_address2"));
            mShippingTowncity.setText(Activity_CartDetails.usreData.get("Shipping_User_town"));
            mShipping_State.setText(Activity_CartDetails.usreData.get("user_Shipping_state"));
            mShipping_StateDropdown.setText(Activity_CartDetails.usreData.get("user_state_Shipping_dropdown"));
            mShippingPhone.setText(Activity_CartDetails.usreData.get("Shipping_User_phone"));
            mShippingPostcode.setText(Activity_CartDetails.usreData.get("Shipping_User_postcode"));
            mShippingEmailAddress.setText(Activity_CartDetails.usreData.get("Shipping_User_email"));
        }
    }

    /**
     * Makes the toolbar the action bar, shows the home logo without a title, and makes the
     * navigation arrow close this screen.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Up and home are enabled so the action bar draws the navigation area that the custom
            // arrow below replaces.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            // The navigation arrow simply finishes this activity, which returns to the screen that
            // started it.
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // A missing toolbar is reported with a toast instead of a crash; the rest of onCreate
            // then calls getToolbarLogoIcon with a null toolbar.
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }

    /**
     * Updates the cart badge from any thread by posting to the UI thread. It returns at once while
     * there is no badge view. A count of 0 hides the badge; 3, for example, shows the text "3".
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

    /**
     * Runs when the progress HUD, created with this activity as its cancel listener, is cancelled;
     * it dismisses the current HUD reference.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Refreshes the cart badge from the count stored in preferences each time the screen comes
     * back into view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    /**
     * Handles the app-info and cart menu items here and returns true for them; any other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_appinfo) {
            // Opens the app information screen on top of this one.
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);
        } else if (id == R.id.action_cart) {
            // The cart item only shows a short toast.
            Toast.makeText(getApplicationContext(), "cart action is selected!", Toast.LENGTH_SHORT).show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    //    ValidateBilling details
    void validateBillingDetails() {
        if (mSelectaConutry.getText().toString().trim().length() > 0
                || mfirstname.getText().toString().trim().length() > 0
                || mLastname.getText().toString().trim().length() > 0
                || mAdddressLine1.getText().toString().trim().length() > 0
                || mTowncity.getText().toString().trim().length() > 0
                || mPostcode.getText().toString().trim().length() > 0
                || mPhone.getText().toString().trim().length() > 0
                || mEmailAddress.getText().toString().trim().length() > 0) {
            //customer selected a country
            if (mSelectaConutry.getText().toString().trim().length() > 0) {

                if (mfirstname.getText().toString().trim().length() > 0) {
                    if (mLastname.getText().toString().trim().length() > 0) {
                        if (mAdddressLine1.getText().toString().trim().length() > 0) {
                            if (mTowncity.getText().toString().trim().length() > 0) {
                                // A state is only required in the form that is visible: typed text
                                // when the free-text field shows, or a picked value when the
                                // dropdown shows. If neither shows, the state is skipped.
                                if (mState.getVisibility() == View.VISIBLE && mState.getText().toString().trim().length() <= 0) {
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.state_error), mParentLayout);
                                } else if (mStateDropdown.getVisibility() == View.VISIBLE && mStateDropdown.getText().toString().trim().length() <= 0) {
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.state_error), mParentLayout);
                                } else if (mPostcode.getText().toString().trim().length() > 0) {
                                    // A missing value gets a snackbar; a value in the wrong format
                                    // gets an inline error on its field instead. A postcode over
                                    // seven characters after trimming, such as the eight digits
                                    // 12345678, is rejected here.
                                    if (mPostcode.getText().toString().trim().length() > 7) {
                                        mPostcode.setError(getResources().getString(R.string.valid_postcodezip_error));
                                    } else {
                                        //mobile number
                                        if (mPhone.getText().toString().trim().length() > 0) {
                                            // Phone length is counted in characters after
                                            // trimming, spaces and symbols included, and must be
                                            // 10 to 12. For example, 9876543210 passes with 10,
                                            // and 12345 fails.
                                            if (mPhone.getText().toString().trim().length() >= 10
                                                    && mPhone.getText().toString().trim().length() <= 12) {
                                                if (mEmailAddress.getText().toString().trim().length() > 0) {

                                                    // The format check is delegated to
                                                    // CommonMethods.validateEmail; only a true result
                                                    // lets the values be saved.
                                                    boolean emailValidated = CommonMethods.getInstance().validateEmail(mEmailAddress.getText().toString().trim());
                                                    if (emailValidated) {
                                            /*save the billing details*/
                                                        Activity_CartDetails.usreData.put("User_conutry", mSelectaConutry.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_fullname", mfirstname.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_Lastname", mLastname.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_address1", mAdddressLine1.getText().toString().trim());
                                                        // Line two is only written when it is not blank, so
                                                        // a value stored by an earlier successful pass stays
                                                        // in the map.
                                                        if (mAdddressLine2.getText().toString().trim().length() > 0)
                                                            Activity_CartDetails.usreData.put("User_address2", mAdddressLine2.getText().toString().trim());
                                                        // Only the visible state input is stored, under
                                                        // user_state for typed text or user_state_dropdown
                                                        // for a picked name.
                                                        if (mState.getVisibility() == View.VISIBLE)
                                                            Activity_CartDetails.usreData.put("user_state", mState.getText().toString().trim());
                                                        if (mStateDropdown.getVisibility() == View.VISIBLE)
                                                            Activity_CartDetails.usreData.put("user_state_dropdown", mStateDropdown.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_town", mTowncity.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_postcode", mPostcode.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_phone", mPhone.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("User_email", mEmailAddress.getText().toString().trim());

                                                        // With the box checked, the shipping keys get the
                                                        // billing values, so later steps find a complete
                                                        // shipping address in the map.
                                                        Activity_CartDetails.usreData.put("Shipping_User_conutry", mSelectaConutry.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_firstname", mfirstname.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_Lastname", mLastname.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_address1", mAdddressLine1.getText().toString().trim());
                                                        if (mAdddressLine2.getText().toString().trim().length() > 0)
                                                            Activity_CartDetails.usreData.put("Shipping_User_address2", mAdddressLine2.getText().toString().trim());
                                                        if (mShipping_State.getVisibility() == View.VISIBLE)
                                                            Activity_CartDetails.usreData.put("user_Shipping_state", mState.getText().toString().trim());
                                                        if (mShipping_StateDropdown.getVisibility() == View.VISIBLE)
                                                            Activity_CartDetails.usreData.put("user_state_Shipping_dropdown", mStateDropdown.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_town", mTowncity.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_postcode", mPostcode.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_phone", mPhone.getText().toString().trim());
                                                        Activity_CartDetails.usreData.put("Shipping_User_email", mEmailAddress.getText().toString().trim());
                                                        // The map is already updated when this check runs.
                                                        // Offline, nothing is sent and a snackbar is shown,
                                                        // and the next tap validates again.
                                                        if (Webservices.isInternetOn(this))
                                                            saveBillingAddress();
                                                        else
                                                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                    getResources().getString(R.string.internet_error), mParentLayout);
                                                    } else {
                                                        mEmailAddress.setError(getResources().getString(R.string.valid_emailadress_error));
                                                    }
                                                } else {
                                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                            getResources().getString(R.string.emailadress_error), mParentLayout);
                                                }

                                            } else {
                                                mPhone.setError(getResources().getString(R.string.valid_phone_error));
                                            }
                                        } else {
                                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                    getResources().getString(R.string.phone_error), mParentLayout);
                                        }

                                    }
                                } else {
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.postcodezip_error), mParentLayout);
                                }
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                        getResources().getString(R.string.town_error), mParentLayout);
                            }
                        } else {
                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                    getResources().getString(R.string.addresline1_error), mParentLayout);
                        }
                    } else {
                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                getResources().getString(R.string.lastname_error), mParentLayout);
                    }
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                            getResources().getString(R.string.firstname_error), mParentLayout);
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                        getResources().getString(R.string.selectacountry_error), mParentLayout);
            }
        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                    getResources().getString(R.string.pleasefillallfileds), mParentLayout);
        }
    }

    /**
     * Uses the same billing checks in the same order as validateBillingDetails. Only after the
     * billing email passes does it check the shipping block with the same rules, and it writes to
     * the map only once both blocks pass.
     */
    void validateBillingAndShippingDetails() {
        if (mSelectaConutry.getText().toString().trim().length() > 0
                || mfirstname.getText().toString().trim().length() > 0
                || mLastname.getText().toString().trim().length() > 0
                || mAdddressLine1.getText().toString().trim().length() > 0
                || mTowncity.getText().toString().trim().length() > 0
                || mPostcode.getText().toString().trim().length() > 0
                || mPhone.getText().toString().trim().length() > 0
                || mEmailAddress.getText().toString().trim().length() > 0) {
            //customer selected a country
            if (mSelectaConutry.getText().toString().trim().length() > 0) {

                if (mfirstname.getText().toString().trim().length() > 0) {
                    if (mLastname.getText().toString().trim().length() > 0) {
                        if (mAdddressLine1.getText().toString().trim().length() > 0) {
                            if (mTowncity.getText().toString().trim().length() > 0) {
                                if (mState.getVisibility() == View.VISIBLE && mState.getText().toString().trim().length() <= 0) {
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.state_error), mParentLayout);
                                } else if (mStateDropdown.getVisibility() == View.VISIBLE && mStateDropdown.getText().toString().trim().length() <= 0) {
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.state_error), mParentLayout);
                                } else if (mPostcode.getText().toString().trim().length() > 0) {
                                    if (mPostcode.getText().toString().trim().length() > 7) {
                                        mPostcode.setError(getResources().getString(R.string.valid_postcodezip_error));
                                    } else {
                                        //mobile number
                                        if (mPhone.getText().toString().trim().length() > 0) {
                                            if (mPhone.getText().toString().trim().length() >= 10
                                                    && mPhone.getText().toString().trim().length() <= 12) {
                                                if (mEmailAddress.getText().toString().trim().length() > 0) {
                                                    boolean emailValidated = CommonMethods.getInstance().validateEmail(mEmailAddress.getText().toString().trim());
                                                    if (emailValidated) {
                                            /*validate the shipping details*/
                                                        if (mShippingSelectaConutry.getText().toString().trim().length() > 0
                                                                || mShippingFirstname.getText().toString().trim().length() > 0
                                                                || mShippingLastname.getText().toString().trim().length() > 0
                                                                || mShippingAdddressLine1.getText().toString().trim().length() > 0
                                                                || mShippingTowncity.getText().toString().trim().length() > 0
                                                                || mShippingPostcode.getText().toString().trim().length() > 0
                                                                || mShippingPhone.getText().toString().trim().length() > 0
                                                                || mShippingEmailAddress.getText().toString().trim().length() > 0) {
                                                            //customer selected a country
                                                            if (mShippingSelectaConutry.getText().toString().trim().length() > 0) {

                                                                if (mShippingFirstname.getText().toString().trim().length() > 0) {
                                                                    if (mShippingLastname.getText().toString().trim().length() > 0) {
                                                                        if (mShippingAdddressLine1.getText().toString().trim().length() > 0) {
                                                                            if (mShippingTowncity.getText().toString().trim().length() > 0) {
                                                                                // Same rule as for billing: only the visible
                                                                                // shipping state input is required to have text.
                                                                                if (mShipping_State.getVisibility() == View.VISIBLE && mShipping_State.getText().toString().trim().length() <= 0) {
                                                                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                            getResources().getString(R.string.state_error), mParentLayout);
                                                                                } else if (mShipping_StateDropdown.getVisibility() == View.VISIBLE && mShipping_StateDropdown.getText().toString().trim().length() <= 0) {
                                                                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                            getResources().getString(R.string.state_error), mParentLayout);
                                                                                } else if (mShippingPostcode.getText().toString().trim().length() > 7) {
                                                                                    mShippingPostcode.setError(getResources().getString(R.string.valid_postcodezip_error));
                                                                                } else {
                                                                                    //mobile number
                                                                                    if (mShippingPhone.getText().toString().trim().length() > 0) {
                                                                                        if (mShippingPhone.getText().toString().trim().length() >= 10
                                                                                                && mShippingPhone.getText().toString().trim().length() <= 12) {
                                                                                            if (mShippingEmailAddress.getText().toString().trim().length() > 0) {

                                                                                                boolean shippingemailValidated = CommonMethods.getInstance().validateEmail(mShippingEmailAddress.getText().toString().trim());
                                                                                                if (shippingemailValidated) {
                                                                                                /*save the billing details*/
                                                                                                    Activity_CartDetails.usreData.put("User_conutry", mSelectaConutry.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_fullname", mfirstname.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_Lastname", mLastname.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_address1", mAdddressLine1.getText().toString().trim());
                                                                                                    if (mAdddressLine2.getText().toString().trim().length() > 0)
                                                                                                        Activity_CartDetails.usreData.put("User_address2", mAdddressLine2.getText().toString().trim());
                                                                                                    if (mState.getVisibility() == View.VISIBLE)
                                                                                                        Activity_CartDetails.usreData.put("user_state", mState.getText().toString().trim());
                                                                                                    if (mStateDropdown.getVisibility() == View.VISIBLE)
                                                                                                        Activity_CartDetails.usreData.put("user_state_dropdown", mStateDropdown.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_town", mTowncity.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_postcode", mPostcode.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_phone", mPhone.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("User_email", mEmailAddress.getText().toString().trim());

                                                                                                    // Here the shipping keys take the shipping fields'
                                                                                                    // own values, unlike the checked-box path, which
                                                                                                    // copies billing into them.
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_conutry", mShippingSelectaConutry.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_firstname", mShippingFirstname.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_Lastname", mShippingLastname.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_address1", mShippingAdddressLine1.getText().toString().trim());
                                                                                                    if (mShippingAdddressLine2.getText().toString().trim().length() > 0)
                                                                                                        Activity_CartDetails.usreData.put("Shipping_User_address2", mShippingAdddressLine2.getText().toString().trim());
                                                                                                    if (mShipping_State.getVisibility() == View.VISIBLE)
                                                                                                        Activity_CartDetails.usreData.put("user_Shipping_state", mShipping_State.getText().toString().trim());
                                                                                                    if (mShipping_StateDropdown.getVisibility() == View.VISIBLE)
                                                                                                        Activity_CartDetails.usreData.put("user_state_Shipping_dropdown", mShipping_StateDropdown.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_town", mShippingTowncity.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_postcode", mShippingPostcode.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_phone", mShippingPhone.getText().toString().trim());
                                                                                                    Activity_CartDetails.usreData.put("Shipping_User_email", mShippingEmailAddress.getText().toString().trim());
                                                                                                    // Sends both addresses in one request with
                                                                                                    // use_for_shipping set to 0.
                                                                                                    if (Webservices.isInternetOn(this))
                                                                                                        saveShippingAndBillingAddress();
                                                                                                    else
                                                                                                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                                                getResources().getString(R.string.internet_error), mParentLayout);

                                                                                                } else {
                                                                                                    mShippingEmailAddress.setError(getResources().getString(R.string.valid_emailadress_error));
                                                                                                }
                                                                                            } else {
                                                                                                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                                        getResources().getString(R.string.emailadress_error), mParentLayout);
                                                                                            }

                                                                                        } else {
                                                                                            mShippingPhone.setError(getResources().getString(R.string.valid_phone_error));
                                                                                        }
                                                                                    } else {
                                                                                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                                getResources().getString(R.string.phone_error), mParentLayout);
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                        getResources().getString(R.string.town_error), mParentLayout);
                                                                            }
                                                                        } else {
                                                                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                    getResources().getString(R.string.addresline1_error), mParentLayout);
                                                                        }
                                                                    } else {
                                                                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                                getResources().getString(R.string.lastname_error), mParentLayout);
                                                                    }
                                                                } else {
                                                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                            getResources().getString(R.string.firstname_error), mParentLayout);
                                                                }
                                                            } else {
                                                                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                        getResources().getString(R.string.selectacountry_error), mParentLayout);
                                                            }
                                                        } else {
                                                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                                    getResources().getString(R.string.pleasefillallfileds), mParentLayout);
                                                        }
                                                    } else {
                                                        mEmailAddress.setError(getResources().getString(R.string.valid_emailadress_error));
                                                    }
                                                } else {
                                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                            getResources().getString(R.string.emailadress_error), mParentLayout);
                                                }

                                            } else {
                                                mPhone.setError(getResources().getString(R.string.valid_phone_error));
                                            }
                                        } else {
                                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                                    getResources().getString(R.string.phone_error), mParentLayout);
                                        }

                                    }
                                } else {
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.postcodezip_error), mParentLayout);
                                }
                            } else {
                                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                        getResources().getString(R.string.town_error), mParentLayout);
                            }
                        } else {
                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                    getResources().getString(R.string.addresline1_error), mParentLayout);
                        }
                    } else {
                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                getResources().getString(R.string.lastname_error), mParentLayout);
                    }
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                            getResources().getString(R.string.firstname_error), mParentLayout);
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                        getResources().getString(R.string.selectacountry_error), mParentLayout);
            }
        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                    getResources().getString(R.string.pleasefillallfileds), mParentLayout);
        }
    }

    /**
     * Shows the shipping block when the box is cleared and hides it when the box is checked.
     * Values typed into the hidden block stay in the fields.
     */
    private void onCheckedchangeCalled() {
        if (CheckBox_sameAsBilling.isChecked()) {
            LinearLayout_ShippingParentLayout.setVisibility(View.GONE);
        } else if (!CheckBox_sameAsBilling.isChecked()) {
            LinearLayout_ShippingParentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Posts the billing address and a separate shipping address, with s_-prefixed keys, to
     * setQuoteAddress for the stored quote. A success reply chains into getMethodsFromServer,
     * which then opens the payment screen.
     */
    public void saveShippingAndBillingAddress() {
        // Disabled until a callback re-enables it, so the same quote is not submitted twice while
        // a request is in flight.
        mNextyourOrder.setClickable(false);
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // cust_id is only added for a logged-in customer. quote_id is always sent, read from
        // preferences.
        if (SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                        getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                    getResources().getString(R.string.CustomerID)));
        }
        param.add("quote_id", SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.quoteID)));
        // Sent as 0 here, where s_ fields follow, and as 1 in saveBillingAddress, which sends no
        // shipping fields.
        param.add("use_for_shipping", "0");
        /*Start Billing address*/
        param.add("firstname", mfirstname.getText().toString().trim());
        param.add("lastname", mLastname.getText().toString().trim());
        param.add("street", mAdddressLine1.getText().toString().trim());
        // loopj RequestParams.add appends another value instead of replacing, so when line two
        // exists a second street value follows, holding both lines joined by a space. For example,
        // 12 High St and Flat 3 give a second value of 12 High St Flat 3.
        if (mAdddressLine2.getText().toString().trim().length() > 0)
            param.add("street", mAdddressLine1.getText().toString().trim() + " " + mAdddressLine2.getText().toString().trim());
        param.add("city", mTowncity.getText().toString().trim());
        // The region source is chosen in order: a region ID picked from the list; otherwise typed
        // state text; otherwise, only when that text is empty and saved addresses were loaded, the
        // region_id of the first saved billing entry. With none of these, no region is sent.
        if (RegionID != null && !RegionID.equalsIgnoreCase("")) {
            param.add("region", RegionID);
        } else {
            if (mState.getText().toString().trim().equalsIgnoreCase("")) {
                if (mGetUserShippingAddressApi_response != null)
                    param.add("region", mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getRegion_id());
            } else {
                param.add("region", mState.getText().toString());
            }
        }
        param.add("zip", mPostcode.getText().toString().trim());
        // Without a picked country code, the box's text is sent. After a saved address loads, that
        // text is the server's own country_id.
        if (CountryID != null && !CountryID.equalsIgnoreCase("")) {
            param.add("country_id", CountryID);
        } else {
            param.add("country_id", mSelectaConutry.getText().toString());
        }
        param.add("phone", mPhone.getText().toString().trim());
        param.add("email", mEmailAddress.getText().toString().trim());
        // Fax is always sent, with an empty value.
        param.add("fax", "");
         /*Start shipping details*/
        param.add("s_firstname", mShippingFirstname.getText().toString().trim());
        param.add("s_lastname", mShippingLastname.getText().toString().trim());
        param.add("s_street", mShippingAdddressLine1.getText().toString().trim());
        if (mShippingAdddressLine2.getText().toString().trim().length() > 0)
            param.add("s_street", mShippingAdddressLine1.getText().toString().trim() + " " + mShippingAdddressLine2.getText().toString().trim());
        param.add("s_city", mShippingTowncity.getText().toString().trim());
        // Same three-way region choice as billing, using shippingRegionID, the shipping state text
        // and the first saved shipping entry.
        if (shippingRegionID != null && !shippingRegionID.equalsIgnoreCase("")) {
            param.add("s_region", shippingRegionID);
        } else {
            if (mShipping_State.getText().toString().trim().equalsIgnoreCase("")) {
                if (mGetUserShippingAddressApi_response != null)
                    param.add("s_region", mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getRegion_id());
            } else {
                param.add("s_region", mShipping_State.getText().toString());
            }
        }
        param.add("s_zip", mShippingPostcode.getText().toString().trim());
        // Same fallback as for billing: without a picked shipping country code, the shipping box's
        // text goes out as s_country_id.
        if (shippingCountryID != null && !shippingCountryID.equalsIgnoreCase("")) {
            param.add("s_country_id", shippingCountryID);
        } else {
            param.add("s_country_id", mShippingSelectaConutry.getText().toString());
        }

        param.add("s_phone", mShippingPhone.getText().toString().trim());
        param.add("s_email", mShippingEmailAddress.getText().toString().trim());
        param.add("s_fax", "");
        // A fixed salt value is added to the request, as in every call this screen makes.
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "Shipping API-> " + WebServices_Url.WebServiceUrl + "setQuoteAddress");
        CommonMethods.getInstance().e("", "Shipping Params-> " + param);
        // The request goes out through APIHandler.addProductToCart with the setQuoteAddress URL;
        // the callback below handles the reply.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "setQuoteAddress", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // The button is re-enabled as soon as any reply arrives, before parsing, so a
                    // parse error does not leave it locked.
                    mNextyourOrder.setClickable(true);

                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        // The status object is read under the key held by
                        // SliderCategoryConst.returnCode. If that key or result is missing,
                        // getJSONObject or getString throws, and the inner catch handles it.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // A fail result dismisses the HUD and shows the server's response text. On
                        // the other path the HUD stays up until getMethodsFromServer's reply
                        // dismisses it.
                        if (resultText != null &&
                                resultText.equalsIgnoreCase("fail")) {
                            if (mProgressHUD.isShowing())
                                mProgressHUD.dismiss();

                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this, responsetext, mParentLayout);
                        } else {
                            // Only a result of 1 together with the text success moves on. Any
                            // other non-fail reply leaves the HUD showing.
                            gson = new Gson();
                            mseQouteaddress_response = gson.fromJson(str, setQuoteAdrressResponse.class);
                            if (mseQouteaddress_response.getReturnCode().getResult() == 1 &&
                                    mseQouteaddress_response.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // The fields are refilled from the map before methods are
                                // requested, so the form shows the values that were stored.
                                setdata();
                                if (Webservices.isInternetOn(Activity_ShippingDetails.this))
                                    getMethodsFromServer();
                                else
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.internet_error), mParentLayout);

                            }
                        }
                    } catch (Exception e) {
                        // JSON and Gson errors both end here and are reported through
                        // handleMyException; the button was already re-enabled.
                        CommonMethods.handleMyException(Activity_ShippingDetails.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                    e.printStackTrace();
                }
            }

            // On a network or HTTP failure, the HUD is hidden, the button is re-enabled, and
            // handleMyException reports the error.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
                mNextyourOrder.setClickable(true);

                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Posts only the billing address to setQuoteAddress, marked with use_for_shipping 1. It uses
     * the same parameter rules and reply handling as the combined save.
     */
    public void saveBillingAddress() {
        mNextyourOrder.setClickable(false);
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        if (SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                        getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                    getResources().getString(R.string.CustomerID)));
        }
        param.add("quote_id", SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.quoteID)));
        param.add("use_for_shipping", "1");
        param.add("firstname", mfirstname.getText().toString().trim());
        param.add("lastname", mLastname.getText().toString().trim());
        param.add("street", mAdddressLine1.getText().toString().trim());
        // As in the combined save, a non-empty line two adds a second street value holding both
        // lines joined by a space.
        if (mAdddressLine2.getText().toString().trim().length() > 0)
            param.add("street", mAdddressLine1.getText().toString().trim() + " " + mAdddressLine2.getText().toString().trim());
        param.add("city", mTowncity.getText().toString().trim());
        // Region is chosen in the same order as before: picked ID, then typed state, then the
        // first saved billing region_id when the text is empty.
        if (RegionID != null && !RegionID.equalsIgnoreCase("")) {
            param.add("region", RegionID);
        } else {
            if (mState.getText().toString().trim().equalsIgnoreCase("")) {
                if (mGetUserShippingAddressApi_response != null)
                    param.add("region", mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getRegion_id());
            } else {
                param.add("region", mState.getText().toString());
            }
        }
        param.add("zip", mPostcode.getText().toString().trim());
        if (CountryID != null && !CountryID.equalsIgnoreCase("")) {
            param.add("country_id", CountryID);
        } else {
            param.add("country_id", mSelectaConutry.getText().toString());
        }
        param.add("phone", mPhone.getText().toString().trim());
        param.add("email", mEmailAddress.getText().toString().trim());
        param.add("fax", "");
        param.add("salt", "YOUR_API_SALT");


        CommonMethods.getInstance().e("", "Shipping API-> " + WebServices_Url.WebServiceUrl + "setQuoteAddress");
        CommonMethods.getInstance().e("", "shipping Params-> " + param);
        // Same endpoint and helper as the combined save; only the parameter set differs.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "setQuoteAddress", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    mNextyourOrder.setClickable(true);

                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // A fail result shows the server's response message and stops. Success
                        // continues to the methods request with the HUD still up.
                        if (resultText != null &&
                                resultText.equalsIgnoreCase("fail")) {
                            if (mProgressHUD.isShowing())
                                mProgressHUD.dismiss();

                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            mseQouteaddress_response = gson.fromJson(str, setQuoteAdrressResponse.class);
                            // Success needs both result 1 and the text success before the map
                            // values are shown again and methods are fetched.
                            if (mseQouteaddress_response.getReturnCode().getResult() == 1 &&
                                    mseQouteaddress_response.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                setdata();
                                if (Webservices.isInternetOn(Activity_ShippingDetails.this))
                                    getMethodsFromServer();
                                else
                                    CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                            getResources().getString(R.string.internet_error), mParentLayout);

                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ShippingDetails.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
                mNextyourOrder.setClickable(true);

                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Fetches the methods available for the stored quote. It shows no HUD of its own and relies on
     * the one the save call left showing, dismissing it when the reply arrives.
     */
    public void getMethodsFromServer() {
        mNextyourOrder.setClickable(false);
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.quoteID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "getMethods API-> " + WebServices_Url.WebServiceUrl + "getMethods");
        CommonMethods.getInstance().e("", "getMethods Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "getMethods", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    mNextyourOrder.setClickable(true);
                    // Dismisses the HUD from the earlier save call, since this request does not
                    // create one.
                    if (mProgressHUD.isShowing())
                        mProgressHUD.dismiss();

                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    // The parsed reply is kept in the static field before the payment screen
                    // starts, so it is available after this activity is left.
                    mgetMethods_Response = gson.fromJson(str, GetMethodsApiResponse.class);
                    if (mgetMethods_Response.getReturnCode().getResult() == 1 &&
                            mgetMethods_Response.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                        // When the reply includes payment info whose sandbox flag is 1, the shared
                        // static payment URLs in WebServices_Url are switched to sandbox
                        // endpoints. Otherwise they keep whatever values they already had.
                        if (mgetMethods_Response.getPaypalInfo() != null &&
                                mgetMethods_Response.getPaypalInfo().getSandbox().equalsIgnoreCase("1")) {
                            WebServices_Url.paypal_url = "https://api-3t.sandbox.paypal.com/nvp";
                            WebServices_Url.paypal_apicred = "https://www.sandbox.paypal.com/us/cgi-bin/webscr?cmd=";
                        }

                        // The payment screen opens only after a successful reply; on any other
                        // result the user stays here.
                        Intent intent = new Intent(Activity_ShippingDetails.this, Activity_PaymentMethod_details.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
                mNextyourOrder.setClickable(true);

                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Requests the regions of a billing country by ISO code, stores each one in the local
     * database, builds the state list, and switches the billing state input between list and free
     * text.
     */
    void getRegions(String isoCode) {
        mNextyourOrder.setClickable(false);
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("iso2_code", isoCode);
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "getRegion API-> " + WebServices_Url.WebServiceUrl + "getRegion");
        CommonMethods.getInstance().e("", "getRegion Params-> " + param);
        // Sent through APIHandler.getOrderSummary with the getRegion URL; the reply is parsed with
        // Gson.
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "getRegion", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    mNextyourOrder.setClickable(true);

                    if (mProgressHUD.isShowing())
                        mProgressHUD.dismiss();
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    mRegionsresponse = gson.fromJson(str, getRegions_APiResponse.class);
                    if (mRegionsresponse.getReturnCode().getResult() == 1 &&
                            mRegionsresponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        // A null region list changes nothing, so the state views keep whatever
                        // visibility they had before.
                        if (mRegionsresponse.getResponse() != null) {
                            if (mRegionsresponse.getResponse().size() > 0) {
                                // The array gets one slot per entry in the reply; the same array
                                // is used by both state pickers.
                                states = new String[mRegionsresponse.getResponse().size()];
                                for (int i = 0; i < mRegionsresponse.getResponse().size(); i++) {
                                    CommonMethods.getInstance().e("", "saving regions >>>>>>>" + mRegionsresponse.getResponse().get(i).getName()); // save in DB
                                    // Visibility is set on every pass, so the entry processed last
                                    // decides which billing state input ends up shown. An entry
                                    // without a name is neither saved nor added, and its slot
                                    // stays null.
                                    if (mRegionsresponse.getResponse().get(i).getName() != null) {
                                        CountryDB.saveRegions(mRegionsresponse.getResponse().get(i).getRegion_id(),
                                                mRegionsresponse.getResponse().get(i).getCode(),
                                                mRegionsresponse.getResponse().get(i).getName(), isoCode);
                                        states[i] = mRegionsresponse.getResponse().get(i).getName();
                                        mEditTextParent_statedropDown.setVisibility(View.VISIBLE);
                                        mStateDropdown.setVisibility(View.VISIBLE);
                                        mEditTextParent_stateInput.setVisibility(View.GONE);
                                        mState.setVisibility(View.GONE);

                                    } else {
                                        mEditTextParent_statedropDown.setVisibility(View.GONE);
                                        mStateDropdown.setVisibility(View.GONE);
                                        mEditTextParent_stateInput.setVisibility(View.VISIBLE);
                                        mState.setVisibility(View.VISIBLE);
                                    }


                                }
                            } else {
                                // An empty region list means the country has no predefined states,
                                // so the free-text input is shown instead.
                                mEditTextParent_statedropDown.setVisibility(View.GONE);
                                mStateDropdown.setVisibility(View.GONE);
                                mEditTextParent_stateInput.setVisibility(View.VISIBLE);
                                mState.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
                mNextyourOrder.setClickable(true);

                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Shipping version of the region loader. It stores every entry and sets the shipping state
     * visibility once, after the loop, based only on whether the list is empty.
     */
    void getShippingRegions(String isoCode) {
        mNextyourOrder.setClickable(false);

        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("iso2_code", isoCode);
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "getRegion API-> " + WebServices_Url.WebServiceUrl + "getRegion");
        CommonMethods.getInstance().e("", "getRegion Params-> " + param);
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "getRegion", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // Re-enables the button and hides the HUD before parsing, so a malformed reply
                    // cannot leave the screen blocked.
                    mNextyourOrder.setClickable(true);
                    if (mProgressHUD.isShowing())
                        mProgressHUD.dismiss();
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    mRegionsresponse = gson.fromJson(str, getRegions_APiResponse.class);
                    if (mRegionsresponse.getReturnCode().getResult() == 1 &&
                            mRegionsresponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        if (mRegionsresponse.getResponse() != null) {
                            if (mRegionsresponse.getResponse().size() > 0) {
                                // Replaces the shared states array, so the billing dropdown will
                                // now list this shipping country's regions as well.
                                states = new String[mRegionsresponse.getResponse().size()];
                                for (int i = 0; i < mRegionsresponse.getResponse().size(); i++) {
                                    CommonMethods.getInstance().e("", "saving regions >>>>>>>" + mRegionsresponse.getResponse().get(i).getName());
                                    // save in DB
                                    CountryDB.saveRegions(mRegionsresponse.getResponse().get(i).getRegion_id(),
                                            mRegionsresponse.getResponse().get(i).getCode(),
                                            mRegionsresponse.getResponse().get(i).getName(), isoCode);

                                /*Make a array of String ,to show list of states*/
                                    states[i] = mRegionsresponse.getResponse().get(i).getName();

                                }
                                // A non-empty list always selects the dropdown for the shipping
                                // state, whatever the individual entries contain.
                                mShipping_EditTextParent_statedropDown.setVisibility(View.VISIBLE);
                                mShipping_StateDropdown.setVisibility(View.VISIBLE);
                                mShipping_EditTextParent_stateInput.setVisibility(View.GONE);
                                mShipping_State.setVisibility(View.GONE);
                            } else {
                                mShipping_EditTextParent_statedropDown.setVisibility(View.GONE);
                                mShipping_StateDropdown.setVisibility(View.GONE);
                                mShipping_EditTextParent_stateInput.setVisibility(View.VISIBLE);
                                mShipping_State.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
                mNextyourOrder.setClickable(true);

                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Loads the customer's saved addresses and, on success, pre-fills both forms from the first
     * billing and first shipping entries. Unlike the other calls, it does not disable the Next
     * button.
     */
    void getUserAddress() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "getUserAddress API-> " + WebServices_Url.WebServiceUrl + "getuserAddress");
        CommonMethods.getInstance().e("", "getUserAddress Params-> " + param);
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "getuserAddress", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // The HUD is hidden as soon as a reply arrives, whatever its result.
                    if (mProgressHUD.isShowing())
                        mProgressHUD.dismiss();

                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = null;

                        // The fail check reads returnCode and resultText; a missing key throws and
                        // goes to the inner catch.
                        mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        if (resultText != null &&
                                resultText.equalsIgnoreCase("fail")) {

                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this,
                                    responsetext, mParentLayout);

                        } else {
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            gson = new Gson();
                            // The reply is parsed into the field that the save methods later use
                            // as a fallback for region IDs.
                            mGetUserShippingAddressApi_response = gson.fromJson(str, getUserShippingAddressApi_Response.class);
                            if (mGetUserShippingAddressApi_response.getReturnCode().getResult() == 1 &&
                                    mGetUserShippingAddressApi_response.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                if (mProgressHUD.isShowing())
                                    mProgressHUD.dismiss();

                                // Each list is only used when it is non-empty, and only its first
                                // entry is read. The country box receives the country_id string,
                                // which a save sends unchanged unless a country is picked from the
                                // list.
                                if (mGetUserShippingAddressApi_response.getResponse().getBilling().size() > 0) {
                                    mSelectaConutry.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getCountry_id());
                                    mfirstname.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getFirstname());
                                    mLastname.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getLastname());
                                    mAdddressLine1.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getStreet());
                                    mAdddressLine2.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getRegion());
                                    // Both state inputs get the region_id, so whichever input a
                                    // later regions reply makes visible already shows a value.
                                    mState.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getRegion_id());
                                    mStateDropdown.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getRegion_id());
                                    mTowncity.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getCity());
                                    mPhone.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getTelephone());
                                    mPostcode.setText(mGetUserShippingAddressApi_response.getResponse().getBilling().get(0).getPostcode());
                                }

                                // The email fields are filled from the stored login email even
                                // when a list is empty.
                                mEmailAddress.setText(SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                                        getResources().getString(R.string.loginmail)));
                                if (mGetUserShippingAddressApi_response.getResponse().getShipping().size() > 0) {
                                    mShippingSelectaConutry.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getCountry_id());

                                    mShippingFirstname.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getFirstname());
                                    mShippingLastname.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getLastname());
                                    mShippingAdddressLine1.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getStreet());
                                    mShippingAdddressLine2.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getRegion());
                                    mShipping_State.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getRegion_id());

                                    mShipping_StateDropdown.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getRegion_id());
                                    mShippingTowncity.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getCity());
                                    mShippingPhone.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getTelephone());
                                    mShippingPostcode.setText(mGetUserShippingAddressApi_response.getResponse().getShipping().get(0).getPostcode());
                                }
                                mShippingEmailAddress.setText(SharedPreferencesHandler.getStringValues(Activity_ShippingDetails.this,
                                        getResources().getString(R.string.loginmail)));

                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ShippingDetails.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();

                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Finds the toolbar's logo view by searching for its content description. If the logo has
     * none, a temporary description is set for the search and cleared afterwards. It returns the
     * first match, or null when nothing matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //true when no content description was set before
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // The existing description is kept if there is one; otherwise the fixed text
        // logoContentDescription is used as the search key.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // Only the first match is returned; any further matches are ignored.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * Base listener for a menu item view. The constructor registers it for both click and long
     * click on the view, subclasses supply onClick, and a long press shows the hint text as a
     * toast placed near the view.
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
            // Reads the view's on-screen position and the window's visible frame to decide where
            // the hint toast should appear.
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // The view's vertical centre on screen; it is compared with the visible frame's height
            // below.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // When the centre lies above the frame's height, the toast is pinned to the top right
            // with an x offset of screenWidth minus x minus half the width. For example, 1080
            // minus 960 minus 48 gives 72 pixels, so the toast's right edge sits under the view's
            // centre. Otherwise the toast is centred at the bottom.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long press, so no other long-click handling runs for
            // this view.
            return true;
        }
    }
}
