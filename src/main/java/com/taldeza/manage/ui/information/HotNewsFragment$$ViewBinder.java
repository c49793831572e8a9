/*
 * Binds HotNewsFragment's list view, empty layout and refresh layout from the inflated view by id,
 * and clears those fields on unbind. findRequiredView fails when an id is missing and puts the
 * quoted field name in its message; castView makes the typed assignment.
 */
package com.taldeza.manage.ui.information;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class HotNewsFragment$$ViewBinder<T extends HotNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'materialRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind drops the references to the destroyed view tree.
    target.mListView = null;
    target.emptyLayout = null;
    target.materialRefreshLayout = null;
  }
}
