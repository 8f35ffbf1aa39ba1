/*
 * Shows the customer's orders as rows built in code. When the view is created it checks
 * connectivity and requests the first orderList page. A reply with result 1 and text success adds
 * a header per order into one container, each followed by one row per product. Tapping view-more
 * requests the next page and appends its rows. Both loads share mResponse, whose more value gates
 * view-more, and mProgressHUD, which is closed when a reply arrives. Parse errors and network
 * failures show a popup whose OK finishes the host activity, and a View Order tap sends the order
 * id to the host activity through ViewOrderListener.
 */
package com.peltebex.app.activity.order_details;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.peltebex.app.API.orderListAPi.ApiOrderListResponse;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.ProgressHUD;
import com.peltebex.app.customClasses.Rounded_ImageView;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.model.OrdersDetailModel;
import com.peltebex.app.utils.CommonMethods;
import com.peltebex.app.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * It is passed to the progress dialog as its cancel listener, so cancelling the dialog runs
 * onCancel below.
 */
public class OrdersDetailFragment extends Fragment implements DialogInterface.OnCancelListener {

    /**
     * Inflated in onCreateView and kept so the list containers can be looked up from it.
     */
    View rootView = null;
    private ProgressHUD mProgressHUD;
    private List<OrdersDetailModel> mOrdersDetailList = new ArrayList<>();

    private LinearLayout mLinearLayout_OrderList_parent, mParent;
    private LinearLayout mLinearLayout_orderheader;
    private ViewOrderListener mListener;
    /**
     * Next page to request through view-more. The first load sends no page_no, so the first extra
     * page is 2. Each successful paged reply adds one, so taps send 2, then 3, then 4. A failed or
     * rejected reply leaves it unchanged, so the next tap repeats the same page.
     */
    private int page_number = 2;

    /**
     * Only closes the dialog. Nothing here cancels the request, so its callback still runs and
     * renders when the reply arrives.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Filled by the generated binder in ButterKnife.bind and set back to null in onDestroyView. It
     * is made visible when a reply carries no orders.
     */
    @Bind(R.id.TextView_noOrder_toView)
    TextView mTextView_noOrder_toView;
    /**
     * Looked up by hand in onCreateView, while ButterKnife binds its click. Its visibility follows
     * the more value of each rendered reply.
     */
    private LinearLayout mLinearLayout_ViewMore;

    /**
     * Fetches the next page only when the stored reply's more value is non-zero. It reads
     * mResponse directly, so a reply must already have been stored by an earlier load. A more of 0
     * makes the tap do nothing, while the row itself is shown only when more is exactly 1.
     */
    @OnClick(R.id.LinearLayout_ViewMore)
    void viewmore() {
        if (mResponse.getResponse().getMore() != 0) {
            getOrderListWithPage(String.valueOf(page_number));
        }
    }

    // DisplayImageOptions
    DisplayImageOptions options;

    /**
     * Implemented by the host activity, which receives the trimmed order id when a View Order
     * button is tapped.
     */
    public interface ViewOrderListener {
        public void onViewOrderClick(String Orderid);
    }

    /**
     * Creates the fragment with no arguments; all of its content comes from the network load
     * started in onCreateView.
     */
    public static OrdersDetailFragment newInstance() {
        OrdersDetailFragment orderdetail = new OrdersDetailFragment();
        if (orderdetail == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }
        return orderdetail;

    }

    /**
     * Builds the image options once per fragment instance; the null check keeps an existing set if
     * onCreate runs again on the same object.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (options == null) {
            // Product images show place_holder while loading, on failure and for an empty URL, and
            // the view is reset to it before each load. Images are cached on disk and decoded as
            // RGB_565, which uses two bytes per pixel instead of four. They are scaled to exactly
            // fill the target, rotated by EXIF data and faded in over 1000 ms.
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

    }

    /**
     * Inflates the layout, binds the ButterKnife field and click, looks up the containers and
     * casts the host activity to ViewOrderListener. The cast throws ClassCastException if the
     * activity does not implement the interface. The first load starts only after this, because
     * the response callback writes into these views.
     */
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_orderscreen, container, false);

        ButterKnife.bind(this, rootView);

        mLinearLayout_OrderList_parent = (LinearLayout) rootView.findViewById(R.id.LinearLayout_OrderList_parent);
        mLinearLayout_orderheader = (LinearLayout) rootView.findViewById(R.id.LinearLayout_orderheader);
        mParent = (LinearLayout) rootView.findViewById(R.id.LinearLayout_parent);
        mLinearLayout_ViewMore = (LinearLayout) rootView.findViewById(R.id.LinearLayout_ViewMore);
        mListener = (ViewOrderListener) getActivity();


        // When online, the content parent stays hidden until a successful reply makes it visible.
        // When offline, it is shown at once with no rows and a toast, and no request is made, so
        // the list stays empty until the view is created again.
        if (Webservices.isInternetOn(getActivity())) {

            mParent.setVisibility(View.GONE);
            getOrderList();

        } else {
            mParent.setVisibility(View.VISIBLE);
            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the ButterKnife-bound TextView before the view hierarchy is released.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Loads the first page. It shows the progress dialog, posts the customer id and salt to the
     * orderList endpoint, and on a successful reply replaces all rows with the new ones.
     */
    void getOrderList() {

        // If the dialog fails to show, the error is only logged and the request is still sent.
        try {
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // uid is added only when a non-null, non-empty customer id is stored; otherwise the
        // request carries only the salt.
        if (!(SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)) == null) && !(SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
            param.add("uid", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)));
        }
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "orderList API-> " + WebServices_Url.WebServiceUrl + "orderList");

        // The callbacks touch views and call getActivity, so they assume the fragment is still
        // attached and its view still exists when the reply arrives.
        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "orderList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                String str;
                try {
                    // The dialog is closed before decoding so it is not left open when decoding or
                    // rendering throws.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    // The body is decoded as UTF-8 text, which Gson then maps onto
                    // ApiOrderListResponse.
                    str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        // Unlike the paged load, this stores the parsed reply in mResponse before
                        // checking its result, so even a rejected reply decides what viewmore does
                        // next.
                        mResponse = gson.fromJson(str, ApiOrderListResponse.class);

                        // Rows are rendered only when result is 1 and the result text equals
                        // success, ignoring case. Any other reply changes no view, so the parent
                        // stays hidden and no popup appears.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                            mParent.setVisibility(View.VISIBLE);
                            CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done inside fragment");
                            // An empty order list shows the no-order message and leaves the
                            // container and the view-more state unchanged.
                            if (mResponse.getResponse().getOrder().size() == 0) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done");
                                mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                            } else {
                                // Starts from an empty container before this page's rows are
                                // added.
                                mLinearLayout_OrderList_parent.removeAllViewsInLayout();
                                // For each order a header row is added, then one row per product.
                                // For example, orders holding 3 and 1 products add 2 headers and 4
                                // product rows, 6 children in that order.
                                for (int i = 0; i < mResponse.getResponse().getOrder().size(); i++) {

                                    String Orderid = mResponse.getResponse().getOrder().get(i).getOrder_id();
                                    String OrderDate = mResponse.getResponse().getOrder().get(i).getCreated_at();

                                    insertProductHead(OrderDate, Orderid);

                                    // An order with no products still gets its header row.
                                    if (mResponse.getResponse().getOrder().get(i).getProducts().size() > 0) {

                                        int totalProducts = mResponse.getResponse().getOrder().get(i).getProducts().size();

                                        for (int j = 0; j < totalProducts; j++) {

                                            String id = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getId();
                                            String name = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getName();
                                            String price = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getPrice();
                                            // The status comes from the order, not the product, so
                                            // every row under one header shows the same status.
                                            String status = mResponse.getResponse().getOrder().get(i).getStatus();
                                            String imgurl = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getImage();

                                            insertOrderSummary(id, name, price, status, imgurl);

                                        }

                                    }

                                }

                                // View-more is shown only when more equals 1; any other value
                                // hides it.
                                if (mResponse.getResponse().getMore() == 1) {
                                    mLinearLayout_ViewMore.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearLayout_ViewMore.setVisibility(View.GONE);
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while reading or rendering the reply, such as a missing
                        // field dereferenced above, shows the error popup instead of propagating.
                        handleMyException(getActivity());

                    }


                } catch (Exception e) {
                    // Catches what the inner block does not cover, such as the UTF-8 decoding or
                    // the dialog check throwing.
                    handleMyException(getActivity());
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Last reply stored by either load; viewmore reads its more value to decide whether to fetch.
     */
    ApiOrderListResponse mResponse;
    /**
     * Recreated for every reply before parsing; it carries nothing from one request to the next.
     */
    Gson gson;

    /**
     * Loads one further page with the given page number and appends its rows under the existing
     * ones. page_number advances only after a reply passes the result check.
     */
    void getOrderListWithPage(String page) {

        try {
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        if (!(SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)) == null) && !(SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
            param.add("uid", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)));
            // page_no is sent only together with uid, so without a stored customer id the
            // parameters match those of the first load.
            param.add("page_no", page);
        }
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "orderList API-> " + WebServices_Url.WebServiceUrl + "orderList");

        handler.getOrderSummary(WebServices_Url.WebServiceUrl + "orderList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                String str;
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        // The reply is held in a local and copied to mResponse only after it
                        // passes the result check, so a rejected page keeps the previous reply and
                        // the current page number.
                        ApiOrderListResponse reply = gson.fromJson(str, ApiOrderListResponse.class);

                        if (reply.getReturnCode().getResult() == 1 && reply.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mResponse = reply;

                            mParent.setVisibility(View.VISIBLE);
                            // This advances before rendering, so even a page with no orders moves
                            // the counter on.
                            page_number++;
                            CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done inside fragment");
                            // An empty page shows the no-order message, and rows already listed
                            // stay in place.
                            if (mResponse.getResponse().getOrder().size() == 0) {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done");
                                mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                            } else {
                                // Further pages are appended below the rows already shown
                                for (int i = 0; i < mResponse.getResponse().getOrder().size(); i++) {

                                    String Orderid = mResponse.getResponse().getOrder().get(i).getOrder_id();
                                    String OrderDate = mResponse.getResponse().getOrder().get(i).getCreated_at();

                                    insertProductHead(OrderDate, Orderid);

                                    if (mResponse.getResponse().getOrder().get(i).getProducts().size() > 0) {

                                        int totalProducts = mResponse.getResponse().getOrder().get(i).getProducts().size();

                                        for (int j = 0; j < totalProducts; j++) {

                                            String id = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getId();
                                            String name = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getName();
                                            String price = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getPrice();
                                            String status = mResponse.getResponse().getOrder().get(i).getStatus();
                                            String imgurl = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getImage();

                                            insertOrderSummary(id, name, price, status, imgurl);

                                        }

                                    }

                                }

                                // The new reply's more value controls view-more, so the row hides
                                // once a page reports a value other than 1.
                                if (mResponse.getResponse().getMore() == 1) {
                                    mLinearLayout_ViewMore.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearLayout_ViewMore.setVisibility(View.GONE);
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Errors while reading or rendering a page show the popup, and any rows
                        // added before the error remain.
                        handleMyException(getActivity());
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    handleMyException(getActivity());
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                // Handled as in the first load. page_number is not changed, so the next tap asks
                // for this page again.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Appends an order header as a horizontal row. Its weights of 0.7 and 0.3 out of a 1.0 sum
     * split the width into a date-and-id column and a View Order button column.
     */
    void insertProductHead(String orderdate, final String OrderId) {

        LinearLayout Subparent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        SubparentParam.setMargins(0, 20, 0, 0);
        Subparent.setLayoutParams(SubparentParam);
        Subparent.setPadding(15, 15, 15, 15);
        Subparent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        Subparent.setOrientation(LinearLayout.HORIZONTAL);
        Subparent.setWeightSum(1.0f);
        Subparent.setBackgroundColor(getActivity().getResources().getColor(R.color.orderscreen_bg));

        // inner linearlayout
        LinearLayout OrderIdParent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams OrderParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f);
        OrderIdParent.setLayoutParams(OrderParam);
        OrderIdParent.setOrientation(LinearLayout.VERTICAL);

        // inner Textview for order date
        TextView tvOrderDate = new TextView(getActivity());
        LinearLayout.LayoutParams OrderDateTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOrderDate.setLayoutParams(OrderDateTextParam);
        tvOrderDate.setPadding(15, 5, 0, 5);
        tvOrderDate.setText(orderdate);
        tvOrderDate.setSingleLine(true);
        tvOrderDate.setTextSize(13);
        tvOrderDate.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvOrderDate.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        OrderIdParent.addView(tvOrderDate);

        // inner Textview for Order ID title
        TextView tvOrderId = new TextView(getActivity());
        LinearLayout.LayoutParams OrderIDTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOrderId.setLayoutParams(OrderIDTextParam);
        tvOrderId.setPadding(15, 5, 0, 5);
        tvOrderId.setText(OrderId);
        tvOrderId.setSingleLine(true);
        tvOrderId.setTextSize(13);
        tvOrderId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvOrderId.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvOrderId.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        OrderIdParent.addView(tvOrderId);
        Subparent.addView(OrderIdParent);

        LinearLayout ViewOrderParent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams CancelOrderParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f);
        ViewOrderParent.setLayoutParams(CancelOrderParams);
        CancelOrderParams.setMargins(0, 0, 5, 0);
        ViewOrderParent.setOrientation(LinearLayout.VERTICAL);
        ViewOrderParent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        // inner Textview for view order
        final TextView tvViewOrder = new TextView(getActivity());
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvViewOrder.setLayoutParams(textParam1);
        tvViewOrder.setPadding(15, 10, 15, 10);
        tvViewOrder.setText("View Order");
        tvViewOrder.setSingleLine(true);
        tvViewOrder.setTextSize(13);
        // The order id travels in the button's tag, and the click reads it back from the tapped
        // view.
        tvViewOrder.setTag(OrderId);
        tvViewOrder.setGravity(Gravity.RIGHT);
        tvViewOrder.setTextColor(getActivity().getResources().getColor(R.color.white));
        tvViewOrder.setBackground(getActivity().getResources().getDrawable(R.drawable.primarydark_btn_shape));
        tvViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is trimmed before being passed on, so spaces around the id in the reply
                // are dropped.
                String Tag = v.getTag().toString().trim();
                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>", "" + Tag);
                mListener.onViewOrderClick(Tag);

            }
        });
        ViewOrderParent.addView(tvViewOrder);
        Subparent.addView(ViewOrderParent);

        // Headers and product rows go into the same container in call order, so each product row
        // belongs to the nearest header above it.
        mLinearLayout_OrderList_parent.addView(Subparent);

    }

    /**
     * Appends one product row under the last header added. It is an outer row holding a
     * card-shaped row whose weights of 0.3, 0.4 and 0.3 split it into image, name-and-status and
     * price columns.
     */
    private void insertOrderSummary(String ProdID, String name, String price, String status, String imgurl) {
        // Main Product parent Top inner linearlayout Inner
        LinearLayout parentOuter = new LinearLayout(getActivity());
        LinearLayout.LayoutParams parentParamOuter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamOuter.setMargins(0, 0, 0, 0);
        // The outer and inner rows both keep a minimum height of 150 pixels, which leaves room for
        // the 140-pixel image even when the text is short.
        parentOuter.setMinimumHeight(150);
        parentOuter.setLayoutParams(parentParamOuter);
        parentOuter.setOrientation(LinearLayout.HORIZONTAL);
        parentOuter.setWeightSum(1.0f);
        parentOuter.setTag(ProdID);
        parentOuter.setBackgroundColor(getActivity().getResources().getColor(R.color.orderscreen_bg));

        // Main Product parent Top inner linearlayout
        LinearLayout parent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(20, 5, 20, 20);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setPadding(15, 15, 15, 15);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1.0f);
        parent.setTag(ProdID);
        parent.setBackground(getActivity().getResources().getDrawable(R.drawable.cart_row_item_shape));

        // Product image Inner linear
        LinearLayout RoundedParent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams parentParamRonded = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setOrientation(LinearLayout.VERTICAL);
        RoundedParent.setGravity(Gravity.CENTER);

        // Product Inner imageview
        Rounded_ImageView roundedImageview = new Rounded_ImageView(getActivity());
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(0, 0, 0, 0);
        // demo_img is set first. The loader then replaces it with its loading placeholder and
        // later with the fetched picture, or with place_holder on failure.
        roundedImageview.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.demo_img));
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);

        // Setting Product image with Image loader
        ImageLoader.getInstance().displayImage(imgurl, roundedImageview, options, new ImageLoadingListener() {
            // The listener callbacks are empty, so the options alone decide what is shown on
            // start, failure and completion.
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
        parent.addView(RoundedParent);

        // Product details text information (title and status) inner linear
        LinearLayout TextInfoParent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextInfoParent.setGravity(Gravity.CENTER);

        // inner Textview for product title
        TextView tvTiltle = new TextView(getActivity());
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(10, 5, 0, 5);
        tvTiltle.setText(name);
        tvTiltle.setSingleLine(true);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Long names are cut to one line ending in an ellipsis; the status and price lines are
        // single-line without one.
        tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
        tvTiltle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(getActivity().getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);

        // inner Textview for order status
        TextView tvQuantity = new TextView(getActivity());
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setPadding(10, 5, 0, 5);
        tvQuantity.setText(status);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getActivity().getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvQuantity);

        parent.addView(TextInfoParent);

        // Product details Price inner linear
        LinearLayout PriceInfoParent = new LinearLayout(getActivity());
        LinearLayout.LayoutParams parentParamPriceInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);

        // inner price
        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setPadding(10, 5, 0, 5);
        // Reads the currency symbol from shared preferences for each row, then adds a space and
        // the price string as received. For example, the symbol $ and the price 12.50 give "$
        // 12.50".
        tv.setText("" + SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        tv.setPadding(0, 0, 15, 0);
        tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(getActivity().getResources().getColor(R.color.app_textcolor));
        PriceInfoParent.addView(tv);
        parent.addView(PriceInfoParent);

        parentOuter.addView(parent);

        mLinearLayout_OrderList_parent.addView(parentOuter);
    }


    // Shows the error popup; OK closes the screen
    public void handleMyException(Context ct) {
        // CommonMethods returns the popup's view so the OK button can be wired here. Every call
        // shown passes the host activity as the context.
        View view = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        TextView TextView_OK = (TextView) view.findViewById(R.id.Textview_OK);
        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, then the activity finishes and its back stack is
                // popped, so getActivity must still return the activity when OK is tapped.
                CommonMethods.closeAlertPopupWindowException();
                getActivity().finish();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }


}
