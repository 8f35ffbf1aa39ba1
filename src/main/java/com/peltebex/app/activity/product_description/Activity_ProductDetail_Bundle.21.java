package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.Session;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.addToWishList_ApiResponse.addToWishListResponse;
import com.peltebex.app.API.addToWishList_ApiResponse.removeFromWishList_APiResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class Activity_ProductDetail_Bundle extends AppCompatActivity implements DialogInterface.OnCancelListener,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    private GoogleApiClient mGoogleApiClient;

    private addToWishListResponse mAddToWishListResponse;
    private Gson gson;
    private ProgressHUD mProgressHUD;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    private String wishlist_item_id = "";
    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;


    void AddToWishList(String productid, int qty) {

        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Bundle.this, true, false, Activity_ProductDetail_Bundle.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", productid);
        param.add("qty", "" + qty);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "addProductToWishList API-> " + WebServices_Url.WebServiceUrl + "addProductToWishList");
        CommonMethods.getInstance().e("", "addProductToWishList Params-> " + param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addProductToWishList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                // mProgressHUD stays null if ProgressHUD.show threw above, so this isShowing call
                // would throw here in that case.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                String responseString;
                try {
                    responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);

                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        // The value of "result" is read and dropped, so the call only checks that
                        // the key exists; getString throws if it is absent.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mAddToWishListResponse = gson.fromJson(responseString, addToWishListResponse.class);

                            // The panels switch only when result is 1 and resultText is "success";
                            // any other non-"fail" reply leaves the panels as they are and shows
                            // no message.
                            if (mAddToWishListResponse.getReturnCode().getResult() == 1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                // The id saved here is the only input removeItemfromwishlist
                                // sends, so removal after a fresh add needs this assignment to
                                // have run.
                                wishlist_item_id = mAddToWishListResponse.getWishlist_item_id();
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, mAddToWishListResponse.getResponse());

                            }
                        }


                    } catch (Exception e) {

                        CommonMethods.handleMyException(Activity_ProductDetail_Bundle.this);
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Bundle.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On failure the dialog is dismissed and only logging follows; the panels and
                // wishlist_item_id stay as they were.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });

    }


    void removeItemfromwishlist() {

        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Bundle.this, true, false, Activity_ProductDetail_Bundle.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // wishlist_item_id starts as "" and is set only by a successful add, so removing before
        // any add in this activity sends an empty id.
        param.add("wishlist_item_id", wishlist_item_id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + param);

        // The remove request is sent through the same addProductToCart handler call as adding;
        // only the URL and params differ.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "removeWishListItem", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                String responseString;
                try {
                    responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // A "fail" reply shows the server's "response" text in a snackbar and
                        // leaves both wishlist panels unchanged.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(responseString, removeFromWishList_APiResponse.class);

                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Bundle.this, mRemovefromwishResponse.getResponse());
                            }
                        }


                    } catch (Exception e) {

                        CommonMethods.handleMyException(Activity_ProductDetail_Bundle.this);
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Bundle.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });

    }

    public void callFacebookLogout(Context context) {
        // When no active session exists, a new session is created and made active before clearing,
        // so later getActiveSession calls return a closed session, not null.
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
        // mGoogleApiClient is never assigned in this class, so it must be set before this call or
        // it throws.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            // Disconnecting and then reconnecting makes the client drop the cleared default
            // account, so the next sign-in asks for an account again.
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 must match the code used when the child activity was started. A "result"
        // extra of "1" puts the panels back to the add state.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            // data is null when the child finished without an Intent, and message is null when the
            // extra is absent; either one throws here.
            String message = data.getStringExtra("result");

            if (message.equalsIgnoreCase("1")) {
                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
            }
        }
    }


    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // A placeholder description is set only so the logo can be found by content description.
        // Any other toolbar view with the same description could match first.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // null is returned when the toolbar has no logo view with that description.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * Subclasses provide onClick. A long press shows the hint as a toast positioned near the view,
     * and the constructor wires both listeners to the view.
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
            final int[] screenPos = new int[2];
            final Rect displayFrame = new Rect();
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);
            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // midy is the icon's vertical center on screen. For example, a view at y=40 with
            // height 56 gives midy 68.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // Views in the visible frame's height range get a hint below them, aligned right under
            // the icon. Views below that range get a hint centered near the bottom.
            if (midy < displayFrame.height()) {
                // The x offset is measured from the right edge to the view's center. For example,
                // with screen width 1080, x 980 and width 80, the offset is 1080-980-40 = 60.
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long press so no click follows it.
            return true;
        }
    }


}
