/*
 * Copies the view with id error_layout into the fragment's emptyLayout field on bind and sets it
 * back to null on unbind.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.views.empty.EmptyLayout;

public class LeDingSaveFragment$$ViewBinder<T extends LeDingSaveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This throws if the layout has no such id, and the quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.emptyLayout = null;
  }
}
