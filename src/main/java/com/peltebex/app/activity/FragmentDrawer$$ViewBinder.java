/*
 * Sets FragmentDrawer's mProgressBar to the view with id progress_navdrawer when ButterKnife binds
 * the fragment, and sets it back to null on unbind.
 */
package com.peltebex.app.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class FragmentDrawer$$ViewBinder<T extends com.peltebex.app.activity.FragmentDrawer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if source has no such view; the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.progress_navdrawer, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_navdrawer, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar = null;
  }
}
