/*
 * Connects DirectPlatFormHomePageActivity's annotated fields to views. bind looks up the title
 * bar, refresh layout and recycler view by id in the source and casts each one into the matching
 * target field. If a view is absent, binding fails with a message naming the field. unbind sets
 * all three fields back to null.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class DirectPlatFormHomePageActivity$$ViewBinder<T extends DirectPlatFormHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override public void unbind(T target) {
    target.title_bar = null;
    target.refreshLayout = null;
    target.recycler_view = null;
  }
}
