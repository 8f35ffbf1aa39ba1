/*
 * ButterKnife binder for ResetPwdFragment: bind finds the email field and the submit view in
 * source as required views, each failing with a message naming its field when absent, and casts
 * them into mEmail and mSubmitBtn.
 */
package com.peltebex.app.activity.app_login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltebex.app.R;

public class ResetPwdFragment$$ViewBinder<T extends com.peltebex.app.activity.app_login.ResetPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Edittext_forgotpwd_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.Edittext_forgotpwd_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.Textview_forgotpwd_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.Textview_forgotpwd_submit, "field 'mSubmitBtn'");
  }

  @Override
  public void unbind(T target) {
    // Called from onDestroyView, so both views are released along with the fragment's view.
    target.mEmail = null;
    target.mSubmitBtn = null;
  }
}
