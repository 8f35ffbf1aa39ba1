/*
 * Signs a user in to a remote service by email and password, or through Facebook or Google+ when
 * the stored package type shows the social row. Email login calls login_API directly. Each social
 * path reads the profile email, hashes a prefixed copy into a social ID and calls signUp_API,
 * which falls back to login_API when the reply says the email already exists. Both calls run as
 * AsyncTasks that share one progress HUD, store the returned customer, quote and cart data in
 * shared preferences, then finish the activity or open a product-detail screen. Activity results
 * for both providers arrive through a broadcast receiver.
 */
package com.peltebex.app.activity.app_login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.loginApiResponse.Login_apiResponse;
import com.peltebex.app.API.loginApiResponse.Register_apiResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Settings;
import com.peltebex.app.utils.WebServices_Url;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link com.peltebex.app.activity.app_login.LoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Bind(R.id.EditText_login_email)
    EditText mEmail;

    @Bind(R.id.EditText_login_password)
    EditText mPassword;
    View rootView;

    @Bind(R.id.TextView_login_forgotpwd)
    TextView mForgotPwdLink;

    @Bind(R.id.LinearLayout_login_submit)
    LinearLayout mLinearLayout_login_submit;

    @Bind(R.id.LinearLayout_socialLogin)
    LinearLayout mLinearLayout_socialLogin;

    @Bind(R.id.TextView_login_signup)
    TextView mSignUpLink;

    /**
     * Anchor view for the snackbars that report missing connectivity or a login failure.
     */
    @Bind(R.id.RelativeLayout_parent_Login)
    RelativeLayout mParentLayout;

    private boolean isprogresshowing = false;

    /**
     * Gson-parsed login reply, overwritten by each login task that gets past the failure check;
     * mRegisterResponse plays the same role for sign-up.
     */
    private Login_apiResponse mResponse;
    private Register_apiResponse mRegisterResponse;
    private Gson gson;
    /**
     * Request URL built inside the login task's doInBackground; as a field, each login call
     * replaces the previous value.
     */
    private String url = "";
    /**
     * Single HUD shared by the login and sign-up tasks. Each onPreExecute shows one only when this
     * is null, and each onPostExecute that reaches its end dismisses and nulls it, so a sign-up
     * that hands off to login keeps the same HUD on screen.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Holds this fragment so the anonymous tasks can pass it to ProgressHUD.show; cancelling the
     * HUD then reaches onCancel.
     */
    private DialogInterface.OnCancelListener onCancelListener;
    private static final String TAG = "Login fragment";
    /**
     * Where to go after success: empty means just finish, AddtoWishlist means open a product
     * detail, and any other non-empty value finishes with a toast.
     */
    private String sendcontrolTo = "";
    /**
     * Category ID forwarded to the product-detail screen and to the sign-up fragment.
     */
    private String mCatId = "";

    private LoginButton loginBtn;

    private SignInButton signinButton;


    /**
     * Request code for the Google resolution intent. It equals the default the receiver uses when
     * an intent has no requestCode extra, since both are 0.
     */
    private static final int RC_SIGN_IN = 0;

    // Google client to communicate with Google
    private GoogleApiClient mGoogleApiClient;


    /**
     * True while a Google resolution intent is showing, so onConnectionFailed does not replace the
     * stored result in the meantime.
     */
    private boolean mIntentInProgress;

    /**
     * Set when the Google button is pressed so a later connection failure starts resolution;
     * cleared on connect and on a RESULT_OK return.
     */
    private boolean signedInUser;

    /**
     * Last resolvable Google connection failure, kept until the user presses the sign-in button.
     */
    private ConnectionResult mConnectionResult;

    /**
     * Lets resolveSignInError start at most one resolution per button press; googlePlusLogin sets
     * it back to true.
     */
    private boolean googleClicked = true;


    /**
     * Returns a bare fragment. onCreateView reads getArguments() without a null check, so a Bundle
     * must be set before the view is created.
     */
    public static LoginFragment newInstance() {

        LoginFragment login = new LoginFragment();

        if (login == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }

        return login;

    }

    /**
     * Raw routing values from the arguments; they stay null when the intentto argument is absent.
     */
    private String control = null;
    private String catId = null;
    private String mproductType = null;

    /**
     * Inflates and binds the layout, wires the Facebook, Google and button listeners, and copies
     * the routing arguments into fields. The broadcast receiver registered here is paired with the
     * unregister in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater ,
            ViewGroup container ,
            Bundle savedInstanceState) {

        rootView = inflater.inflate( R.layout.fragment_login, container, false );
        // Must run before initView, which reads the bound views.
        ButterKnife.bind( this, rootView );
        initView();
        // No onActivityResult override exists here; results come in as broadcasts with the updated
        // action and are handled by mMessageReceiver.
        getActivity().registerReceiver( mMessageReceiver , new IntentFilter( "updated" ) );
        // The Facebook helper invokes callback on session changes and needs the lifecycle calls
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        uiHelper = new UiLifecycleHelper( getActivity() , callback );
        uiHelper.onCreate( savedInstanceState );

        // Built here but connected in onStart, which runs after onCreateView.
        mGoogleApiClient = new GoogleApiClient.Builder( getActivity() )
                .addConnectionCallbacks( this )
                .addOnConnectionFailedListener( this ).addApi( Plus.API, Plus.PlusOptions.builder().build() )
                .addScope( Plus.SCOPE_PLUS_LOGIN ).build();


        loginBtn = ( LoginButton ) rootView.findViewById( R.id.fb_login_button );
        // Requests email permission so onSessionStateChange can read the email from the me
        // request.
        loginBtn.setReadPermissions( Arrays.asList( "email" , "public_profile" ) );
        loginBtn.setUserInfoChangedCallback( new LoginButton.UserInfoChangedCallback() {
            @Override
            public void onUserInfoFetched( GraphUser user ) {
                if (user != null) {
                    CommonMethods.getInstance().e( "" , "You are currently logged in as " + user.getName() );
                } else {
                    CommonMethods.getInstance().e( "" , "You are not logged in." );
                }
            }
        } );

        // Package type 101 hides the social row and 201 or 301 show it; null or any other value
        // leaves the layout's own visibility.
        String pkgtype = SharedPreferencesHandler.getStringValues( getActivity() , getActivity().getResources().getString( R.string.packagetype ) );

        if (pkgtype != null) {
            if (pkgtype.equalsIgnoreCase( "101" )) {
                mLinearLayout_socialLogin.setVisibility( View.GONE );
            } else if (pkgtype.equalsIgnoreCase( "201" )) {
                mLinearLayout_socialLogin.setVisibility( View.VISIBLE );
            } else if (pkgtype.equalsIgnoreCase( "301" )) {
                mLinearLayout_socialLogin.setVisibility( View.VISIBLE );
            }
        }

        signinButton = ( SignInButton ) rootView.findViewById( R.id.signin );
        signinButton.setOnClickListener( this );

        onCancelListener = this;

        // Routing values are read only when the intentto argument exists; a category or product
        // type passed without it is ignored.
        if(getArguments().getString( getResources().getString(R.string.intentto) )!=null) {
            control = getArguments().getString( getResources().getString( R.string.intentto ) );
            catId = getArguments().getString( getResources().getString( R.string.category_id ) );
            mproductType = getArguments().getString(getResources().getString(R.string.product_type));
        }

        CommonMethods.getInstance().e( "" , "Control in my intent>>>  " + control );

        // An empty control string leaves sendcontrolTo empty, which on success means simply
        // finishing.
        if (control != null && !control.equalsIgnoreCase( "" )) {
            sendcontrolTo = control;
            mCatId = catId;
            CommonMethods.getInstance().e( "" , "Control in my intent>>>  " + control );
        }

        // The category is kept even without a control value so it can still be forwarded to
        // sign-up.
        if (catId != null && !catId.equalsIgnoreCase( "" )) {
            mCatId = catId;
            CommonMethods.getInstance().e( "" , "catID in my intent>>>  " + catId );
        }


        return rootView;

    }

    /**
     * Called once from onCreateView after binding; the Google button's listener is set separately
     * there.
     */
    void initView() {

        mLinearLayout_login_submit.setOnClickListener( this );
        mForgotPwdLink.setOnClickListener( this );
        mSignUpLink.setOnClickListener( this );
    }

    /**
     * Unbinding clears the bound view fields, so nothing may touch them after this until the view
     * is recreated.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.unbind( this );
        super.onDestroyView();
    }


    /**
     * Dispatches on the identity of the clicked view. Email login passes an empty social ID and
     * type, so the request carries blank social_id and login_type values.
     */
    @Override
    public void onClick( View v ) {

        if (v == mLinearLayout_login_submit) {

            if (validateLoginDetail()) {
                String email = mEmail.getText().toString().trim();
                String pwd = mPassword.getText().toString();
                if (Webservices.isInternetOn( getActivity() )) {
                    // The email is trimmed but the password is sent as typed.
                    login_API( email, pwd, "", "" );
                } else {
                    CommonMethods.getInstance().displaySnackBar( getActivity() , getActivity().getResources().getString( R.string.internet_error ) , mParentLayout );
                }
            }
        } else if (v == mForgotPwdLink) {
            // The presenter of the host Activity_login performs the fragment change; the cast
            // fails in any other host.
            ResetPwdFragment resetFragment = new ResetPwdFragment();
            ( ( Activity_login ) getActivity() ).presenter.navigateToAgain( resetFragment );
        } else if (v == mSignUpLink) {
            SignUpFragment signUpFragment = new SignUpFragment();
            ( ( Activity_login ) getActivity() ).presenter.navigateToAgain( signUpFragment );

            // Forwards the routing state so sign-up can send the user to the same place after
            // registering; the Bundle is attached after the navigate call.
            Bundle args = new Bundle();
            args.putString( getActivity().getResources().getString( R.string.intentto ) , control );
            args.putString( getActivity().getResources().getString( R.string.category_id ) , mCatId );
            args.putString( getActivity().getResources().getString( R.string.product_type ) , mproductType );
            signUpFragment.setArguments(args);

        } else if (v == signinButton) {
            if (Webservices.isInternetOn( getActivity() )) {
                googlePlusLogin();
            } else {
                CommonMethods.getInstance().displaySnackBar( getActivity() , getActivity().getResources().getString( R.string.internet_error ) , mParentLayout );
            }
        }
    }


    /**
     * Returns true only when both fields are non-blank, the email passes validateEmail and the
     * password has at least six characters. Each failure shows one message: blank fields give a
     * snackbar, a bad email gives an error on the email field, and a short password gives an error
     * on the password field.
     */
    Boolean validateLoginDetail() {
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (email.trim().length() != 0 && password.trim().length() != 0) {
            if (!CommonMethods.getInstance().validateEmail( email )) {
                mEmail.setError( "Please enter valid Email" );
            } else {
                // Length counts spaces: " abc12" with a leading space has six characters and
                // passes, while "abc12" fails.
                if (!( password.length() >= 6 )) {
                    mPassword.setError( "Password should be at least 6 characters." );
                } else {
                    return true;
                }
            }
        } else {
            CommonMethods.getInstance().displaySnackBar( getActivity() , "Please fill all details" , rootView );
        }

        return false;
    }

    /**
     * Builds a GET login request and its reply handling as an AsyncTask stored in
     * Settings.mAsynctask; this method never calls execute itself. Also called with an empty
     * password and a social ID when signUp_API finds the email already registered.
     */
    void login_API( final String email , final String password , final String userId , final String type ) {

        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {

                // Skips showing when a HUD already exists, which is the case when a sign-up task
                // hands over to this one.
                if (mProgressHUD == null) {
                    try {
                        mProgressHUD = ProgressHUD.show( getActivity() , true , false , onCancelListener );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
            }


            @Override
            protected String doInBackground( String... params ) {
                try {
                    // quote_id is added only when a non-empty quote ID is stored; otherwise the
                    // URL is the same without that parameter.
                    if (SharedPreferencesHandler.getStringValues( getActivity() , getResources().getString( R.string.quoteID ) ) != null && !SharedPreferencesHandler.getStringValues( getActivity() , getResources().getString( R.string.quoteID ) ).equalsIgnoreCase( "" )) {
                        url = WebServices_Url.WebServiceUrl + "login?email=" + URLEncoder.encode( email , "UTF-8" ) + "&password=" + URLEncoder.encode( password , "UTF-8" ) + "&salt=YOUR_API_SALT&quote_id=" + SharedPreferencesHandler.getStringValues( getActivity() , getResources().getString( R.string.quoteID ) ) + "&device_type=Android&device_id=" + SharedPreferencesHandler.getStringValues( getActivity() , getResources().getString( R.string.RegdID ) ) + "&social_id=" + userId + "&login_type=" + type;
                    } else {
                        url = WebServices_Url.WebServiceUrl + "login?email=" + URLEncoder.encode( email , "UTF-8" ) + "&password=" + URLEncoder.encode( password , "UTF-8" ) + "&salt=YOUR_API_SALT&device_type=Android&device_id=" + SharedPreferencesHandler.getStringValues( getActivity() , getResources().getString( R.string.RegdID ) ) + "&social_id=" + userId + "&login_type=" + type;
                    }

                    // The password is masked so it never reaches the log
                    CommonMethods.getInstance().e( "ProductList" , "URL->> " + url.replace( "&password=" + URLEncoder.encode( password , "UTF-8" ) , "&password=***" ) );
                    // Runs on the worker thread. Any exception, including an encoding failure,
                    // returns null, which onPostExecute treats like an empty reply.
                    String mResponseOfProductList = Webservices.ApiCallGet( url , getActivity() );
                    CommonMethods.getInstance().e( "Login" , "LoginResult->> " + mResponseOfProductList );
                    return mResponseOfProductList;
                } catch (Exception ex) {
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e( "" , "ProductList Error->" + ex.getMessage() );
                    return null;
                }
            }

            @Override
            protected void onPostExecute( String result ) {
                super.onPostExecute( result );

                // A null or empty reply skips parsing and only dismisses the HUD.
                if (result != null && result.length() > 0) {
                    JSONObject mJsonObj , mJsonReturnObj;
                    try {
                        CommonMethods.getInstance().e( "" , "response in string ->  " + result );
                        try {
                            mJsonObj = new JSONObject( result );
                            // The reply must hold a returnCode object under the key from
                            // SliderCategoryConst, with a result field inside it. A missing key
                            // throws JSONException, which the catch below turns into the error
                            // dialog.
                            mJsonReturnObj = mJsonObj.getJSONObject( SliderCategoryConst.getinstance().returnCode );
                            mJsonReturnObj.getString( "result" );
                            String resultText = mJsonReturnObj.getString( "resultText" );
                            // Any resultText containing fail counts as failure. The service's
                            // response text is shown, both social sessions are signed out so a
                            // failed social login does not stay signed in with the provider, and
                            // the HUD is closed before returning.
                            if (resultText != null && resultText.contains( "fail" )) {
                                // handle failure return
                                CommonMethods.getInstance().displaySnackBar( getActivity() , mJsonObj.getString( "response" ) , mParentLayout );

                                callFacebookLogout( getActivity() );
                                googlePlusLogout();
                                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                    mProgressHUD = null;
                                }

                                return;
                            }

                            try {
                                CommonMethods.getInstance().e( "" , "response in string ->  " + result );
                                gson = new Gson();
                                // Second parse of the same text, now into the typed response. Only
                                // result 1 with resultText success (ignoring case) continues; any
                                // other reply falls through silently to the HUD dismissal.
                                mResponse = gson.fromJson( result , Login_apiResponse.class );

                                if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase( "success" )) {

                                    gson.toJson( result );

                                    // The whole raw reply is saved under the address-object key,
                                    // alongside the login email and the customer ID.
                                    SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.AddressObject ) , result );
                                    SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.loginmail ) , email );

                                    SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.CustomerID ) , mResponse.getResponse().getCust_id() );
                                    CommonMethods.getInstance().e( "" , "CustomerId in Response ->  " + mResponse.getResponse().getCust_id() );
                                    if (mResponse.getResponse().getQuote_id() != null && !mResponse.getResponse().getQuote_id().equalsIgnoreCase( "" ))
                                        SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.quoteID ) , mResponse.getResponse().getQuote_id() );
                                    // The cart count is parsed as an int. A non-numeric value
                                    // throws NumberFormatException, which the enclosing catch
                                    // turns into the error dialog after the earlier preferences
                                    // have already been written.
                                    if (mResponse.getResponse().getQuote_count() != null && !mResponse.getResponse().getQuote_count().equalsIgnoreCase( "" ))
                                        SharedPreferencesHandler.setIntValues( getActivity() , getResources().getString( R.string.cartCount ) , Integer.parseInt( mResponse.getResponse().getQuote_count() ) );

                                    SharedPreferencesHandler.setBooleanValues( getActivity() , getResources().getString( R.string.bool_askconfirm ) , true );
                                    // With AddtoWishlist, this activity finishes and the detail
                                    // screen for mproductType opens with mCatId and
                                    // keytosetproductdetail set to 1; a product type outside the
                                    // six listed leaves the activity open. Other non-empty values
                                    // finish with a toast, and an empty value just finishes.
                                    if (sendcontrolTo != null && !sendcontrolTo.equalsIgnoreCase( "" )) {
                                        if (sendcontrolTo.equalsIgnoreCase( "AddtoWishlist" )) {

                                            // mproductType is dereferenced directly, so
                                            // AddtoWishlist routing requires the product_type
                                            // argument.
                                            if (mproductType.equalsIgnoreCase( "simple" )) {
                                                getActivity().finish();
                                                Intent it = new Intent( getActivity() , Activity_ProductDetail_simple.class );
                                                it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                                it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                                startActivity( it );
                                            }
                                            // grouped
                                            else if (mproductType.equalsIgnoreCase( "grouped" )) {
                                                getActivity().finish();
                                                Intent it = new Intent( getActivity() , ActivityProductDetail_Grouped.class );
                                                it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                                it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                                startActivity( it );
                                            }
                                            // configurable
                                            else if (mproductType.equalsIgnoreCase( "configurable" )) {
                                                getActivity().finish();
                                                Intent it = new Intent( getActivity() , Activity_ProductDetail_Configurable.class );
                                                it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                                it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                                startActivity( it );
                                            }
                                            // bundle
                                            else if (mproductType.equalsIgnoreCase( "bundle" )) {
                                                getActivity().finish();
                                                Intent it = new Intent( getActivity() , Activity_ProductDetail_Bundle.class );
                                                it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                                it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                                startActivity( it );
                                            }
                                            // download
                                            else if (mproductType.equalsIgnoreCase( "downloadable" )) {
                                                getActivity().finish();
                                                Intent it = new Intent( getActivity() , Activity_ProductDetail_Download.class );
                                                it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                                it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                                startActivity( it );
                                            }

                                            // virtual
                                            else if (mproductType.equalsIgnoreCase( "virtual" )) {
                                                getActivity().finish();
                                                Intent it = new Intent( getActivity() , Activity_ProductDetail_virtual.class );
                                                it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                                it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                                startActivity( it );
                                            }


                                        } else {
                                            getActivity().finish();
                                            CommonMethods.getInstance().DisplayToast( getActivity() , "Login Successful" );
                                        }
                                    } else {
                                        getActivity().finish();
                                    }

                                }

                            } catch (Exception e) {
                                handleMyException(getActivity());
                                e.printStackTrace();
                            }
                        } catch (Exception jse) {
                            handleMyException(getActivity());
                            jse.printStackTrace();
                        }

                    } catch (Exception ex) {
                        handleMyException(getActivity());
                        CommonMethods.getInstance().e( "" , "Login Exception->" + ex.getMessage() );
                    }
                }
                // Reached after success, after unhandled result codes and after caught exceptions,
                // so the HUD closes on every path except the early failure return, which closes it
                // itself.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }
            }
        };

        // Nothing above calls execute; the task left in Settings.mAsynctask is handed off through
        // runonAsynTask.
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * Shows the shared exception popup. Its OK button closes the popup, finishes the host activity
     * and pops the back stack. Called from the catch blocks of both doInBackground and
     * onPostExecute.
     */
    public void  handleMyException(Context ct){
        TextView TextView_OK = null;
        View decorView = CommonMethods.showCustomAlertEcxeption( ct , R.layout.view_exception_handler );
        TextView_OK = ( TextView ) decorView.findViewById( R.id.Textview_OK );
        TextView_OK.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                CommonMethods.closeAlertPopupWindowException();
                getActivity().finish();
                getActivity().getSupportFragmentManager().popBackStack();

            }
        } );

    }




    /**
     * Runs when the user cancels the HUD. It only dismisses the HUD; the running task is not
     * cancelled.
     */
    @Override
    public void onCancel( DialogInterface dialog ) {

        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }


    /**
     * Facebook session callback registered through uiHelper. Without connectivity it shows a
     * snackbar instead of reacting to the state.
     */
    private Session.StatusCallback callback = new Session.StatusCallback() {

        @Override
        public void call( Session session , SessionState state ,
                          Exception exception ) {
            if (Webservices.isInternetOn( getActivity() ))
                onSessionStateChange( session , state , exception );
            else {
                CommonMethods.getInstance().displaySnackBar( getActivity() , getActivity().getResources().getString( R.string.internet_error ) , mParentLayout );
            }
        }
    };


    /**
     * On an opened session, requests the user's email and name and registers them through
     * signUp_API with provider type fb; a closed session is only logged. The social ID is md5 of
     * fb_ plus the email, so the same email always maps to the same ID.
     */
    private void onSessionStateChange( Session session , SessionState state , Exception exception ) {
        if (state.isOpened()) {
            CommonMethods.getInstance().e( TAG , "Logged in..." );

            Request me = Request.newMeRequest( session , new Request.GraphUserCallback() {
                @Override
                public void onCompleted( GraphUser user , Response response ) {
                    if (user != null) {
                        isprogresshowing = true;

                        CommonMethods.getInstance().e( "" , "Hello " + user.getName() );
                        // The name parts are the first and second parameters of the display name
                        // split by a space, taken through getMeNthParamInString.
                        String firstName = CommonMethods.getInstance().getMeNthParamInString( user.getName() , " " , 1 );
                        String lastName = CommonMethods.getInstance().getMeNthParamInString( user.getName() , " " , 2 );

                        final JSONObject graphResponse = response.getGraphObject().getInnerJSONObject();
                        CommonMethods.getInstance().e( "Response in login resp" , "     " + response );
                        CommonMethods.getInstance().e( "Response in login" , "     " + response.getGraphObject().getInnerJSONObject() );
                        // optString returns an empty string when the profile has no email, and the
                        // ID is then md5 of fb_ alone.
                        final String email = graphResponse.optString( "email" );
                        String userId = graphResponse.optString( "id" );


                        CommonMethods.getInstance().e( "" , "Your email: " + graphResponse.optString( "email" ) );
                        URL image_value = null;
                        try {
                            image_value = new URL( "http://graph.facebook.com/" + userId + "/picture" );
                            CommonMethods.getInstance().e( "Image url >>>>>>>>" , "" + image_value );


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Replaces the Facebook id read above, so the hash depends only on the
                        // email and is always 32 hex characters.
                        userId = "fb_" + email;
                        userId = md5( userId );
                        if (Webservices.isInternetOn( getActivity() ))
                            signUp_API( email, firstName, lastName, "", userId, "fb" );
                        else {
                            CommonMethods.getInstance().displaySnackBar( getActivity() , getActivity().getResources().getString( R.string.internet_error ) , mParentLayout );
                        }


                        Log.e( "email>>>>>>" , email );
                        Log.e( "userId>>>>>>" , userId );
                        Log.e( "firstName" , firstName );
                        Log.e( "lastName" , lastName );
                    }
                }
            } );
            // fields limits the me request to email and name. executeAsync returns at once, and
            // onCompleted runs later.
            Bundle params = me.getParameters();
            params.putString( "fields" , "email,name" );
            me.setParameters( params );
            me.executeAsync();

        } else if (state.isClosed()) {
            Log.i( TAG , "Logged out..." );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to uiHelper, which the Facebook helper needs to keep
        // its session in step with the fragment.
        uiHelper.onResume();
    }

    /**
     * Created in onCreateView; the forwarding lifecycle methods assume onCreateView has already
     * run.
     */
    private UiLifecycleHelper uiHelper;

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
        // Pairs with the registration in onCreateView. The field is assigned at construction and
        // never reassigned, so the check always passes.
        if (mMessageReceiver != null) {
            getActivity().unregisterReceiver( mMessageReceiver );
        }
    }

    // Save android activity state so that when the user returned to this activity
    @Override
    public void onSaveInstanceState( Bundle savedState ) {
        super.onSaveInstanceState( savedState );
        uiHelper.onSaveInstanceState( savedState );
    }

    //region GooglePlus Sign In

    @Override
    public void onStart() {
        super.onStart();
        // Starts the Google connection each time the fragment starts; onConnected or
        // onConnectionFailed reports the outcome.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Disconnects only if connected, pairing with the connect in onStart.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }


    /**
     * Receives activity results relayed as broadcasts. It reads the requestCode and resultCode
     * extras (both default 0) and hands the intent to uiHelper for Facebook. For RC_SIGN_IN it
     * ends the Google resolution and reconnects so onConnected can load the profile.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive( Context context , Intent intent ) {
            // Extract data included in the Intent
            int requestCode = intent.getIntExtra( "requestCode" , 0 );
            // A missing requestCode reads as 0, which equals RC_SIGN_IN, so such an intent is
            // handled as a Google result.
            int resultCode = intent.getIntExtra( "resultCode" , 0 );

            intent.getExtras();

            uiHelper.onActivityResult( requestCode , resultCode , intent );

            Log.e( "result" , "adapterNotify" );

            switch (requestCode) {
                case RC_SIGN_IN:
                    // On RESULT_OK, signedInUser is cleared, so a later connection failure is
                    // stored without starting another resolution.
                    if (resultCode == Activity.RESULT_OK) {
                        signedInUser = false;
                    }
                    mIntentInProgress = false;

                    // Reconnects unless a connection is already pending; success leads to
                    // onConnected and the sign-up call.
                    if (!mGoogleApiClient.isConnecting()) {
                        mGoogleApiClient.connect();
                    }
                    break;
            }

        }
    };


    /**
     * Method to resolve any signin errors
     */
    private void resolveSignInError() {
        // Acts only when a stored failure has a resolution and this press has not been used yet,
        // so a press before any failure is reported does nothing here.
        if (mConnectionResult != null && mConnectionResult.hasResolution() && googleClicked) {
            googleClicked = false;
            try {
                // Set before launching so that onConnectionFailed leaves mConnectionResult
                // untouched until the receiver clears the flag.
                mIntentInProgress = true;
                mConnectionResult.startResolutionForResult( getActivity() , RC_SIGN_IN );
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the flag is cleared and the client
                // reconnects, which reports a fresh failure to store.
                mIntentInProgress = false;
                mGoogleApiClient.connect();
            }
        }
    }

    /**
     * Unresolvable failures show the Play Services error dialog. Resolvable ones are stored unless
     * a resolution is already running, and are resolved at once only if the user has already
     * pressed the button.
     */
    @Override
    public void onConnectionFailed( ConnectionResult result ) {
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog( result.getErrorCode() , getActivity() , 0 ).show();
            return;
        }

        if (!mIntentInProgress) {
            // Store the ConnectionResult for later usage
            mConnectionResult = result;

            if (signedInUser) {
                resolveSignInError();
            }
        }

    }

    /**
     * Runs on every successful connection, including the one started in onStart, so when the
     * connection succeeds without a prompt, sign-up runs without a button press.
     */
    @Override
    public void onConnected( Bundle arg0 ) {
        signedInUser = false;
        // Get user's information
        getProfileInformation();
    }

    /**
     * Reads the current person and the account name and registers them with provider type gmail.
     * The social ID is md5 of gmail_ plus the account name, which replaces the person ID read just
     * before. Any exception is only printed.
     */
    private void getProfileInformation() {
        try {
            // A null current person skips sign-up entirely.
            if (Plus.PeopleApi.getCurrentPerson( mGoogleApiClient ) != null) {
                Person currentPerson = Plus.PeopleApi.getCurrentPerson( mGoogleApiClient );
                String personName = currentPerson.getDisplayName();
                String personPhotoUrl = currentPerson.getImage().getUrl();
                String userID = currentPerson.getId();
                // The account name from AccountApi serves as the email, both for the ID and for
                // the request.
                String email = Plus.AccountApi.getAccountName( mGoogleApiClient );
                String firstName = CommonMethods.getInstance().getMeNthParamInString( personName , " " , 1 );
                String lastName = CommonMethods.getInstance().getMeNthParamInString( personName , " " , 2 );
                CommonMethods.getInstance().e( "" , "Your google Name: " + personName );
                CommonMethods.getInstance().e( "" , "Your google email: " + email );
                CommonMethods.getInstance().e( "" , "Your google PhotoURl: " + personPhotoUrl );
                CommonMethods.getInstance().e( "" , "Your google ID: " + userID );
                userID = "gmail_" + email;
                userID = md5( userID );
                if (Webservices.isInternetOn( getActivity() ))
                    signUp_API( email, firstName, lastName, "", userID, "gmail" );
                else {
                    CommonMethods.getInstance().displaySnackBar( getActivity() , getActivity().getResources().getString( R.string.internet_error ) , mParentLayout );
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Reconnects straight away, whatever the suspension cause.
     */
    @Override
    public void onConnectionSuspended( int cause ) {
        mGoogleApiClient.connect();
    }


    /**
     * Sign-in into google
     */
    public void signIn( View v ) {
        // Delegates to googlePlusLogin; the View argument is ignored.
        googlePlusLogin();
    }

    public void logout( View v ) {
        // Delegates to googlePlusLogout; the View argument is ignored.
        googlePlusLogout();
    }

    /**
     * Sign-in into google
     */
    private void googlePlusLogin() {

        // Ignored while a connection is pending. Otherwise it sets signedInUser and googleClicked
        // and tries to resolve any stored failure. If no failure is stored yet, resolution happens
        // when onConnectionFailed arrives with signedInUser set.
        if (!mGoogleApiClient.isConnecting()) {
            signedInUser = true;
            googleClicked = true;
            resolveSignInError();
        }
    }


    /**
     * Sign-out from google
     */
    private void googlePlusLogout() {
        // Only a connected client is signed out. Clearing the default account and then
        // reconnecting makes the next connection need an account choice again.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount( mGoogleApiClient );
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();

        }
    }
    //endregion


    //region SignUpApi Call

    void signUp_API( final String email , final String fname , final String lname , final String pwd , final String userID , final String type ) {

        // Sign-up task for social logins: a GET on registration with the email, names, an empty
        // password, the device and social IDs and the login type. An email that already exists is
        // handed to login_API; otherwise a success reply stores the email and customer ID and
        // routes the same way as login.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {

                // Shown only if no HUD exists; the login task started for an existing email reuses
                // this one.
                if (mProgressHUD == null) {
                    try {
                        mProgressHUD = ProgressHUD.show( getActivity() , true , false , onCancelListener );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
            }


            @Override
            protected String doInBackground( String... params ) {
                try {


                    String url = WebServices_Url.WebServiceUrl + "registration";
                    url = url + "?";
                    String Email = "email=" + URLEncoder.encode( email , "UTF-8" );
                    url = url + Email;
                    String First_name = "&firstname=" + URLEncoder.encode( fname , "UTF-8" );
                    url = url + First_name;
                    String Last_name = "&lastname=" + URLEncoder.encode( lname , "UTF-8" );
                    url = url + Last_name;
                    // pwd is appended without URL encoding; the callers in this class pass an
                    // empty string.
                    String Password = "&password=" + pwd;
                    url = url + Password;
                    String Salt = "&salt=YOUR_API_SALT";
                    url = url + Salt;
                    String Device_id = "&device_id=" + SharedPreferencesHandler.getStringValues( getActivity() , getResources().getString( R.string.RegdID ) );
                    url = url + Device_id;

                    String Social_id = "&social_id=" + userID;
                    url = url + Social_id;
                    String Device_type = "&device_type=Android";
                    url = url + Device_type;
                    String Login_type = "&login_type=" + type;
                    url = url + Login_type;
                    // The social ID is stored before the request is sent, so it is saved even if
                    // registration then fails.
                    SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.SocialID ) , userID );
                    CommonMethods.getInstance().e( "SignUp" , "URL->> " + url );
                    String mResponseOfProductList = Webservices.ApiCallGet( url , getActivity() );
                    CommonMethods.getInstance().e( "SignUp" , "SignUpResult->> " + mResponseOfProductList );
                    return mResponseOfProductList;
                } catch (Exception ex) {
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e( "" , "SignUp Error->" + ex.getMessage() );
                    return null;
                }
            }

            @Override
            protected void onPostExecute( String result ) {
                super.onPostExecute( result );
                // Null or empty replies skip straight to dismissing the HUD.
                if (result != null && result.length() > 0) {
                    try {

                        CommonMethods.getInstance().e( "" , "response in string ->  " + result );

                        // Matched as plain text in the raw reply before any parsing. The handoff
                        // returns before the HUD dismissal, so login_API inherits the HUD that is
                        // still showing.
                        if(result.contains("This customer email already exists")){

                            login_API( email, "", userID, type );
                            return;

                        } else {
                            gson = new Gson();
                            mRegisterResponse = gson.fromJson( result , Register_apiResponse.class );
                            // Only result 1 with resultText success continues, and any other reply
                            // ends silently. Unlike login, no quote ID or cart count is stored
                            // here.
                            if (mRegisterResponse.getReturnCode().getResult() == 1 && mRegisterResponse.getReturnCode().getResultText().equalsIgnoreCase( "success" )) {


                                SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.loginmail ) , email );


                                // The customer ID is stored only when it is non-empty.
                                if (mRegisterResponse.getResponse().getCust_id() != null && !mRegisterResponse.getResponse().getCust_id().equalsIgnoreCase( "" ))
                                    SharedPreferencesHandler.setStringValues( getActivity() , getResources().getString( R.string.CustomerID ) , mRegisterResponse.getResponse().getCust_id() );
                                // Same routing as in login_API: AddtoWishlist opens the detail
                                // screen for mproductType, and other values finish, with a toast
                                // when the value is non-empty.
                                if (sendcontrolTo != null && !sendcontrolTo.equalsIgnoreCase( "" )) {
                                    if (sendcontrolTo.equalsIgnoreCase( "AddtoWishlist" )) {

                                        if (mproductType.equalsIgnoreCase( "simple" )) {
                                            getActivity().finish();
                                            Intent it = new Intent( getActivity() , Activity_ProductDetail_simple.class );
                                            it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                            it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                            startActivity( it );
                                        }
                                        // grouped
                                        else if (mproductType.equalsIgnoreCase( "grouped" )) {
                                            getActivity().finish();
                                            Intent it = new Intent( getActivity() , ActivityProductDetail_Grouped.class );
                                            it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                            it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                            startActivity( it );
                                        }
                                        // configurable
                                        else if (mproductType.equalsIgnoreCase( "configurable" )) {
                                            getActivity().finish();
                                            Intent it = new Intent( getActivity() , Activity_ProductDetail_Configurable.class );
                                            it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                            it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                            startActivity( it );
                                        }
                                        // bundle
                                        else if (mproductType.equalsIgnoreCase( "bundle" )) {
                                            getActivity().finish();
                                            Intent it = new Intent( getActivity() , Activity_ProductDetail_Bundle.class );
                                            it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                            it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                            startActivity( it );
                                        }
                                        // download
                                        else if (mproductType.equalsIgnoreCase( "downloadable" )) {
                                            getActivity().finish();
                                            Intent it = new Intent( getActivity() , Activity_ProductDetail_Download.class );
                                            it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                            it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                            startActivity( it );
                                        }

                                        // virtual
                                        else if (mproductType.equalsIgnoreCase( "virtual" )) {
                                            getActivity().finish();
                                            Intent it = new Intent( getActivity() , Activity_ProductDetail_virtual.class );
                                            it.putExtra( getResources().getString( R.string.category_id ) , mCatId );
                                            it.putExtra( getResources().getString( R.string.keytosetproductdetail ) , "1" );
                                            startActivity( it );
                                        }


                                    } else {
                                        getActivity().finish();
                                        CommonMethods.getInstance().DisplayToast( getActivity() , "Login Successful" );
                                    }
                                } else {
                                    getActivity().finish();
                                }


                            }
                        }


                    } catch (Exception ex) {
                        handleMyException(getActivity());

                        CommonMethods.getInstance().e( "" , "Login Exception->" + ex.getMessage() );
                    }
                }
                // Reached by every path except the handoff for an existing email.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    //endregion

    public void callFacebookLogout( Context context ) {
        // Closes and clears the active Facebook session. If none exists, a new one is made active
        // and cleared, so the cached token information is removed as well.
        Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {
            session = new Session( context );
            Session.setActiveSession( session );
            session.closeAndClearTokenInformation();
        }

    }


    /**
     * Returns the lowercase hex MD5 of s, using the platform default charset. Each byte becomes
     * two digits, e.g. 0x0A gives 0a and -1 gives ff, so the result is 32 characters. Returns an
     * empty string if MD5 is unavailable.
     */
    public static final String md5( final String s ) {
        final String MD5 = "MD5";
        String string = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance( MD5 );
            digest.update( s.getBytes() );
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending; without it, -1 would
                // print as ffffffff.
                String h = Integer.toHexString( 0xFF & aMessageDigest );
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append( h );
            }
            string = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return string;
    }


    /**
     * Downloads an image from a URL on a worker thread and puts it into the given ImageView. On
     * any error the bitmap is null, which clears the view.
     */
    private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {
        ImageView downloadedImage;

        public LoadProfileImage( ImageView image ) {
            downloadedImage = image;
        }

        protected Bitmap doInBackground( String... urls ) {
            String url = urls[0];
            Bitmap icon = null;
            try {
                InputStream in = new java.net.URL( url ).openStream();
                icon = BitmapFactory.decodeStream( in );
            } catch (Exception e) {
                Log.e( "Error" , e.getMessage() );
                e.printStackTrace();
            }
            return icon;

        }

        protected void onPostExecute( Bitmap result ) {
            downloadedImage.setImageBitmap( result );
        }
    }

}
