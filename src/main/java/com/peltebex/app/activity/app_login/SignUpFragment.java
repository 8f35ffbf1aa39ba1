/*
 * Collects a new customer's name, email and password, checks them on the device, and sends a
 * registration request to the store's web service in the background. Arguments read in
 * onCreateView say where control should go after success, plus a category id and a product type;
 * these values are either handed back to the login screen or used to reopen a product detail
 * activity once the account exists. A submit click runs validateForm, then a connectivity check,
 * then signUp_API, whose task shows a progress dialog, sends a GET request and parses the JSON
 * reply with Gson. On success the login email and customer id are saved in shared preferences
 * before the host activity is finished.
 */
package com.peltebex.app.activity.app_login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.loginApiResponse.Register_apiResponse;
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

import java.net.URLEncoder;

/**
 * Acts as the click listener for the submit button and the login link, and as the cancel listener
 * handed to ProgressHUD.
 */
public class SignUpFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener{
    @Bind(R.id.EditText_signup_firstname)
    EditText mFirstName;
    @Bind(R.id.EditText_signup_lastname)
    EditText mLastName;
    @Bind(R.id.EditText_signup_email)
    EditText mEmail;
    @Bind(R.id.EditText_signup_pwd)
    EditText mPassword;
    @Bind(R.id.EditText_signup_reenterpwd)
    EditText mConfirmPwd;
    @Bind(R.id.LinearLayout_signup_submitbtn)
    LinearLayout mSubmitBtn;
    @Bind(R.id.TextView_login_here)
    TextView mLoginhere;

    private View rootView;
    /**
     * These start as empty strings, not null, so they can go into the login bundle even when no
     * arguments arrived; onCreateView overwrites them only when an argument value is non-empty.
     */
    private String sendcontrolTo="",mCatId="";
    private Register_apiResponse mResponse;
    private Gson gson;
    /**
     * Raw argument values, which stay null when the fragment has no arguments or a key is absent.
     */
    private String control=null,catId=null,mproductType=null;
    private ProgressHUD mProgressHUD;
    /**
     * Holds this fragment so the anonymous AsyncTask in signUp_API can pass it to
     * ProgressHUD.show; it is set in init(), which onCreateView calls.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Returns a fragment with no arguments, so control, catId and mproductType stay null unless
     * arguments are set on it afterwards.
     */
    public static SignUpFragment newInstance(){

        SignUpFragment  signup=new SignUpFragment();
        if(signup==null){
            CommonMethods.getInstance().e("","signup newinstance is null");
        }
        return signup;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_signup,container,false);
        // Fills the @Bind fields from rootView; this must come before initView, which sets
        // listeners on mSubmitBtn and mLoginhere.
        ButterKnife.bind(this,rootView);
        initView();
        init();

        if(getArguments()!=null){
            // The keys are string resources, the same ones used when building the bundle for the
            // login screen, so both sides read and write matching keys.
            control=getArguments().getString(getResources().getString(R.string.intentto));
            catId=getArguments().getString(getResources().getString(R.string.category_id));
            mproductType=getArguments().getString(getResources().getString(R.string.product_type));
        }

        CommonMethods.getInstance().e("","Control in my intent>>>  "+control);
        // When control is non-empty, catId is copied as well, even if it is null, so control
        // "AddtoWishlist" with no category argument leaves mCatId null.
        if(control!=null && !control.equalsIgnoreCase("")){
            sendcontrolTo=control;
            mCatId=catId;
            CommonMethods.getInstance().e("","Control in my intent>>>  "+control);
        }

        // A non-empty catId is kept even when control is empty, so a category id on its own still
        // reaches the login bundle.
        if(catId!=null && !catId.equalsIgnoreCase("")){
            mCatId=catId;
            CommonMethods.getInstance().e("","Control in my intent>>>  "+catId);
        }
        return rootView;
    }


    void initView(){
        mSubmitBtn.setOnClickListener(this);
        mLoginhere.setOnClickListener(this);
    }

    void init(){
        onCancelListener=this;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        if(view==mSubmitBtn){
            // Names are sent as typed, while email and password are trimmed; validateForm reads
            // all fields again rather than using these locals.
            String firstname = mFirstName.getText().toString();
            String lastname = mLastName.getText().toString();
            String email = mEmail.getText().toString().trim();
            String Pwd = mPassword.getText().toString().trim();
            if (validateForm()) {
                // When offline only a toast is shown and no request is made.
                if (Webservices.isInternetOn(getActivity()))
                {
                    signUp_API(email, firstname, lastname, Pwd);
                }
                else
                {
                    CommonMethods.getInstance().DisplayToast(getActivity(),
                            getResources().getString(R.string.internet_error));
                }
            }
        }

        else if(view==mLoginhere){
            CommonMethods.getInstance().e("","Go back to login");
            // Passes sendcontrolTo and mCatId on so the login screen gets the same redirect
            // target; mproductType is not put in the bundle. A fresh SignUpFragment and the
            // LoginFragment go to the activity's presenter, then the top back stack entry is
            // popped.
            LoginFragment loginFragment=new LoginFragment();
            SignUpFragment signupFragment=new SignUpFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getResources().getString(R.string.intentto),sendcontrolTo);
            bundle.putString(getResources().getString(R.string.category_id),mCatId);
            ((Activity_login)getActivity()).presenter.navigateReplacingCurrentWithBundle(signupFragment, loginFragment, bundle);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Checks run in order: all five fields non-blank, email format, password length, confirm
     * length, then equality; only the first failure is reported and true is returned only when
     * every check passes. For example a valid email with password "abc12" sets an error on the
     * password field and returns false.
     */
    Boolean validateForm() {

        String firstname = mFirstName.getText().toString();
        String lastname = mLastName.getText().toString();
        String email = mEmail.getText().toString().trim();
        String Pwd = mPassword.getText().toString().trim();
        String ConfirmPwd = mConfirmPwd.getText().toString().trim();

        // Names count as empty after trimming, so "  " fails here although untrimmed names are
        // what get sent.
        if (firstname.trim().length() != 0 && lastname.trim().length() != 0 && email.trim().length() != 0 && Pwd.length() != 0
                && ConfirmPwd.length() != 0) {
            if (!CommonMethods.getInstance().validateEmail(email)) {
                mEmail.setError("Please Enter Valid Email");
            }

            else if (Pwd.length()<6) {
                mPassword.setError("Password should be at least 6 characters.");
            }
            else if (ConfirmPwd.length()<6) {
                mConfirmPwd.setError("Password should be at least 6 characters.");
            }

            else {
                // Both passwords were trimmed above, so "secret1 " and "secret1" count as
                // matching.
                if (Pwd.equals(ConfirmPwd)) {
                    return true;
                } else {
                    CommonMethods.getInstance().displaySnackBar(getActivity(), "Password Didn't match", rootView);
                }
            }


        } else {
            CommonMethods.getInstance().displaySnackBar(getActivity(), "Please Enter All Details", rootView);
        }
        return false;
    }



//sign up api call
    void signUp_API(final String email, final String fname, final String lname,final  String pwd) {
        // The type parameters are unused for input; the request values come from this method's
        // final parameters captured by the anonymous class.
        Settings.mAsynctask = new AsyncTask<String, Void, String>()
        {
            protected void onPreExecute()
            {
                try {
                    // If showing the dialog throws, the stack trace is printed and the request
                    // still goes ahead.
                    mProgressHUD = ProgressHUD.show(getActivity(), true, false,onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();

                super.onPreExecute();
            }


            @Override
            protected String doInBackground(String... params)
            {
                String signUpStr = null;
                try
                {
                     String url = WebServices_Url.WebServiceUrl +
                                    "registration?email=" + URLEncoder.encode(email, "UTF-8")
                                    + "&firstname=" + URLEncoder.encode(fname, "UTF-8") + "&lastname="
                                    + URLEncoder.encode(lname, "UTF-8") + "&password=" + URLEncoder.encode(pwd, "UTF-8")
                                    + "&salt=YOUR_API_SALT" +
                                    "&device_id=" + SharedPreferencesHandler.getStringValues(getActivity(),getResources().getString(R.string.RegdID));
                    // the full URL carries the password, so only the endpoint is logged
                    CommonMethods.getInstance().e("SignUp", "URL->> " + WebServices_Url.WebServiceUrl + "registration");
                    // If building the URL or this call throws, signUpStr is still null, so
                    // onPostExecute skips parsing and only dismisses the dialog.
                    signUpStr = Webservices.ApiCallGet(url,getActivity());
                    CommonMethods.getInstance().e("SignUp", "SignUpResult->> " + signUpStr);
                } catch (Exception e) {
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e("", "SignUp Error->" + e.getMessage());
                }
                return signUpStr;
            }

            @Override
            protected void onPostExecute(String result)
            {
                super.onPostExecute(result);
                // A null or empty result skips straight to the dismissal at the end.
                if (result != null && result.length() > 0)
                {
                    try
                    {
                        CommonMethods.getInstance().e("", "response in string ->  " + result);
                        // A duplicate email is detected by substring before JSON parsing, so that
                        // reply never needs to match Register_apiResponse; the dialog is dismissed
                        // here because the return skips the shared dismissal below.
                        if (result.contains("This customer email already exists"))
                        {
                            CommonMethods.getInstance().DisplayToast(getActivity(), "This customer email already exists");
                            if (mProgressHUD.isShowing())
                            {
                                mProgressHUD.dismiss();
                            }
                            return;
                        }
                        gson = new Gson();
                        mResponse = gson.fromJson(result, Register_apiResponse.class);


                        // Success needs both result code 1 and result text "success" in any case;
                        // any other parsed reply falls through with no message, and only the
                        // dialog is dismissed.
                        if (mResponse.getReturnCode().getResult() == 1
                                && mResponse.getReturnCode().getResultText()
                                .equalsIgnoreCase("success"))
                        {
                            SharedPreferencesHandler.setStringValues(getActivity(),
                                    getResources().getString(R.string.loginmail), email);
                            // The customer id is stored only when non-empty, so a blank id in the
                            // reply leaves any stored value unchanged.
                            if(mResponse.getResponse().getCust_id()!=null && !mResponse.getResponse().getCust_id().equalsIgnoreCase("")){
                                SharedPreferencesHandler.setStringValues(getActivity(),getResources().getString(R.string.CustomerID),
                                        mResponse.getResponse().getCust_id());
                            }

                            // Three outcomes: "AddtoWishlist" reopens a product detail screen by
                            // type, any other non-empty target finishes the host with a toast, and
                            // an empty target just finishes the host.
                            if(sendcontrolTo!=null && !sendcontrolTo.equalsIgnoreCase("")){
                                if(sendcontrolTo.equalsIgnoreCase("AddtoWishlist")){
                                    // Dispatch on product type ignores case; each of the six
                                    // branches finishes the host, then starts the matching detail
                                    // activity with the category id and keytosetproductdetail "1".
                                    // A type matching none of them leaves the host open with
                                    // nothing started.
                                    if(mproductType.equalsIgnoreCase("simple")) {
                                        getActivity().finish();
                                        Intent it = new Intent(getActivity(),Activity_ProductDetail_simple.class);
                                        it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                        it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                        startActivity(it);

                                    }
                                    else if(mproductType.equalsIgnoreCase("grouped")) {
                                        getActivity().finish();
                                        Intent it = new Intent(getActivity(),ActivityProductDetail_Grouped.class);
                                        it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                        it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                        startActivity(it);
                                    }
                                    else   if(mproductType.equalsIgnoreCase("configurable")) {
                                        getActivity().finish();
                                        Intent it = new Intent(getActivity(),Activity_ProductDetail_Configurable.class);
                                        it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                        it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                        startActivity(it);
                                    }
                                    else   if(mproductType.equalsIgnoreCase("bundle")) {
                                        getActivity().finish();
                                        Intent it = new Intent(getActivity(),Activity_ProductDetail_Bundle.class);
                                        it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                        it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                        startActivity(it);
                                    }

                                    else   if(mproductType.equalsIgnoreCase("downloadable")) {
                                        getActivity().finish();
                                        Intent it = new Intent(getActivity(),Activity_ProductDetail_Download.class);
                                        it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                        it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                        startActivity(it);
                                    }

                                    else   if(mproductType.equalsIgnoreCase("virtual")) {
                                        getActivity().finish();
                                        Intent it = new Intent(getActivity(),Activity_ProductDetail_virtual.class);
                                        it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                        it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                        startActivity(it);
                                    }

                                }
                                else {
                                    getActivity().finish();
                                    // The toast is built with the activity reference the fragment
                                    // still holds right after finish was called.
                                    CommonMethods.getInstance().DisplayToast(getActivity(),"Login Successful");
                                }
                            }
                            else {
                                getActivity().finish();
                            }
                        }

                    } catch (Exception e) {
                        // Malformed JSON or a reply missing the fields read above lands here and
                        // shows the exception dialog.
                        handleMyException(getActivity());
                        CommonMethods.getInstance().e("", "Login Exception->" + e.getMessage());
                    }
                }
                // Shared dismissal for every path except the duplicate-email return.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
            }
        };
        // The task is stored in the shared Settings.mAsynctask field rather than executed in this
        // method; starting it is left to runonAsynTask.
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * Shows the view_exception_handler layout as a custom alert; its OK text closes the popup,
     * finishes the host activity and pops the back stack.
     */
    public void handleMyException(Context context) {
        TextView TextView_OK = (TextView) CommonMethods
                .showCustomAlertEcxeption(context,
                        R.layout.view_exception_handler).findViewById(R.id.Textview_OK);

        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindowException();
                getActivity().finish();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Dismisses only the dialog; nothing here cancels the running task, so onPostExecute still
        // runs when the reply arrives.
        mProgressHUD.dismiss();
    }
}
