/*
 * ButterKnife binder for AddNewNotRegularActivity: bind looks up the required title_bar view,
 * casts it and stores it in the activity's titleBar field, and unbind clears that field again.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class AddNewNotRegularActivity$$ViewBinder<T extends AddNewNotRegularActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no title_bar, so the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
  }
}
