/*
 * Wires the views of BindWdtyUserActivity into its annotated fields by resource id, and clears
 * those fields again on unbind.
 */
package com.taldeza.manage.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class BindWdtyUserActivity$$ViewBinder<T extends BindWdtyUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes the field description that ButterKnife puts in its error if
   * the id is missing from the layout; castView then converts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.bind_p2ppwd, "field 'bindP2ppwd'");
    target.bindP2ppwd = finder.castView(view, R.id.bind_p2ppwd, "field 'bindP2ppwd'");
    view = finder.findRequiredView(source, R.id.bind_submit, "field 'bindSubmit'");
    target.bindSubmit = finder.castView(view, R.id.bind_submit, "field 'bindSubmit'");
    view = finder.findRequiredView(source, R.id.bind_forget_pwd, "field 'bindForgetPwd'");
    target.bindForgetPwd = finder.castView(view, R.id.bind_forget_pwd, "field 'bindForgetPwd'");
    // No castView is needed here because mToolbarView is declared as a plain View.
    view = finder.findRequiredView(source, R.id.ToolbarView, "field 'mToolbarView'");
    target.mToolbarView = view;
  }

  /**
   * Clears the same seven fields that bind filled, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarText = null;
    target.bindPhone = null;
    target.bindP2ppwd = null;
    target.bindSubmit = null;
    target.bindForgetPwd = null;
    target.mToolbarView = null;
  }
}
