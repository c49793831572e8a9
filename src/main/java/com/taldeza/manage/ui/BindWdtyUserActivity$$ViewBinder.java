/*
 * Looks up each required view by id and casts it into the matching field of a
 * BindWdtyUserActivity, throwing if a view is missing. unbind sets the same five fields back to
 * null so the activity no longer holds the views.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class BindWdtyUserActivity$$ViewBinder<T extends BindWdtyUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description, which is used in the error message when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = (TextView) finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.bind_p2ppwd, "field 'bindP2ppwd'");
    target.bindP2ppwd = (EditText) finder.castView(view, R.id.bind_p2ppwd, "field 'bindP2ppwd'");
    view = finder.findRequiredView(source, R.id.bind_submit, "field 'bindSubmit'");
    target.bindSubmit = (TextView) finder.castView(view, R.id.bind_submit, "field 'bindSubmit'");
    view = finder.findRequiredView(source, R.id.bind_forget_pwd, "field 'bindForgetPwd'");
    target.bindForgetPwd = (TextView) finder.castView(view, R.id.bind_forget_pwd, "field 'bindForgetPwd'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.bindPhone = null;
    target.bindP2ppwd = null;
    target.bindSubmit = null;
    target.bindForgetPwd = null;
    target.mTitle = null;
  }
}
