/*
 * Connects OrdersDetailFragment to its layout. bind stores the no-order TextView in the target and
 * makes a tap on the view-more container call the target's viewmore. unbind clears only that
 * TextView.
 */
package com.peltebex.app.activity.order_details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

public class OrdersDetailFragment$$ViewBinder<T extends OrdersDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    target.mTextView_noOrder_toView = finder.castView(view, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ViewMore, "method 'viewmore'");
    // The debouncing listener ignores taps that come too soon after a handled tap, so one burst of
    // taps calls viewmore once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.viewmore();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTextView_noOrder_toView = null;
  }
}
