/*
 * Finds the required view with id title_bar and casts it into the activity's mTitle field,
 * throwing if the view is absent. unbind clears that field again.
 */
package com.taldeza.manage.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class ActivityInfoWebActivity$$ViewBinder<T extends ActivityInfoWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
