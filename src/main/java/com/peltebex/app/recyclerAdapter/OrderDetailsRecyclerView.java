/*
 * Binds a list of orders from an ApiOrderListResponse into RecyclerView rows. Each row shows the
 * order's date and id, plus one line built in code for each product. onCreateViewHolder inflates
 * view_orderscreen, and onBindViewHolder fills the header and calls insertOrderSummary once per
 * product, which appends an image, name and price line to the product container. That container is
 * the adapter field mLinearLayout_OrderList_parent, which the ViewHolder constructor and
 * onBindViewHolder both overwrite, so the rows land in whichever holder was pointed at last.
 * Tapping the view-order button reports the order id to the hosting Context through
 * ViewOrderListener.
 */
package com.peltebex.app.recyclerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.orderListAPi.ApiOrderListResponse;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.Rounded_ImageView;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;

/**
 * <p>Orders Details</p>
 * <p> Order details shown in this class</p>
 */
public class OrderDetailsRecyclerView extends RecyclerView.Adapter<OrderDetailsRecyclerView.ViewHolder>{
    Context mContext;
    /**
     * Whole API payload; each bind, each click and getItemCount index into
     * getResponse().getOrder() by adapter position.
     */
    com.peltebex.app.API.orderListAPi.ApiOrderListResponse mResponse;
    /**
     * Shared target for insertOrderSummary, holding the product container of the holder most
     * recently created or bound rather than one per row.
     */
    private LinearLayout mLinearLayout_OrderList_parent;
    ViewOrderListener mListener;
    private boolean isLoadingDone = false;
    /**
     * Image options for product thumbnails, built in the constructor and reused for every row.
     */
    DisplayImageOptions options;

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mOrderPlacedDate,mOrderId,mViewOrder;
        private LinearLayout mLinearLayout_orderheader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mOrderPlacedDate = (TextView) itemView.findViewById(R.id.order_madedate);
            mOrderId = (TextView) itemView.findViewById(R.id.order_id);
            // Writes the adapter-level field, not a holder field; onBindViewHolder reassigns it
            // before adding rows, so the value set here is replaced at bind time.
            mLinearLayout_OrderList_parent = (LinearLayout) itemView.findViewById(R.id.LinearLayout_OrderList_parent);
            mViewOrder = (TextView) itemView.findViewById(R.id.btn_vieworder);
            mLinearLayout_orderheader = (LinearLayout) itemView.findViewById(R.id.LinearLayout_orderheader);
        }
    }

    public OrderDetailsRecyclerView(Context mContext, ApiOrderListResponse mResponse) {
        this.mContext = mContext;
        this.mResponse = mResponse;

        // The Context passed in must implement ViewOrderListener, otherwise this cast throws
        // ClassCastException at construction.
        mListener = (ViewOrderListener)this.mContext;

        // options has no initializer, so it is null here and each adapter builds its own set: the
        // place_holder drawable for an empty URL, a failure and while loading, disk caching, exact
        // scaling, RGB_565 bitmaps and a 1000 ms fade-in.
        if(options==null){
            options=new DisplayImageOptions.Builder()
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

    @Override
    public OrderDetailsRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_orderscreen,parent,false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(OrderDetailsRecyclerView.ViewHolder holder, final int position) {
        // A null response leaves the holder untouched, including its click listener.
        if(mResponse!=null) {

            // Only orders with at least one product get their date, id and product rows written.
            if(mResponse.getResponse().getOrder().get(position).getProducts().size()>0){
                holder.mOrderPlacedDate.setText(mResponse.getResponse().getOrder().get(position).getCreated_at());
                holder.mOrderId.setText(mResponse.getResponse().getOrder().get(position).getOrder_id());

                if(mResponse.getResponse().getOrder().get(position).getProducts().size()>0) {
                    int totalProducts =  mResponse.getResponse().getOrder().get(position).getProducts().size();
                        // Points the shared field at this holder's container so the
                        // insertOrderSummary calls below append to this row.
                        mLinearLayout_OrderList_parent = (LinearLayout) holder.itemView.findViewById(R.id.LinearLayout_OrderList_parent);
                        // Clears rows left from an earlier binding of a recycled holder; without
                        // it, each rebind would stack another copy of the product rows.
                        mLinearLayout_OrderList_parent.removeAllViewsInLayout();
                    for (int i = 0; i < totalProducts; i++) {
                        String id = mResponse.getResponse().getOrder().get(position).getProducts().get(i).getId();
                        String name = mResponse.getResponse().getOrder().get(position).getProducts().get(i).getName();
                        String price = mResponse.getResponse().getOrder().get(position).getProducts().get(i).getPrice();
                        // Status comes from the order, not the product, so every row of one order
                        // shows the same status text.
                        String status = mResponse.getResponse().getOrder().get(position).getStatus();
                        String imgUrl = mResponse.getResponse().getOrder().get(position).getProducts().get(i).getImage();
                        CommonMethods.getInstance().e("", "Total Products inside-> " + mResponse.getResponse().getOrder().get(position).getProducts().size());
                        CommonMethods.getInstance().e("", "Total Products inside-> " + mResponse.getResponse().getOrder().get(position).getProducts().get(i).getName());

                        // Arguments are positional: product id, name, price, order status, then
                        // image URL.
                        insertOrderSummary(id, name, price, status, imgUrl);
                    }
                }
            }


            // Set even when the order has no products; the position is captured and the order id
            // is looked up again at click time.
            holder.mViewOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onViewOrderClick(mResponse.getResponse().getOrder().get(position).getOrder_id());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per order, counting orders that have no products.
        return mResponse.getResponse().getOrder().size();
    }



    /**
     * Builds one horizontal row of three weighted columns out of a weight sum of 1: 0.3 for the
     * image, 0.4 for name and status, 0.3 for price. It then appends the row to
     * mLinearLayout_OrderList_parent. Sizes such as the 15 margin, 150 minimum height and 140
     * image bounds are raw pixels, and the product id is stored as the row's view tag.
     */
    private  void insertOrderSummary(String ProdID,String name,String price,String status,String imgUrl) {

        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 15, 0, 15);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1);
        parent.setTag(ProdID);
        parent.setBackground(mContext.getResources().getDrawable(R.drawable.cart_row_item_shape));

        LinearLayout RoundedParent = new LinearLayout(mContext);
        // Width 0 with a weight lets the weight alone set the column width, here 30% of the row.
        LinearLayout.LayoutParams parentParamRonded=new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT,0.3f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setOrientation(LinearLayout.VERTICAL);
        RoundedParent.setGravity(Gravity.CENTER);

        Rounded_ImageView roundedImageview=new Rounded_ImageView(mContext);
        LinearLayout.LayoutParams imageParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0,0, 0 ,0);
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(0,0,0,0);
        // demo_img is only the initial drawable; the loader call below replaces it with the
        // options' placeholder and then with the downloaded image.
        roundedImageview.setImageDrawable(mContext.getResources().getDrawable(R.drawable.demo_img));
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);

        // Loads asynchronously into roundedImageview with the adapter's options; the listener
        // callbacks take no action.
        ImageLoader.getInstance().displayImage(imgUrl, roundedImageview,options,new ImageLoadingListener() {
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

        LinearLayout TextInfoParent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParamTextInfo=new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT,0.4f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextInfoParent.setGravity(Gravity.CENTER);

        TextView tvTiltle=new TextView(mContext);
        LinearLayout.LayoutParams textParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(10,5,0,5);
        tvTiltle.setText(name);
        tvTiltle.setSingleLine(true);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTiltle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);

        TextView tvQuantity=new TextView(mContext);
        LinearLayout.LayoutParams textParam1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setPadding(10,5,0,5);
        // tvQuantity carries the order status string passed in, not a quantity.
        tvQuantity.setText(status);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvQuantity);
        parent.addView(TextInfoParent);



        LinearLayout PriceInfoParent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParamPriceInfo=new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT,0.3f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);


        TextView tv=new TextView(mContext);
        LinearLayout.LayoutParams textParam2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setPadding(10,5,0,5);
        // The currency symbol is read from shared preferences under the key given by the
        // CurrencySymbol string resource and joined to the price with a space, so symbol "$" and
        // price "25.00" give "$ 25.00".
        tv.setText(""+  SharedPreferencesHandler.getStringValues(mContext,mContext.getResources().getString(R.string.CurrencySymbol))+" "+price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        // This replaces the padding set a few lines above, leaving only 15 px on the right.
        tv.setPadding(0,0,15,0);
        tv.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        tv.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));

        PriceInfoParent.addView(tv);

        parent.addView(PriceInfoParent);
        // Appends to whatever container the shared field points to, which onBindViewHolder has
        // just set.
        mLinearLayout_OrderList_parent.addView(parent);

    }


    /**
     * Implemented by the Context given to the constructor; receives the order id of the row whose
     * button was tapped.
     */
    public interface ViewOrderListener{
        void onViewOrderClick(String orderId);
    }
}
