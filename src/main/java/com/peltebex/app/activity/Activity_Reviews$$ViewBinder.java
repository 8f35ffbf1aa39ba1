/*
 * Connects Activity_Reviews to its layout. bind looks up each of seven views by id in source
 * through the Finder and casts it into the matching field of the target. It also gives the
 * add-review button a click listener that calls onAddReview. unbind sets the same seven fields
 * back to null, so bind must have run before the activity reads any of them.
 */
package com.peltebex.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

public class Activity_Reviews$$ViewBinder<T extends Activity_Reviews> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ReviewsParent, "field 'LinearLayout_ReviewsParent'");
    target.LinearLayout_ReviewsParent = finder.castView(view, R.id.LinearLayout_ReviewsParent, "field 'LinearLayout_ReviewsParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "field 'LinearLayout_Reviews'");
    target.LinearLayout_Reviews = finder.castView(view, R.id.LinearLayout_Reviews, "field 'LinearLayout_Reviews'");
    view = finder.findRequiredView(source, R.id.TextView_commentsandReviews, "field 'mTextView_commentsandReviews'");
    target.mTextView_commentsandReviews = finder.castView(view, R.id.TextView_commentsandReviews, "field 'mTextView_commentsandReviews'");
    view = finder.findRequiredView(source, R.id.Button_AddReview, "field 'Button_AddReview' and method 'onAddReview'");
    target.Button_AddReview = finder.castView(view, R.id.Button_AddReview, "field 'Button_AddReview'");
    // DebouncingOnClickListener ignores a second click that follows too quickly, which limits
    // duplicate calls to onAddReview from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddReview();
      }
    });
    // The id TextView_Review_toView fills the field nTextView_noReview_toView.
    view = finder.findRequiredView(source, R.id.TextView_Review_toView, "field 'nTextView_noReview_toView'");
    target.nTextView_noReview_toView = finder.castView(view, R.id.TextView_Review_toView, "field 'nTextView_noReview_toView'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.LinearLayout_ReviewsParent = null;
    target.LinearLayout_Reviews = null;
    target.mTextView_commentsandReviews = null;
    target.Button_AddReview = null;
    target.nTextView_noReview_toView = null;
    target.mRatingBar = null;
  }
}
