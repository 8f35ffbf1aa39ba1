package com.peltebex.app.activity.product_description;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.google.android.gms.common.api.GoogleApiClient;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.productDetailApi.ProductDescriptionModel;
import com.peltebex.app.R;
import com.peltebex.app.activity.Activity_Reviews;
import com.peltebex.app.activity.Cart_details.Activity_CartDetails;
import com.peltebex.app.activity.app_login.Activity_login;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * Product detail screen for a bundle product. Wishlist, cart and buy-now actions always act on the
 * first entry of mProductDetailList, so that list must hold the product before any of these
 * buttons are tapped.
 */
public class Activity_ProductDetail_Bundle extends AppCompatActivity implements
        DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    Context mContext;

    @Bind(R.id.parent_productdetail)
    LinearLayout mParentLayout;

    String mCatId;

    RadioGroup mLikeRadioGroup;
    /**
     * Starts as an empty list rather than null, so the != null checks in the click handlers do not
     * guard against an empty list. Those handlers call get(0) directly and throw if nothing has
     * been loaded yet. Only the two preAddToCartVerification methods also check size() > 0.
     */
    public List<ProductDescriptionModel> mProductDetailList = new ArrayList<ProductDescriptionModel>();

    /**
     * Flag kept as a string, "0" for add to cart and "1" for buy now. It is set before
     * preAddToCartVerification runs and stays set afterwards, so every path into that method must
     * assign it first.
     */
    String KeyCodeto_BuyNow = "0";
    /**
     * Forwarded to the login screen with mCatId, so the product can be reopened after login.
     * Nothing here assigns it, so it is passed as whatever value it holds at that moment.
     */
    String product_type;


    @OnClick(R.id.tv_reviews)
    void ReviewsSection() {
        // The reviews screen opens only for package types "201" and "301". Type "101", any other
        // value, and a missing value do nothing on tap.
        String pkgtype = SharedPreferencesHandler.getStringValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.packagetype));
        if (pkgtype != null) {
            // The empty branch is deliberate: package "101" gets no reviews screen.
            if (pkgtype.equalsIgnoreCase("101")) {
            } else if (pkgtype.equalsIgnoreCase("201")) {

                Intent reviewIntent = new Intent(Activity_ProductDetail_Bundle.this,
                        Activity_Reviews.class);
                reviewIntent.putExtra(
                        mContext.getResources().getString(R.string.category_id),
                        mCatId);

                startActivity(reviewIntent);
            } else if (pkgtype.equalsIgnoreCase("301")) {
                Intent reviewIntent = new Intent(Activity_ProductDetail_Bundle.this,
                        Activity_Reviews.class);
                reviewIntent.putExtra(
                        mContext.getResources().getString(R.string.category_id),
                        mCatId);
                startActivity(reviewIntent);
            }
        }
    }



    @OnClick(R.id.id_productdetail_addtowishlist)
    void addToWishlist() {
        // The connectivity check comes first, so an offline user sees the internet error even when
        // not logged in.
        if (Webservices.isInternetOn(Activity_ProductDetail_Bundle.this)) {
            if (mProductDetailList != null) {
                // A logged-in user has a non-null, non-empty CustomerID. Null and empty both lead
                // to the same login prompt, but they are checked separately, because calling
                // equalsIgnoreCase on a null would throw.
                if (SharedPreferencesHandler.getStringValues(
                        Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.CustomerID)) != null) {
                    if (!SharedPreferencesHandler
                            .getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CustomerID))
                            .equalsIgnoreCase("")) {

                        // The product id travels as "name" with a fixed quantity of 1. The
                        // wishlist has no quantity choice.
                        String name = mProductDetailList.get(0).getId();
                        int qty = 1;
                        AddToWishList(name, qty);
                    } else {
                        final AlertDialog.Builder alert_box = new AlertDialog.Builder(
                                Activity_ProductDetail_Bundle.this);
                        alert_box.setTitle("Confirm Login");
                        // Not cancelable, so the user must pick Confirm or Cancel.
                        alert_box.setCancelable(false);
                        alert_box
                                .setMessage(Html
                                        .fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                        alert_box.setPositiveButton("Confirm",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // This screen is finished before login starts. The extras
                                        // sent with it (category id, product type, target
                                        // "AddtoWishlist") are what allow the flow to come back to
                                        // this product after login.
                                        finish();

                                        Intent orderIntent = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);

                                        orderIntent
                                                .putExtra(
                                                        getResources()
                                                                .getString(R.string.intentfrom),
                                                        "Login");
                                        orderIntent.putExtra(
                                                mContext.getResources()
                                                        .getString(R.string.category_id),
                                                mCatId);

                                        orderIntent.putExtra(
                                                mContext.getResources()
                                                        .getString(R.string.product_type),
                                                product_type);


                                        orderIntent
                                                .putExtra(
                                                        getResources()
                                                                .getString(R.string.intentto),
                                                        "AddtoWishlist");
                                        startActivity(orderIntent);
                                    }
                                });
                        alert_box.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        final AlertDialog dialog = alert_box.create();
                        dialog.show();
                        // Buttons only exist after show(), so they are recoloured after the dialog
                        // is displayed.
                        final Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        if (b != null) b.setTextColor(getResources().getColor(R.color.red));
                        final Button b1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        // Only b is null-checked before b1 is used, so b1 has no check of its own.
                        if (b != null) b1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }

                } else {
                    // This is the same prompt as the empty-CustomerID case, used when no
                    // CustomerID is stored at all.
                    final AlertDialog.Builder alert_box = new AlertDialog.Builder(
                            Activity_ProductDetail_Bundle.this);
                    alert_box.setTitle("Confirm Login");
                    alert_box.setCancelable(false);
                    alert_box
                            .setMessage(Html
                                    .fromHtml("Please Login to add product to Wishlist.\nConfirm to continue."));
                    alert_box.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();

                                    Intent orderIntent = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);

                                    orderIntent
                                            .putExtra(
                                                    getResources()
                                                            .getString(R.string.intentfrom),
                                                    "Login");

                                    orderIntent
                                            .putExtra(
                                                    getResources()
                                                            .getString(R.string.intentto),
                                                    "AddtoWishlist");

                                    orderIntent.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.category_id),
                                            mCatId);

                                    orderIntent.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.product_type),
                                            product_type);

                                    startActivity(orderIntent);

                                }
                            });
                    alert_box.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });

                    final AlertDialog dialog = alert_box.create();
                    dialog.show();
                    final Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    if (b != null) b.setTextColor(getResources().getColor(R.color.red));
                    final Button b1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    if (b != null) b1.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                    getResources().getString(R.string.internet_error), mParentLayout);
        }
    }

    /**
     * The advice button only shows a notice. Despite the method name, it adds nothing to the
     * wishlist.
     */
    @OnClick(R.id.id_productdetail_advice)
    void onAddtowishList() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(
                Activity_ProductDetail_Bundle.this);
        alert_box.setTitle("Message");
        alert_box.setCancelable(false);
        alert_box
                .setMessage("Soon we are releasing an updraded version of our APP to support this feature...");
        alert_box.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        alert_box.show();

    }




    @OnClick(R.id.id_productdetail_buynowbtn)
    void onBuyNow() {

        if (mProductDetailList != null) {
            // Only an in_stock value of "1", in any letter case, counts as in stock. A null value
            // throws here.
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                if (SharedPreferencesHandler
                        .getStringValues(Activity_ProductDetail_Bundle.this,
                                getResources().getString(R.string.CustomerID)) != null) {
                    if (!SharedPreferencesHandler
                            .getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CustomerID))
                            .equalsIgnoreCase("")) {
                        // A logged-in user skips the welcome popup and goes straight to the cart
                        // request with the buy-now flag set.
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();
                    } else {
                        // Guests see the login-or-guest popup until they choose "continue as
                        // guest" once. That choice stores bool_askconfirm as true, and after that
                        // guests go straight to the cart request.
                        if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {

                            Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Bundle.this, R.layout.activity_welcome_popup);

                            TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                            TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethods.closeAlertPopupWindow();
                                    // The flag is set again inside the listener because it runs
                                    // later, after the popup is shown.
                                    KeyCodeto_BuyNow = "1";
                                    // This is stored before the cart request, so the popup is not
                                    // shown again on later taps even if that request fails.
                                    SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.bool_askconfirm), true);
                                    preAddToCartVerification();
                                }
                            });

                            TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                            Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonMethods.closeAlertPopupWindow();
                                    // Unlike the wishlist flow, this screen is not finished, so it
                                    // stays on the back stack under the login screen.
                                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);
                                    it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                    it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                    it.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.category_id),
                                            mCatId);

                                    it.putExtra(
                                            mContext.getResources()
                                                    .getString(R.string.product_type),
                                            product_type);

                                    startActivity(it);
                                }
                            });

                        }else {
                            KeyCodeto_BuyNow = "1";
                            preAddToCartVerification();
                        }
                    }

                } else {
                    // Same guest handling as above, for when no CustomerID is stored at all.
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm))) {


                        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(Activity_ProductDetail_Bundle.this, R.layout.activity_welcome_popup);


                        TextView TextView_continueAsGuestUser = (TextView) Signup_loginPopupView.findViewById(R.id.TextView_continueAsGuestUser);
                        TextView_continueAsGuestUser.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                KeyCodeto_BuyNow = "1";
                                SharedPreferencesHandler.setBooleanValues(Activity_ProductDetail_Bundle.this, getResources().getString(R.string.bool_askconfirm), true);
                                preAddToCartVerification();
                            }
                        });

                        TextView Textview_LoginNow = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_LoginNow);
                        Textview_LoginNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonMethods.closeAlertPopupWindow();
                                Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_login.class);
                                it.putExtra(getResources().getString(R.string.intentfrom), "Login");
                                it.putExtra(getResources().getString(R.string.intentto), "BuyNow");
                                it.putExtra(
                                        mContext.getResources()
                                                .getString(R.string.category_id),
                                        mCatId);

                                it.putExtra(
                                        mContext.getResources()
                                                .getString(R.string.product_type),
                                        product_type);

                                startActivity(it);
                            }
                        });




                    }else {
                        KeyCodeto_BuyNow = "1";
                        preAddToCartVerification();
                    }
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        "Product is Out of stock.", mParentLayout);
            }
        }

    }

    /**
     * Add to cart uses the same login and guest rules as buy now, but resets the flag to "0"
     * first. The popup comes from Signup_login_Popup instead of being built inline.
     */
    @OnClick(R.id.id_productdetail_addtocartbtn)
    void onAddToCartClick() {
        if (mProductDetailList != null) {
            if (mProductDetailList.get(0).getIn_stock().equalsIgnoreCase("1")) {
                // This is reset on every tap, so an earlier buy-now choice cannot carry over into
                // this add to cart.
                KeyCodeto_BuyNow = "0";
                if (SharedPreferencesHandler
                        .getStringValues(Activity_ProductDetail_Bundle.this,
                                getResources().getString(R.string.CustomerID)) != null) {
                    if (!SharedPreferencesHandler
                            .getStringValues(Activity_ProductDetail_Bundle.this,
                                    getResources().getString(R.string.CustomerID))
                            .equalsIgnoreCase("")) {
                        preAddToCartVerification();
                    } else {
                        if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm)))
                            Signup_login_Popup();
                        else
                            preAddToCartVerification();
                    }

                } else {
                    if (!SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.bool_askconfirm)))
                        Signup_login_Popup();
                    else
                        preAddToCartVerification();

                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        "Product is Out of stock.", mParentLayout);
            }
        }

    }


    /**
     * Builds the cart request for the first product, always with quantity 1. Both add to cart and
     * buy now go through this method, and the KeyCodeto_BuyNow flag set beforehand tells them
     * apart.
     */
    void preAddToCartVerification() {
        // This is the only place in the cart path that guards against an empty list.
        if (mProductDetailList != null && mProductDetailList.size() > 0) {

            // The radio group is looked up here but not read in this method.
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("",
                    "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e(
                    "",
                    "Product SKU-> "
                            + mProductDetailList.get(0).getSku());
            // These log lines print only labels. Size, colour, view and price are not part of the
            // request.
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");

            String name = mProductDetailList.get(0).getId();
            int qty = 1;
            String sku = mProductDetailList.get(0).getSku();
            // A missing quote id is sent as an empty string, which fits a guest with no cart yet.
            // For example, if no quoteID is stored, quote_id becomes "".
            String quote_id = null;
            // Nothing assigns this, so the customer id always goes out as an empty string.
            String cust_id = null;
            if (SharedPreferencesHandler.getStringValues(
                    Activity_ProductDetail_Bundle.this,
                    getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(
                        Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.quoteID));
            }
            if (quote_id == null) {
                quote_id = "";
            }
            if (cust_id == null) {
                cust_id = "";
            }
            // Connectivity is checked only after the values are read. When offline, nothing is
            // sent and a snackbar is shown instead.
            if (Webservices
                    .isInternetOn(Activity_ProductDetail_Bundle.this)) {
                addToCart(name, qty, sku, quote_id, cust_id);
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }

    /**
     * Buy-now variant that opens the cart screen directly instead of calling addToCart. It passes
     * code "1" along with the product id, sku, quantity 1 and quote id.
     */
    void preAddToCartVerification_BNow() {
        if (mProductDetailList != null && mProductDetailList.size() > 0) {

            // The radio group is looked up here but not read in this method.
            mLikeRadioGroup = (RadioGroup) findViewById(R.id.id_productdetail_likeGroup);
            CommonMethods.getInstance().e("",
                    "Product Id-> " + mProductDetailList.get(0).getId());
            CommonMethods.getInstance().e(
                    "",
                    "Product SKU-> "
                            + mProductDetailList.get(0).getSku());
            CommonMethods.getInstance().e("", "Product Size-> ");
            CommonMethods.getInstance().e("", "Product Color-> ");
            CommonMethods.getInstance().e("", "Product View-> ");
            CommonMethods.getInstance().e("", "Product Final Price-> ");

            // The product id is sent under the product_id extra key.
            String name = mProductDetailList.get(0).getId();
            int qty = 1;
            String sku = mProductDetailList.get(0).getSku();
            String quote_id = null;
            if (SharedPreferencesHandler.getStringValues(
                    Activity_ProductDetail_Bundle.this,
                    getResources().getString(R.string.quoteID)) != null) {
                quote_id = SharedPreferencesHandler.getStringValues(
                        Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.quoteID));
            }
            if (quote_id == null) {
                quote_id = "";
            }
            if (Webservices
                    .isInternetOn(Activity_ProductDetail_Bundle.this)) {
                // Products with options cannot be bought directly
                if (mProductDetailList.get(0).getmOptionList() != null && mProductDetailList.get(0).getmOptionList().size() > 0) {
                    // A product that has any options is blocked from this path with a snackbar.
                    CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                            "Product can't be Added..", mParentLayout);
                } else {

                    Intent it = new Intent(Activity_ProductDetail_Bundle.this, Activity_CartDetails.class);
                    it.putExtra(getResources().getString(R.string.product_id), name);
                    it.putExtra(getResources().getString(R.string.sku), sku);
                    it.putExtra(getResources().getString(R.string.qty), qty);
                    it.putExtra(getResources().getString(R.string.quoteID), quote_id);
                    // The cart screen receives this as a literal key and value, not as a string
                    // resource.
                    it.putExtra("code", "1");

                    startActivity(it);
                }
            } else {
                CommonMethods.getInstance().displaySnackBar(Activity_ProductDetail_Bundle.this,
                        getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }







}
