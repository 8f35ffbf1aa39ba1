/*
 * Connects the cart activity's fields to views in its inflated layout, and wires four of those
 * views to click handlers on the same activity. bind looks up each required ID in the source,
 * casts the view to the field's type and assigns it. unbind sets every one of those thirteen
 * fields back to null. bind has to run after the layout exists and before the activity reads any
 * field, and the activity meets this by calling ButterKnife.bind straight after setContentView.
 */
package com.peltebex.app.activity.Cart_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

public class Activity_CartDetails$$ViewBinder<T extends Activity_CartDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string only describes the field for the error ButterKnife raises when the ID is
   * missing from the source or the view has the wrong type. A missing view therefore fails here at
   * bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartview_parentlayout, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.cartview_parentlayout, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.cartlist_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.cartlist_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.TextView_subtotal, "field 'mSubtotal'");
    target.mSubtotal = finder.castView(view, R.id.TextView_subtotal, "field 'mSubtotal'");
    view = finder.findRequiredView(source, R.id.TextView_discount, "field 'mDiscount'");
    target.mDiscount = finder.castView(view, R.id.TextView_discount, "field 'mDiscount'");
    view = finder.findRequiredView(source, R.id.TextView_shippingcost, "field 'mShippingcost'");
    target.mShippingcost = finder.castView(view, R.id.TextView_shippingcost, "field 'mShippingcost'");
    view = finder.findRequiredView(source, R.id.TextView_taxes, "field 'mTaxes'");
    target.mTaxes = finder.castView(view, R.id.TextView_taxes, "field 'mTaxes'");
    view = finder.findRequiredView(source, R.id.TextView_grandTotal, "field 'mgrandTotal'");
    target.mgrandTotal = finder.castView(view, R.id.TextView_grandTotal, "field 'mgrandTotal'");
    view = finder.findRequiredView(source, R.id.TextView_Cartdetails_confirm, "field 'mConfirm' and method 'onConfirmClick'");
    target.mConfirm = finder.castView(view, R.id.TextView_Cartdetails_confirm, "field 'mConfirm'");
    // The listener goes on the looked-up view, not on the field. ButterKnife's debouncing listener
    // drops a click that arrives while an earlier one is still being handled, so a double tap on
    // Confirm reaches onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.TextView_Cartdetails_cancel, "field 'mCancel' and method 'onCancelClick'");
    target.mCancel = finder.castView(view, R.id.TextView_Cartdetails_cancel, "field 'mCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.TextView_haveCoupon, "field 'mApplyCoupon' and method 'onApplycoupon'");
    target.mApplyCoupon = finder.castView(view, R.id.TextView_haveCoupon, "field 'mApplyCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onApplycoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.TextView_remove_Coupon, "field 'mRemoveCoupon' and method 'removeCoupon'");
    target.mRemoveCoupon = finder.castView(view, R.id.TextView_remove_Coupon, "field 'mRemoveCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.ImageView_CouponTick, "field 'mCoupontick'");
    target.mCoupontick = finder.castView(view, R.id.ImageView_CouponTick, "field 'mCoupontick'");
    // The separator is stored as a plain View, so unlike the other fields it is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_seprator, "field 'view_seprator'");
    target.view_seprator = view;
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mParentLayout = null;
    target.mRecyclerView = null;
    target.mSubtotal = null;
    target.mDiscount = null;
    target.mShippingcost = null;
    target.mTaxes = null;
    target.mgrandTotal = null;
    target.mConfirm = null;
    target.mCancel = null;
    target.mApplyCoupon = null;
    target.mRemoveCoupon = null;
    target.mCoupontick = null;
    target.view_seprator = null;
  }
}
