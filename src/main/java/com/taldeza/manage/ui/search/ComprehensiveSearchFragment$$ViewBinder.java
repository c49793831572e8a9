/*
 * Fills the fragment's four view fields by looking up each id in the source and casting it to the
 * field's type, and findRequiredView raises an error if an id is absent. unbind sets the same four
 * fields back to null.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class ComprehensiveSearchFragment$$ViewBinder<T extends ComprehensiveSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
    view = finder.findRequiredView(source, R.id.recycler_no_data, "field 'recycler_no_data'");
    target.recycler_no_data = finder.castView(view, R.id.recycler_no_data, "field 'recycler_no_data'");
  }

  /**
   * Clears every field that bind assigned, so the fragment keeps no reference to these views once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.bgaRefreshLayout = null;
    target.recyclerView = null;
    target.error_layout = null;
    target.recycler_no_data = null;
  }
}
