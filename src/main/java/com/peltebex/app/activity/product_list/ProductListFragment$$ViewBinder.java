/*
 * Binds the product list fragment's five view fields to views found by id in its inflated layout,
 * and clears them again. The fragment's ButterKnife.bind call drives bind after inflating, and
 * ButterKnife.unbind drives unbind when the view is destroyed.
 */
package com.peltebex.app.activity.product_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltebex.app.R;

/**
 * The fields are assigned directly from this class, so they must stay non-private in the fragment.
 */
public class ProductListFragment$$ViewBinder<T extends com.peltebex.app.activity.product_list.ProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls looks a view up by id, then casts it to the field's declared type. The
    // quoted text names the field in any error the finder reports.
    view = finder.findRequiredView(source, R.id.productlist_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.productlist_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.orderby, "field 'mOrderBy'");
    target.mOrderBy = finder.castView(view, R.id.orderby, "field 'mOrderBy'");
    view = finder.findRequiredView(source, R.id.filterby, "field 'mFilterBy'");
    target.mFilterBy = finder.castView(view, R.id.filterby, "field 'mFilterBy'");
    view = finder.findRequiredView(source, R.id.LinearLayout_productlist, "field 'mLinearLayout_productlist'");
    target.mLinearLayout_productlist = finder.castView(view, R.id.LinearLayout_productlist, "field 'mLinearLayout_productlist'");
    view = finder.findRequiredView(source, R.id.LinearLayout_NoProduct_found, "field 'mLinearLayout_NoProduct_found'");
    target.mLinearLayout_NoProduct_found = finder.castView(view, R.id.LinearLayout_NoProduct_found, "field 'mLinearLayout_NoProduct_found'");
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order they were bound, so no view reference outlives the
    // inflated hierarchy.
    target.mRecyclerView = null;
    target.mOrderBy = null;
    target.mFilterBy = null;
    target.mLinearLayout_productlist = null;
    target.mLinearLayout_NoProduct_found = null;
  }
}
