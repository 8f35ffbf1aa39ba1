/*
 * Connects the product description screen's views to its fields: bind looks up six required views
 * by resource id, casts each to its field's type and stores it on the target activity, and unbind
 * clears those fields again so the views are not held after teardown.
 */
package com.peltebex.app.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class Activity_ProductDescription$$ViewBinder<T extends Activity_ProductDescription> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the field, which ButterKnife puts in the error raised when
   * the id is missing or the cast fails.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_description_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.product_description_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.addtocart, "field 'mAddToCart'");
    target.mAddToCart = finder.castView(view, R.id.addtocart, "field 'mAddToCart'");
    view = finder.findRequiredView(source, R.id.buynow, "field 'mBuyNow'");
    target.mBuyNow = finder.castView(view, R.id.buynow, "field 'mBuyNow'");
  }

  /**
   * Clears exactly the six fields set in bind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.mShare = null;
    target.mAddToCart = null;
    target.mBuyNow = null;
  }
}
