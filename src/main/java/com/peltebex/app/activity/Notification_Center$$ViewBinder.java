/*
 * Wires a Notification_Center activity to its layout: bind finds four required views by id in
 * source, casts each to its field's type and stores it on the target, and unbind nulls the same
 * four fields; the activity runs these through ButterKnife in onCreate and onDestroy.
 */
package com.peltebex.app.activity;

import android.view.View;

import com.peltebex.app.R;

public class Notification_Center$$ViewBinder<T extends com.peltebex.app.activity.Notification_Center> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field text in its message, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.LinearLayout_parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.LinearLayout_parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.TextView_noOffer_toView, "field 'TextView_noOffer_toView'");
    target.TextView_noOffer_toView = finder.castView(view, R.id.TextView_noOffer_toView, "field 'TextView_noOffer_toView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.listView = null;
    target.mParent = null;
    target.TextView_noOffer_toView = null;
  }
}
