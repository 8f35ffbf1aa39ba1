/*
 * Shows the stored customer's notifications in a list fetched from the web service. onCreate binds
 * the views and sets up the toolbar. Only when the device is online does it call
 * getCustomerNotification, which shows a progress HUD and posts the request. Its callback
 * dismisses the HUD, parses the JSON reply with Gson, and either fills the list through
 * Offers_Adapter or reveals a no-offer message. mProgressHUD is shared by the request, both
 * callbacks and onCancel, and is only assigned inside getCustomerNotification. A tap on the
 * toolbar logo returns to MainActivity.
 */
package com.peltebex.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.getCustomerNotifications;
import com.peltebex.app.ECommerceDB.DBClass;
import com.peltebex.app.R;
import com.peltebex.app.adapter.Offers_Adapter;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;

public class Notification_Center extends AppCompatActivity implements DialogInterface.OnCancelListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.LinearLayout_parent)
    LinearLayout mParent;
    @Bind(R.id.TextView_noOffer_toView)
    TextView TextView_noOffer_toView;
    ArrayList<String> Offerslist = new ArrayList<String>();
    private ProgressHUD mProgressHUD;
    private Gson gson;
    private getCustomerNotifications mResponse;
    private DBClass DBProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        // Binding must come before initToolBar, which reads mToolbar, and before either branch
        // below, which use mParent.
        ButterKnife.bind(this);
        initToolBar();
        DBProduct = DBClass.getDBAdapterInstance(this);
        // When offline, no request is made and the list stays empty; the snackbar is anchored on
        // mParent.
        if (Webservices.isInternetOn(this)) {
            getCustomerNotification();
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParent);
        }

        // This lookup relies on initToolBar having already set a logo, because it searches the
        // toolbar's children for the logo's content description.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Notification_Center.this, MainActivity.class);
                // The two flags are separate bits, so adding them gives the same value as OR-ing
                // them; CLEAR_TOP removes activities above an existing MainActivity in the task
                // instead of stacking another copy.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

    }


    /**
     * Installs mToolbar as the action bar with the home icon as logo and no title, and makes its
     * navigation arrow finish this activity; when the toolbar was not bound, only a toast is
     * shown.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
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
                    finish();

                }
            });

        } else {
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }

    void getCustomerNotification() {
        try {
            // The activity is passed as the HUD's cancel listener, so cancelling the HUD calls
            // onCancel; a failure to show the HUD is only printed, and the request still goes out.
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();

        // The stored login email is sent only when a non-empty CustomerID is stored; otherwise the
        // request carries just the salt.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("email", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.loginmail)));
        }
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "getCustomerNotifications API-> " + WebServices_Url.WebServiceUrl + "getCustomerNotifications");
        CommonMethods.getInstance().e("", "getCustomerNotifications Params-> " + param);

        // The request goes through the handler's getOrderSummary method, with the
        // getCustomerNotifications endpoint appended to the base URL.
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "getCustomerNotifications", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                try {
                    // The HUD is dismissed first so it closes even if decoding or parsing below
                    // throws.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }

                    String responseString = new String(response, "UTF-8");
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);

                    try {
                        // Convert JSON string into Object
                        mResponse = gson.fromJson(responseString, getCustomerNotifications.class);

                        // Both a result of 1 and a result text of "success" (in any case) are
                        // required; any other reply changes no view and shows no message.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mParent.setVisibility(View.VISIBLE);
                            // Example: a reply with three items sets an Offers_Adapter over the
                            // whole response; a reply with zero items leaves the list without an
                            // adapter and shows the no-offer text instead.
                            if (mResponse.getResponse().getItems().size() > 0) {
                                listView.setAdapter(new Offers_Adapter(Notification_Center.this, mResponse));
                            } else {
                                TextView_noOffer_toView.setVisibility(View.VISIBLE);
                            }

                        }

                    } catch (Exception e) {
                        // A reply Gson cannot parse, or one missing a part read above such as the
                        // return code, ends here in the shared exception handler.
                        CommonMethods.handleMyException(Notification_Center.this);
                    }
                } catch (Exception e) {
                    // Reached when the HUD dismissal or the UTF-8 decoding throws.
                    CommonMethods.handleMyException(Notification_Center.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On a failed request the HUD is closed and the shared handler runs; the list is
                // left without an adapter.
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
                CommonMethods.handleMyException(Notification_Center.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs when the HUD is cancelled. It only closes the HUD; a reply that arrives later is
        // still processed by the callback above.
        mProgressHUD.dismiss();
    }

    /**
     * Finds the view that draws the toolbar logo by giving the logo a content description and
     * searching the toolbar for views carrying that text. hadContentDescription is true when the
     * logo had no description. In that case a placeholder is set for the search and cleared back
     * to null afterwards; an existing description is used as is and kept. Returns the first match,
     * or null when nothing matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {

        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // Only the first match is returned; any other views sharing the description are ignored.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }

        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so the activity no longer references them after
        // destruction.
        ButterKnife.unbind(this);
    }

}
