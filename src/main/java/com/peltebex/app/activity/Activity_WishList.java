/*
 * Shows the customer's wish list as rows built in code and lets the user open, add to cart or
 * delete each item. onCreate sets up the toolbar and image options, then calls getWishList.
 * getWishList posts to getWishlistItems and, on a success reply, clears
 * mLinearLayout_WishList_parent and adds a header from insertProductHead and a card from
 * insertWishlistSummary for each item. Rows keep their ids in view tags that click handlers split
 * again on "/". AddToCartwishlist and removeItemfromwishlist post changes, reload via getWishList
 * and set RESULT_OK; onStart reloads once a first load has succeeded.
 */
package com.peltebex.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.addToWishList_ApiResponse.AddtoCartwishlist_APiResponse;
import com.peltebex.app.API.addToWishList_ApiResponse.getWishListItems_APiResponse;
import com.peltebex.app.API.addToWishList_ApiResponse.removeFromWishList_APiResponse;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.activity.product_description.ActivityProductDetail_Grouped;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Bundle;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Configurable;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_Download;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_simple;
import com.peltebex.app.activity.product_description.Activity_ProductDetail_virtual;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.Rounded_ImageView;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The activity implements OnCancelListener and passes itself as the last argument of each
 * ProgressHUD.show call in this class.
 */
public class Activity_WishList extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * Holds the dialog from the most recent show call; each request method replaces it, and every
     * callback dismisses whichever dialog is current when it runs.
     */
    private ProgressHUD mProgressHUD;
    private Toolbar mToolbar;
    /**
     * These four view fields are not private because Activity_WishList$$ViewBinder assigns them
     * directly from the same package; they are set by ButterKnife.bind in onCreate and nulled in
     * onDestroy.
     */
    @Bind(R.id.LinearLayout_WishList_parent)
    LinearLayout mLinearLayout_WishList_parent;
    @Bind(R.id.LinearLayout_parent)
    LinearLayout mParent;
    private Gson gson;
    @Bind(R.id.LinearLayout_ViewMore)
    LinearLayout mLinearLayout_ViewMore;

    @Bind(R.id.TextView_noOrder_toView)
    TextView mTextView_noOrder_toView;
    /**
     * Shared image settings for every card; built in onCreate before the first getWishList, so
     * insertWishlistSummary, which runs only from that request's callback, finds them set.
     */
    DisplayImageOptions options;
    /**
     * Last parsed replies of the three endpoints; each callback overwrites its own field, and only
     * that callback reads it.
     */
    private getWishListItems_APiResponse mResponse;
    private AddtoCartwishlist_APiResponse mAddtoCartResponse;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    /**
     * Becomes true only after a getWishList reply with result 1 and resultText success, and
     * nothing resets it, so onStart does not reload until the list has loaded once.
     */
    private boolean isWishlistCall = false;

    @Override
    protected void onStart() {
        super.onStart();
        // The onStart that follows onCreate usually finds the flag false while the first request
        // is still pending, which avoids a duplicate load; on later returns to this screen, such
        // as back from a product screen, the list is fetched fresh.
        if (isWishlistCall){
            if (Webservices.isInternetOn(Activity_WishList.this)) {
                getWishList();
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        // Must follow setContentView, since the binder finds the four views in the inflated
        // layout; mParent must be bound before the snackbar calls below pass it.
        ButterKnife.bind(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();


        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 140 x 140 thumbnail
        // takes 39,200 bytes rather than 78,400; one placeholder covers empty URIs, failures and
        // loading, and the fade-in lasts 1000 ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.place_holder)
                    .showImageOnFail(R.drawable.place_holder)
                    .showImageOnLoading(R.drawable.place_holder)
                    .resetViewBeforeLoading(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }

        // With no connection only a snackbar is shown and no request is made, so the list stays
        // empty until a later onStart after a successful load, which cannot happen here.
        if (Webservices.isInternetOn(Activity_WishList.this)) {
            getWishList();
        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
        }
        // Must run after initToolBar, because the lookup needs the logo that initToolBar sets on
        // the toolbar.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_WishList.this, MainActivity.class);
                // CLEAR_TOP removes this screen and any others above an existing MainActivity from
                // the back stack, so the logo acts as a jump to the home screen.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

    }

    /**
     * Does nothing when the layout has no toolbar view.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("My Wishlist");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Hides the title set a few lines above, so only the logo and the navigation arrow
            // show.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            // The arrow closes only this screen, while the logo clears back to MainActivity.
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity_WishList.this.finish();
                }
            });
        }
    }

    /**
     * Reloads the whole list from the server; the reply replaces every row, which is why it is
     * also called after each add-to-cart and removal.
     */
    void getWishList() {
        try {
            // A failure to show the dialog is caught and printed so the request still goes out.
            mProgressHUD = ProgressHUD.show(Activity_WishList.this, true, false, Activity_WishList.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // cust_id is sent only when a non-null, non-empty ID is stored; an empty stored string,
        // for example, sends the request without cust_id.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        }

        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "getWishlistItems API-> " + WebServices_Url.WebServiceUrl + "getWishlistItems");
        CommonMethods.getInstance().e("", "getWishlistItems Params-> " + param);
        // getOrderSummary serves as the transport for this endpoint; its callback reports the HTTP
        // outcome, while the app-level result is read from returnCode in the body.
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "getWishlistItems", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // Dismissed before decoding, so the dialog closes even when parsing below
                    // fails.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }

                    // Decoding errors reach the outer catch, parsing or field errors the inner
                    // one; both end in CommonMethods.handleMyException.
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {
                        mResponse = gson.fromJson(responseString, getWishListItems_APiResponse.class);
                        // Both checks must pass: result equal to 1 and resultText equal to success
                        // ignoring case; any other reply leaves the current rows and visibility as
                        // they were.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mParent.setVisibility(View.VISIBLE);
                            // Set on the first success, so from now on every onStart reloads the
                            // list.
                            isWishlistCall = true;
                            // An empty list shows the no-items text and clears the old rows, which
                            // matters after the last item has been removed or moved.
                            if (mResponse.getResponse().getWishlist_items().size() == 0) {
                                mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                                mLinearLayout_WishList_parent.removeAllViewsInLayout();
                            } else {
                                // removeAllViewsInLayout drops the rows of the previous load
                                // before re-adding, so a reload after an add or removal does not
                                // duplicate them.
                                mLinearLayout_WishList_parent.removeAllViewsInLayout();
                                for (int i = 0; i < mResponse.getResponse().getWishlist_items().size(); i++) {
                                    String Ordername = mResponse.getResponse().getWishlist_items().get(i).getProduct_name();
                                    String OrderDate = mResponse.getResponse().getWishlist_items().get(i).getAdded_at();
                                    String itemid = mResponse.getResponse().getWishlist_items().get(i).getWishlist_item_id();
                                    String product_type = mResponse.getResponse().getWishlist_items().get(i).getProduct_type();
                                    String product_id = mResponse.getResponse().getWishlist_items().get(i).getProduct_id();
                                    String has_Options = mResponse.getResponse().getWishlist_items().get(i).getHas_options();
                                    // Each item adds two children in order, the header and then
                                    // its card, so each header sits directly above its card; three
                                    // items give six children.
                                    insertProductHead(OrderDate, Ordername, itemid, product_type, product_id,has_Options);

                                    String id = mResponse.getResponse().getWishlist_items().get(i).getProduct_id();
                                    String name = mResponse.getResponse().getWishlist_items().get(i).getProduct_name();
                                    String price = mResponse.getResponse().getWishlist_items().get(i).getPrice();
                                    String status = mResponse.getResponse().getWishlist_items().get(i).getQty();
                                    String imgurl = mResponse.getResponse().getWishlist_items().get(i).getProduct_image();
                                    // The quantity goes in the status slot and is shown as the
                                    // card's second line; itemid is the wishlist item id, kept
                                    // apart from the product id.
                                    insertWishlistSummary(id, name, price, status, imgurl, product_type, itemid);

                                }
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_WishList.this);

                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_WishList.this);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_WishList.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Builds one item card: a full-width outer strip holding a bordered row split by weight into
     * image, name-and-quantity and price columns, appended to mLinearLayout_WishList_parent after
     * the item's header. Tapping the row opens the product screen for the item's type.
     */
    private void insertWishlistSummary(String ProdID, String name, String price, String status, String imgurl, String product_type, String item_id) {
        LinearLayout parentOuter = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParamOuter = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamOuter.setMargins(0, 0, 0, 0);
        // The card is at least 150 px tall; the inner row's 20 px side margins and 15 px side
        // padding leave 70 px less than the strip's width for the three columns.
        parentOuter.setMinimumHeight(150);
        parentOuter.setLayoutParams(parentParamOuter);

        parentOuter.setOrientation(LinearLayout.HORIZONTAL);
        parentOuter.setWeightSum(1);
        // The outer strip's tag is only the product id; the click handler reads the inner row's
        // tag instead.
        parentOuter.setTag(ProdID);
        parentOuter.setBackgroundColor(getResources().getColor(R.color.orderscreen_bg));


        LinearLayout parent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(20, 5, 20, 20);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setPadding(15, 15, 15, 15);

        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1);
        // The click handler splits this tag on "/" and reads indexes 1, 2 and 3, so the field
        // order here must match; product 7, type simple and item 42 give 7/simple/42.
        parent.setTag(ProdID + "/" + product_type + "/" + item_id);
        parent.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Webservices.isInternetOn(Activity_WishList.this)) {
                    // view is the tapped row, so this is the tag set above; the product id is sent
                    // under the category_id key and the wishlist item id under itemId.
                    String Tag = view.getTag().toString().trim();
                    CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>", "" + Tag);
                    String product_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 1);
                    String mproductType = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 2);
                    String item_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 3);

                    // Types are compared ignoring case; a type that matches none of the six
                    // branches does nothing on tap.
                    if (mproductType.equalsIgnoreCase("simple")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_simple.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("grouped")) {
                        Intent it = new Intent(Activity_WishList.this, ActivityProductDetail_Grouped.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("configurable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Configurable.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("bundle")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Bundle.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("downloadable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Download.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("virtual")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_virtual.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    }

                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
                }
            }
        });

        LinearLayout RoundedParent = new LinearLayout(Activity_WishList.this);
        // Widths are 0 with weights 0.30, 0.40 and 0.30 summing to the row's weightSum of 1, so
        // the columns share the content width; with 1000 px available they get 300, 400 and 300
        // px.
        LinearLayout.LayoutParams parentParamRonded = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) 0.30);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setOrientation(LinearLayout.VERTICAL);

        RoundedParent.setGravity(Gravity.CENTER);

        // The image is held at 140 px minimum and maximum on both axes; demo_img is set first,
        // then the loader shows its placeholder and finally the fetched image.
        Rounded_ImageView roundedImageview = new Rounded_ImageView(Activity_WishList.this);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(0, 0, 0, 0);

        roundedImageview.setImageDrawable(getResources().getDrawable(R.drawable.demo_img));
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);

        // The listener methods are empty, so loading, failure and cancel outcomes are shown only
        // through the placeholders in options.
        ImageLoader.getInstance().displayImage(imgurl,roundedImageview,options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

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
        parent.addView(RoundedParent);

        LinearLayout TextInfoParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) 0.40);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextInfoParent.setGravity(Gravity.CENTER);


        TextView tvTiltle = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(10, 5, 0, 5);
        tvTiltle.setText(name);
        tvTiltle.setSingleLine(true);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // One line with an ending ellipsis keeps a long name from making the card taller.
        tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
        tvTiltle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);


        TextView tvQuantity = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText(status);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvQuantity);

        parent.addView(TextInfoParent);

        LinearLayout PriceInfoParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParamPriceInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) 0.30);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setPadding(10, 5, 0, 5);
        // The currency symbol is read from shared preferences for each card and joined to the
        // price with a space; symbol $ and price 12.50 give "$ 12.50".
        tv.setText("" + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        // This second setPadding replaces the earlier one, leaving only 15 px of right padding
        // beside the right-aligned price.
        tv.setPadding(0, 0, 15, 0);
        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(getResources().getColor(R.color.app_textcolor));
        PriceInfoParent.addView(tv);
        parent.addView(PriceInfoParent);


        // The card is attached last, after insertProductHead has already added the header for the
        // same item.
        parentOuter.addView(parent);
        mLinearLayout_WishList_parent.addView(parentOuter);
    }

    /**
     * Builds the header strip for one item: date and name at weight 0.80, an add-to-cart icon at
     * 0.15 and a delete icon at 0.05, summing to the weightSum of 1. The icons' tags carry every
     * id their click handlers need, so the handlers read no other state of this row.
     */
    void insertProductHead(String orderdate, String prod_name, String item_id, String product_type, String product_id, String hasOptions) {
        LinearLayout Subparent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 20 px top margin separates this header from the card of the item before it.
        SubparentParam.setMargins(0, 20, 0, 0);
        Subparent.setLayoutParams(SubparentParam);
        Subparent.setPadding(15, 15, 15, 15);
        Subparent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        Subparent.setOrientation(LinearLayout.HORIZONTAL);
        Subparent.setWeightSum(1);
        Subparent.setBackgroundColor(getResources().getColor(R.color.orderscreen_bg));

        LinearLayout OrderIdParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams OrderParam = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.80);
        OrderIdParent.setLayoutParams(OrderParam);
        OrderIdParent.setOrientation(LinearLayout.VERTICAL);
        TextView tvOrderDate = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams OrderDateTextParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOrderDate.setLayoutParams(OrderDateTextParam);
        tvOrderDate.setPadding(15, 5, 0, 5);
        tvOrderDate.setText(orderdate);
        tvOrderDate.setSingleLine(true);
        tvOrderDate.setTextSize(13);
        tvOrderDate.setEllipsize(TextUtils.TruncateAt.END);
        tvOrderDate.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvOrderDate.setTextColor(getResources().getColor(R.color.colorPrimary));
        OrderIdParent.addView(tvOrderDate);

        TextView tvprodName = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams OrderIDTextParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvprodName.setLayoutParams(OrderIDTextParam);
        tvprodName.setPadding(15, 5, 0, 5);
        tvprodName.setText(prod_name);
        tvprodName.setSingleLine(true);
        tvprodName.setTextSize(13);
        tvprodName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvprodName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvprodName.setTextColor(getResources().getColor(R.color.colorPrimary));
        OrderIdParent.addView(tvprodName);

        Subparent.addView(OrderIdParent);


        LinearLayout AddtocartParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams AddtoCartParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.15);
        AddtocartParent.setLayoutParams(AddtoCartParams);
        AddtocartParent.setOrientation(LinearLayout.VERTICAL);
        AddtocartParent.setGravity(Gravity.CENTER);

        final ImageView ImgAddtoCart = new ImageView(Activity_WishList.this);
        LinearLayout.LayoutParams ImageCartParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImgAddtoCart.setLayoutParams(ImageCartParam);
        ImgAddtoCart.setImageDrawable(getResources().getDrawable(R.drawable.addtocart));
        // The tag is "name/itemId/type/productId/hasOptions", and the click handler reads fields 2
        // to 5. Any "/" inside the product name is replaced with a space so the later fields keep
        // their positions.
        ImgAddtoCart.setTag(String.valueOf(prod_name).replace("/", " ") + "/" + item_id + "/" + product_type + "/" + product_id + "/" + hasOptions);
        // Example: name Red/Blue Mug, item 42, type simple, product 7 and hasOptions 0 give the
        // tag Red Blue Mug/42/simple/7/0, from which the handler reads 42, simple, 7 and 0.
        ImgAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is split before the connectivity check, so an offline tap still parses
                // it but only shows the snackbar.
                String Tag = view.getTag().toString().trim();
                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>", "" + Tag);
                String item_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 2);
                String mproductType = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 3);
                String product_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 4);
                String hasOptions = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 5);
                if (Webservices.isInternetOn(Activity_WishList.this)) {
                    // Only a simple product whose hasOptions is not "1" goes straight to the cart
                    // with quantity 1; a simple product with options and each of the other five
                    // types open the detail screen with a toast asking for options.
                    if (mproductType.equalsIgnoreCase("simple")) {
                        if(hasOptions.equalsIgnoreCase("1")){
                            Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_simple.class);
                            it.putExtra(getResources().getString(R.string.category_id), product_id);
                            it.putExtra(getResources().getString(R.string.itemId), item_id);
                            startActivity(it);
                            CommonMethods.getInstance().DisplayToast(Activity_WishList.this, "Please select options to add this product to cart.");
                        }else{
                            // The wishlist item id, not the product id, is what the add-to-cart
                            // endpoint receives.
                            AddToCartwishlist(item_id, 1);
                        }
                    } else if (mproductType.equalsIgnoreCase("grouped")) {
                        Intent it = new Intent(Activity_WishList.this, ActivityProductDetail_Grouped.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, "Please select options to add this product to cart.");
                    } else if (mproductType.equalsIgnoreCase("configurable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Configurable.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, "Please select options to add this product to cart.");
                    } else if (mproductType.equalsIgnoreCase("bundle")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Bundle.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, "Please select options to add this product to cart.");

                    } else if (mproductType.equalsIgnoreCase("downloadable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Download.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, "Please select options to add this product to cart.");

                    } else if (mproductType.equalsIgnoreCase("virtual")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_virtual.class);
                        it.putExtra(getResources().getString(R.string.category_id), product_id);
                        it.putExtra(getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, "Please select options to add this product to cart.");

                    }
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
                }
            }
        });
        AddtocartParent.addView(ImgAddtoCart);
        Subparent.addView(AddtocartParent);

        LinearLayout DeleteProductParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams DeleteParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.05);
        DeleteParams.setMargins(10, 10, 10, 10);
        DeleteProductParent.setLayoutParams(DeleteParams);
        DeleteProductParent.setGravity(Gravity.CENTER);
        DeleteProductParent.setBackground(getResources().getDrawable(R.drawable.cart_btn_shape));

        final ImageView ImgDelete = new ImageView(Activity_WishList.this);
        LinearLayout.LayoutParams ImageViewParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImgDelete.setLayoutParams(ImageViewParam);
        // The tag holds only the wishlist item id, which removeItemfromwishlist sends as
        // wishlist_item_id.
        ImgDelete.setTag(item_id);
        ImgDelete.setImageDrawable(getResources().getDrawable(R.drawable.delete_btn));
        ImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Webservices.isInternetOn(Activity_WishList.this)) {
                    removeItemfromwishlist(ImgDelete.getTag().toString());
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
                }

            }
        });
        DeleteProductParent.addView(ImgDelete);

        Subparent.addView(DeleteProductParent);
        mLinearLayout_WishList_parent.addView(Subparent);


    }


    /**
     * Moves one wishlist item into the cart by posting item_id, qty as text, cust_id and quote_id.
     * On success it reloads the list, stores the returned quote id and count, and sets RESULT_OK;
     * on a fail reply it shows the server's message instead.
     */
    void AddToCartwishlist(String item_Id, int qty) {
        try {
            mProgressHUD = ProgressHUD.show(Activity_WishList.this, true, false, Activity_WishList.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("item_id", item_Id);
        param.add("qty", "" + qty);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        // quote_id is the stored cart id; it is cleared below when the server reports the cart as
        // de-activated and replaced by the id the server returns on success.
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "ad dWItemToCart API-> " + WebServices_Url.WebServiceUrl + "addWItemToCart");
        CommonMethods.getInstance().e("", "addWItemToCart Params-> " + param);
        // addProductToCart posts to addWItemToCart; each callback dismisses the current dialog
        // before anything else.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "addWItemToCart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + responseString);
                    try {
                        // Read with JSONObject first so a fail reply can be handled from
                        // response.msg without the success model; only replies other than fail go
                        // to Gson.
                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        // The value is discarded, but getString still throws when result is
                        // missing, sending such replies to the catch below.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            try {
                                JSONObject responsetext = mJsonObj.getJSONObject("response");
                                String msg = responsetext.getString("msg");
                                // A de-activated cart clears the stored quote id and sets the
                                // stored cart count to 0 so the old quote id is not sent again;
                                // the message is shown in either case.
                                if (msg.contains("Cart is de-activated.")) {
                                    CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                    SharedPreferencesHandler.setStringValues(Activity_WishList.this, getResources().getString(R.string.quoteID), null);
                                    SharedPreferencesHandler.setIntValues(Activity_WishList.this, getResources().getString(R.string.cartCount), 0);
                                }
                                CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, msg, mParent);
                            } catch (Exception e) {
                                // Reached when the fail reply has no response object or no msg in
                                // it.
                                CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, "Server not responding", mParent);
                            }
                        } else {
                            // Reached for any resultText other than fail; the Gson model's result
                            // and resultText then decide whether anything happens.
                            gson = new Gson();
                            mAddtoCartResponse = gson.fromJson(responseString, AddtoCartwishlist_APiResponse.class);
                            if (mAddtoCartResponse.getReturnCode().getResult() == 1 && mAddtoCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // Reloads the list so the rows match the server's state after the
                                // add.
                                getWishList();

                                CommonMethods.getInstance().DisplayToast(Activity_WishList.this, mAddtoCartResponse.getResponse().getMsg());
                                // A null or empty quote id keeps the stored one, and a count of 0
                                // keeps the stored count, so only returned values overwrite them.
                                if (mAddtoCartResponse.getResponse().getQuote_id() != null && !mAddtoCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_WishList.this, getResources().getString(R.string.quoteID), mAddtoCartResponse.getResponse().getQuote_id());
                                }

                                if (mAddtoCartResponse.getResponse().getQuote_count() != 0) {
                                    SharedPreferencesHandler.setIntValues(Activity_WishList.this, getResources().getString(R.string.cartCount), mAddtoCartResponse.getResponse().getQuote_count());
                                }

                                // Sets RESULT_OK with result 1, which the screen that started this
                                // one for a result receives when this screen ends.
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "1");
                                setResult(Activity.RESULT_OK, returnIntent);
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_WishList.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_WishList.this);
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

    /**
     * Deletes one wishlist row on the server by its wishlist item id, then reloads the list and
     * sets RESULT_OK.
     */
    void removeItemfromwishlist(String item_Id) {
        try {
            mProgressHUD = ProgressHUD.show(Activity_WishList.this, true, false, Activity_WishList.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // Only the wishlist item id and the customer id are sent; no quote id is needed for
        // removal.
        param.add("wishlist_item_id", item_Id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + param);
        // addProductToCart is the transport here too; the removeWishListItem URL alone selects the
        // removal.
        handler.addProductToCart(WebServices_Url.WebServiceUrl + "removeWishListItem", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                if (mProgressHUD.isShowing()) {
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

                        // On fail, the response field is read as a string and shown in the
                        // snackbar; any error reading it goes to the catch below.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_WishList.this, responsetext, mParent);
                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(responseString, removeFromWishList_APiResponse.class);
                            // On success the list is reloaded, RESULT_OK tells the caller the wish
                            // list changed, and the response is shown in a toast.
                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                getWishList();
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "1");
                                setResult(Activity.RESULT_OK, returnIntent);
                                CommonMethods.getInstance().DisplayToast(Activity_WishList.this, mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        CommonMethods.handleMyException(Activity_WishList.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    CommonMethods.handleMyException(Activity_WishList.this);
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

    /**
     * Closes the dialog only; nothing here cancels the pending request, so its callback can still
     * update the screen later.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Toolbar offers no getter for its logo view, so the view is found by its content description;
     * the first match is returned, or null when none matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // hadContentDescription is true when the logo description is empty; then a fixed search
        // text is set for the lookup, otherwise the existing description is reused unchanged.
        String contentDescription = String.valueOf(!hadContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // findViewsWithText fills potentialViews with views whose content description contains the
        // search text ignoring case; only the first is used.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the four bound view fields through Activity_WishList$$ViewBinder.unbind, so after
        // this they no longer refer to the layout's views.
        ButterKnife.unbind(this);
    }
}
