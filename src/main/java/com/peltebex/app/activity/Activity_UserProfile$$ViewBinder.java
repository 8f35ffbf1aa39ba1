/*
 * Connects the profile activity to its inflated layout. bind looks up fifteen views by resource
 * id, casts each one to its field's type and stores it on the target. It also attaches debounced
 * click listeners that forward taps on the logout text, the save frame and the change-password
 * text to the activity's logout, saveData and onClickchangePassword methods. unbind clears the
 * same fields. ButterKnife.bind in the activity's onCreate runs bind and ButterKnife.unbind in
 * onDestroy runs unbind, so the fields are non-null only between those two calls.
 */
package com.peltebex.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltebex.app.R;

/**
 * The fields are assigned directly on the target, which is why the activity declares them
 * package-private rather than private. The type bound lets the same binder serve any subclass of
 * Activity_UserProfile.
 */
public class Activity_UserProfile$$ViewBinder<T extends Activity_UserProfile> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched. findRequiredView throws with the quoted
   * description when an id is missing from the layout, so a layout without any of these ids fails
   * at bind time instead of leaving a null field. castView fails in the same way when the view has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EditText_firstName, "field 'mEditText_firstName'");
    target.mEditText_firstName = finder.castView(view, R.id.EditText_firstName, "field 'mEditText_firstName'");
    view = finder.findRequiredView(source, R.id.EditText_lastName, "field 'mEditText_lastName'");
    target.mEditText_lastName = finder.castView(view, R.id.EditText_lastName, "field 'mEditText_lastName'");
    view = finder.findRequiredView(source, R.id.EditText_UserName, "field 'mEditText_UserName'");
    target.mEditText_UserName = finder.castView(view, R.id.EditText_UserName, "field 'mEditText_UserName'");
    view = finder.findRequiredView(source, R.id.EditText_Password, "field 'mEditText_Password'");
    target.mEditText_Password = finder.castView(view, R.id.EditText_Password, "field 'mEditText_Password'");
    view = finder.findRequiredView(source, R.id.EditText_ConfirmPassword, "field 'mEditText_confirmPassword'");
    target.mEditText_confirmPassword = finder.castView(view, R.id.EditText_ConfirmPassword, "field 'mEditText_confirmPassword'");
    view = finder.findRequiredView(source, R.id.EditText_CurrentPassword, "field 'mEditText_CurrentPassword'");
    target.mEditText_CurrentPassword = finder.castView(view, R.id.EditText_CurrentPassword, "field 'mEditText_CurrentPassword'");
    // One view serves both as a field and as a click target, so the description names both, and
    // the same view object receives the listener below.
    view = finder.findRequiredView(source, R.id.TextView_Logout, "field 'mTextView_Logout' and method 'logout'");
    target.mTextView_Logout = finder.castView(view, R.id.TextView_Logout, "field 'mTextView_Logout'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap therefore calls logout once and opens one confirmation dialog,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.Framelayout_Savedata, "field 'mFramelayout_Savedata' and method 'saveData'");
    target.mFramelayout_Savedata = finder.castView(view, R.id.Framelayout_Savedata, "field 'mFramelayout_Savedata'");
    // The same debouncing keeps a double tap on save from starting two updateUserInfo requests
    // through saveData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveData();
      }
    });
    view = finder.findRequiredView(source, R.id.FrameLayout_Logout, "field 'mFrameLayout_Logout'");
    target.mFrameLayout_Logout = finder.castView(view, R.id.FrameLayout_Logout, "field 'mFrameLayout_Logout'");
    view = finder.findRequiredView(source, R.id.TextView_changepassword, "field 'mTextView_changepassword' and method 'onClickchangePassword'");
    target.mTextView_changepassword = finder.castView(view, R.id.TextView_changepassword, "field 'mTextView_changepassword'");
    // Debouncing matters here because each call to onClickchangePassword flips a flag. Two calls
    // would show the password inputs and hide them again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickchangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_parent_userProfile, "field 'mLinearLayout_parent_userProfile'");
    target.mLinearLayout_parent_userProfile = finder.castView(view, R.id.LinearLayout_parent_userProfile, "field 'mLinearLayout_parent_userProfile'");
    view = finder.findRequiredView(source, R.id.LinearLayout_changepassword, "field 'mLinearLayout_changepassword'");
    target.mLinearLayout_changepassword = finder.castView(view, R.id.LinearLayout_changepassword, "field 'mLinearLayout_changepassword'");
    view = finder.findRequiredView(source, R.id.EditText_password_Parent, "field 'mEditText_password_Parent'");
    target.mEditText_password_Parent = finder.castView(view, R.id.EditText_password_Parent, "field 'mEditText_password_Parent'");
    view = finder.findRequiredView(source, R.id.EditText_Currentpassword_Parent, "field 'mEditText_Currentpassword_Parent'");
    target.mEditText_Currentpassword_Parent = finder.castView(view, R.id.EditText_Currentpassword_Parent, "field 'mEditText_Currentpassword_Parent'");
    view = finder.findRequiredView(source, R.id.EditText_Confirmpassword_Parent, "field 'mEditText_Confirmpassword_Parent'");
    target.mEditText_Confirmpassword_Parent = finder.castView(view, R.id.EditText_Confirmpassword_Parent, "field 'mEditText_Confirmpassword_Parent'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity keeps no view references
   * after this. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mEditText_firstName = null;
    target.mEditText_lastName = null;
    target.mEditText_UserName = null;
    target.mEditText_Password = null;
    target.mEditText_confirmPassword = null;
    target.mEditText_CurrentPassword = null;
    target.mTextView_Logout = null;
    target.mFramelayout_Savedata = null;
    target.mFrameLayout_Logout = null;
    target.mTextView_changepassword = null;
    target.mLinearLayout_parent_userProfile = null;
    target.mLinearLayout_changepassword = null;
    target.mEditText_password_Parent = null;
    target.mEditText_Currentpassword_Parent = null;
    target.mEditText_Confirmpassword_Parent = null;
  }
}
