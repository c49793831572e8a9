/*
 * Binds the fragment's title bar from the view with id toolBar and clears the field on unbind. A
 * missing id makes findRequiredView fail and put the quoted field name in its message.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class InforMationFragment$$ViewBinder<T extends InforMationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.toolBar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
  }
}
