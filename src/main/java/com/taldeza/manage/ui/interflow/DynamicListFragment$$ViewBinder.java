/*
 * Binds the five views of a DynamicListFragment layout to that fragment's fields, and clears them
 * again. bind looks up each id through the finder as a required view and casts it to the field's
 * type. recycler_lyt is the exception: it stays a plain View. unbind sets the same five fields to
 * null, so the fragment keeps no view references after it.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class DynamicListFragment$$ViewBinder<T extends DynamicListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    // The recycler_lyt field is declared as View, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.recycler_lyt, "field 'recycler_lyt'");
    target.recycler_lyt = view;
  }

  /**
   * unbind must clear every field that bind set; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.bgaRefreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.recycler_lyt = null;
  }
}
