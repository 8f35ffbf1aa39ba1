/*
 * Shows the stored customer's downloadable purchases as a paged list and opens a download link for
 * a chosen item. onCreate loads the first page through getdownloadables, which clears the list
 * container and adds two rows per item: a header from insertProductHead and a Download button from
 * insertdwldSummary. A view-more tap calls getdownloadableswithPage with page_number and appends
 * the next page. mResponse holds the latest accepted reply, and its more flag decides whether
 * view-more stays visible. A Download tap passes the item's link hash to getdownloadableLink,
 * which opens the returned URL and reloads page 1.
 */
package com.peltebex.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.mydownloadablesApiResponse.DowloadableAPiResponse;
import com.peltebex.app.API.mydownloadablesApiResponse.getdownloadLinkAPIResposne;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implements DialogInterface.OnCancelListener and passes itself to every ProgressHUD.show call,
 * and onCancel dismisses mProgressHUD.
 */
public class Activity_downloadables extends AppCompatActivity implements DialogInterface.OnCancelListener {

    /**
     * The generated ViewBinder fills these fields after setContentView and nulls them in
     * onDestroy. mParent is made visible once a page is accepted and is the anchor for every
     * snackbar.
     */
    @Bind(R.id.LinearLayout_parent)
    LinearLayout mParent;
    /**
     * Receives two child rows per item. The first-page load empties it, and later pages append to
     * it.
     */
    @Bind(R.id.LinearLayout_Dowloadables_parent)
    LinearLayout LinearLayout_Dowloadables_parent;
    /**
     * View-more bar, shown only while the reply checked last reports more == 1.
     */
    @Bind(R.id.LinearLayout_ViewMore)
    LinearLayout mLinearLayout_ViewMore;
    @Bind(R.id.txt_viewmore)
    TextView txt_viewmore;
    /**
     * Empty-list message, shown when the first page has no items, or when a later empty page finds
     * the container with no rows.
     */
    @Bind(R.id.TextView_noOrder_toView)
    TextView mTextView_noOrder_toView;
    /**
     * Page number that the next view-more request sends. It starts at 2 because getdownloadables
     * sends no page_no and its reply is treated as the first page. Each accepted first-page load
     * resets it to 2, and each accepted later page adds one: after page 2 is appended it becomes
     * 3.
     */
    private int page_number = 2;
    private Toolbar mToolbar;
    /**
     * Each request's show call replaces it, so the callbacks and onCancel dismiss whichever dialog
     * is current.
     */
    private ProgressHUD mProgressHUD;
    private Gson gson;
    /**
     * Latest list reply. viewMore reads its more flag, so a first-page load must have set it
     * before view-more is tapped.
     */
    private DowloadableAPiResponse mResponse;
    /**
     * Parsed reply of the last download-link request; it is read only inside that request's
     * callback.
     */
    private com.peltebex.app.API.mydownloadablesApiResponse.getdownloadLinkAPIResposne downloadLinkAPIResposne;

    /**
     * Requests the next page only when the last reply's more flag is non-zero. Without a
     * connection it shows the internet error snackbar and skips the server call.
     */
    @OnClick(R.id.txt_viewmore)
    void viewMore() {
        if(mResponse.getResponse().getMore()!=0){
        if (Webservices.isInternetOn(Activity_downloadables.this)) {
            getdownloadableswithPage(String.valueOf(page_number));
        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_downloadables.this, getResources().getString(R.string.internet_error), mParent);
        }}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binder looks up each
        // field's view by id in this content and fails if the view is absent.
        setContentView(R.layout.activity_downloadables);
        ButterKnife.bind(Activity_downloadables.this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();
        // The first page is requested only when online. Otherwise the list stays unloaded and
        // mResponse stays null.
        if (Webservices.isInternetOn(Activity_downloadables.this)) {
            getdownloadables();
        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_downloadables.this, getResources().getString(R.string.internet_error), mParent);
        }
        // Runs after initToolBar, which sets the logo that getToolbarLogoIcon searches for among
        // the toolbar's child views.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent it = new Intent(Activity_downloadables.this, MainActivity.class);
                // CLEAR_TOP with NEW_TASK returns to an existing MainActivity in the task and
                // closes the activities above it, or starts a new one.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);

            }
        });

    }


    //Init toolbar method
    void initToolBar() {

        // Without a toolbar in the layout, the action bar is not set and the back arrow gets no
        // handler.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title is hidden and the home_icon logo is shown in its place. The navigation
            // arrow only finishes this activity.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });
        }
    }

    //################Calling API for downloadables list##################
    void getdownloadables() {

        // Showing the dialog may fail. The failure is only logged, and the request is still sent.
        try {
            mProgressHUD = ProgressHUD.show(Activity_downloadables.this, true, false, Activity_downloadables.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();

        // cust_id is sent only when a non-empty customer ID is stored. Otherwise the request
        // carries only the fixed salt parameter.
        if (SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))
            param.add("cust_id", (SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID))));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "getMyDownlodables API-> " + WebServices_Url.WebServiceUrl + "getMyDownlodables");

        handler.getOrderSummary((WebServices_Url.WebServiceUrl + "getMyDownlodables"), param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                try {

                    // The dialog is dismissed first, so it closes even if decoding or parsing
                    // below throws.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }

                    // new String with a charset name can throw UnsupportedEncodingException, and
                    // the outer catch handles it like any other failure.
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);

                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        // mResponse is replaced as soon as parsing succeeds, before the result is
                        // checked. Any parse or null error in this block, such as a reply without
                        // returnCode or items, goes to handleMyException.
                        mResponse = gson.fromJson(str, DowloadableAPiResponse.class);
                        // The list is repainted only when result == 1 and resultText is success,
                        // in any case. Any other reply leaves the existing rows as they were.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mParent.setVisibility(View.VISIBLE);
                            // Resets paging, so the next view-more after this list replaces
                            // earlier rows asks for page 2.
                            page_number = 2;
                            if (mResponse.getResponse().getItems().size() == 0) {
                                mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                                // Clears rows left from an earlier load, for example when the list
                                // is reloaded after a download.
                                LinearLayout_Dowloadables_parent.removeAllViewsInLayout();


                            } else {
                                LinearLayout_Dowloadables_parent.removeAllViewsInLayout();

                                // Each item adds two children to the container, a header row and a
                                // Download row, so three items give six children.
                                for (int i = 0; i < mResponse.getResponse().getItems().size(); i++) {

                                    String Ordername = mResponse.getResponse().getItems().get(i).getProduct_title();
                                    String OrderDate = mResponse.getResponse().getItems().get(i).getOrder_date();
                                    String status = mResponse.getResponse().getItems().get(i).getStatus();
                                    String remaining = mResponse.getResponse().getItems().get(i).getRemaining();
                                    String orderID = mResponse.getResponse().getItems().get(i).getOrder_id();

                                    insertProductHead(Ordername, OrderDate, status, remaining, orderID);

                                    String linkhash = mResponse.getResponse().getItems().get(i).getLink_hash();
                                    insertdwldSummary(linkhash);

                                }
                            }
                        }

                        //View More Paggination
                        if (mResponse.getResponse().getMore() == 1) {
                            // Reached whether or not the reply was a success, because mResponse
                            // was already replaced at parse time. more == 1 shows the bar, and any
                            // other value hides it.
                            mLinearLayout_ViewMore.setVisibility(View.VISIBLE);

                        } else {
                            mLinearLayout_ViewMore.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_downloadables.this);
                    }

                } catch (Exception e) {

                    CommonMethods.handleMyException(Activity_downloadables.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                // On a transport failure the dialog is closed, handleMyException reports the
                // failure, and the list keeps whatever rows it had.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                CommonMethods.handleMyException(Activity_downloadables.this);

                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);


            }
        });
    }

    //################Calling API for downloadables list with pagination##################
    void getdownloadableswithPage(final String pageno) {

        // Dialog and parameter setup match getdownloadables, with page_no added.
        try {
            mProgressHUD = ProgressHUD.show(Activity_downloadables.this, true, false, Activity_downloadables.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();

        if (SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))
            param.add("cust_id", (SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID))));
        param.add("salt", "YOUR_API_SALT");
        // page_no carries the value viewMore passed from page_number, for example 2 for the first
        // view-more after page 1.
        param.add("page_no", pageno);

        CommonMethods.getInstance().e("", "getMyDownlodables API-> " + WebServices_Url.WebServiceUrl + "getMyDownlodables");

        handler.getOrderSummary((WebServices_Url.WebServiceUrl + "getMyDownlodables"), param, new APIResponseInterface() {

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

                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        // A successful page overwrites mResponse, so the later "more" check and
                        // the next viewMore tap both look at this page's flag, not the first page's.
                        DowloadableAPiResponse reply = gson.fromJson(str, DowloadableAPiResponse.class);
                        // A rejected page leaves mResponse, page_number and the rows unchanged, so
                        // a later tap requests the same page again.
                        if (reply.getReturnCode().getResult() == 1 && reply.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mResponse = reply;
                            mParent.setVisibility(View.VISIBLE);
                            page_number = page_number + 1;
                            // An empty page keeps the rows already shown and shows the empty-list
                            // message only when no rows are shown.
                            if (mResponse.getResponse().getItems().size() == 0) {
                                if (LinearLayout_Dowloadables_parent.getChildCount() == 0) {
                                    mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                                    LinearLayout_Dowloadables_parent.removeAllViewsInLayout();
                                }
                            } else {
                                // Unlike the first-page load, this page's rows are appended
                                // without clearing the container.
                                for (int i = 0; i < mResponse.getResponse().getItems().size(); i++) {
                                    String Ordername = mResponse.getResponse().getItems().get(i).getProduct_title();
                                    String OrderDate = mResponse.getResponse().getItems().get(i).getOrder_date();
                                    String status = mResponse.getResponse().getItems().get(i).getStatus();
                                    String remaining = mResponse.getResponse().getItems().get(i).getRemaining();
                                    String orderID = mResponse.getResponse().getItems().get(i).getOrder_id();

                                    insertProductHead(Ordername, OrderDate, status, remaining, orderID);

                                    String linkhash = mResponse.getResponse().getItems().get(i).getLink_hash();
                                    insertdwldSummary(linkhash);

                                }
                            }
                        }

                        if (mResponse.getResponse().getMore() == 1) {
                            mLinearLayout_ViewMore.setVisibility(View.VISIBLE);

                        } else {
                            mLinearLayout_ViewMore.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_downloadables.this);
                    }

                } catch (Exception e) {

                    CommonMethods.handleMyException(Activity_downloadables.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                CommonMethods.handleMyException(Activity_downloadables.this);

                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);


            }
        });
    }

    //################Calling API for download link##################
    void getdownloadableLink(String hash) {

        try {
            mProgressHUD = ProgressHUD.show(Activity_downloadables.this, true, false, Activity_downloadables.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();

        if (SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))
            param.add("cust_id", (SharedPreferencesHandler.getStringValues(Activity_downloadables.this, getResources().getString(R.string.CustomerID))));
        // hash is the tag that the clicked Download row stored from its item's link_hash.
        param.add("hash", hash);
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "getDLinkUrl API-> " + WebServices_Url.WebServiceUrl + "getDLinkUrl");

        handler.getOrderSummary((WebServices_Url.WebServiceUrl + "getDLinkUrl"), param, new APIResponseInterface() {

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
                    // The reply is first read as plain JSON, so a fail reply, whose response holds
                    // a message, is handled before Gson reads response as the link string.
                    JSONObject mJsonObj = new JSONObject(str);
                    // The returnCode key name comes from SliderCategoryConst. getJSONObject and
                    // getString throw JSONException when a key is missing, including result and
                    // resultText, and the outer catch sends that to handleMyException.
                    JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                    mJsonReturnObj.getString("result");
                    String resultText = mJsonReturnObj.getString("resultText");
                    // Only resultText equal to fail, in any case, shows the server's message. Any
                    // other text goes on to the typed parse and its success check.
                    if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                        String responsetext = mJsonObj.getString("response");
                        CommonMethods.getInstance().displaySnackBar(Activity_downloadables.this, responsetext, mParent);
                    } else {
                        gson = new Gson();
                        CommonMethods.getInstance().e("", "response in string ->  " + str);
                        try {
                            downloadLinkAPIResposne = gson.fromJson(str, getdownloadLinkAPIResposne.class);
                            // The link is opened only when result == 1 and resultText is success.
                            // Otherwise nothing is shown and the list is not reloaded.
                            if (downloadLinkAPIResposne.getReturnCode().getResult() == 1 && downloadLinkAPIResposne.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                Intent i = new Intent(Intent.ACTION_VIEW);
                                // response must be a URI string. ACTION_VIEW lets the system
                                // choose an app that can open it, such as a browser.
                                i.setData(Uri.parse(downloadLinkAPIResposne.getResponse()));
                                startActivity(i);
                                // After the link is opened, the list is reloaded from the first
                                // page. This clears the rows and replaces them with page 1, so any
                                // appended pages disappear, and page_number goes back to 2 once
                                // page 1 is shown again.
                                getdownloadables();
                            }

                        } catch (Exception e) {
                            // Catches parse errors and the ActivityNotFoundException that
                            // startActivity throws when no app can handle the URI.
                            CommonMethods.handleMyException(Activity_downloadables.this);
                        }
                    }
                } catch (Exception e) {

                    CommonMethods.handleMyException(Activity_downloadables.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                CommonMethods.handleMyException(Activity_downloadables.this);

                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);


            }
        });
    }

    //Inserting OrderDetailsHead Layout INside Custom Layout
    void insertProductHead(String ordername, String orderdate, String status, String remainig, String orderId) {

        // Builds one header row for an item: a horizontal layout with a title/status column on the
        // left and a date/order-id column on the right, appended to the list container.
        LinearLayout Subparent = new LinearLayout(Activity_downloadables.this); //Creating Linear Layout
        LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of 40 separates each item's header from the previous item's Download row.
        // Margins and padding here are raw pixels, while setTextSize uses sp.
        SubparentParam.setMargins(0, 40, 0, 0); //Margin (left,top,right,bottom)
        Subparent.setLayoutParams(SubparentParam);
        Subparent.setPadding(15, 15, 15, 15);
        Subparent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        Subparent.setOrientation(LinearLayout.HORIZONTAL);
        // weightSum 1 with zero widths splits the row by weight, 0.60 for the left column and 0.40
        // for the right. For a row 1000 pixels wide, the 15-pixel padding on each side leaves 970
        // pixels, giving about 582 and 388.
        Subparent.setWeightSum(1);
        Subparent.setBackgroundColor(getResources().getColor(R.color.orderscreen_bg));

        //############Creating OrderName ParentLayout############3
        LinearLayout NameParent = new LinearLayout(Activity_downloadables.this);
        LinearLayout.LayoutParams OrderParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.60f);
        NameParent.setLayoutParams(OrderParam);
        NameParent.setOrientation(LinearLayout.VERTICAL);

        //Creating ProductName TextView
        TextView tvname = new TextView(Activity_downloadables.this);
        LinearLayout.LayoutParams tvnameTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvname.setLayoutParams(tvnameTextParam);
        tvname.setPadding(15, 5, 0, 5);
        // Single line with an end ellipsis, so a long product title is cut with a trailing
        // ellipsis instead of wrapping.
        tvname.setText(ordername);
        tvname.setSingleLine(true);
        tvname.setTextSize(13);
        tvname.setEllipsize(TextUtils.TruncateAt.END);
        tvname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvname.setTextColor(getResources().getColor(R.color.colorPrimary));
        NameParent.addView(tvname);

        //Creating Status TextView
        TextView tvOrderId = new TextView(Activity_downloadables.this);
        LinearLayout.LayoutParams OrderIDTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOrderId.setLayoutParams(OrderIDTextParam);
        tvOrderId.setPadding(15, 5, 0, 5);
        // Despite the variable name, this view shows the status text in bold under the title.
        tvOrderId.setText(status);
        tvOrderId.setSingleLine(true);
        tvOrderId.setTextSize(13);
        tvOrderId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvOrderId.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvOrderId.setTextColor(getResources().getColor(R.color.colorPrimary));
        NameParent.addView(tvOrderId);
        Subparent.addView(NameParent);

        //################Creating Status ParentLayout###############
        LinearLayout StatusParent = new LinearLayout(Activity_downloadables.this);
        LinearLayout.LayoutParams CancelOrderParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.40f);
        StatusParent.setLayoutParams(CancelOrderParams);
        // The margin is set on the same params object already given to StatusParent, so it still
        // applies at layout.
        CancelOrderParams.setMargins(0, 0, 5, 0);
        StatusParent.setOrientation(LinearLayout.VERTICAL);
        StatusParent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        //Creating TextView
        TextView tvinfo = new TextView(Activity_downloadables.this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvinfo.setLayoutParams(textParam1);
        tvOrderId.setPadding(15, 5, 0, 5);
        tvinfo.setText(orderdate);
        tvinfo.setSingleLine(true);
        tvinfo.setTextSize(13);
        tvinfo.setGravity(Gravity.RIGHT);
        tvinfo.setTextColor(getResources().getColor(R.color.app_textcolor));
        StatusParent.addView(tvinfo);


        //Creating TextView
        TextView tvStatus = new TextView(Activity_downloadables.this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvStatus.setLayoutParams(textParam2);
        tvOrderId.setPadding(15, 0, 0, 5);
        // The right column holds the order date above a line that reads Order Id- followed by the
        // ID.
        tvStatus.setText("Order Id- " + orderId);
        tvStatus.setSingleLine(true);
        tvStatus.setTextSize(13);
        tvStatus.setGravity(Gravity.RIGHT);
        tvStatus.setTextColor(getResources().getColor(R.color.app_textcolor));
        StatusParent.addView(tvStatus);

        Subparent.addView(StatusParent);
        // The header row is added before insertdwldSummary adds its Download row, so each item's
        // two rows stay next to each other in the container.
        LinearLayout_Dowloadables_parent.addView(Subparent);

    }

    //Inserting Download button Layout INside Custom Layout
    private void insertdwldSummary(String linkhash) {

        // Builds the Download row that follows each header: an outer strip, an inset button-shaped
        // layout, and a centered bold label that carries the item's link hash.
        LinearLayout parentOuter = new LinearLayout(Activity_downloadables.this); //Creating Linear Layout
        LinearLayout.LayoutParams parentParamOuter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamOuter.setMargins(0, 0, 0, 0); //Margin (left,top,right,bottom)
        parentOuter.setLayoutParams(parentParamOuter);
        parentOuter.setOrientation(LinearLayout.HORIZONTAL);
        parentOuter.setWeightSum(1);
        parentOuter.setBackgroundColor(getResources().getColor(R.color.orderscreen_bg));

        LinearLayout parent = new LinearLayout(Activity_downloadables.this); //Creating Linear Layout
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(20, 5, 20, 20); //Margin (left,top,right,bottom)
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1);
        // The outer strip uses the same background colour as the header row, and the inner
        // layout's 20-pixel side and bottom margins inset the cart_btn_shape button inside it.
        parent.setBackground(getResources().getDrawable(R.drawable.cart_btn_shape)); //Setting up background

        //#############inserting DownloadPArent######################
        LinearLayout downloadparent = new LinearLayout(Activity_downloadables.this); //Creating Linear Layout
        LinearLayout.LayoutParams parentParamdownloadInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamdownloadInfo.setMargins(0, 0, 0, 0); //Margin (left,top,right,bottom)
        downloadparent.setLayoutParams(parentParamdownloadInfo);


        downloadparent.setGravity(Gravity.CENTER_VERTICAL);
        downloadparent.setOrientation(LinearLayout.VERTICAL);

        //Creating TextView
        final TextView tv = new TextView(Activity_downloadables.this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setText("Download");
        tv.setSingleLine(true);
        tv.setTextSize(13);
        tv.setPadding(20, 20, 20, 20);
        // The link hash is stored in the view's tag and read back by the click listener, so each
        // Download button requests its own item's link.
        tv.setTag(linkhash);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(getResources().getColor(R.color.white));

        //##################Download click Event##################

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An offline tap only shows the internet error. An online tap starts the link
                // request, which reloads the list on success.
                if (Webservices.isInternetOn(Activity_downloadables.this)) {
                    getdownloadableLink(tv.getTag().toString());
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_downloadables.this, getResources().getString(R.string.internet_error), mParent);
                }
            }
        });
        downloadparent.addView(tv);
        parent.addView(downloadparent);
        parentOuter.addView(parent);
        LinearLayout_Dowloadables_parent.addView(parentOuter);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the progress dialog is cancelled. It dismisses whichever dialog mProgressHUD
        // currently refers to.
        mProgressHUD.dismiss();
    }

    //Getting Toolbar logo Icon
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // hadContentDescription is true when the logo had no description. In that case a fixed
        // description is set, so findViewsWithText can match the logo's view by content
        // description.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // Takes the first match. If nothing matched, for example because no logo was set, it
        // returns null.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        // A description set above has already been cleared at this point, so the toolbar's logo
        // description ends as it started.
        return logoIcon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind runs the ViewBinder's unbind, which nulls the five bound fields.
        ButterKnife.unbind(this);
    }
}
