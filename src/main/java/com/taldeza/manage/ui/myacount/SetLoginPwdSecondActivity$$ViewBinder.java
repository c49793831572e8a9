/*
 * Binds the seven views of the login password form into SetLoginPwdSecondActivity and adds no
 * listeners, since the activity attaches its own in initData. unbind nulls the same seven fields.
 * A layout missing any of these ids makes bind fail, with the field named in the error.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class SetLoginPwdSecondActivity$$ViewBinder<T extends com.taldeza.manage.ui.myacount.SetLoginPwdSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity fills this with the masked number and reads its text only when
    // AppConfig.phoneNumber is empty.
    view = finder.findRequiredView(source, R.id.ed_mobile_phone, "field 'edMobilePhone'");
    target.edMobilePhone = finder.castView(view, R.id.ed_mobile_phone, "field 'edMobilePhone'");
    view = finder.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_getCode, "field 'tvGetCode'");
    // The activity reads this field into verifyCode, which is sent as the code parameter.
    view = finder.findRequiredView(source, R.id.ed_mobile_pwd, "field 'edMobilePwd'");
    target.edMobilePwd = finder.castView(view, R.id.ed_mobile_pwd, "field 'edMobilePwd'");
    view = finder.findRequiredView(source, R.id.et_set_login_pwd, "field 'etSetLoginPwd'");
    target.etSetLoginPwd = finder.castView(view, R.id.et_set_login_pwd, "field 'etSetLoginPwd'");
    view = finder.findRequiredView(source, R.id.et_set_login_pwd_confirm, "field 'etSetLoginPwdConfirm'");
    target.etSetLoginPwdConfirm = finder.castView(view, R.id.et_set_login_pwd_confirm, "field 'etSetLoginPwdConfirm'");
    view = finder.findRequiredView(source, R.id.rl_set_login_pwd_submit, "field 'rlSetLoginPwdSubmit'");
    target.rlSetLoginPwdSubmit = finder.castView(view, R.id.rl_set_login_pwd_submit, "field 'rlSetLoginPwdSubmit'");
    // Bound last, but nothing in bind depends on this order.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind.
    target.edMobilePhone = null;
    target.tvGetCode = null;
    target.edMobilePwd = null;
    target.etSetLoginPwd = null;
    target.etSetLoginPwdConfirm = null;
    target.rlSetLoginPwdSubmit = null;
    target.mTitle = null;
  }
}
