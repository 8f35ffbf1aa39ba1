/*
 * Binds the sign-up fragment's seven view fields to views found by resource ID, and clears them
 * again. bind looks up each required view in the source through the finder, casts it, and assigns
 * it to the matching field on the target. unbind nulls those same fields, so the target holds no
 * view references afterwards.
 */
package com.peltebex.app.activity.app_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored right after it is
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.EditText_signup_firstname, "field 'mFirstName'");
    // The cast's result type is inferred from the field being assigned, and the description string
    // names that field.
    target.mFirstName = finder.castView(view, R.id.EditText_signup_firstname, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.EditText_signup_lastname, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.EditText_signup_lastname, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.EditText_signup_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.EditText_signup_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.EditText_signup_pwd, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.EditText_signup_pwd, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.EditText_signup_reenterpwd, "field 'mConfirmPwd'");
    target.mConfirmPwd = finder.castView(view, R.id.EditText_signup_reenterpwd, "field 'mConfirmPwd'");
    view = finder.findRequiredView(source, R.id.LinearLayout_signup_submitbtn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.LinearLayout_signup_submitbtn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.TextView_login_here, "field 'mLoginhere'");
    target.mLoginhere = finder.castView(view, R.id.TextView_login_here, "field 'mLoginhere'");
  }

  @Override
  public void unbind(T target) {
    // These are the same seven fields bind sets, and nothing else on the target is changed.
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mConfirmPwd = null;
    target.mSubmitBtn = null;
    target.mLoginhere = null;
  }
}
