/*
 * Fills LoginActivity's annotated view fields from a given source and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up each id with findRequiredView, which fails with
 * the quoted field description if the view is absent. castView then checks the type for the four
 * typed fields, while the two plain View fields are assigned without a cast. unbind nulls the same
 * six fields, so the activity stops holding references to its views. Each assignment must match a
 * @Bind annotation in LoginActivity by both id and declared type.
 */
package com.taldeza.manage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.views.EditTextWithDelete;

public class LoginActivity$$ViewBinder<T extends
        LoginActivity> implements
        ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder,
            final T target, Object source) {
        // The "field 'etUserName'" text appears in the error if the id is missing or the view is
        // not an EditTextWithDelete.
        target.etUserName =
                (EditTextWithDelete) finder.castView((View) finder.findRequiredView(
                        source, R.id.et_login_username,
                        "field 'etUserName'"),
                        R.id.et_login_username,
                        "field 'etUserName'");
        target.etPassword =
                (EditTextWithDelete) finder.castView((View) finder.findRequiredView(
                        source, R.id.et_login_pwd,
                        "field 'etPassword'"),
                        R.id.et_login_pwd,
                        "field 'etPassword'");
        // There is no castView here because the target field is declared as a plain View, so any
        // view type is accepted.
        target.login_code_lyt =
                (View) finder.findRequiredView(source,
                        R.id.login_code_lyt, "field 'login_code_lyt'");
        target.login_code_line =
                (View) finder.findRequiredView(source,
                        R.id.login_code_line,
                        "field 'login_code_line'");
        target.code_edt =
                (EditText) finder.castView((View) finder.findRequiredView(
                        source, R.id.login_code_edt,
                        "field 'code_edt'"),
                        R.id.login_code_edt, "field 'code_edt'");
        target.code_img =
                (ImageView) finder.castView((View) finder.findRequiredView(
                        source, R.id.login_code_img,
                        "field 'code_img'"),
                        R.id.login_code_img, "field 'code_img'");
    }


    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind assigns; adding a bound field means adding a
        // line to both methods.
        target.etUserName = null;
        target.etPassword = null;
        target.login_code_lyt = null;
        target.login_code_line = null;
        target.code_edt = null;
        target.code_img = null;
    }
}
