/*
 * Binds only the title bar into SetLoginPwdFirstActivity's mTitle and clears it again on unbind;
 * that activity looks up its other views with findViewById.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class SetLoginPwdFirstActivity$$ViewBinder<T extends com.taldeza.manage.ui.myacount.SetLoginPwdFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
