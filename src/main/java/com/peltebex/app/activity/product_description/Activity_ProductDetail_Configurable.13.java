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

public class Activity_ProductDetail_Configurable extends AppCompatActivity implements DialogInterface.OnCancelListener,GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener  {

    private ProgressHUD mProgressHUD;
    private Gson gson;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;
    private GoogleApiClient mGoogleApiClient;
    @Bind(R.id.FrameLayout_AddtoWishList)
    FrameLayout FrameLayout_AddtoWishList;
    @Bind(R.id.FrameLayout_RemovefromWishList)
    FrameLayout FrameLayout_RemovefromWishList;
    private addToWishListResponse mAddToWishListResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    private String wishlist_item_id="";

    /**
     * Adds product id with quantity num for the customer id kept in shared preferences, and on
     * success swaps the add button for the remove button.
     */
    void AddToWishList(String id, int num) {
        try {
            // A failure to show the dialog is only logged; the request is still sent.
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Configurable.this, true, false, Activity_ProductDetail_Configurable.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", id);
        // The quantity goes as text, e.g. 2 becomes "2".
        param.add("qty", num + "");
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("","addProductToWishList API-> "+WebServices_Url.WebServiceUrl+"addProductToWishList");
        CommonMethods.getInstance().e("","addProductToWishList Params-> "+param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addProductToWishList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                // The progress dialog is dismissed before parsing so it closes even when parsing
                // throws.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("","response in string ->  "+str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        // A missing return-code object throws here and ends in handleMyException,
                        // so the layouts are left unchanged.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText=mJsonReturnObj.getString("resultText");
                        // A "fail" result shows the server's "response" text in a snackbar; any
                        // other value goes on to full Gson parsing of the same body.
                        if(resultText!=null && resultText.equalsIgnoreCase("fail")){
                            String responsetext=mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this,responsetext,mParentLayout);
                        }else{
                            gson = new Gson();
                            mAddToWishListResponse=gson.fromJson(str,addToWishListResponse.class);
                            // Only result 1 together with "success" swaps the buttons and stores
                            // the new item id; any other combination changes nothing on screen.
                            if(mAddToWishListResponse.getReturnCode().getResult()==1 && mAddToWishListResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.GONE);
                                FrameLayout_RemovefromWishList.setVisibility(View.VISIBLE);
                                // Kept so removeItemfromwishlist can name this entry; it stays
                                // empty until an add succeeds in this activity.
                                wishlist_item_id= mAddToWishListResponse.getWishlist_item_id();

                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this,mAddToWishListResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);

            }

        });
    }


    /**
     * Removes the entry held in wishlist_item_id and, on success, shows the add button again.
     */
    void removeItemfromwishlist() {
        try {
            mProgressHUD = ProgressHUD.show(Activity_ProductDetail_Configurable.this, true, false, Activity_ProductDetail_Configurable.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // Sends whatever id the last successful add stored, or an empty string if none has.
        param.add("wishlist_item_id", wishlist_item_id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Configurable.this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("","removeWishListItem API-> "+WebServices_Url.WebServiceUrl+"removeWishListItem");
        CommonMethods.getInstance().e("","removeWishListItem Params-> "+param);

        handler.addProductToCart(WebServices_Url.WebServiceUrl + "removeWishListItem", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("","statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","response-> "+response);
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("","response in string ->  "+str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText=mJsonReturnObj.getString("resultText");
                        // Same fail check and parsing as AddToWishList, applied to the removal
                        // response.
                        if(resultText!=null && resultText.equalsIgnoreCase("fail")){
                            String responsetext=mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Configurable.this,responsetext,mParentLayout);
                        }else{
                            gson = new Gson();
                            mRemovefromwishResponse=gson.fromJson(str,removeFromWishList_APiResponse.class);
                            if(mRemovefromwishResponse.getReturnCode().getResult()==1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                                FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                                CommonMethods.getInstance().DisplayToast(Activity_ProductDetail_Configurable.this,mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_ProductDetail_Configurable.this);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("","Failure statusCode-> "+statusCode);
                CommonMethods.getInstance().e("","Failure response-> "+errorResponse);

            }
        });
    }


    /**
     * Closes the active Facebook session and clears its token; with no active session a new one is
     * created, made active and closed, so a cleared session is always left active.
     */
    public void callFacebookLogout(Context context) {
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
        // Nothing happens when the client is not connected; otherwise the default account is
        // cleared and the client reconnects.
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result "1" means the item is no longer wish-listed, so the add
        // button is shown again.
        if(requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String returnResult = data.getStringExtra("result");
                if(returnResult.equalsIgnoreCase("1")){
                    FrameLayout_AddtoWishList.setVisibility(View.VISIBLE);
                    FrameLayout_RemovefromWishList.setVisibility(View.GONE);
                }

            }

        }
    }


    /**
     * Finds the toolbar's logo view by searching for its content description; returns null when no
     * view matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // With no logo description set, a placeholder text is assigned so findViewsWithText has a
        // content description to match the logo view by.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }


    /**
     * Subclasses give the click action; a long click shows the hint text as a toast placed next to
     * the view.
     */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        /**
         * Registers itself on the view for both clicks and long clicks, replacing any listeners
         * set earlier.
         */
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
            // Vertical centre of the view in screen coordinates, e.g. top 1500 + 96/2 = 1548;
            // compared with the visible frame height to choose top or bottom placement.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            if (midy < displayFrame.height()) {
                // Above the visible frame's height the hint sits near the top, right-aligned so
                // its right edge falls at the view's horizontal centre: offset = screenWidth -
                // left - width/2, e.g. 1080 - 900 - 48/2 = 156 px from the right edge, pushed down
                // by the view's height.
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT, screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Lower views get a bottom-centred hint instead, lifted by the view's height so it
                // sits clear of the view.
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            // Returning true consumes the long click, so no click follows it.
            return true;
        }
    }

}
