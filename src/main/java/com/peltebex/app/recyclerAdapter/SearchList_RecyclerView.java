/*
 * Shows search results as product rows in a RecyclerView, each with an image loaded through
 * Universal Image Loader, a name, a price pair, a stock label and a star rating. Row taps are
 * reported to the hosting context. The constructor casts the context to ProductViewListener, so
 * the adapter can only be created from a context that implements that interface. onBindViewHolder
 * sets every view on each bind, including visibility, text and the strike-through paint flag,
 * because rows are recycled and would otherwise keep an earlier product's values. Grouped and
 * bundle products then have their price text overwritten with the server's HTML price.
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
import com.peltebex.app.API.SearchApiResponse.SearchApi_Response;
import com.peltebex.app.R;
import com.peltebex.app.customClasses.SharedPreferencesHandler;
import com.peltebex.app.utils.CommonMethods;

public class SearchList_RecyclerView extends RecyclerView
        .Adapter<SearchList_RecyclerView.ViewHolder> {

    Context mContext;
    SearchApi_Response mResponse;
    ProductViewListener mListener;


    public SearchList_RecyclerView(Context context, SearchApi_Response mResponse) {
        mContext = context;
        this.mResponse = mResponse;
        // The cast throws ClassCastException at construction if the context does not implement
        // ProductViewListener.
        mListener = (ProductViewListener) mContext;
        if (options == null) {
            // Every image load uses the logo drawable while loading, on failure and for an empty
            // URL. It also clears the view before loading so a recycled row does not show the old
            // image, caches on disk, downsamples by powers of two, decodes with ALPHA_8 and fades
            // the image in over 1000 ms.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();

        }
    }

    DisplayImageOptions options;


    @Override
    public SearchList_RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_productlist, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SearchList_RecyclerView.ViewHolder holder, final int
            position) {
        if (mResponse != null) {
            // Loads the row's image URL into mImage through the shared ImageLoader using the
            // options built in the constructor.
            ImageLoader.getInstance().displayImage(mResponse.getResponse().get(position)
                    .getImage(), holder.mImage, options,
                    new ImageLoadingListener() {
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


            holder.mProductName.setText(mResponse.getResponse().get(position).getName());

            // Prices are shown only when a non-empty final price exists. Otherwise the price views
            // are cleared.
            if (mResponse.getResponse().get(position).getFinal_price() != null && !mResponse
                    .getResponse().get(position).getFinal_price().equalsIgnoreCase("")) {

                String actualPrice = mResponse.getResponse().get(position).getPrice();
                String fprice = mResponse.getResponse().get(position).getFinal_price();

                // Commas are stripped only for parsing, so "1,299.00" becomes "1299.00". The text
                // shown below still uses the unmodified strings from the response.
                if (actualPrice.contains(",")) {

                    actualPrice = actualPrice.replace(",", "");

                }
                if (fprice.contains(",")) {

                    fprice = fprice.replace(",", "");

                }

                // Parsing expects both values to be plain numbers once commas are removed. A price
                // of 1299.0 with a final price of 999.0 counts as a discount and takes the first
                // branch.
                Float mFinalPrice = Float.parseFloat(fprice);
                Float mPrice = Float.parseFloat(actualPrice);

                if (mFinalPrice < mPrice) {

                    holder.mFinalPrice.setVisibility(View.VISIBLE);
                    holder.mPrice.setVisibility(View.VISIBLE);

                    // The currency symbol is read from SharedPreferencesHandler using the
                    // CurrencySymbol string resource as the key, then joined to the unmodified
                    // price with a space, for example the symbol followed by " 1,299.00".
                    holder.mPrice.setText(SharedPreferencesHandler.getStringValues
                            (mContext, mContext.getResources().getString(R.string.CurrencySymbol)) +
                            " " + mResponse.getResponse().get(position).getPrice());

                    // The strike-through flag is OR-ed in here and cleared when the item has no
                    // discount.
                    holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() |
                            Paint.STRIKE_THRU_TEXT_FLAG);

                    holder.mFinalPrice.setText(SharedPreferencesHandler.getStringValues(mContext,
                            mContext.getResources().getString(R.string.CurrencySymbol))
                            + " " + mResponse.getResponse().get(position).getFinal_price());

                    CommonMethods.getInstance().e("", "price if conditition-> "
                            + mResponse.getResponse().get(position).getFinal_price()
                            + " name " + mResponse.getResponse().get(position).getName());

                } else {

                    holder.mFinalPrice.setVisibility(View.VISIBLE);
                    // When the final price is equal or higher, only the final price is shown.
                    // INVISIBLE rather than GONE keeps the old-price slot's space, so the layout
                    // does not shift between rows.
                    holder.mPrice.setVisibility(View.INVISIBLE);
                    holder.mPrice.setText("");
                    holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() &
                            ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mFinalPrice.setText(SharedPreferencesHandler.getStringValues(mContext,
                            mContext.getResources().getString(R.string.CurrencySymbol))
                            + " " + mResponse.getResponse().get(position).getFinal_price());
                    CommonMethods.getInstance().e("", "price else conditition-> "
                            + mResponse.getResponse().get(position).getFinal_price()
                            + " name "
                            + mResponse.getResponse().get(position).getName());


                }
            } else {
                // With no final price both texts are emptied and the strike-through is removed, so
                // a recycled row shows no price at all.
                holder.mFinalPrice.setVisibility(View.VISIBLE);
                holder.mPrice.setVisibility(View.INVISIBLE);
                holder.mFinalPrice.setText("");
                holder.mPrice.setText("");
                holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() &
                        ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // For grouped products, whatever the price branch above wrote is replaced by the HTML
            // price at text size 11, and the old-price view is made visible again. This check must
            // stay after the price block for the override to take effect.
            if (!mResponse.getResponse().get(position).getType_id().equalsIgnoreCase("") &&
                    mResponse.getResponse().get(position).getType_id()
                            .equalsIgnoreCase("grouped")) {
                holder.mFinalPrice.setText(Html.fromHtml(mResponse.getResponse().get(position)
                        .getPrice_html()));
                holder.mFinalPrice.setTextSize(11);
                holder.mPrice.setVisibility(View.VISIBLE);
            }
            // Bundle products get the same HTML-price override as grouped ones, and this check
            // also has to run after the price block.
            if (!mResponse.getResponse().get(position).getType_id().equalsIgnoreCase("") &&
                    mResponse.getResponse().get(position).getType_id()
                    .equalsIgnoreCase("bundle")) {
                holder.mFinalPrice.setText(Html.fromHtml(mResponse.getResponse().get(position)
                        .getPrice_html()));
                holder.mFinalPrice.setTextSize(11);
                holder.mPrice.setVisibility(View.VISIBLE);
            }

            // The stock label's text and colour are both set in each branch, so a recycled row
            // never keeps the previous product's state.
            if (mResponse.getResponse().get(position).isIn_stock()) {
                holder.mInStock.setText("In Stock");
                holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                holder.mInStock.setText("Out of Stock");
                holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.red));
            }


            // A missing, empty, "true" or "false" rating is logged and shown as no stars.
            String rate = mResponse.getResponse().get(position).getRating();
            if (rate == null || rate.equalsIgnoreCase("") || rate.equalsIgnoreCase("true")
                    || rate.equalsIgnoreCase("false")) {
                CommonMethods.getInstance().e("", "rating-> " + rate + " is " +
                        "not in valid format");
                // Resetting to 0 matters because a recycled row would otherwise keep the previous
                // product's stars.
                holder.mRatingBar.setRating(0);
            } else {
                // Any other text is read as a percentage, so "60" gives 5 * 60 / 100 = 3.0 stars.
                double rating = Double.parseDouble(mResponse.getResponse().get(position).getRating());
                float stars = (float) ((5 * rating) / 100);
                holder.mRatingBar.setRating(stars);
            }

            // Each bind replaces the previous click listener. It reports the whole response and
            // the bound position, leaving the host to look up the product itself.
            holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductClick(mResponse, position);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The row count equals the number of products in the response list.
        return mResponse.getResponse().size();
    }


    /**
     * Looks up each view once per inflated row, so binding reads the fields instead of calling
     * findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        //LinearLayout
        public LinearLayout mProductLayout;

        //TextView
        public TextView mProductName;
        public TextView mPrice;
        public TextView mFinalPrice;
        public TextView mInStock;

        //ImageView
        public ImageView mImage;

        //RatingBar
        public RatingBar mRatingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mProductLayout = (LinearLayout) itemView.findViewById(R.id.product_layout);


            mImage = (ImageView) itemView.findViewById(R.id.productlist_image);

            mProductName = (TextView) itemView.findViewById(R.id.productlist_name);
            mPrice = (TextView) itemView.findViewById(R.id.productlist_price);
            mFinalPrice = (TextView) itemView.findViewById(R.id.productlist_finalprice);
            mInStock = (TextView) itemView.findViewById(R.id.productlist_instock);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);

        }
    }

    /**
     * Implemented by the context passed to the constructor. onProductClick receives the full
     * search response and the tapped row's position rather than a single product.
     */
    public interface ProductViewListener {
        void onProductClick(SearchApi_Response prod, int position);
    }
}
