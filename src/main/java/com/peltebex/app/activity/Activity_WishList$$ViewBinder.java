/*
 * Copies four views from the wish-list layout into the matching fields of Activity_WishList, then
 * clears them again. bind looks each id up in source with findRequiredView, which fails with a
 * message naming the field when the id is absent. castView then converts the view to the field's
 * type. unbind sets the same four fields back to null.
 */
package com.peltebex.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class Activity_WishList$$ViewBinder<T extends Activity_WishList> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs after the activity's layout is set, because every view is looked up in the
   * already-inflated source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LinearLayout_WishList_parent, "field 'mLinearLayout_WishList_parent'");
    target.mLinearLayout_WishList_parent = finder.castView(view, R.id.LinearLayout_WishList_parent, "field 'mLinearLayout_WishList_parent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.LinearLayout_parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ViewMore, "field 'mLinearLayout_ViewMore'");
    target.mLinearLayout_ViewMore = finder.castView(view, R.id.LinearLayout_ViewMore, "field 'mLinearLayout_ViewMore'");
    view = finder.findRequiredView(source, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    target.mTextView_noOrder_toView = finder.castView(view, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
  }

  @Override public void unbind(T target) {
    target.mLinearLayout_WishList_parent = null;
    target.mParent = null;
    target.mLinearLayout_ViewMore = null;
    target.mTextView_noOrder_toView = null;
  }
}
