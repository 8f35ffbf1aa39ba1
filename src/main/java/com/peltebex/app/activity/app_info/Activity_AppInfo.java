/*
 * Shows the server's static pages as swipeable tabs. onCreate binds views and sets up the toolbar,
 * whose logo leads back to MainActivity. Each onStart either shows an offline snackbar or runs
 * getStaticPages, an AsyncTask that fetches the pages behind a ProgressHUD. A successful
 * StaticPagesResponse is kept in mStaticPageResponse and passed to updateUI, which builds the tab
 * titles and attaches a ViewPagerAdapter to the pager and tab strip. Other outcomes end in
 * CommonMethods.handleMyException.
 */
package com.peltebex.app.activity.app_info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.staticPagesApi.StaticPagesResponse;
import com.peltebex.app.R;
import com.peltebex.app.activity.MainActivity;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SlidingTabLayout;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;

/**
 * Also serves as its HUD's cancel listener, so cancelling only closes the dialog while the request
 * keeps running.
 */
public class Activity_AppInfo extends AppCompatActivity implements DialogInterface.OnCancelListener {

    private Toolbar mToolbar;
    ProgressHUD mProgressHUD;

    private ViewPagerAdapter adapter;
    private StaticPagesResponse mStaticPageResponse;
    private Gson gson;
    /**
     * The latest page request; each onStart replaces it with a new one.
     */
    private AsyncTask<String, Void, String> mAsynctask = null;
    /**
     * Holds this activity so the anonymous AsyncTask can pass it to ProgressHUD.show.
     */
    DialogInterface.OnCancelListener onCancelListener;

    /*UI Reference*/
    @Bind(R.id.appinfo_parentlayout)
    LinearLayout parentView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appinfo);
        // Must follow setContentView, because the binder looks up appinfo_parentlayout in the
        // inflated layout.
        ButterKnife.bind(this);

        onCancelListener = this;
        // Creating The Toolbar and setting it as the Toolbar for the activity
        mToolbar = (Toolbar) findViewById(R.id.appinfo_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));

        Pager = (ViewPager) findViewById(R.id.appinfo_pager);
        tabs = (SlidingTabLayout) findViewById(R.id.appinfo_tabs);

        // The logo has no id, so getToolbarLogoIcon finds it by its content description.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_AppInfo.this, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task
                // instead of stacking a second copy.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Webservices.isInternetOn(this)) {
            getStaticPages();

        } else {
            // parentView anchors the snackbar, so the binding from onCreate must already exist.
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), parentView);
        }
    }

    void getStaticPages() {
        mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    mProgressHUD = ProgressHUD.show(Activity_AppInfo.this, true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    String mUrl = WebServices_Url.WebServiceUrl + "getStaticpages?salt=YOUR_API_SALT";
                    // Logs the endpoint without its query string.
                    CommonMethods.getInstance().e("StaticPages", "URL->> " + WebServices_Url.WebServiceUrl + "getStaticpages");

                    result = Webservices.ApiCallGet(mUrl, getApplicationContext());

                    CommonMethods.getInstance().e("StaticPages", "StaticPages->> " + result);
                } catch (Exception ex) {
                    // Any failure leaves a null result, so onPostExecute also takes its
                    // no-response branch.
                    CommonMethods.handleMyException(Activity_AppInfo.this);
                    CommonMethods.getInstance().e("", "StaticPages Error->" + ex.getMessage());
                    result = null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (result != null && result.length() > 0) {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    try {
                        gson = new Gson();
                        mStaticPageResponse = gson.fromJson(result, StaticPagesResponse.class);
                        // Success needs result 1 and the text success in any letter case; result 1
                        // with text Failed still goes to the error alert.
                        if (mStaticPageResponse.getReturnCode().getResult() == 1 && mStaticPageResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            updateUI();
                        } else {
                            CommonMethods.handleMyException(Activity_AppInfo.this);
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a missing return code also lands here.
                        e.printStackTrace();
                        CommonMethods.handleMyException(Activity_AppInfo.this);
                    }
                } else {
                    /*No response get from server*/
                    CommonMethods.handleMyException(Activity_AppInfo.this);
                }
                // Closes the HUD on the paths that did not close it before parsing.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();

                }
            }
        };
        CommonMethods.getInstance().runonAsynTask(mAsynctask);
    }

    /**
     * Starts with 12 entries and is sized to the number of returned pages in updateUI.
     */
    CharSequence Titles[] = new CharSequence[12];
    private int Numboftabs = 2;
    private ViewPager Pager;
    private SlidingTabLayout tabs;

    void updateUI() {
        int TotalTabs = mStaticPageResponse.getResponse().size();
        // The array never has fewer than 12 slots: 3 pages give 12 entries, with 0 to 2 filled and
        // the rest null, and 15 pages give 15; the adapter count of TotalTabs keeps title reads in
        // the filled part.
        Titles = new CharSequence[Math.max(TotalTabs, 12)];
        for (int i = 0; i < TotalTabs; i++) {
            Titles[i] = mStaticPageResponse.getResponse().get(i).getTitle();
        }
        // Receives the whole response so each tab fragment can take its page content by position.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, TotalTabs,mStaticPageResponse);

        // Assigning ViewPager View and setting the adapter
        Pager.setAdapter(adapter);
        // Assiging the Sliding Tab Layout View
        tabs.setViewPager(Pager);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Finds the logo view by giving the logo a temporary content description when it has none,
     * then searching the toolbar for that description and removing the temporary one; returns the
     * first match, or null.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar){
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews,contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if(hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }
}
