/*
 * Asks the server to reset the password for an entered email. onCreateView inflates and binds the
 * form, then registers the click and cancel listeners. A submit click validates the address and,
 * when online, starts forgotPwd_API. That task shows a ProgressHUD, sends the URL-encoded email in
 * a GET request, and shows the server's response text in a snackbar on rootView whatever the
 * return code says. Request or parse failures open an alert whose OK button finishes the host
 * activity.
 */
package com.peltebex.app.activity.app_login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.Settings;
import com.peltebex.app.utils.WebServices_Url;

import org.json.JSONObject;

import java.net.URLEncoder;

public class ResetPwdFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener {

    private View rootView;
    private DialogInterface.OnCancelListener onCancelListener;

    @Bind(R.id.Edittext_forgotpwd_email)
    EditText mEmail;

    @Bind(R.id.Textview_forgotpwd_submit)
    TextView mSubmitBtn;

    private ProgressHUD mProgressHUD;

    public static ResetPwdFragment newInstance() {
        ResetPwdFragment resetPwd = new ResetPwdFragment();
        if (resetPwd == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }
        return resetPwd;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forgotpwd, container, false);
        // Views must be bound before initView attaches the click listener to mSubmitBtn.
        ButterKnife.bind(this, rootView);
        initView();
        init();
        return rootView;
    }

    void initView() {
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    void init() {
        // Kept as a field so the anonymous AsyncTask can hand this fragment to ProgressHUD.show.
        onCancelListener = this;
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmitBtn) {
            String email = mEmail.getText().toString().trim();
            // Checks run in order: an empty field, such as one holding only spaces, gets one
            // error, and an address that fails validateEmail gets another; only a passing email
            // reaches the network check.
            if (email.trim().length() == 0) {
                mEmail.setError("Please Fill Detail.");
                return;
            } else if (!CommonMethods.getInstance().validateEmail(email)) {
                mEmail.setError("Please Enter Valid Email.");
                return;
            }else {
                if (Webservices.isInternetOn(getActivity())) {
                    forgotPwd_API(email);
                } else {
                    CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
                }
            }
        }
    }

    void forgotPwd_API(final String email) {
        // The task goes into the shared static Settings.mAsynctask, and runonAsynTask is then
        // called without arguments.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    String mUrl = WebServices_Url.WebServiceUrl + "resetPassword?email=" + URLEncoder.encode(email, "UTF-8") + "&salt=YOUR_API_SALT";
                    // Logs the endpoint without its query, so the email does not appear in the
                    // log.
                    CommonMethods.getInstance().e("ResetPassword", "URL->> " + WebServices_Url.WebServiceUrl + "resetPassword");

                    result = Webservices.ApiCallGet(mUrl, getActivity());

                    CommonMethods.getInstance().e("ResetPassword", "ResetPassword Result->> " + result);
                } catch (Exception ex) {
                    // Uses this fragment's handleMyException, so OK closes the host activity; the
                    // result is then null.
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e("", "ProductList Error->" + ex.getMessage());
                    result = null;
                }
                return result;

            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null or empty body shows nothing; only the HUD is closed.
                if (result != null && result.length() > 0) {
                    try {
                        JSONObject mJsonObj = new JSONObject(result);
                        // The return-code object sits under the key held by SliderCategoryConst; a
                        // missing key or a non-JSON body throws and is handled in the catch.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // Both branches show the server's response text, so success and failure
                        // differ only in what the server wrote.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && resultText != null && resultText.equalsIgnoreCase("success")) {
                            String response = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(getActivity(), response, rootView);
                        } else {
                            String response = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(getActivity(), response, rootView);
                        }
                    } catch (Exception e) {
                        handleMyException(getActivity());
                        CommonMethods.getInstance().e("", "Login Exception->" + e.getMessage());
                    }
                }
                // Runs on every path, including an empty body.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * Shows the exception layout as an alert; OK closes it, finishes the host activity and then
     * pops its back stack.
     */
    public void handleMyException(final Context ct) {
        View view = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        TextView TextView_OK = (TextView) view.findViewById(R.id.Textview_OK);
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
    public void onCancel(DialogInterface dialog) {
        // Cancelling only hides the HUD; the request keeps running and its result is still shown.
        mProgressHUD.dismiss();
    }
}
