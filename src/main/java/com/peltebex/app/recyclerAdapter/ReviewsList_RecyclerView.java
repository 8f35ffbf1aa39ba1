/*
 * Shows a list of product reviews in a RecyclerView, one row per entry in the response's review
 * list, filling in each row's title, reviewer nickname, text and creation date. When a review has
 * votes, onBindViewHolder clears the row's rating container and calls insertRatingBar once per
 * vote. insertRatingBar builds a labelled small star bar in code and converts the vote's percent
 * into stars. The container does not reach insertRatingBar as an argument but through the adapter
 * field mLinearLayout_parent_Ratingbars. That field must therefore point at the row being bound
 * before insertRatingBar runs; onBindViewHolder sets it before the loop, and each ViewHolder
 * constructor also overwrites it.
 */
package com.peltebex.app.recyclerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.peltebex.app.API.Review_APiResponse.ReviewList_APiResponse;
import com.peltebex.app.R;
import com.peltebex.app.utils.CommonMethods;

public class ReviewsList_RecyclerView extends RecyclerView.Adapter<ReviewsList_RecyclerView.ViewHolder> {

    Context mContext;
    ReviewList_APiResponse mResponse;
    /**
     * Shared by onBindViewHolder, the ViewHolder constructor and insertRatingBar. It holds
     * whichever rating container was assigned last, so it is correct only for the row currently
     * being bound.
     */
    LinearLayout mLinearLayout_parent_Ratingbars;


    /**
     * Keeps the context, which is used to build rating views and read colours, and the response
     * whose review list drives every row.
     */
    public ReviewsList_RecyclerView(Context context, ReviewList_APiResponse mResponse) {
        mContext = context;
        this.mResponse = mResponse;
        if (options == null) {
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
    public ReviewsList_RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_review_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ReviewsList_RecyclerView.ViewHolder holder, final int
            position) {
        // Nothing is written when the response is null, so a recycled row keeps the content of the
        // review it showed before.
        if (mResponse != null) {
            // Every value comes from the review at the same position in the response's review
            // list, so position must stay below getItemCount.
            holder.TextView_reviweSummary.setText(mResponse.getResponse().getReviews().get
                    (position).getTitle());
            holder.mReviewerName.setText(mResponse.getResponse().getReviews().get
                    (position).getNickname());
            holder.mReviewContent.setText(mResponse.getResponse().getReviews().get
                    (position).getDetail());
            holder.mReviewDate.setText(mResponse.getResponse().getReviews().get
                    (position).getCreated_at());
            // rating bars go into the layout of the holder being bound
            mLinearLayout_parent_Ratingbars = (LinearLayout) holder.itemView.findViewById(R.id
                    .LinearLayout_parent_Ratingbar);
            // The clear runs before the has-votes check, so a review without votes also ends up
            // with an empty container.
            mLinearLayout_parent_Ratingbars.removeAllViews();
            //has votes property
            if (mResponse.getResponse().getReviews().get(position).getHas_votes() != 0) {
                // Bars from an earlier bind are cleared above, so only this review's bars show.
                holder.FrameLayout_NoRatings.setVisibility(View.GONE);
                // One bar is added per vote, in list order. An empty votes list with has_votes set
                // leaves the container empty and the no-ratings frame hidden.
                for (int i = 0; i < mResponse.getResponse().getReviews().get(position).getVotes()
                        .size(); i++) {
                    final String title = mResponse.getResponse().getReviews().get(position)
                            .getVotes().get(i).getRating_code();
                    final String percent = mResponse.getResponse().getReviews().get(position)
                            .getVotes().get(i).getPercent();
                    // insertRatingBar appends to mLinearLayout_parent_Ratingbars, which was
                    // pointed at this holder's container just above.
                    insertRatingBar(title, percent);
                }
            } else {
                // The no-ratings frame is shown here and hidden when the row has votes.
                holder.FrameLayout_NoRatings.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // The row count equals the number of reviews in the response.
        return mResponse.getResponse().getReviews().size();
    }


    /**
     * Declared as an inner, non-static class so that its constructor can write the adapter's
     * mLinearLayout_parent_Ratingbars field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private FrameLayout FrameLayout_NoRatings;

        private TextView mReviewerName;

        private TextView TextView_reviweSummary;

        private TextView mReviewContent;

        private TextView mReviewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FrameLayout_NoRatings = (FrameLayout) itemView.findViewById(R.id
                    .FrameLayout_NoRatings);
            // Writes the adapter-wide field, not a holder field. onBindViewHolder reassigns it
            // before adding bars, so the value left here matters only until the next bind.
            mLinearLayout_parent_Ratingbars = (LinearLayout) itemView.findViewById(R.id
                    .LinearLayout_parent_Ratingbar);
            mReviewerName = (TextView) itemView.findViewById(R.id.TextView_reviwer_name);
            TextView_reviweSummary = (TextView) itemView.findViewById(R.id.TextView_reviweSummary);
            mReviewContent = (TextView) itemView.findViewById(R.id.TextView_review_Content);
            mReviewDate = (TextView) itemView.findViewById(R.id.TextView_reviewDate);

        }
    }


    /**
     * Builds one vertical block per vote and appends it, with a bottom margin of 5, to the current
     * rating container. The block holds a single-line title of size 13, indented 15 with padding
     * 5, and below it a five-star small RatingBar with half-star steps in an equally indented,
     * centred wrapper. The rating argument is a percentage that is scaled to stars.
     */
    private void insertRatingBar(String title, String rating) {
        //parent rating view
        LinearLayout parent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(0, 0, 0, 5);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);
        //Text Info View
        LinearLayout TextInfoParent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
        parentParamTextInfo.setMargins(15, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        //Text view
        TextView tvTiltle = new TextView(mContext);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(5, 0, 0, 0);
        tvTiltle.setText(title);
        tvTiltle.setSingleLine(true);
        tvTiltle.setTextSize((float) 13);
        tvTiltle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tvTiltle.setTextColor(mContext.getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);

        parent.addView(TextInfoParent);
        //Ratingbar View
        LinearLayout RatingParent = new LinearLayout(mContext);
        LinearLayout.LayoutParams parentParamRating = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT);
        parentParamRating.setMargins(15, 0, 0, 0);
        RatingParent.setLayoutParams(parentParamRating);
        RatingParent.setGravity(Gravity.CENTER);
        RatingParent.setOrientation(LinearLayout.VERTICAL);

        // Passing ratingBarStyleSmall as the default style attribute gives the compact indicator
        // look without a layout file.
        RatingBar rating_bar = new RatingBar(mContext, null, android.R.attr
                .ratingBarStyleSmall);
        rating_bar.setNumStars(5);
        rating_bar.setStepSize((float) 0.5);

        final String rate = rating;
        // Boolean-like or empty values are logged, and any other value that does not parse as a
        // number is logged as well.
        if (rate.equalsIgnoreCase("true") || rate.equalsIgnoreCase("false") || rate
                .equalsIgnoreCase("")) {
            // The bar is still added below, left at its initial rating, so the title appears above
            // an unfilled bar.
            CommonMethods.getInstance().e("", "rating-> " + rate + " is " +
                    "not in valid format");
        } else {
            try {
                double ratingval = Double.parseDouble(rate);
                // Maps a percentage onto five stars: "80" gives 5 * 80 / 100 = 4.0 stars, and "50"
                // gives 2.5.
                float stars = (float) ((5 * ratingval) / 100);
                rating_bar.setRating(stars);
            } catch (NumberFormatException e) {
                CommonMethods.getInstance().e("", "rating-> " + rate + " is " +
                        "not in valid format");
            }
        }
        RatingParent.addView(rating_bar);

        parent.addView(RatingParent);

        // Adds the block to whichever container the adapter field points at, which is why the
        // caller must set that field first.
        mLinearLayout_parent_Ratingbars.addView(parent);
    }
}
