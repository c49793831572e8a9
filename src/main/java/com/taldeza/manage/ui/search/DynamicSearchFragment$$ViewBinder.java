/*
 * Fills the fragment's title bar, refresh layout, list and error layout fields by id from the
 * source, casting each one to its field type. findRequiredView raises an error for a missing id,
 * and unbind nulls the same four fields.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class DynamicSearchFragment$$ViewBinder<T extends DynamicSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  /**
   * Resets each field that bind set, leaving the fragment with no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.bgaRefreshLayout = null;
    target.recyclerView = null;
    target.error_layout = null;
  }
}
