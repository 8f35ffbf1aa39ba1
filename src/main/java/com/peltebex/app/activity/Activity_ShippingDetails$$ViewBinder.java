/*
 * Connects the shipping-details activity to its layout with ButterKnife: each view is looked up by
 * resource id, cast to the type of the activity field it is stored in, and written directly into
 * that field. Two parallel groups of address inputs are bound, a billing set and a set with
 * Shipping in its ids, along with their state inputs, two country pickers, a next button and a
 * same-as-billing checkbox. Click and checked-change events go to no-argument handler methods on
 * the activity. The unbind method nulls the same 32 fields that bind fills.
 */
package com.peltebex.app.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

/**
 * The type parameter lets this binder serve Activity_ShippingDetails or any subclass of it; every
 * field and handler it touches must be visible from this package, since they are accessed directly
 * rather than through setters.
 */
public class Activity_ShippingDetails$$ViewBinder<T extends Activity_ShippingDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides where ids are searched, using source as the root, so the same code works
   * with an activity or a view; the one local variable view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description is
    // used in that error message; castView then casts to the field's declared type and reports the
    // same description if the cast fails, so a layout change breaks here at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.shippingAddress_parentlayout, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.shippingAddress_parentlayout, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ShippingParentLayout, "field 'LinearLayout_ShippingParentLayout'");
    target.LinearLayout_ShippingParentLayout = finder.castView(view, R.id.LinearLayout_ShippingParentLayout, "field 'LinearLayout_ShippingParentLayout'");
    // Lines from here to the state dropdown fill the billing-side fields; the Shipping-prefixed
    // ids below mirror them one for one, so a field added to one group usually needs its twin in
    // the other.
    view = finder.findRequiredView(source, R.id.EditText_selectCountry, "field 'mSelectaConutry'");
    target.mSelectaConutry = finder.castView(view, R.id.EditText_selectCountry, "field 'mSelectaConutry'");
    view = finder.findRequiredView(source, R.id.EditText_firstname, "field 'mfirstname'");
    target.mfirstname = finder.castView(view, R.id.EditText_firstname, "field 'mfirstname'");
    view = finder.findRequiredView(source, R.id.EditText_Lastname, "field 'mLastname'");
    target.mLastname = finder.castView(view, R.id.EditText_Lastname, "field 'mLastname'");
    view = finder.findRequiredView(source, R.id.EditText_addressLine2, "field 'mAdddressLine2'");
    target.mAdddressLine2 = finder.castView(view, R.id.EditText_addressLine2, "field 'mAdddressLine2'");
    view = finder.findRequiredView(source, R.id.EditText_addressLine1, "field 'mAdddressLine1'");
    target.mAdddressLine1 = finder.castView(view, R.id.EditText_addressLine1, "field 'mAdddressLine1'");
    view = finder.findRequiredView(source, R.id.EditText_TownCity, "field 'mTowncity'");
    target.mTowncity = finder.castView(view, R.id.EditText_TownCity, "field 'mTowncity'");
    view = finder.findRequiredView(source, R.id.EditText_postcode, "field 'mPostcode'");
    target.mPostcode = finder.castView(view, R.id.EditText_postcode, "field 'mPostcode'");
    view = finder.findRequiredView(source, R.id.EditText_Phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.EditText_Phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.EditText_Emailaddress, "field 'mEmailAddress'");
    target.mEmailAddress = finder.castView(view, R.id.EditText_Emailaddress, "field 'mEmailAddress'");
    // Both the free-text state input parent and the state dropdown parent are bound; which one is
    // visible at any moment is left to the activity.
    view = finder.findRequiredView(source, R.id.EditTextParent_stateInput, "field 'mEditTextParent_stateInput'");
    target.mEditTextParent_stateInput = finder.castView(view, R.id.EditTextParent_stateInput, "field 'mEditTextParent_stateInput'");
    view = finder.findRequiredView(source, R.id.EditText_State, "field 'mState'");
    target.mState = finder.castView(view, R.id.EditText_State, "field 'mState'");
    view = finder.findRequiredView(source, R.id.EditTextParent_statedropdown, "field 'mEditTextParent_statedropDown'");
    target.mEditTextParent_statedropDown = finder.castView(view, R.id.EditTextParent_statedropdown, "field 'mEditTextParent_statedropDown'");
    // When a view carries both a field and a handler, the description names both, so a missing id
    // reports the method that could not be attached as well.
    view = finder.findRequiredView(source, R.id.EditText_StateDropdown, "field 'mStateDropdown' and method 'onSelectStates'");
    target.mStateDropdown = finder.castView(view, R.id.EditText_StateDropdown, "field 'mStateDropdown'");
    // The listener is attached to the view just bound, before view is reassigned;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view p0 is not passed on, so the handler must use its own field if it needs
        // the view.
        target.onSelectStates();
      }
    });
    // Start of the shipping group, bound in the same order and with the same view types as the
    // billing group above.
    view = finder.findRequiredView(source, R.id.EditText_Shipping_selectCountry, "field 'mShippingSelectaConutry'");
    target.mShippingSelectaConutry = finder.castView(view, R.id.EditText_Shipping_selectCountry, "field 'mShippingSelectaConutry'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_firstname, "field 'mShippingFirstname'");
    target.mShippingFirstname = finder.castView(view, R.id.EditText_Shipping_firstname, "field 'mShippingFirstname'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_Lastname, "field 'mShippingLastname'");
    target.mShippingLastname = finder.castView(view, R.id.EditText_Shipping_Lastname, "field 'mShippingLastname'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_addressLine2, "field 'mShippingAdddressLine2'");
    target.mShippingAdddressLine2 = finder.castView(view, R.id.EditText_Shipping_addressLine2, "field 'mShippingAdddressLine2'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_addressLine1, "field 'mShippingAdddressLine1'");
    target.mShippingAdddressLine1 = finder.castView(view, R.id.EditText_Shipping_addressLine1, "field 'mShippingAdddressLine1'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_TownCity, "field 'mShippingTowncity'");
    target.mShippingTowncity = finder.castView(view, R.id.EditText_Shipping_TownCity, "field 'mShippingTowncity'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_postcode, "field 'mShippingPostcode'");
    target.mShippingPostcode = finder.castView(view, R.id.EditText_Shipping_postcode, "field 'mShippingPostcode'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_Phone, "field 'mShippingPhone'");
    target.mShippingPhone = finder.castView(view, R.id.EditText_Shipping_Phone, "field 'mShippingPhone'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_Emailaddress, "field 'mShippingEmailAddress'");
    target.mShippingEmailAddress = finder.castView(view, R.id.EditText_Shipping_Emailaddress, "field 'mShippingEmailAddress'");
    view = finder.findRequiredView(source, R.id.EditTextParent_Shipping_stateInput, "field 'mShipping_EditTextParent_stateInput'");
    target.mShipping_EditTextParent_stateInput = finder.castView(view, R.id.EditTextParent_Shipping_stateInput, "field 'mShipping_EditTextParent_stateInput'");
    view = finder.findRequiredView(source, R.id.EditText_Shipping_State, "field 'mShipping_State'");
    target.mShipping_State = finder.castView(view, R.id.EditText_Shipping_State, "field 'mShipping_State'");
    view = finder.findRequiredView(source, R.id.EditTextParent_Shipping_statedropdown, "field 'mShipping_EditTextParent_statedropDown'");
    target.mShipping_EditTextParent_statedropDown = finder.castView(view, R.id.EditTextParent_Shipping_statedropdown, "field 'mShipping_EditTextParent_statedropDown'");
    // The shipping dropdown gets its own handler, onSelectshippingStates, so the activity can tell
    // which state list to fill without inspecting the view.
    view = finder.findRequiredView(source, R.id.EditText_Shipping_StateDropdown, "field 'mShipping_StateDropdown' and method 'onSelectshippingStates'");
    target.mShipping_StateDropdown = finder.castView(view, R.id.EditText_Shipping_StateDropdown, "field 'mShipping_StateDropdown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectshippingStates();
      }
    });
    // mNextyourOrder is the only bound view whose click leads away from the form fields, going to
    // onNextOrderClick.
    view = finder.findRequiredView(source, R.id.TextView_nextyourOrder, "field 'mNextyourOrder' and method 'onNextOrderClick'");
    target.mNextyourOrder = finder.castView(view, R.id.TextView_nextyourOrder, "field 'mNextyourOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextOrderClick();
      }
    });
    // The click target for choosing a country is this LinearLayout row, not the mSelectaConutry
    // field bound earlier, so taps anywhere on the row reach onSelectCountry.
    view = finder.findRequiredView(source, R.id.LinearLayout_selectCountry, "field 'mLinearLayout_selectCountry' and method 'onSelectCountry'");
    target.mLinearLayout_selectCountry = finder.castView(view, R.id.LinearLayout_selectCountry, "field 'mLinearLayout_selectCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectCountry();
      }
    });
    // Same pattern for the shipping country row, sending taps to onSelectShippingCountry.
    view = finder.findRequiredView(source, R.id.LinearLayout_Shipping_selectCountry, "field 'mLinearLayout_Shipping_selectCountry' and method 'onSelectShippingCountry'");
    target.mLinearLayout_Shipping_selectCountry = finder.castView(view, R.id.LinearLayout_Shipping_selectCountry, "field 'mLinearLayout_Shipping_selectCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectShippingCountry();
      }
    });
    // This view is cast to CompoundButton for the listener below, so the layout element must be a
    // CompoundButton subclass or this line fails at bind time.
    view = finder.findRequiredView(source, R.id.CheckBox_sameAsBilling, "field 'CheckBox_sameAsBilling' and method 'onCheckedChanged'");
    target.CheckBox_sameAsBilling = finder.castView(view, R.id.CheckBox_sameAsBilling, "field 'CheckBox_sameAsBilling'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Both the button p0 and the new state p1 are discarded, so onCheckedChanged must read
        // CheckBox_sameAsBilling itself to learn whether it is now checked.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged();
        }
      });
  }

  /**
   * Call after the views are no longer needed so the target stops holding view references; only
   * fields are cleared here, and the listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // The order follows bind exactly, which makes it easy to check that a field added to bind is
    // also cleared here.
    target.mParentLayout = null;
    target.LinearLayout_ShippingParentLayout = null;
    target.mSelectaConutry = null;
    target.mfirstname = null;
    target.mLastname = null;
    target.mAdddressLine2 = null;
    target.mAdddressLine1 = null;
    target.mTowncity = null;
    target.mPostcode = null;
    target.mPhone = null;
    target.mEmailAddress = null;
    target.mEditTextParent_stateInput = null;
    target.mState = null;
    target.mEditTextParent_statedropDown = null;
    target.mStateDropdown = null;
    target.mShippingSelectaConutry = null;
    target.mShippingFirstname = null;
    target.mShippingLastname = null;
    target.mShippingAdddressLine2 = null;
    target.mShippingAdddressLine1 = null;
    target.mShippingTowncity = null;
    target.mShippingPostcode = null;
    target.mShippingPhone = null;
    target.mShippingEmailAddress = null;
    target.mShipping_EditTextParent_stateInput = null;
    target.mShipping_State = null;
    target.mShipping_EditTextParent_statedropDown = null;
    target.mShipping_StateDropdown = null;
    target.mNextyourOrder = null;
    target.mLinearLayout_selectCountry = null;
    target.mLinearLayout_Shipping_selectCountry = null;
    target.CheckBox_sameAsBilling = null;
  }
}
