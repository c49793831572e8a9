/*
 * Binds LoginActivity's six view fields from the layout by id and clears them again. bind looks up
 * each required view and casts it to the field's type where the field is typed; the two plain View
 * fields take the view as it is. The quoted field description identifies the field if
 * findRequiredView fails. unbind sets all six fields back to null.
 */
package com.taldeza.manage.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_login_username, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_login_username, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_login_pwd, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.login_code_lyt, "field 'login_code_lyt'");
        target.login_code_lyt = view;
        view = finder.findRequiredView(source, R.id.login_code_line, "field 'login_code_line'");
        target.login_code_line = view;
        view = finder.findRequiredView(source, R.id.login_code_edt, "field 'code_edt'");
        target.code_edt = finder.castView(view, R.id.login_code_edt, "field 'code_edt'");
        view = finder.findRequiredView(source, R.id.login_code_img, "field 'code_img'");
        target.code_img = finder.castView(view, R.id.login_code_img, "field 'code_img'");
    }

    @Override public void unbind(T target) {
        target.etUserName = null;
        target.etPassword = null;
        target.login_code_lyt = null;
        target.login_code_line = null;
        target.code_edt = null;
        target.code_img = null;
    }
}
