/*
 * Shows the home screen: a rotating banner slider, three product category rows and a recently
 * viewed row, all filled from one home-page web request. onCreateView binds the views and starts
 * gethomeScreenData, whose onPostExecute parses the JSON with Gson, stores the currency symbol and
 * visitor id in shared preferences, may open a service, image-ad or rate-app dialog, and calls
 * updateHomeScreenUI to rebuild the static banner list and the product cards through
 * insertProduct. After one success, firstRun makes each later onStart run gethomeScreenDataReload,
 * which repeats those steps without a progress dialog. A Timer started via getHomeListData and
 * pageSwitcher advances the banners until onDestroy.
 */
package com.peltebex.app.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.zzir;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.viewpagerindicator.CirclePageIndicator;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.homeScreenApi.HomeScreenResponse;
import com.peltebex.app.R;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.activity.product_list.Activity_ProductList;
import com.peltebex.app.adapter.ViewPagerSubCatAdapter;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.BannerModel;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;


/**
 * TargetApi only tells lint to accept newer API calls made in this class, such as
 * View.setBackground. It adds no version check at runtime.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the layout inflated in onCreateView. insertProduct receives it as its last argument.
     */
    View rootView = null;
    Fragment fragment = null;
    /**
     * Stays false until the first home load succeeds. From then on, onStart reloads the data every
     * time the fragment starts again. The very first start relies on the load that onCreateView
     * begins.
     */
    private boolean firstRun = false;
    /**
     * Becomes true once the delayed runnable in getHomeListData has started the page timer, so
     * later binds skip posting another start.
     */
    private boolean bannerRun = false;
    @Bind(R.id.parent_firstcategoryitem)
    LinearLayout mParent_FirstCategoryItem;
    @Bind(R.id.parent_secondcategoryitem)
    LinearLayout mParent_SecondCategoryItem;
    @Bind(R.id.parent_thirdcategoryitem)
    LinearLayout mParent_ThirdCategoryItem;
    @Bind(R.id.parent_RecentlyVieweditem)
    LinearLayout mParent_RecentlyViewed;
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.category1_parentlayout)
    LinearLayout category1_parentlayout;
    @Bind(R.id.category2_parentlayout)
    LinearLayout category2_parentlayout;
    @Bind(R.id.category3_parentlayout)
    LinearLayout category3_parentlayout;
    @Bind(R.id.firstcategory)
    TextView mFirstCategoryName;
    @Bind(R.id.secondcategory)
    TextView mSecondCategoryName;
    @Bind(R.id.thirdcategory)
    TextView mThirdCategoryName;
    @Bind(R.id.firstcategory_viewmore)
    TextView mFirstCategory_ViewMore;
    @Bind(R.id.secondcategory_viewmore)
    TextView mSecondCategory_ViewMore;
    @Bind(R.id.thirdcategory_viewmore)
    TextView mThirdCategory_ViewMore;
    /**
     * The last parsed home response. Each successful load replaces it. updateHomeScreenUI reads
     * it, and so does the ad click listener at the moment of the tap.
     */
    HomeScreenResponse homeScreenResponseObj;
    /**
     * The progress dialog. Only the first load shows it; onPause, onDestroy and that load's own
     * result and cancel paths dismiss it.
     */
    ProgressHUD mProgressHUD;
    Gson gson;
    /**
     * Holds whichever load was started last, so onDestroyView can cancel it. Starting a reload
     * overwrites the earlier reference.
     */
    private AsyncTask<String, Void, String> mHomeScrenAsynctask;
    @Bind(R.id.TextView_recentItems)
    TextView mRecentlyViewedName;
    @Bind(R.id.recentSection_parentlayout)
    LinearLayout mRecentSection_parentlayout;

    @Bind(R.id.LinearLayout_SliderParent)
    LinearLayout LinearLayout_SliderParent;
    @Bind(R.id.FrameLayout_addmob)
    FrameLayout FrameLayout_addmob;


    HomeFragment homefragment;
    /**
     * Static, so a single list is shared by every HomeFragment instance and outlives the fragment.
     * updateHomeScreenUI clears and refills it, while the pager adapter and RemindTask read it.
     */
    public  static  ArrayList<BannerModel> custombannerList = new ArrayList<>();

    // initialize the universal image loader options
    DisplayImageOptions options;

    PagerAdapter adapter;
    /**
     * Owns a background thread. It is cancelled in onDestroy rather than onDestroyView, so its
     * ticks can keep arriving after the bound views are cleared.
     */
    Timer timer;
    /**
     * The index RemindTask shows next. It starts at 1 because the pager already shows page 0. It
     * is not reset when a new load rebinds the slider.
     */
    int page = 1;
   /**
    * Counter text copied from shared preferences in onCreateView. The rate prompt can appear only
    * when it parses to a multiple of 5, and each button of that prompt sets it to null. That stops
    * the prompt for the rest of this view, until onCreateView reads the preference again.
    */
   private String askForRate=null;



    public HomeFragment() {
        // No load is running yet, so onDestroyView has nothing to cancel until onCreateView starts
        // one.
        mHomeScrenAsynctask = null;
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the image-loader options once per instance; insertProduct repeats the same null
        // check, so whichever runs first creates the object. Every image shows the logo drawable
        // while loading, on failure and for an empty URL. Images are cached on disk, decoded with
        // a power-of-two sample size into ALPHA_8 bitmaps, and faded in over 1000 ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.ALPHA_8).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        CommonMethods.getInstance().e("", "onstart called >>>>>>>>>>>>>>>>>>>>>>>>>");
        // Skipped on the first start: onStart follows onCreateView, which has already begun the
        // first load, and firstRun is still false. On later starts, for example when the activity
        // returns from a product screen, the data is fetched again.
        if (firstRun) {
            if (Webservices.isInternetOn(getActivity())) {
                // The reload shows no progress dialog, so the current content stays on screen
                // while it runs.
                mHomeScrenAsynctask = new gethomeScreenDataReload().execute();
            } else {
                // Offline on a restart: only a toast is shown, and the previously built content
                // stays as it is.
                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        // Binding has to come before initView and before any load completes, because both read the
        // bound fields. Without it those fields would still be null.
        ButterKnife.bind(this, rootView);

        // register the "view more" click listeners
        initView();

        // The ad view is looked up directly instead of being bound, so ButterKnife.unbind does not
        // clear it. Its listener only logs when the ad is opened.
        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                CommonMethods.getInstance().e(".......","add recieved");
            }
        });
        mAdView.loadAd(adRequest);
        // Reads the rate-prompt counter once per view creation. When the key is absent, askForRate
        // keeps its current value, which is null on a fresh instance.
        if(SharedPreferencesHandler.getStringValues(getActivity(),getResources().getString(R.string.askForRate))!=null){
            askForRate=SharedPreferencesHandler.getStringValues(getActivity(),getResources().getString(R.string.askForRate));
        }
        // Starts the first load. Offline, nothing is loaded and firstRun stays false, so onStart
        // will not retry either; the sections stay empty until the view is created again.
        if (Webservices.isInternetOn(getActivity())) {

            mHomeScrenAsynctask = new gethomeScreenData().execute();
        } else {
            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }
        homefragment=new HomeFragment();


        // Returns before any load finishes. The sections keep their layout defaults until a load's
        // onPostExecute fills them.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound view field to null (see the view binder), so a load still running is
        // cancelled first and its result never reaches them.
        if (mHomeScrenAsynctask != null) {
            // With cancel(false), a request already running is not interrupted, but AsyncTask then
            // calls onCancelled instead of onPostExecute, so the response is dropped.
            mHomeScrenAsynctask.cancel(false);
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Must run after ButterKnife.bind. All three listeners route to this fragment's onClick, which
     * tells the views apart.
     */
    void initView() {
        mFirstCategory_ViewMore.setOnClickListener(this);
        mSecondCategory_ViewMore.setOnClickListener(this);
        mThirdCategory_ViewMore.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
        if (timer != null) {
            // Stopping the timer ends its thread. Until this point RemindTask keeps ticking even
            // without a view, relying on its null checks on viewPager.
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause does not cancel the first load. Its onPostExecute still runs later
        // and calls dismiss again.
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * The first load, started from onCreateView. It shows a progress dialog that can cancel it,
     * fetches the home JSON on a worker thread, and then parses it and refreshes the whole screen
     * on the main thread.
     */
    private class gethomeScreenData extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The task passes itself as the dialog's cancel listener, so cancelling the dialog
                // reaches onCancel below. Any exception thrown by show is swallowed, and the load
                // goes on without a dialog.
                mProgressHUD = ProgressHUD.show(getActivity(), true, false,
                        this);

            } catch (Exception e) {
            }
            if (homeScreenResponseObj != null && homeScreenResponseObj.getResponse().getProduct_slider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
                homeScreenResponseObj.getResponse().getSlider().clear();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread. Only the network call and the logging happen here; all
            // view work waits for onPostExecute.
            String homeScreenWebResponse = null;
            try {
                String apiURl;
                // Adds visitor_id to the query when an earlier response stored one (see
                // onPostExecute). Otherwise the query carries only the salt parameter.
                if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) != null) {
                    apiURl = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId));
                } else {
                    apiURl = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT";
                }
                // The logged URL leaves out the query string, so neither parameter appears in the
                // log.
                CommonMethods.getInstance().e("HomeScreen", "URL->> " + WebServices_Url.WebServiceUrl + "homePage");
                homeScreenWebResponse = Webservices.ApiCallGet(apiURl, getActivity());
                CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + homeScreenWebResponse);
                // Whatever ApiCallGet returns is passed on as is, including null or an empty
                // string. onPostExecute treats both as a failure.
                return homeScreenWebResponse;
            } catch (Exception e) {
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
                // Returning null makes onPostExecute take its failure branch as well.
                return null;
            } finally {
                // Assigning null in finally does not change the value the try block has already
                // returned.
                homeScreenWebResponse = null;
            }
        }

        @Override
        protected void onPostExecute(String homeApiResponse) {
            super.onPostExecute(homeApiResponse);

            // A null result from a failed request and an empty body both go to the failure branch
            // below.
            if (homeApiResponse != null && homeApiResponse.length() > 0) {
                try {
                    // The dialog is dismissed before parsing, so it also goes away when parsing or
                    // validation fails.
                    mProgressHUD.dismiss();

                    gson = new Gson();
                    // Gson maps the JSON onto HomeScreenResponse. A malformed body throws, and the
                    // outer catch shows the error dialog.
                    homeScreenResponseObj = gson.fromJson(homeApiResponse, HomeScreenResponse.class);

                    // Only result 1 together with result text "success" (in any case) counts as a
                    // valid home response. Anything else shows the error dialog, whose OK button
                    // finishes the activity.
                    if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                        try {
                            // Set before any UI work, so later starts reload even if a step below
                            // throws.
                            firstRun = true;
                            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());
                            // Stored before updateHomeScreenUI because insertProduct reads the
                            // symbol back from preferences for every price label it builds.
                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol), homeScreenResponseObj.getResponse().getCurrency_symbol());
                            // The visitor id is saved only when the response carries one. The next
                            // request then appends it to its URL.
                            if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.visitorId), homeScreenResponseObj.getResponse().getVisitor_id());
                                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());
                            }
                            // A closed subscription opens a notice whose button closes it and
                            // finishes the activity. The rest of this block still runs and builds
                            // the screen underneath it.
                            if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {
                                //show alert
                                Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
                                TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
                                Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        getActivity().finish();
                                    }
                                });
                            }
                            // The image-ad counter is kept as a string. When it is missing it is
                            // created as "0" and no ad handling runs on this load, so the ad
                            // container keeps its layout default.
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {

                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");
                            } else {
                                // The server image ad is considered only when the stored package
                                // type equals "101". For any other type, or none, the ad container
                                // is left untouched.
                                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                                if (pkgtype != null) {
                                    if (pkgtype.equalsIgnoreCase("101")) {
                                        //show ADs

                                        if (homeScreenResponseObj.getResponse().getSps_ads() != null) {


                                            // When an image ad exists, the ad container is hidden
                                            // on every such load, while the popup itself appears
                                            // only on every fifth one.
                                            if (homeScreenResponseObj.getResponse().getSps_ads().getImg_url() != null) {

                                                FrameLayout_addmob.setVisibility(View.GONE);
                                                // Worked example: a stored "0" gives mod 0, so the
                                                // popup shows and "1" is stored; "1" to "4" show
                                                // nothing; "5" shows it again. A non-numeric stored
                                                // value throws NumberFormatException, which skips
                                                // the rest of this try block, updateHomeScreenUI
                                                // included.
                                                int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));
                                               String valuetoMatch= String.valueOf(mod(addvalue, 5));
                                                CommonMethods.getInstance().e("Add value >>  ",valuetoMatch);
                                                // The counter is written back before the remainder
                                                // is checked, so it advances on each qualifying load
                                                // whether or not the popup appears.
                                                String val1 = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);
                                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs),val1 );

                                                // Only a remainder of exactly 0 opens the popup. The
                                                // comparison is made on the remainder's string form.
                                                if (valuetoMatch.equalsIgnoreCase("0")) {
                                                    Dialog Signup_loginPopupView = CommonMethods.showAddPopupWindow(getActivity(),R.layout.activity_add_view);
                                                    ImageView ImageView_SetAdd = (ImageView) Signup_loginPopupView.findViewById(R.id.ImageView_SetAdd);
                                                    // Uses the shared options, so the logo shows until
                                                    // the ad image arrives. The listener callbacks do
                                                    // nothing.
                                                    ImageLoader.getInstance().displayImage(homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd, options, new ImageLoadingListener() {
                                                        @Override
                                                        public void onLoadingStarted(String imageUri, View view) {
                                                        }

                                                        @Override
                                                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                                        }

                                                        @Override
                                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                        }

                                                        @Override
                                                        public void onLoadingCancelled(String imageUri, View view) {
                                                        }
                                                    });
                                                    // The close icon only dismisses the popup. The
                                                    // counter has already been advanced above.
                                                    ImageView cancel_add = (ImageView) Signup_loginPopupView.findViewById(R.id.cancel_add);
                                                    cancel_add.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) { CommonMethods.closeAlertPopupWindow();
                                                        }
                                                    });
                                                    // Tapping the image closes the popup and, when a
                                                    // link is present, opens it in Activity_Webview with
                                                    // the loaddata extra "0". The link is read from
                                                    // homeScreenResponseObj at tap time, so if a reload
                                                    // has finished in between, the newer response's link
                                                    // is used.
                                                    ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            CommonMethods.closeAlertPopupWindow();
                                                            if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
                                                                Intent addintent = new Intent(getActivity(), Activity_Webview.class);
                                                                addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
                                                                addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                                                getActivity().startActivity(addintent);
                                                            }
                                                        }
                                                    });
                                                }
                                            } else {
                                                // An ad object without an image, or no ad object at
                                                // all (below), shows the ad container instead.
                                                FrameLayout_addmob.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            FrameLayout_addmob.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }
                            // Runs after the preference writes above, so the cards built here use
                            // the currency symbol just stored.
                            updateHomeScreenUI();


                            // The rate prompt needs keytoAskRatenow equal to "1" (in any case) and
                            // a non-null askForRate. The if on the next line has no braces, so the
                            // whole askForRate block is its body.
                            if(SharedPreferencesHandler.getStringValues(getActivity(),getActivity().getResources().getString(R.string.keytoAskRatenow))!=null){
                                if(SharedPreferencesHandler.getStringValues(getActivity(),getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1"))
                                if(askForRate !=null){
                                    // Example: askForRate "10" gives mod 0, so the prompt may
                                    // show; "7" gives 2, so nothing happens. A non-numeric value
                                    // throws and is caught by the catch below.
                                    int modvalue = Integer.parseInt(askForRate);
                                   String valuetoMatch= String.valueOf(mod(modvalue, 5));
                                    CommonMethods.getInstance().e("modvalue "+modvalue,"value of mod+ "+valuetoMatch);
                                    if (valuetoMatch.equalsIgnoreCase("0")) {
                                        //show popup

                                        SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
                                        // keytoAskRatenow was set to "0" just before, and this
                                        // fragment never sets it back to "1". Once noInterested is
                                        // true, this check skips the dialog.
                                        if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
                                            Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                            Button Button_ratenow = (Button) Signup_loginPopupView.findViewById(R.id.Button_ratenow);
                                            Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Rate now also sets noInterested, then opens this
                                                    // package's store page through a market URI. If no
                                                    // app handles that URI, startActivity throws and a
                                                    // toast is shown instead.
                                                    askForRate=null;
                                                    CommonMethods.closeAlertPopupWindow();
                                                    SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                    try {
                                                        startActivity(myAppLinkToMarket);
                                                    } catch (Exception e) {
                                                        Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            });

                                            // Later only clears askForRate and leaves noInterested
                                            // false, so the prompt can return after the view is
                                            // recreated and the counters line up again.
                                            Button Button_later = (Button) Signup_loginPopupView.findViewById(R.id.Button_later);
                                            Button_later.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CommonMethods.closeAlertPopupWindow();
                                                    askForRate=null;

                                                }
                                            });
                                            // No thanks sets noInterested, so the check above
                                            // skips the dialog from then on.
                                            Button Button_noThanks = (Button) Signup_loginPopupView.findViewById(R.id.Button_nothanks);
                                            Button_noThanks.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CommonMethods.closeAlertPopupWindow();
                                                    askForRate=null;
                                                    SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while applying the response is only printed. No error
                            // dialog appears, and whatever UI was built before the exception stays
                            // on screen.
                            e.printStackTrace();
                        }
                    } else {
                        handleMyException(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleMyException(getActivity());

                }
            } else {
                // Request failed or body empty: the progress dialog is dismissed and the error
                // dialog shown, which finishes the activity on OK.
                mProgressHUD.dismiss();
                handleMyException(getActivity());

            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {

            // Cancelling the dialog interrupts the request thread with cancel(true). onPostExecute
            // then does not run, so the screen is left as it was.
            cancel(true);
            mProgressHUD.dismiss();

        }
    }

    /**
     * The load that onStart runs after the first success. Its flow matches gethomeScreenData,
     * except that it shows no progress dialog, clears the old response's lists before parsing, and
     * has no dialog to dismiss on failure. The response handling is duplicated between the two
     * tasks, so a change to one needs the same change in the other.
     */
    private class gethomeScreenDataReload extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (homeScreenResponseObj != null && homeScreenResponseObj.getResponse().getProduct_slider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
                homeScreenResponseObj.getResponse().getSlider().clear();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Builds the same URL as the first load, so a visitor id stored by that load is sent
            // here.
            String homeScreenWebResponse = null;
            try {
                String apiURl;
                if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) != null) {
                    apiURl = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId));
                } else {
                    apiURl = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT";
                }
                CommonMethods.getInstance().e("HomeScreen", "URL->> " + WebServices_Url.WebServiceUrl + "homePage");
                homeScreenWebResponse = Webservices.ApiCallGet(apiURl, getActivity());
                CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + homeScreenWebResponse);
                return homeScreenWebResponse;
            } catch (Exception e) {
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
                return null;
            } finally {
                homeScreenWebResponse = null;
            }
        }

        @Override
        protected void onPostExecute(String homeApiResponse) {
            super.onPostExecute(homeApiResponse);

            if (homeApiResponse != null && homeApiResponse.length() > 0) {
                try {
                    // Empties the previous response's slider and product lists before the new
                    // object replaces the reference.
                    if (homeScreenResponseObj != null) {
                        if (homeScreenResponseObj.getResponse().getSlider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
                            homeScreenResponseObj.getResponse().getSlider().clear();
                        }
                        if (homeScreenResponseObj.getResponse().getProduct_slider() != null && homeScreenResponseObj.getResponse().getProduct_slider().size() > 0) {
                            homeScreenResponseObj.getResponse().getProduct_slider().clear();
                        }
                    }

                    gson = new Gson();
                    // From here down to the catch, the steps repeat the first load: preferences,
                    // service notice, ad popup, UI rebuild and rate prompt.
                    homeScreenResponseObj = gson.fromJson(homeApiResponse, HomeScreenResponse.class);

                    if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                        try {
                            // Already true after the first load. Setting it again keeps later
                            // starts reloading.
                            firstRun = true;
                            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());
                            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol), homeScreenResponseObj.getResponse().getCurrency_symbol());
                            if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.visitorId), homeScreenResponseObj.getResponse().getVisitor_id());
                                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());
                            }
                            if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {
                                //show alert
                                Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
                                TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
                                Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        getActivity().finish();
                                    }
                                });
                            }
                            // The ad counter is the same preference the first load uses, so the
                            // every-fifth-load popup counts both kinds of load together.
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {

                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");
                            } else {
                                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                                if (pkgtype != null) {
                                    if (pkgtype.equalsIgnoreCase("101")) {
                                        //show ADs

                                        if (homeScreenResponseObj.getResponse().getSps_ads() != null) {


                                            if (homeScreenResponseObj.getResponse().getSps_ads().getImg_url() != null) {

                                                FrameLayout_addmob.setVisibility(View.GONE);
                                                int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));
                                                String valuetoMatch= String.valueOf(mod(addvalue, 5));
                                                CommonMethods.getInstance().e("Add value >>  ",valuetoMatch);
                                                String val1 = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);
                                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs),val1 );

                                                if (valuetoMatch.equalsIgnoreCase("0")) {
                                                    Dialog Signup_loginPopupView = CommonMethods.showAddPopupWindow(getActivity(),R.layout.activity_add_view);
                                                    ImageView ImageView_SetAdd = (ImageView) Signup_loginPopupView.findViewById(R.id.ImageView_SetAdd);
                                                    ImageLoader.getInstance().displayImage(homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd, options, new ImageLoadingListener() {
                                                        @Override
                                                        public void onLoadingStarted(String imageUri, View view) {
                                                        }

                                                        @Override
                                                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                                        }

                                                        @Override
                                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                                        }

                                                        @Override
                                                        public void onLoadingCancelled(String imageUri, View view) {
                                                        }
                                                    });
                                                    ImageView cancel_add = (ImageView) Signup_loginPopupView.findViewById(R.id.cancel_add);
                                                    cancel_add.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) { CommonMethods.closeAlertPopupWindow();
                                                        }
                                                    });
                                                    ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            CommonMethods.closeAlertPopupWindow();
                                                            if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
                                                                Intent addintent = new Intent(getActivity(), Activity_Webview.class);
                                                                addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
                                                                addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                                                getActivity().startActivity(addintent);
                                                            }
                                                        }
                                                    });
                                                }
                                            } else {
                                                FrameLayout_addmob.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            FrameLayout_addmob.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }
                            // updateHomeScreenUI empties each row before adding cards, so a reload
                            // replaces the product rows instead of appending to them.
                            updateHomeScreenUI();

                            // The rate prompt can appear on a reload too, under the same
                            // conditions as on the first load.
                            if(SharedPreferencesHandler.getStringValues(getActivity(),getActivity().getResources().getString(R.string.keytoAskRatenow))!=null){
                                if(SharedPreferencesHandler.getStringValues(getActivity(),getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1"))
                                    if(askForRate !=null){
                                        int modvalue = Integer.parseInt(askForRate);
                                        String valuetoMatch= String.valueOf(mod(modvalue, 5));
                                        CommonMethods.getInstance().e("modvalue "+modvalue,"value of mod+ "+valuetoMatch);
                                        if (valuetoMatch.equalsIgnoreCase("0")) {
                                            //show popup

                                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
                                            if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
                                                Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                                Button Button_ratenow = (Button) Signup_loginPopupView.findViewById(R.id.Button_ratenow);
                                                Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        askForRate=null;
                                                        CommonMethods.closeAlertPopupWindow();
                                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                        try {
                                                            startActivity(myAppLinkToMarket);
                                                        } catch (Exception e) {
                                                            Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
                                                        }

                                                    }
                                                });

                                                Button Button_later = (Button) Signup_loginPopupView.findViewById(R.id.Button_later);
                                                Button_later.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        askForRate=null;

                                                    }
                                                });
                                                Button Button_noThanks = (Button) Signup_loginPopupView.findViewById(R.id.Button_nothanks);
                                                Button_noThanks.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        CommonMethods.closeAlertPopupWindow();
                                                        askForRate=null;
                                                        SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.noInterested), true);
                                                    }
                                                });
                                            }
                                        }
                                    }
                            }
                        } catch (Exception e) {
                            // As in the first load, a failure while applying the response is only
                            // printed.
                            e.printStackTrace();
                        }
                    } else {
                        handleMyException(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleMyException(getActivity());

                }
            } else {
                // A failed or empty reload still shows the error dialog. This task has no progress
                // dialog to dismiss.
                handleMyException(getActivity());

            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {

            cancel(true);

        }
    }

    //***************** This method binds the banner list to the slider *******************//

    public void getHomeListData() {
        // A new adapter over the shared static banner list is created on every bind.
        adapter = new ViewPagerSubCatAdapter(getActivity(), custombannerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        // The indicator is attached only after the adapter is set, because it takes its page count
        // from the pager.
        mIndicator.setViewPager(viewPager);
        // Sizes are given in dp and converted with the screen density. At density 2.0 the dot
        // radius of 5 becomes 10 px and the stroke of 2 becomes 4 px. 0x00000000 is fully
        // transparent and 0xFFCCCCCC an opaque light grey for the unselected dots.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(0x00000000);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(0xFFCCCCCC);
        mIndicator.setFillColor(getActivity().getResources().getColor(R.color.colorPrimary));
        mIndicator.setStrokeColor(0x00000000);
        mIndicator.setStrokeWidth(2 * density);

        // start the automatic banner switching after a delay, only once
        if (!bannerRun) {
            try {

                // A Handler created here posts to the thread that called getHomeListData. That is
                // the main thread when the call comes from onPostExecute.
                final Handler handler = new Handler();
                // The first switch happens 10 seconds after binding, and then every 5 seconds.
                // bannerRun is set inside the runnable, so binds within those 10 seconds each
                // restart the timer.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (viewPager == null) {
                            return; // the view is gone; the next bind posts again
                        }
                        // Sets 5 seconds between page changes. The first change happens as soon as
                        // the timer starts.
                        pageSwitcher(5);
                        bannerRun = true;
                    }
                }, 10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //***********************End of slider binding *****************************************//

    void updateHomeScreenUI() {
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                // The static list is emptied before it is refilled, so banners from a previous
                // load, or from another instance, do not pile up.
                custombannerList.clear();
            }
            // Expects the response to contain a slider list. If it is missing this throws, and
            // onPostExecute's catch prints the error.
            int TotalBannerImg = homeScreenResponseObj.getResponse().getSlider().size();
            if (homeScreenResponseObj.getResponse().getSlider().size() == 0) {
                // With no banners the whole slider section is hidden. Nothing here makes it
                // visible again when a later load does have banners.
                LinearLayout_SliderParent.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < TotalBannerImg; i++) {
                    // Each BannerModel receives the label "first image", the image URL, whether it
                    // links, the link type and the link value, in that order.
                    custombannerList.add(new BannerModel("first image", homeScreenResponseObj.getResponse().getSlider().get(i).getImg(), homeScreenResponseObj.getResponse().getSlider().get(i).isHas_link(), homeScreenResponseObj.getResponse().getSlider().get(i).getLink_type(), homeScreenResponseObj.getResponse().getSlider().get(i).getLink_val()));
                }
                // An error while binding the slider is printed and does not stop the product
                // sections below.
                try {
                    getHomeListData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These locals are reused for every product in every section. Each loop pass
            // overwrites them before insertProduct reads them.
            String img, actualprice, price, product_id, name, type_id, price_html;

            // Sections are matched to layouts by position: index 0, 1 and 2 fill the three
            // category rows, and index 3 fills the recently viewed row. Entries after index 3 are
            // ignored.
            int ProductSliderLength = homeScreenResponseObj.getResponse().getProduct_slider().size();
            if (ProductSliderLength > 0) {
                //There is product array .
                for (int i = 0; i < ProductSliderLength; i++) {

                    if (i == 0) {
                        //First category
                        if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                            // An empty category hides its row. The rows for indexes 0 to 2 are
                            // never set visible in this class, so a row hidden by one load stays
                            // hidden after later loads on the same view.
                            category1_parentlayout.setVisibility(View.GONE);
                        }
                        mFirstCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                        // Totalproduct may be 0. The loop below then adds nothing, and the row
                        // stays hidden.
                        final int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                        CommonMethods.getInstance().e("First Category", "First Category Total Items -> " + Totalproduct);
                        CommonMethods.getInstance().e("First Category", "First Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        // Removing the old cards first lets a reload replace the row instead of
                        // appending to it.
                        mParent_FirstCategoryItem.removeAllViews();


                        for (int j = 0; j < Totalproduct; j++) {
                            img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                            actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                            price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                            product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                            name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                            type_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                            price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();

                            // insertProduct builds one card per product and appends it to this
                            // row. The product's type decides which detail screen the card opens.
                            insertProduct(getActivity(), mParent_FirstCategoryItem, img, name, actualprice, price, product_id, type_id, price_html, rootView);

                        }

                    } else if (i == 1) {
                        if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                            category2_parentlayout.setVisibility(View.GONE);
                        }
                        //Second category
                        mSecondCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        // Same steps as the first category, applied to the second row's views.
                        final int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                        CommonMethods.getInstance().e("Second Category", "Second Category Total Items -> " + Totalproduct);
                        CommonMethods.getInstance().e("Second Category", "Second Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        mParent_SecondCategoryItem.removeAllViews();


                        for (int j = 0; j < Totalproduct; j++) {
                            img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                            actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                            price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                            product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                            name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                            type_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                            price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();


                            insertProduct(getActivity(), mParent_SecondCategoryItem, img, name, actualprice, price, product_id, type_id, price_html, rootView);

                        }

                    } else if (i == 2) {
                        if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                            category3_parentlayout.setVisibility(View.GONE);
                        }
                        //Third category
                        mThirdCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        // Same steps again, applied to the third row's views.
                        final int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                        CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                        CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        mParent_ThirdCategoryItem.removeAllViews();

                        for (int j = 0; j < Totalproduct; j++) {
                            img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                            actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                            price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                            product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                            name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                            type_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                            price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();

                            insertProduct(getActivity(), mParent_ThirdCategoryItem, img, name, actualprice, price, product_id, type_id, price_html, rootView);

                        }


                    } else if (i == 3) {
                        // Only the recently viewed section is set visible before its empty check,
                        // so it can reappear after a load in which it was empty.
                        mRecentSection_parentlayout.setVisibility(View.VISIBLE);
                        if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                            mRecentSection_parentlayout.setVisibility(View.GONE);
                        }
                        //Recently viewed
                        mRecentlyViewedName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        final int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                        CommonMethods.getInstance().e("Recently viewed", "Recently viewed Total Items -> " + Totalproduct);
                        CommonMethods.getInstance().e("Recently viewed", "Recently viewed Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                        mParent_RecentlyViewed.removeAllViews();


                        for (int j = 0; j < Totalproduct; j++) {
                            img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                            actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                            price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                            product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                            name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                            homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                            type_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                            price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();

                            insertProduct(getActivity(), mParent_RecentlyViewed, img, name, actualprice, price, product_id, type_id, price_html, rootView);

                        }


                    }
                }
            }
        }
    }


    //****************************************** This method builds a product card and adds it to the given layout ******************//
    public void insertProduct(final Context ctx, final LinearLayout mLinearlayout, final String img, final String title, String actualPrice, String price, final String mTagId, final String productType, final String price_html, View view) {
        // parent is the card: a vertical layout holding the image, the name, the struck-through
        // original price and the final price.
        final LinearLayout parent = new LinearLayout(ctx);
        // Card width and image height come from dimension resources and are scaled down. For
        // example, a 260 px width divided by 1.3 gives 200 px, and a 150 px height divided by 1.5
        // gives 100 px. The int casts drop any fraction.
        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);
        outerLayoutWidth=(int)(outerLayoutWidth/1.3);
        productImgMaxHeight=(int)(productImgMaxHeight/1.5);

        // initialize the universal image loader options
        if (options == null) {
            // Same options as in onCreate; whichever of the two runs first builds them.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.ALPHA_8).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }
        // outer layout params
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(outerLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // The card has a fixed width, weight 1, and 10 px margins on the left and right, given in
        // raw pixels rather than dp.
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setBackground(getActivity().getResources().getDrawable(R.drawable.layout_bg_shape_no_border_offwhite));
        parent.setOrientation(LinearLayout.VERTICAL);
        // The product id is stored as the tag, but the click listener uses the captured mTagId.
        parent.setTag(mTagId);
        //set on click listener
        parent.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {

                v.getTag().toString().trim();
                // Dispatch on product type, ignoring case. simple, grouped, configurable, bundle,
                // downloadable and virtual each open their own detail activity with the same two
                // extras: the product id under the category_id key, and the type. Any other type
                // makes a tap on the card do nothing.
                if(productType.equalsIgnoreCase("simple")){
                    Intent intent = new Intent(ctx, Activity_ProductDetail_simple.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }else if(productType.equalsIgnoreCase("grouped")){
                    Intent intent = new Intent(ctx, ActivityProductDetail_Grouped.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }else if(productType.equalsIgnoreCase("configurable")){
                    Intent intent = new Intent(ctx, Activity_ProductDetail_Configurable.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }else if(productType.equalsIgnoreCase("bundle")){
                    Intent intent = new Intent(ctx, Activity_ProductDetail_Bundle.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }else if(productType.equalsIgnoreCase("downloadable")){
                    Intent intent = new Intent(ctx, Activity_ProductDetail_Download.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }else if(productType.equalsIgnoreCase("virtual")){
                    Intent intent = new Intent(ctx, Activity_ProductDetail_virtual.class);
                    CommonMethods.getInstance().e("catId", "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                    ctx.startActivity(intent);
                }
            }
        });
        // ImageSubparent holds the image and takes 0.7 of the card's height. The three text views
        // take 0.1 each, so the weights add up to 1.0.
        LinearLayout ImageSubparent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);
        ImageSubparent.setLayoutParams(SubparentParam);
        ImageSubparent.setGravity(Gravity.CENTER);
        ImageSubparent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setLayoutParams(parentParam);
        parent.setBackground(getActivity().getResources().getDrawable(R.drawable.layout_bg_shape_no_border_offwhite));
        parent.setOrientation(LinearLayout.VERTICAL);
        // image view
        final ImageView iv = new ImageView(ctx);
        // MATCH_PARENT in both directions fills ImageSubparent, less the 5 px margins.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageParam.setMargins(5, 5, 5, 5);
        // Caps the image at the scaled height computed above. FIT_CENTER keeps its aspect ratio
        // inside that box.
        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 0, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(imageParam);
        ImageSubparent.addView(iv);
        parent.addView(ImageSubparent);
        // The image loads asynchronously into iv. The listener callbacks do nothing, so a failed
        // load leaves the logo from the options.
        ImageLoader.getInstance().displayImage(img, iv, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // textView
        TextView tv = new TextView(ctx);
        // The name is bold, 14 sp, on one line, and cut with an ellipsis at the end when too long.
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        tv.setPadding(10, 0, 10, 0);
        tv.setText(title);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine(true);
        tv.setTextSize(14);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        parent.addView(tv);

        // textView
        final TextView actualpriceTv = new TextView(ctx);
        LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // This label is set before the commas are removed below, so it shows the original price
        // exactly as received.
        actualpriceTv.setText("" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol)) + " " + actualPrice);
        actualpriceTv.setSingleLine(true);
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        // Adds strike-through to the existing paint flags rather than replacing them.
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);
        // Commas are stripped only so that Float.parseFloat can read the values: "1,299.00"
        // becomes "1299.00". A value that still fails to parse, such as an empty string, throws
        // NumberFormatException out of insertProduct and stops the remaining cards from being
        // built.
        if(actualPrice.contains(",")){
            actualPrice=actualPrice.replace(",","");
        }
        if(price.contains(",")){
            price=price.replace(",","");
        }
        Float firstprice=Float.parseFloat(actualPrice);
        Float secondprice=Float.parseFloat(price);
        // The original price shows only when the final price is lower. Actual 1299.00 with final
        // 999.00 shows it; equal prices hide it.
        if(secondprice<firstprice ){
            actualpriceTv.setVisibility(View.VISIBLE);
        }else {
            actualpriceTv.setVisibility(View.GONE);
        }
        // Grouped and bundle products never show the struck-through price, whatever the comparison
        // above decided.
        if(productType.equalsIgnoreCase("grouped")){
            actualpriceTv.setVisibility(View.GONE);
        }
        if(productType.equalsIgnoreCase("bundle")){
            actualpriceTv.setVisibility(View.GONE);
        }

        // textView
        //price
        TextView priceTv = new TextView(ctx);
        // A 10 px bottom margin keeps the final price off the card's lower edge.
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setTextSize(14);
        // price had its commas removed above, so this label shows values such as "1299.00" without
        // thousands separators.
        priceTv.setText("" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol)) + " " + price);
        // Grouped and bundle cards replace that text with the server's price_html, rendered as
        // HTML at 11 sp.
        if(productType.equalsIgnoreCase("grouped")){
            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);
        }
        if(productType.equalsIgnoreCase("bundle")){
            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);
        }
        priceTv.setSingleLine(true);
        priceTv.setTextColor(ctx.getResources().getColor(R.color.colorPrimary));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);
        // The finished card is appended to the row that was passed in. The callers empty the row
        // before their loops.
        mLinearlayout.addView(parent);
    }


    @Override
    public void onClick(View v) {
        // Handles the three view-more labels registered in initView. The first is matched by id
        // and the other two by reference to the bound fields; the list screen opens with a type
        // extra of "new", "bestseller" or "featured". The intent is built before the checks, so
        // any other view would still open Activity_ProductList, just without a type extra.
        int id = v.getId();
        Intent viewmoreIntent;
        viewmoreIntent = new Intent(getActivity(), Activity_ProductList.class);
        if (id == R.id.firstcategory_viewmore) {
            CommonMethods.getInstance().e("", "mFirstCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), "new");
        } else if (v == mSecondCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mSecondCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), "bestseller");
        } else if (v == mThirdCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mThirdCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), "featured");
        }
        startActivity(viewmoreIntent);
    }

    /**
     * Common method to handle exception message to the user
     *
     * @param ct
     */
    public void handleMyException(Context ct) {
        // Shows the shared exception dialog for ct. Its OK button closes the dialog and finishes
        // the host activity, so every failure path that reaches here ends the screen once the user
        // confirms.
        View alertdialogException = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        // The OK view is looked up by the Textview_OK id in the inflated dialog.
        TextView TextView_OK = (TextView) alertdialogException.findViewById(R.id.Textview_OK);
        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindowException();
                getActivity().finish();
            }
        });

    }

    /**
     * Each call replaces the earlier Timer thread with a new one; onDestroy cancels the last.
     */
    public void pageSwitcher(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(); // At this line a new Thread will be created
        // The first tick runs at once (delay 0), and then every seconds * 1000 ms; 5 gives 5000
        // ms. Fixed-rate scheduling catches up on late ticks instead of drifting.
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000); // period in milliseconds
    }

    // this is an inner class...
    class RemindTask extends TimerTask {

        @Override
        public void run() {

            // As the TimerTask run on a seprate thread from UI thread we have
            // to call runOnUiThread to do work on UI thread.
            zzir.runOnUiThread(new Runnable() {
                public void run() {

                    // Wraps back to the first banner after the last. With 3 banners the ticks show
                    // pages 1 and 2; then page 3 exceeds 2, so page 0 is shown and page resets to
                    // 1. With one banner, or an empty list, every tick shows page 0.
                    if (page > custombannerList.size() - 1) {
                        // viewPager is null after onDestroyView unbinds it while the timer keeps
                        // running. A tick then does nothing and leaves page unchanged.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(0);
                            page = 1;
                        }

                    } else {
                        if (viewPager != null) {
                            // page++ shows the current index and then advances it for the next
                            // tick.
                            viewPager.setCurrentItem(page++);
                        }

                    }

                }
            });

        }

    }

    /**
     * A remainder that is never negative for a positive y. mod(7, 5) is 2 and mod(10, 5) is 0; for
     * mod(-3, 5), -3 % 5 is -3, plus 5 gives 2. The ad and rate counters call it with y = 5, and a
     * y of 0 would throw ArithmeticException.
     */
    private int mod(int x, int y)
    {
        int result = x % y;
        if (result < 0)
        {
            result += y;
        }
        return result;
    }

}
