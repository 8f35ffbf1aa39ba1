package com.peltebex.app.activity.product_description;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

/**
 * Product detail screen that toggles between the add and remove wishlist buttons from server
 * replies, and handles Facebook and Google+ sign-out. It is its own cancel listener for the
 * progress dialog.
 */
public class Activity_ProductDetail_simple extends AppCompatActivity implements DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    @Bind(R.id.FrameLayout_AddtoWishList) FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList) FrameLayout FrameLayout_RemovefromWishList;
    private String wishlist_item_id="";
    private ProgressHUD mProgressHUD;
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    private Gson gson;
    @Bind(R.id.parent_productdetail) LinearLayout mParentLayout;
    private GoogleApiClient mGoogleApiClient;



    /**
     * Posts the product and quantity for the stored customer. Only a result of 1 with resultText
     * "success" swaps the add button for the remove button and saves the returned wishlist item
     * id.
     */
    void AddToWishList(String productid, int qty) {
        try {
            // A failure to show the dialog is only logged, so the request is still sent.
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_simple.this, true, false, this);
        }
        catch (Exception e){
            e.printStackTrace();
        }


        APIHandler mApiHandler = APIHandler.getInstance();
        RequestParams mparams = new RequestParams();
        mparams.add("prod_id", productid);
        // The quantity goes as text, so 3 is sent as "3".
        mparams.add("qty", ""+qty);
        mparams.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)));
        mparams.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "addProductToWishList API-> " + WebServices_Url.WebServiceUrl + "addProductToWishList");
        CommonMethods.getInstance().e("", "addProductToWishList Params-> " + mparams);


        // Both wishlist calls go through the same handler method; only the URL path decides the
        // server action.
        mApiHandler.addProductToCart(WebServices_Url.WebServiceUrl+"addProductToWishList", mparams, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                // The dialog is dismissed before parsing, so a bad reply cannot leave it on
                // screen.
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }

                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {
                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        // The value is not kept, but getString throws when "result" is missing,
                        // which sends such replies to the error handler.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");


                        // A "fail" reply shows the server's own message in a snackbar and leaves
                        // the buttons unchanged.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");

                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mAddToWishListResponse = gson.fromJson(responseString, com.peltebex.app.API.addToWishList_ApiResponse.addToWishListResponse.class);

                            // Any other reply is parsed again with Gson. When result is not 1 and
                            // the text is not "success", nothing visible happens.
                            if (mAddToWishListResponse.getReturnCode().getResult() == 1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                // The remove call sends this id. It stays empty until an add
                                // succeeds on this screen.
                                wishlist_item_id=mAddToWishListResponse.getWishlist_item_id();
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, mAddToWishListResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {

                        // Both the JSON errors and the UTF-8 decoding errors end in the same
                        // shared handler.
                        CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                        e.printStackTrace();

                    }
                } catch (Exception e) {

                    CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A transport failure only closes the dialog and logs. The user sees no message
                // and the buttons keep their state.
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);
            }
        });
    }

    /**
     * Removes the item by the id saved from the last successful add. It shows the add button again
     * only on result 1 with "success".
     */
    void removeItemfromwishlist() {
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_simple.this, true, false, this);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        APIHandler mApiHandler = APIHandler.getInstance();
        RequestParams mparams = new RequestParams();
        mparams.add("wishlist_item_id", wishlist_item_id);
        mparams.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_simple.this,getResources().getString(R.string.CustomerID)));
        mparams.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + mparams);


        mApiHandler.addProductToCart(WebServices_Url.WebServiceUrl+"removeWishListItem", mparams, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {
                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");

                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_simple.this, responsetext, mParentLayout);

                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(responseString, com.peltebex.app.API.addToWishList_ApiResponse.removeFromWishList_APiResponse.class);
                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_simple.this, mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {

                        CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                        e.printStackTrace();

                    }
                } catch (Exception e) {

                    CommonMethods.handleMyException(Activity_ProductDetail_simple.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if(mProgressHUD.isShowing()){
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);
            }
        });
    }

    /**
     * Clears the Facebook token whether or not a session is active. When there is none, a new one
     * is made active only so it can be closed and cleared.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();
        if (session != null) {
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        }
        else {
            session = new Session(context);
            Session.setActiveSession(session);
            session.closeAndClearTokenInformation();
        }
    }

    private void googlePlusLogout() {

        // Nothing happens if the client is not connected, so the default account is then not
        // cleared.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            // It reconnects straight after disconnecting so the client can be used again for a
            // later sign-in.
            mGoogleApiClient.connect();
        }

    }

    // A result of "1" means the item was removed from the wishlist: show the add button again
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled. With RESULT_OK the "result" extra is expected to be
        // present, because it is read without a null check.
        if(requestCode==1)
        {
            if (resultCode == RESULT_OK) {
                if(data.getStringExtra("result").equalsIgnoreCase("1"))
                {
                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Finds the toolbar's logo view by searching for its content description. It returns null when
     * no view matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // An empty description cannot be matched, so a temporary label "logoContentDescription" is
        // set for the search. It is cleared afterwards so the toolbar ends as it started.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            // When several views share the description, the first one found is used.
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /** This allows you to show a descriptive text about an action when it's long-pressed. */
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

        /**
         * Returning true consumes the long press, so no click follows it.
         */
        @Override public boolean onLongClick(View v) {
            final int[] screenPos = new int[2]; // origin is device display
            final Rect displayFrame = new Rect(); // includes decorations (e.g. status bar)
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);

            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // The vertical midpoint of the view on screen decides whether the hint appears near
            // the top or the bottom.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // Views whose midpoint lies within the visible frame's height get a hint at the top.
            // Others are centered along the bottom.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP|Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, height);
            }
            // The hint uses the short toast duration.
            cheatSheet.show();
            return true;
        }

    }
}
