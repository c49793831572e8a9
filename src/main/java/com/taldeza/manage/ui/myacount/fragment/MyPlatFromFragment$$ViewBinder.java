/*
 * Binds four views from the inflated layout into the fragment's titleBar, recyclerView,
 * refreshLayout and errorLayout fields, and unbind sets the same four back to null. This way the
 * fragment keeps no view references after teardown.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class MyPlatFromFragment$$ViewBinder<T extends MyPlatFromFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted field name appears
    // in that error. castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields that bind fills, so a field added to one method must also be added
    // to the other.
    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.errorLayout = null;
  }
}
