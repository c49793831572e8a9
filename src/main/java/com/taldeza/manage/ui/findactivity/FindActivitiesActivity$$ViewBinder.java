/*
 * Binds the activity-list screen's title bar, list, pull-to-refresh container and error layout by
 * id into the package-visible fields of FindActivitiesActivity. Each view is required, so a layout
 * missing any of these ids fails at bind time.
 */
package com.taldeza.manage.ui.findactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class FindActivitiesActivity$$ViewBinder<T extends FindActivitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
  }

  /**
   * Drops all four references, so the activity does not keep the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.recycler_view = null;
    target.refreshLayout = null;
    target.error_layout = null;
  }
}
