/*
 * Binds a list of ProductListModel items to product cards showing an image, a price pair, a stock
 * label and a star rating. onBindViewHolder reads one model by position and loads its image
 * through Universal Image Loader. It then picks the price display from the price and final-price
 * strings, and grouped or bundle products override that with HTML price text. Because holders are
 * recycled, the price branches set or clear the visibility, text and strike-through flag they
 * touch. Tapping a card passes its model to the hosting Context through ProductViewListener.
 */
package com.peltebex.app.recyclerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peltebex.app.API.productListingApi.ProductListModel;
import com.peltebex.app.R;
import com.peltebex.app.utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**<p>Product List Recycler view Adapter</p>
 */

public class ProductListRecyclerView extends RecyclerView.Adapter<ProductListRecyclerView.ViewHolder>{
    Context mContext;
    /**
     * The constructor replaces this with the caller's own list reference, not a copy, so later
     * edits to that list are what the adapter reads.
     */
    private List<ProductListModel> mProductList=new ArrayList<>();


    ProductViewListener mListener;
    public class ViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout mProductLayout;
        public ImageView mImage;
        public TextView mProductName,mPrice,mFinalPrice,mInStock;
        public RatingBar mRatingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mProductLayout = (LinearLayout) itemView.findViewById(R.id.product_layout);
            mImage = (ImageView) itemView.findViewById(R.id.productlist_image);
            mProductName = (TextView) itemView.findViewById(R.id.productlist_name);
            mPrice = (TextView) itemView.findViewById(R.id.productlist_price);
            mFinalPrice = (TextView) itemView.findViewById(R.id.productlist_finalprice);
            mInStock = (TextView)itemView.findViewById(R.id.productlist_instock);
            mRatingBar = (RatingBar)itemView.findViewById(R.id.ratingBar);

        }
    }

    public ProductListRecyclerView(Context mContext, List<ProductListModel> mProductList) {
        this.mContext = mContext;
        this.mProductList = mProductList;

        // The Context passed in must implement ProductViewListener, otherwise this cast throws
        // ClassCastException at construction.
        mListener=(ProductViewListener)mContext;
        // options is declared below with no initializer, so it is null here and always built: the
        // logo drawable for an empty URL, a failure and while loading, disk caching, power-of-two
        // downsampling, ALPHA_8 bitmaps and a 1000 ms fade-in.
        if(options==null){
            options=new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }
    }

    @Override
    public ProductListRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_productlist,parent,false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    DisplayImageOptions options;
    @Override
    public void onBindViewHolder(ProductListRecyclerView.ViewHolder holder, final int position) {

        if(mProductList!=null) {
            // Final so the click listener below captures the model for this position.
            final ProductListModel obj = mProductList.get(position);

            ImageLoader.getInstance().displayImage(obj.getImage(), holder.mImage,options,new ImageLoadingListener() {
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

            holder.mProductName.setText(obj.getName());
            // The struck-through comparison is drawn only when a final price is present. Without
            // one, the price views are cleared.
            if(obj.getFinal_price()!=null && !obj.getFinal_price().equalsIgnoreCase("")) {

                String actualPrice = obj.getPrice();
                String fprice = obj.getFinal_price();

                // Commas are stripped before parsing, so "1,299.00" becomes "1299.00". Price must
                // be non-null here, and any other non-numeric text makes Float.parseFloat throw
                // NumberFormatException.
                if (actualPrice.contains(",")) {
                    actualPrice = actualPrice.replace(",", "");
                }
                if (fprice.contains(",")) {
                    fprice = fprice.replace(",", "");
                }

                Float mFinalPrice =  Float.parseFloat(fprice);
                Float mPrice = Float.parseFloat(actualPrice);

                // For example, price "1,299.00" and final price "999.00" parse to 1299 and 999,
                // and since 999 < 1299 both are shown with the first struck through. An equal or
                // higher final price shows only the final price.
                if (mFinalPrice < mPrice) {
                    holder.mFinalPrice.setVisibility(View.VISIBLE);
                    holder.mPrice.setVisibility(View.VISIBLE);
                    holder.mPrice.setText(obj.getCurrency_symbol()+" "+obj.getPrice());
                    // The strike-through flag is OR-ed in here and cleared when the item has no
                    // discount.
                    holder.mPrice.setPaintFlags( holder.mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mFinalPrice.setText(obj.getCurrency_symbol()+" "+ obj.getFinal_price());
                    CommonMethods.getInstance().e("", "price if conditition-> " + obj.getFinal_price() + " name " + obj.getName());
                } else {
                    holder.mFinalPrice.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the view's space in the layout.
                    holder.mPrice.setVisibility(View.INVISIBLE);
                    holder.mPrice.setText("");
                    holder.mPrice.setPaintFlags( holder.mPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mFinalPrice.setText(obj.getCurrency_symbol()+" "+obj.getFinal_price());
                    CommonMethods.getInstance().e("", "price else conditition-> " + obj.getFinal_price() + " name " + obj.getName());
                }
            } else {
                holder.mPrice.setVisibility(View.INVISIBLE);
                holder.mPrice.setText("");
                holder.mPrice.setPaintFlags( holder.mPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mFinalPrice.setText("");
            }

            // getType_id() is called without a null check, so it must be non-null. For grouped
            // products the HTML price text replaces the final price set above, and mPrice is made
            // visible again with whatever text it already holds.
            if (!obj.getType_id().equalsIgnoreCase("") && obj.getType_id().equalsIgnoreCase("grouped")){
                holder.mFinalPrice.setText(Html.fromHtml(obj.getPrice_html()));
                holder.mFinalPrice.setTextSize(11);
                holder.mPrice.setVisibility(View.VISIBLE);
            }

            // Same HTML price override and visibility change as for grouped products.
            if (!obj.getType_id().equalsIgnoreCase("") && obj.getType_id().equalsIgnoreCase("bundle")){
                holder.mFinalPrice.setText(Html.fromHtml(obj.getPrice_html()));
                holder.mFinalPrice.setTextSize(11);
                holder.mPrice.setVisibility(View.VISIBLE);
            }

            // Only "true", ignoring case, counts as in stock, and any other non-null value shows
            // out of stock; a null value leaves the label as it was.
            if(obj.getIn_stock()!=null) {
                if (obj.getIn_stock().equalsIgnoreCase("true")) {

                    holder.mInStock.setText("In Stock");
                    holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.dark_green));
                } else {
                    holder.mInStock.setText("Out of Stock");
                    holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }


            String rate = obj.getRating();

            // The rating arrives as a string, and "true", "false" or an empty string are treated
            // as having no rating, so the bar is reset to zero.
            if (rate.equalsIgnoreCase("true") || rate.equalsIgnoreCase("false") || rate.equalsIgnoreCase("")) {

                holder.mRatingBar.setRating(0);
                CommonMethods.getInstance().e("", "rating-> " + rate+" is not in valid format");

            }else{
                // The rating is read as a percentage and scaled to five stars, so 80 gives 80 * 5
                // / 100 = 4.0 stars and 50 gives 2.5.
                float rating = Float.parseFloat(obj.getRating());
                float stars = (rating * 5) / 100;
                holder.mRatingBar.setRating(stars);
            }

            // Set again on every bind, so a recycled card reports the model it currently shows.
            holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductClick(obj);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Implemented by the Context given to the constructor; receives the model of the tapped card.
     */
    public interface ProductViewListener{
        void onProductClick(ProductListModel obj);
    }

}
