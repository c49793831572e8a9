/*
 * Butter Knife binder that binds only the title bar into mTitle and nulls it in unbind.
 */
package com.taldeza.manage.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
