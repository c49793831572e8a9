/*
 * Connects CheckFundsActivity's annotated fields to views. bind looks up the title bar and error
 * layout by id in the source and casts them into the target's fields, failing with a message
 * naming the field if a view is absent. unbind sets both fields back to null.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

public class CheckFundsActivity$$ViewBinder<T extends CheckFundsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.emptyLayout = null;
  }
}
