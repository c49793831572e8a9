/*
 * Binds five views of a DirectPlatFormListActivity to its fields by resource id, and later
 * releases them. bind finds each view with findRequiredView, whose last argument names the field
 * in the failure message, then casts it to the field's type with castView. unbind nulls the same
 * five fields, so the activity stops holding the views.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.SearchView;
import com.taldeza.manage.views.empty.EmptyLayout;

public class DirectPlatFormListActivity$$ViewBinder<T extends DirectPlatFormListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_title_bar, "field 'search_title_bar'");
    target.search_title_bar = finder.castView(view, R.id.search_title_bar, "field 'search_title_bar'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.error_layout, "field 'error_layout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    // The plan_search id fills the field search_edit, so this lookup and its message name the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.plan_search, "field 'search_edit'");
    target.search_edit = finder.castView(view, R.id.plan_search, "field 'search_edit'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.title_bar, "field 'title_bar'");
  }

  /**
   * Clears the same fields bind set; a view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.search_title_bar = null;
    target.error_layout = null;
    target.recycler_view = null;
    target.search_edit = null;
    target.title_bar = null;
  }
}
