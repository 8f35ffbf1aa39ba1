/*
 * Connects the help screen's pager, its three button images and its page indicator to views in the
 * layout, and later releases them. bind looks up each view by id in source with a required lookup,
 * casts it to the field's type and stores it on target. The quoted text names the field in any
 * lookup failure message. unbind clears the same five fields.
 */
package com.peltebex.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class Activity_HelpScreen$$ViewBinder<T extends Activity_HelpScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is found and then cast before assignment, so a missing id or a wrong view type
    // stops binding at that field.
    view = finder.findRequiredView(source, R.id.productImageFull_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.productImageFull_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ImageView_continue, "field 'ImageView_continue'");
    target.ImageView_continue = finder.castView(view, R.id.ImageView_continue, "field 'ImageView_continue'");
    view = finder.findRequiredView(source, R.id.ImageView_Skip, "field 'ImageView_Skip'");
    target.ImageView_Skip = finder.castView(view, R.id.ImageView_Skip, "field 'ImageView_Skip'");
    view = finder.findRequiredView(source, R.id.ImageView_next, "field 'ImageView_next'");
    target.ImageView_next = finder.castView(view, R.id.ImageView_next, "field 'ImageView_next'");
    view = finder.findRequiredView(source, R.id.productImageFull_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.productImageFull_indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views once it is torn down.
    target.viewPager = null;
    target.ImageView_continue = null;
    target.ImageView_Skip = null;
    target.ImageView_next = null;
    target.mIndicator = null;
  }
}
