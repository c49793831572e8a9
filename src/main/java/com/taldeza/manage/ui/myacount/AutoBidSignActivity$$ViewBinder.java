/*
 * Binds the activity's mTitle field to the title bar view found in the given source, and sets it
 * back to null on unbind. mTitle must be non-private because the binder assigns it directly.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class AutoBidSignActivity$$ViewBinder<T extends AutoBidSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing title bar makes findRequiredView fail here instead of leaving mTitle null.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
