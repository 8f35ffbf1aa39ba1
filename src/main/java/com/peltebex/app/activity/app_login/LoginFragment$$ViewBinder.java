/*
 * Connects seven view fields of the login fragment to views in its layout, then clears them again.
 * bind looks up each view by resource id through the ButterKnife finder, casts it to the field's
 * type and stores it on the target. unbind nulls the same seven fields, so bind must run before
 * the fragment reads them.
 */
package com.peltebex.app.activity.app_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the source view fails the whole bind instead of
   * leaving a null field. The quoted field name is only used in that error's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EditText_login_email, "field 'mEmail'");
    // The generic castView takes its target type from the assignment, so EditText here comes from
    // the field's declared type.
    target.mEmail = finder.castView(view, R.id.EditText_login_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.EditText_login_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.EditText_login_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.TextView_login_forgotpwd, "field 'mForgotPwdLink'");
    target.mForgotPwdLink = finder.castView(view, R.id.TextView_login_forgotpwd, "field 'mForgotPwdLink'");
    view = finder.findRequiredView(source, R.id.LinearLayout_login_submit, "field 'mLinearLayout_login_submit'");
    target.mLinearLayout_login_submit = finder.castView(view, R.id.LinearLayout_login_submit, "field 'mLinearLayout_login_submit'");
    view = finder.findRequiredView(source, R.id.LinearLayout_socialLogin, "field 'mLinearLayout_socialLogin'");
    target.mLinearLayout_socialLogin = finder.castView(view, R.id.LinearLayout_socialLogin, "field 'mLinearLayout_socialLogin'");
    view = finder.findRequiredView(source, R.id.TextView_login_signup, "field 'mSignUpLink'");
    target.mSignUpLink = finder.castView(view, R.id.TextView_login_signup, "field 'mSignUpLink'");
    view = finder.findRequiredView(source, R.id.RelativeLayout_parent_Login, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.RelativeLayout_parent_Login, "field 'mParentLayout'");
  }

  /**
   * Dropping these references lets the old view hierarchy go once the fragment is done with it.
   * The fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mEmail = null;
    target.mPassword = null;
    target.mForgotPwdLink = null;
    target.mLinearLayout_login_submit = null;
    target.mLinearLayout_socialLogin = null;
    target.mSignUpLink = null;
    target.mParentLayout = null;
  }
}
