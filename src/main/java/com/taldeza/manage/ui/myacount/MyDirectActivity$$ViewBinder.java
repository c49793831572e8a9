/*
 * Binds MyDirectActivity's toolbar, segment control and pager fields to the views with matching
 * ids, and clears them again. bind finds each id with findRequiredView and casts the view to the
 * field's type with castView. unbind sets all three fields to null so the activity stops holding
 * the views.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class MyDirectActivity$$ViewBinder<T extends com.taldeza.manage.ui.myacount.MyDirectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed along for the failure message if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.my_direct_control, "field 'myDirectControl'");
    target.myDirectControl = finder.castView(view, R.id.my_direct_control, "field 'myDirectControl'");
    view = finder.findRequiredView(source, R.id.my_direct_vp, "field 'myDirectVp'");
    target.myDirectVp = finder.castView(view, R.id.my_direct_vp, "field 'myDirectVp'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.myDirectControl = null;
    target.myDirectVp = null;
  }
}
