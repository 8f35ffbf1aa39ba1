/*
 * Shows and edits the signed-in customer's profile. onCreate binds the views, opens the screen
 * read-only, fetches the first name, last name and email from the userInfo endpoint, and prepares
 * the country database and a Google+ client. The options-menu edit item unlocks the fields and
 * shows the save button and the change-password link. onClickchangePassword toggles the isChange
 * flag together with the three password inputs, and saveData validates according to that flag
 * before saveUserDetail posts to updateUserInfo; on success the read-only state comes back. logout
 * clears the stored session preferences, signs out of Facebook and Google+, and returns to
 * MainActivity.
 */
package com.peltebex.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.UserProfile_APi_response.ApiUserProfile_Response;
import com.peltebex.app.API.UserProfile_APi_response.Api_edit_UserInfo_Response;
import com.peltebex.app.API.UserProfile_APi_response.getCountries_APiResponse;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implements OnCancelListener so that it can be handed to ProgressHUD.show as the cancel callback.
 * It implements the two Google client callbacks so that mGoogleApiClient can register it; those
 * callbacks are empty.
 */
public class Activity_UserProfile extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private Toolbar mToolbar;
    @Bind(R.id.EditText_firstName)
    EditText mEditText_firstName;
    @Bind(R.id.EditText_lastName)
    EditText mEditText_lastName;
    @Bind(R.id.EditText_UserName)
    EditText mEditText_UserName;
    @Bind(R.id.EditText_Password)
    EditText mEditText_Password;
    @Bind(R.id.EditText_ConfirmPassword)
    EditText mEditText_confirmPassword;
    @Bind(R.id.EditText_CurrentPassword)
    EditText mEditText_CurrentPassword;
    @Bind(R.id.TextView_Logout)
    TextView mTextView_Logout;
    @Bind(R.id.Framelayout_Savedata)
    FrameLayout mFramelayout_Savedata;
    @Bind(R.id.FrameLayout_Logout)
    FrameLayout mFrameLayout_Logout;
    @Bind(R.id.TextView_changepassword)
    TextView mTextView_changepassword;
    @Bind(R.id.LinearLayout_parent_userProfile)
    LinearLayout mLinearLayout_parent_userProfile;
    @Bind(R.id.LinearLayout_changepassword)
    LinearLayout mLinearLayout_changepassword;
    @Bind(R.id.EditText_password_Parent)
    TextInputLayout mEditText_password_Parent;
    @Bind(R.id.EditText_Currentpassword_Parent)
    TextInputLayout mEditText_Currentpassword_Parent;
    @Bind(R.id.EditText_Confirmpassword_Parent)
    TextInputLayout mEditText_Confirmpassword_Parent;

    /**
     * Holds true while the password inputs are hidden and false after the change-password link has
     * shown them. saveData chooses its validation branch from this flag, and a successful save
     * sets it back to true.
     */
    private boolean isChange = true;
    /**
     * Replaced on each call to getUserDetail or saveUserDetail. The response callbacks and
     * onCancel dismiss whichever HUD was shown last.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Hold the last parsed reply of each endpoint; each success callback overwrites only its own
     * field.
     */
    Api_edit_UserInfo_Response mSaveInfoResponse;
    getCountries_APiResponse mCountryResponse;
    ApiUserProfile_Response mResponse;
    Gson gson;
    /**
     * Obtained in onCreate. getCountriesFromServer writes the country rows into it.
     */
    DBClass CountryDB;

    private GoogleApiClient mGoogleApiClient;

    @OnClick(R.id.TextView_changepassword)
    void onClickchangePassword() {
        // Each tap flips isChange. The first tap shows the three password inputs and relabels the
        // link to cancel; the next tap hides them and restores the label. Hiding leaves any typed
        // text in the fields, and saveUserDetail sends the password fields whatever the flag
        // holds.
        if (isChange) {
            isChange = false;
            mEditText_password_Parent.setVisibility(View.VISIBLE);
            mEditText_Confirmpassword_Parent.setVisibility(View.VISIBLE);
            mEditText_Currentpassword_Parent.setVisibility(View.VISIBLE);
            mTextView_changepassword.setText(getResources().getString(R.string.cancelsmall));
        } else {
            isChange = true;
            mEditText_password_Parent.setVisibility(View.GONE);
            mEditText_Confirmpassword_Parent.setVisibility(View.GONE);
            mEditText_Currentpassword_Parent.setVisibility(View.GONE);
            mTextView_changepassword.setText(getResources().getString(R.string.ChangePassword));
        }
    }

    @OnClick(R.id.Framelayout_Savedata)
    void saveData() {
        /** UPDATE PERSONAL INFO AND PASSWORD**/
        if (!isChange) {
            // The checks run in order and only the first failing one shows its message. This
            // all-blank case fires only when every listed field is empty; one filled field moves
            // control to the per-field checks below.
            if (mEditText_firstName.getText().toString().trim().length() <= 0 &&
                    mEditText_lastName.getText().toString().trim().length() <= 0 &&
                    mEditText_UserName.getText().toString().trim().length() <= 0 &&
                    mEditText_Password.getText().toString().trim().length() <= 0 &&
                    mEditText_confirmPassword.getText().toString().trim().length() <= 0 &&
                    mEditText_CurrentPassword.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.pleasefillallfileds), mLinearLayout_parent_userProfile);
            }
            //FIRST_NAME
            else if (mEditText_firstName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.firstname_error), mLinearLayout_parent_userProfile);

            }
            //LAST_NAME
            else if (mEditText_lastName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.lastname_error), mLinearLayout_parent_userProfile);
            }
            //password length
            else if (mEditText_CurrentPassword.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.password_error), mLinearLayout_parent_userProfile);
            } else if (mEditText_CurrentPassword.getText().toString().trim().length() < 6) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.password_valid_error), mLinearLayout_parent_userProfile);
            } else if (mEditText_Password.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.password_error), mLinearLayout_parent_userProfile);
            } else if (mEditText_Password.getText().toString().trim().length() < 6) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.password_valid_error), mLinearLayout_parent_userProfile);
            } else if (mEditText_confirmPassword.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.Confirmpassword_error), mLinearLayout_parent_userProfile);
            } else if (mEditText_confirmPassword.getText().toString().trim().length() < 6) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.password_valid_error), mLinearLayout_parent_userProfile);

            } else if (!mEditText_confirmPassword.getText().toString().trim()
                    .equals(mEditText_Password.getText().toString().trim())) {
                // Reached when the trimmed confirmation differs from the trimmed new password. The
                // comparison is case-sensitive, so "Secret1" and "secret1" do not match.
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.errorPasswordmatch), mLinearLayout_parent_userProfile);
            } else if (Webservices.isInternetOn(this)) {
                saveUserDetail();
            } else {
                CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
            }
        } else {
            /** UPDATE PERSONAL INFO ONLY**/
            if (mEditText_firstName.getText().toString().trim().length() <= 0 &&
                    mEditText_lastName.getText().toString().trim().length() <= 0 &&
                    mEditText_UserName.getText().toString().trim().length() <= 0 &&
                    mEditText_Password.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.pleasefillallfileds), mLinearLayout_parent_userProfile);
            }
            //FIRST_NAME
            else if (mEditText_firstName.getText().toString().trim().length() <= 0) {
                // In the name-only branch only the first and last names must be non-empty. The
                // email and password fields are not checked before saveUserDetail runs.
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.firstname_error), mLinearLayout_parent_userProfile);

            }
            //LAST_NAME
            else if (mEditText_lastName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.lastname_error), mLinearLayout_parent_userProfile);
            } else if (Webservices.isInternetOn(this)) {
                saveUserDetail();
            } else {
                CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
            }

        }
    }

    @OnClick(R.id.TextView_Logout)
    void logout() {
        // The dialog cannot be cancelled, so only Yes or No closes it. Yes performs the sign-out
        // and No just dismisses the dialog.
        android.app.AlertDialog.Builder alert_box = new android.app.AlertDialog.Builder(this);
        alert_box.setTitle("Confirm");
        alert_box.setCancelable(false);
        alert_box.setMessage("Are you sure you want to Logout..?");
        alert_box.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //            Clear Data
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, Activity_UserProfile.this.getResources().getString(R.string.CustomerID), null);
                // Together with the CustomerID reset just above, these clear the stored session
                // values. getUserDetail reads CustomerID and onCreateOptionsMenu reads SocialID,
                // so both see the cleared values on the next visit.
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, Activity_UserProfile.this.getResources().getString(R.string.quoteID), null);
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, Activity_UserProfile.this.getResources().getString(R.string.SocialID), null);
                SharedPreferencesHandler.setIntValues(Activity_UserProfile.this, Activity_UserProfile.this.getResources().getString(R.string.cartCount), 0);
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, Activity_UserProfile.this.getResources().getString(R.string.AddressObject), null);
                SharedPreferencesHandler.setBooleanValues(Activity_UserProfile.this, Activity_UserProfile.this.getResources().getString(R.string.bool_askconfirm), false);

                //facebook logout
                Activity_UserProfile.this.callFacebookLogout(Activity_UserProfile.this);
                //Google+ logout
                Activity_UserProfile.this.googlePlusLogout();

                // If MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it, this one included, so Back does not return to the profile screen.
                Intent it = new Intent(Activity_UserProfile.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Activity_UserProfile.this.startActivity(it);

            }
        });
        alert_box.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog dialog = alert_box.create();
        dialog.show();
        // getButton returns the buttons only after show() has built the dialog, which is why the
        // colours are applied after it is displayed.
        Button negativeButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(getResources().getColor(R.color.red));
        }
        // The positive button's colour is guarded by a check on negativeButton rather than on
        // positiveButton.
        Button positiveButton = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        if (negativeButton != null) {
            positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        // Must come after setContentView, because the binder searches the inflated layout and
        // throws for any view it cannot find.
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_userProfile);

        // initToolBar also makes every edit field unfocusable, so the screen opens read-only until
        // the menu's edit item is tapped.
        initToolBar();
        // View mode: the save frame is hidden, logout is shown, and the change-password link stays
        // hidden until edit mode.
        mFramelayout_Savedata.setVisibility(View.GONE);
        mFrameLayout_Logout.setVisibility(View.VISIBLE);
        mLinearLayout_changepassword.setVisibility(View.GONE);

        // Built here but connected only in onResume. googlePlusLogout does its work only while the
        // client is connected.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
        // The request is asynchronous. Its callback fills the name and email fields later, after
        // onCreate has returned.
        if (Webservices.isInternetOn(this)) {
            getUserDetail();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
        }
        CountryDB = DBClass.getDBAdapterInstance(this);
        // A createDataBase failure is only printed, so the activity carries on even when the
        // country database could not be prepared.
        try {
            CountryDB.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Finds the logo view that setLogo in initToolBar added. Tapping it opens MainActivity
        // with the same flags as logout but leaves the stored session values untouched.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_UserProfile.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    /**
     * Sets up the toolbar with the home logo and a back arrow that finishes the activity. It then
     * makes every edit field unfocusable, so no field accepts input until edit mode is entered.
     */
    void initToolBar() {

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Profile");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Title display is switched off, so the "Profile" title set above is not shown; the
            // logo appears instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");

        mEditText_firstName.setFocusable(false);
        mEditText_firstName.setFocusableInTouchMode(false);
        mEditText_lastName.setFocusable(false);
        mEditText_lastName.setFocusableInTouchMode(false);

        mEditText_UserName.setFocusable(false);
        mEditText_UserName.setFocusableInTouchMode(false);
        mEditText_Password.setFocusable(false);
        mEditText_Password.setFocusableInTouchMode(false);
        mEditText_confirmPassword.setFocusable(false);
        mEditText_confirmPassword.setFocusableInTouchMode(false);
        mEditText_CurrentPassword.setFocusable(false);
        mEditText_CurrentPassword.setFocusableInTouchMode(false);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_userprofile, menu);
        MenuItem item = menu.findItem(R.id.menu_hotlist);
        // The edit item is hidden when SocialID holds a non-empty value and shown when SocialID is
        // null or empty.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.SocialID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.SocialID))
                        .equalsIgnoreCase("")) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }
        View menu_hotlist = item.getActionView();
        if (menu_hotlist == null) {
            CommonMethods.getInstance().e("", "menu_hotlist is null here");
        }
        // Constructing the listener attaches it to the action view as both the click and the
        // long-click handler. Its click enters edit mode: it shows save and the change-password
        // link, hides logout, and makes the name and password fields focusable. The email field is
        // not among them, so it stays read-only.
        new MyMenuItemStuffListener(menu_hotlist, "Show hot message") {
            @Override
            public void onClick(View v) {

                mFramelayout_Savedata.setVisibility(View.VISIBLE);
                mFrameLayout_Logout.setVisibility(View.GONE);
                mLinearLayout_changepassword.setVisibility(View.VISIBLE);
                mEditText_firstName.setFocusable(true);
                mEditText_firstName.setFocusableInTouchMode(true);
                mEditText_lastName.setFocusable(true);
                mEditText_lastName.setFocusableInTouchMode(true);

                mEditText_Password.setFocusable(true);
                mEditText_Password.setFocusableInTouchMode(true);
                mEditText_confirmPassword.setFocusable(true);
                mEditText_confirmPassword.setFocusableInTouchMode(true);
                mEditText_CurrentPassword.setFocusable(true);
                mEditText_CurrentPassword.setFocusableInTouchMode(true);

            }
        };
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Registers itself on the given view as both the click and the long-click handler as soon as
     * it is constructed. Subclasses supply onClick, and a long press shows the hint text as a
     * short toast near the view.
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
        public abstract void onClick(View v);

        @Override
        public boolean onLongClick(View v) {
            // Collects the view's screen position, its size, the visible window frame and the
            // screen width, which are used to place the toast.
            final int[] screenPos = new int[2];
            view.getLocationOnScreen(screenPos);

            Rect displayFrame = new Rect();
            view.getWindowVisibleDisplayFrame(displayFrame);

            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // When the view's vertical centre lies inside the visible frame height, the toast is
            // anchored top-right; otherwise it is centred near the bottom. For example, with a
            // screen width of 1080 and a view at x 900 with width 100, the right offset is 1080 -
            // 900 - 50 = 130. That puts the toast's right edge at x 950, the view's centre, and
            // the vertical offset equals the view height.
            if (midy < displayFrame.height()) {
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, height);

            }
            cheatSheet.show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    /**
     * The three Google client callbacks do nothing. The only use of the client is
     * googlePlusLogout, which checks isConnected itself.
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
    protected void onResume() {
        super.onResume();
        // Connecting on every resume lets the client be connected by the time the user confirms a
        // logout.
        mGoogleApiClient.connect();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Shows the progress HUD and posts the salt, plus cust_id when one is stored, to userInfo.
     * When the result is 1 and resultText is "success", it fills the first name, last name and
     * email. Any other result leaves the fields unchanged with no message, while parse errors and
     * transport failures go to CommonMethods.handleMyException.
     */
    void getUserDetail() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // cust_id is left out entirely when CustomerID is null or empty, so the request then
        // carries only the salt.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null &&
                !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID))
                        .equalsIgnoreCase("")
                ) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        }
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "userInfo API-> " + WebServices_Url.WebServiceUrl + "userInfo");
        CommonMethods.getInstance().e("", "userInfo Params-> " + param);
        // The URL is the base address plus the method name. getOrderSummary is the call used for
        // all three endpoints in this class.
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "userInfo", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    // A body that is not valid JSON, or that lacks returnCode or response, causes
                    // an exception that the catch blocks below handle.
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        mResponse = gson.fromJson(str, ApiUserProfile_Response.class);
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mEditText_firstName.setText(mResponse.getResponse().getFirstname());
                            mEditText_lastName.setText(mResponse.getResponse().getLastname());
                            mEditText_UserName.setText(mResponse.getResponse().getEmail());
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_UserProfile.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_UserProfile.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_UserProfile.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Posts the trimmed names, the email, the trimmed current password and the new password as
     * typed to updateUserInfo. The reply is first read as raw JSON: a resultText of "fail" shows
     * the server's response string in a snackbar and leaves edit mode on. Otherwise the reply is
     * parsed with Gson, and on result 1 with "success" the screen returns to the read-only view
     * mode that onCreate sets up.
     */
    void saveUserDetail() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // cust_id is added whatever CustomerID holds, whereas getUserDetail skips it when it is
        // empty.
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("firstname", mEditText_firstName.getText().toString().trim());
        param.add("lastname", mEditText_lastName.getText().toString().trim());
        param.add("email", mEditText_UserName.getText().toString().trim());
        param.add("current_pass", mEditText_CurrentPassword.getText().toString().trim());
        param.add("password", mEditText_Password.getText().toString());
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "updateUserInfo API-> " + WebServices_Url.WebServiceUrl + "updateUserInfo");

        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "updateUserInfo", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try /** CHECKING FOR A FAILED UPDATE**/ {
                        JSONObject mJsonObj = new JSONObject(str);
                        // The returnCode key comes from SliderCategoryConst. getString throws when
                        // result or resultText is missing, which sends the reply to the catch
                        // block.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        // The value is discarded, but the call still throws when the key is
                        // absent.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_UserProfile.this, responsetext,
                                    mLinearLayout_parent_userProfile);

                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            mSaveInfoResponse = gson.fromJson(str, Api_edit_UserInfo_Response.class);
                            if (mSaveInfoResponse.getReturnCode().getResult() == 1 && mSaveInfoResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                /** CHANGE VISIBILITY OF USER PROFILE PAGE**/
                                mFramelayout_Savedata.setVisibility(View.GONE);
                                mFrameLayout_Logout.setVisibility(View.VISIBLE);
                                mLinearLayout_changepassword.setVisibility(View.GONE);
                                mEditText_password_Parent.setVisibility(View.GONE);
                                mEditText_Confirmpassword_Parent.setVisibility(View.GONE);
                                mEditText_Currentpassword_Parent.setVisibility(View.GONE);
                                // Resetting isChange along with hiding the inputs keeps the flag
                                // in step with the password fields, so the next save uses the
                                // name-only checks.
                                isChange = true;
                                mTextView_changepassword.setText(getResources().getString(R.string.ChangePassword));

                                // Locks every field again, email included, matching the state that
                                // initToolBar sets up.
                                mEditText_firstName.setFocusable(false);
                                mEditText_firstName.setFocusableInTouchMode(false);
                                mEditText_lastName.setFocusable(false);
                                mEditText_lastName.setFocusableInTouchMode(false);
                                mEditText_UserName.setFocusable(false);
                                mEditText_UserName.setFocusableInTouchMode(false);
                                mEditText_Password.setFocusable(false);
                                mEditText_Password.setFocusableInTouchMode(false);
                                mEditText_confirmPassword.setFocusable(false);
                                mEditText_confirmPassword.setFocusableInTouchMode(false);
                                mEditText_CurrentPassword.setFocusable(false);
                                mEditText_CurrentPassword.setFocusableInTouchMode(false);

                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_UserProfile.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_UserProfile.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_UserProfile.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Fetches the country list without a progress HUD. On success it writes each entry's id, iso2
     * code, iso3 code and name into CountryDB, reads all names back and copies the database out. A
     * transport failure shows the api_error toast instead of calling handleMyException.
     */
    void getCountriesFromServer() {
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "getCountry API-> " + WebServices_Url.WebServiceUrl + "getCountry");
        CommonMethods.getInstance().e("", "getCountry Params-> " + param);
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "getCountry", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {

                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    mCountryResponse = gson.fromJson(str, getCountries_APiResponse.class);
                    if (mCountryResponse.getReturnCode().getResult() == 1 && mCountryResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        // One saveCountryData call per entry in the response list; an empty list
                        // writes nothing but still runs the read and the copy below.
                        for (int i = 0; i < mCountryResponse.getResponse().size(); i++) {
                            CommonMethods.getInstance().e("", "saving data" + mCountryResponse.getResponse().get(i).getCountry_id());
                            CountryDB.saveCountryData(mCountryResponse.getResponse().get(i).getCountry_id(),
                                    mCountryResponse.getResponse().get(i).getIso2_code(),
                                    mCountryResponse.getResponse().get(i).getIso3_code(),
                                    mCountryResponse.getResponse().get(i).getName()
                            );
                        }
                        CountryDB.getAllCountryName();
                        try {
                            // A failed copy is reported through handleMyException and logged. The
                            // writes in the loop have already run by then.
                            CountryDB.copyDataBaseOut();
                        } catch (Exception e) {
                            CommonMethods.handleMyException(Activity_UserProfile.this);
                            CommonMethods.getInstance().e("", "saved database");
                            e.printStackTrace();
                        }


                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_UserProfile.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                CommonMethods.getInstance().DisplayToast(Activity_UserProfile.this, getResources().getString(R.string.api_error));
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * call to logout from facebook
     */
    public void callFacebookLogout(Context context) {
        // With an active session that is still open, it is closed. With no active session, a new
        // one is created for this context, made active and closed at once.
        // closeAndClearTokenInformation also clears the cached token.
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
        // Does nothing unless the client is connected, which onResume arranges. Clearing the
        // default account before reconnecting means the next Google+ sign-in asks which account to
        // use.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Finds the view that shows the toolbar logo by searching for its content description.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //true when no content description was set before
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // For example, with no logo description the placeholder "logoContentDescription" is set
        // and searched for, then reset to null below. With an existing description, that text is
        // searched for and kept.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // With several matches the first one is taken; with none the method returns null.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear the temporary content description if none was set before
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        //Return the view
        return logoIcon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which sets every view field bound in onCreate back to null.
        ButterKnife.unbind(this);

    }
}
