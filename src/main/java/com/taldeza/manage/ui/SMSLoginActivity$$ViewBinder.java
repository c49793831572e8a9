/*
 * Connects the views of the SMS login layout to the matching fields of SMSLoginActivity and
 * releases them again. bind looks up each id through the finder and casts the view to the field's
 * type. A missing or mistyped view makes the finder fail with the quoted field name in its
 * message. unbind sets all twelve fields back to null. This class and the activity's @Bind
 * annotations must name the same ids and fields.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

/**
 * T is bounded by SMSLoginActivity, so the binder also serves subclasses that keep these fields.
 */
public class SMSLoginActivity$$ViewBinder<T extends SMSLoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused to hold each found view before it is cast into its field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.sms_login_back, "field 'sms_login_back'");
    // castView also checks the widget type, naming the field and id in its error when the layout
    // holds a different kind of view.
    target.sms_login_back = finder.<LinearLayout>castView(view, R.id.sms_login_back, "field 'sms_login_back'");
    view = (View) finder.findRequiredView(source, R.id.sms_regist, "field 'sms_regist'");
    target.sms_regist = finder.<TextView>castView(view, R.id.sms_regist, "field 'sms_regist'");
    view = (View) finder.findRequiredView(source, R.id.ed_set_sms_phone_number, "field 'ed_set_sms_phone_number'");
    target.ed_set_sms_phone_number = finder.<EditText>castView(view, R.id.ed_set_sms_phone_number, "field 'ed_set_sms_phone_number'");
    view = (View) finder.findRequiredView(source, R.id.tv_get_sms_verification_Code, "field 'tv_get_sms_verification_Code'");
    target.tv_get_sms_verification_Code = finder.<TextView>castView(view, R.id.tv_get_sms_verification_Code, "field 'tv_get_sms_verification_Code'");
    view = (View) finder.findRequiredView(source, R.id.ed_sms_verification_Code, "field 'ed_sms_verification_Code'");
    target.ed_sms_verification_Code = finder.<EditText>castView(view, R.id.ed_sms_verification_Code, "field 'ed_sms_verification_Code'");
    view = (View) finder.findRequiredView(source, R.id.tv_sms_login_notice, "field 'tv_sms_login_notice'");
    target.tv_sms_login_notice = finder.<TextView>castView(view, R.id.tv_sms_login_notice, "field 'tv_sms_login_notice'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit_login, "field 'tv_submit_login'");
    target.tv_submit_login = finder.<TextView>castView(view, R.id.tv_submit_login, "field 'tv_submit_login'");
    view = (View) finder.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login'");
    target.tv_password_login = finder.<TextView>castView(view, R.id.tv_password_login, "field 'tv_password_login'");
    view = (View) finder.findRequiredView(source, R.id.sms_login_code_line, "field 'sms_login_code_line'");
    // This field is a plain View, so the found view is assigned without a castView check.
    target.sms_login_code_line = (View) view;
    view = (View) finder.findRequiredView(source, R.id.ll_sms_login_code_lyt, "field 'll_sms_login_code_lyt'");
    target.ll_sms_login_code_lyt = finder.<LinearLayout>castView(view, R.id.ll_sms_login_code_lyt, "field 'll_sms_login_code_lyt'");
    view = (View) finder.findRequiredView(source, R.id.et_sms_login_code_image, "field 'et_sms_login_code_image'");
    target.et_sms_login_code_image = finder.<EditText>castView(view, R.id.et_sms_login_code_image, "field 'et_sms_login_code_image'");
    view = (View) finder.findRequiredView(source, R.id.iv_sms_login_code_img, "field 'iv_sms_login_code_img'");
    target.iv_sms_login_code_img = finder.<ImageView>castView(view, R.id.iv_sms_login_code_img, "field 'iv_sms_login_code_img'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field that bind set lets the activity drop its references to the old views.
    target.sms_login_back = null;
    target.sms_regist = null;
    target.ed_set_sms_phone_number = null;
    target.tv_get_sms_verification_Code = null;
    target.ed_sms_verification_Code = null;
    target.tv_sms_login_notice = null;
    target.tv_submit_login = null;
    target.tv_password_login = null;
    target.sms_login_code_line = null;
    target.ll_sms_login_code_lyt = null;
    target.et_sms_login_code_image = null;
    target.iv_sms_login_code_img = null;
  }
}
