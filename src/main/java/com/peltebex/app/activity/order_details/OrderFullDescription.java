/*
 * Loads one order from the orderInfo endpoint and fills a hidden layout with it. onCreateView
 * reads the order id, wires the cancel button and starts getOrderInfo when a connection is
 * available. Both getOrderInfo and cancelOrder send the same parameters from orderParams through
 * APIHandler.getOrderSummary, show a ProgressHUD while waiting and check the reply with failText
 * before parsing it with Gson. A successful order reply goes to updateUI, which rebuilds the item
 * rows and text fields and then reveals the layout. A successful cancel shows a message and calls
 * getOrderInfo again, so the screen is redrawn from the server's new state.
 */
package com.peltebex.app.activity.order_details;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.peltebex.app.API.APIHandler;
import com.peltebex.app.API.APIResponseInterface;
import com.peltebex.app.API.ApiOrderDetailResponse.CancelOrder_APiResponse;
import com.peltebex.app.API.ApiOrderDetailResponse.OrderInfo_API_Response;
import com.peltebex.app.API.Webservices;
import com.peltebex.app.API.sliderMenuApi.SliderCategoryConst;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One order in full (argument R.string.orderID): status, date, items, totals, shipping address
 * and method, payment and customer, loaded from orderInfo. Pending and processing orders offer
 * "Cancel order" (cancelOrder), after which the order is loaded again.
 */
public class OrderFullDescription extends Fragment implements DialogInterface.OnCancelListener {

    /**
     * Kept so the snackbars shown from the request callbacks have a view to attach to.
     */
    private View rootView;
    /**
     * The dialog from the latest showProgress call; it stays null if showing it threw.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Set in onCreateView and sent as order_id by every request.
     */
    private String mOrderId;
    private LinearLayout mParent, mItems;
    private TextView mNumber, mDate, mStatus, mSubtotal, mShippingTotal, mDiscount, mTax, mGrandTotal,
            mShippingAddress, mShippingMethod, mPayment, mCustomer, mCancel;
    /**
     * Image options shared by every item row: a placeholder while loading, for an empty URL and on
     * failure, a disk cache, RGB_565 bitmaps at 2 bytes per pixel instead of 4, and a 1000 ms
     * fade-in.
     */
    DisplayImageOptions options;

    /**
     * Called when the user cancels the ProgressHUD, because showProgress passes this fragment as
     * its cancel listener. Only the dialog closes; the request still runs and its callback still
     * fills the screen.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.place_holder)
                .showImageOnFail(R.drawable.place_holder)
                .showImageOnLoading(R.drawable.place_holder)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(1000)).build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_full_description, container, false);
        // The arguments are read without a null check, so the fragment must be created with the
        // order id stored under the text of R.string.orderID.
        mOrderId = getArguments().getString(getResources().getString(R.string.orderID));

        mParent = (LinearLayout) rootView.findViewById(R.id.LinearLayout_orderdesc_parent);
        mItems = (LinearLayout) rootView.findViewById(R.id.LinearLayout_orderdesc_items);
        mNumber = (TextView) rootView.findViewById(R.id.TextView_orderdesc_number);
        mDate = (TextView) rootView.findViewById(R.id.TextView_orderdesc_date);
        mStatus = (TextView) rootView.findViewById(R.id.TextView_orderdesc_status);
        mSubtotal = (TextView) rootView.findViewById(R.id.TextView_orderdesc_subtotal);
        mShippingTotal = (TextView) rootView.findViewById(R.id.TextView_orderdesc_shippingtotal);
        mDiscount = (TextView) rootView.findViewById(R.id.TextView_orderdesc_discount);
        mTax = (TextView) rootView.findViewById(R.id.TextView_orderdesc_tax);
        mGrandTotal = (TextView) rootView.findViewById(R.id.TextView_orderdesc_grandtotal);
        mShippingAddress = (TextView) rootView.findViewById(R.id.TextView_orderdesc_shippingaddress);
        mShippingMethod = (TextView) rootView.findViewById(R.id.TextView_orderdesc_shippingmethod);
        mPayment = (TextView) rootView.findViewById(R.id.TextView_orderdesc_payment);
        mCustomer = (TextView) rootView.findViewById(R.id.TextView_orderdesc_customer);
        mCancel = (TextView) rootView.findViewById(R.id.TextView_orderdesc_cancel);
        // Cancel checks the connection first. Offline it only shows a snackbar, and no request is
        // sent.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Webservices.isInternetOn(getActivity())) {
                    cancelOrder();
                } else {
                    CommonMethods.getInstance().displaySnackBar(getActivity(), getResources().getString(R.string.internet_error), rootView);
                }
            }
        });

        // The details stay hidden until a successful reply fills them.
        if (Webservices.isInternetOn(getActivity())) {
            getOrderInfo();
        } else {
            CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
        }
        return rootView;
    }

    /** order_id, cust_id and salt: the parameters of both orderInfo and cancelOrder. */
    private RequestParams orderParams() {
        RequestParams param = new RequestParams();
        param.add("order_id", mOrderId);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");
        return param;
    }

    /**
     * A failure to show the dialog, such as a missing activity, is only logged, and the request is
     * still sent.
     */
    private void showProgress() {
        try {
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null and isShowing checks cover a dialog that never appeared or that the user already
     * cancelled.
     */
    private void dismissProgress() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /** The reply's "response" text when its resultText says "fail", otherwise null. */
    private String failText(String reply) throws Exception {
        // Throws if the reply is not JSON or has no return-code object. Both callers catch that
        // and fall back to CommonMethods.handleMyException.
        JSONObject json = new JSONObject(reply);
        // The key of the return-code object comes from SliderCategoryConst. resultText is compared
        // ignoring case, so "FAIL" also counts.
        if (json.getJSONObject(SliderCategoryConst.getinstance().returnCode).getString("resultText").equalsIgnoreCase("fail")) {
            // optString gives "" when "response" is missing, so a fail reply without text still
            // returns non-null and shows an empty snackbar.
            return json.optString("response");
        }
        return null;
    }

    void getOrderInfo() {
        showProgress();
        CommonMethods.getInstance().e("", "orderInfo API-> " + WebServices_Url.WebServiceUrl + "orderInfo");
        APIHandler.getInstance().getOrderSummary(WebServices_Url.WebServiceUrl + "orderInfo", orderParams(), new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                dismissProgress();
                // The reply may arrive after the user left the screen.
                if (!isAdded()) {
                    return;
                }
                try {
                    // The raw body is decoded as UTF-8 before the fail check and the Gson parse
                    // both use it.
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "orderInfo response-> " + str);
                    String fail = failText(str);
                    if (fail != null) {
                        CommonMethods.getInstance().displaySnackBar(getActivity(), fail, rootView);
                        return;
                    }
                    OrderInfo_API_Response info = new Gson().fromJson(str, OrderInfo_API_Response.class);
                    // An order is shown only when result is 1 and resultText is "success" in any
                    // case. Any other parsed reply gets the generic error handling.
                    if (info.getReturnCode().getResult() == 1 && info.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        updateUI(info.getResponse());
                    } else {
                        CommonMethods.handleMyException(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethods.handleMyException(getActivity());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                dismissProgress();
                CommonMethods.getInstance().e("", "orderInfo failure statusCode-> " + statusCode);
                // After the fragment is detached getActivity can be null, so the error handler
                // runs only while it is added.
                if (isAdded()) {
                    CommonMethods.handleMyException(getActivity());
                }
            }
        });
    }

    void cancelOrder() {
        showProgress();
        CommonMethods.getInstance().e("", "cancelOrder API-> " + WebServices_Url.WebServiceUrl + "cancelOrder");
        // Uses the same API call and parameters as getOrderInfo; only the endpoint name differs.
        APIHandler.getInstance().getOrderSummary(WebServices_Url.WebServiceUrl + "cancelOrder", orderParams(), new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                dismissProgress();
                if (!isAdded()) {
                    return;
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "cancelOrder response-> " + str);
                    String fail = failText(str);
                    if (fail != null) {
                        CommonMethods.getInstance().displaySnackBar(getActivity(), fail, rootView);
                        return;
                    }
                    CancelOrder_APiResponse cancel = new Gson().fromJson(str, CancelOrder_APiResponse.class);
                    // The reply's response field holds a boolean, and both it and result == 1 are
                    // needed. Otherwise a "cancel failed" snackbar is shown and the order is not
                    // reloaded.
                    if (cancel.getReturnCode().getResult() == 1 && cancel.getResponse()) {
                        CommonMethods.getInstance().displaySnackBar(getActivity(), getResources().getString(R.string.orderdesc_cancelled), rootView);
                        // Reloading sends the order through updateUI again. If the new status is
                        // no longer pending or processing, the cancel button is hidden.
                        getOrderInfo();
                    } else {
                        CommonMethods.getInstance().displaySnackBar(getActivity(), getResources().getString(R.string.orderdesc_cancel_failed), rootView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethods.handleMyException(getActivity());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                dismissProgress();
                CommonMethods.getInstance().e("", "cancelOrder failure statusCode-> " + statusCode);
                if (isAdded()) {
                    CommonMethods.handleMyException(getActivity());
                }
            }
        });
    }

    void updateUI(OrderInfo_API_Response.ResponseEntity order) {
        String symbol = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol));
        // The currency prefix is the stored symbol plus a space, or nothing when no symbol is
        // stored; for example "$" and subtotal "12.50" show as "$ 12.50".
        String currency = symbol == null ? "" : symbol + " ";

        mNumber.setText(getString(R.string.orderdesc_order_number, order.getOrder_id()));
        mDate.setText(getString(R.string.orderdesc_placed_on, order.getCreated()));
        mStatus.setText(getString(R.string.orderdesc_status, order.getStatus()));

        // updateUI also runs again after a cancel, so the old rows must be cleared first, or each
        // reload would add the items a second time.
        mItems.removeAllViews();
        // A null item list leaves the item area empty.
        if (order.getItems() != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (OrderInfo_API_Response.ResponseEntity.ItemsEntity item : order.getItems()) {
                // Inflated with attachToRoot false so the row gets its layout parameters from
                // mItems; addView below attaches it.
                View row = inflater.inflate(R.layout.view_orderdesc_item, mItems, false);
                ((TextView) row.findViewById(R.id.TextView_orderdesc_itemname)).setText(item.getName());
                ((TextView) row.findViewById(R.id.TextView_orderdesc_itemsku)).setText(getString(R.string.orderdesc_item_sku, item.getSku()));
                ((TextView) row.findViewById(R.id.TextView_orderdesc_itemqty)).setText(getString(R.string.orderdesc_item_qty, item.getQty(), currency + item.getUnit_price()));
                ((TextView) row.findViewById(R.id.TextView_orderdesc_itemprice)).setText(currency + item.getFinal_price());
                // The image loads asynchronously with the shared options, so a missing URL or a
                // failed load shows the placeholder.
                ImageLoader.getInstance().displayImage(item.getImg_url(), (ImageView) row.findViewById(R.id.ImageView_orderdesc_item), options);
                mItems.addView(row);
            }
        }

        // The amounts are shown exactly as the server sends them, with only the currency prefix
        // added.
        mSubtotal.setText(currency + order.getSubtotal());
        mShippingTotal.setText(currency + order.getShipping_total());
        mDiscount.setText(currency + order.getDiscount());
        mTax.setText(currency + order.getTax());
        mGrandTotal.setText(currency + order.getGrand_total());

        OrderInfo_API_Response.ResponseEntity.ShippingAddressEntity address = order.getShipping_address();
        // Name, street, city with state, country id and phone go on separate lines. A missing
        // address shows nothing, and blank parts leave no empty lines.
        mShippingAddress.setText(address == null ? "" : lines(
                join(address.getFirstname(), address.getLastname()), address.getStreet(),
                join(address.getCity(), address.getState()), address.getCountry_id(), address.getTelephone()));
        mShippingMethod.setText(order.getShipping_description());
        // Payment and customer may be absent from the reply, and each then shows an empty field.
        mPayment.setText(order.getPayment() == null ? "" : order.getPayment().getMethod_name());
        OrderInfo_API_Response.ResponseEntity.CustomerInfoEntity customer = order.getCustomer_info();
        mCustomer.setText(customer == null ? "" : lines(join(customer.getFirstname(), customer.getLastname()), customer.getEmail()));

        // Only orders not yet shipped or completed can be cancelled.
        boolean cancellable = "pending".equalsIgnoreCase(order.getStatus()) || "processing".equalsIgnoreCase(order.getStatus());
        mCancel.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // Shown only after every field is filled, so a failed or partial load never shows stale or
        // empty details.
        mParent.setVisibility(View.VISIBLE);
    }

    /** The non-empty parts separated by a space, e.g. "Jane Doe". */
    private static String join(String... parts) {
        return glue(" ", parts);
    }

    /** The non-empty parts, one per line. */
    private static String lines(String... parts) {
        return glue("\n", parts);
    }

    /**
     * Skips null and blank parts, trims the rest and puts the separator only between kept parts.
     * For example, join(" Jane", null, "Doe ") gives "Jane Doe", and parts that are all blank give
     * "".
     */
    private static String glue(String separator, String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.trim().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }
}
