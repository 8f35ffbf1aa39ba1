/*
 * ButterKnife binder for Activity_AppInfo: bind looks up the required appinfo_parentlayout view in
 * source and stores it in parentView, failing with a message naming the field when it is absent,
 * and unbind clears it.
 */
package com.peltebex.app.activity.app_info;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class Activity_AppInfo$$ViewBinder<T extends com.peltebex.app.activity.app_info.Activity_AppInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appinfo_parentlayout, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.appinfo_parentlayout, "field 'parentView'");
  }

  @Override
  public void unbind(T target) {
    target.parentView = null;
  }
}
