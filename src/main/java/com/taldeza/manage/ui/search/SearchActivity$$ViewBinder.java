/*
 * Binds SearchActivity's seven views. For each id it finds the view in the source and casts it
 * into the matching field, and findRequiredView raises an error if the view is missing. The field
 * names are kept exactly as the activity declares them, and unbind sets all seven fields to null.
 */
package com.taldeza.manage.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each lookup names the target field, so an error for a
    // missing view points to that field.
    view = finder.findRequiredView(source, R.id.search_activity_edit, "field 'search_activity_edit'");
    target.search_activity_edit = finder.castView(view, R.id.search_activity_edit, "field 'search_activity_edit'");
    view = finder.findRequiredView(source, R.id.iv_searcg_cancle, "field 'iv_searcg_cancle'");
    target.iv_searcg_cancle = finder.castView(view, R.id.iv_searcg_cancle, "field 'iv_searcg_cancle'");
    view = finder.findRequiredView(source, R.id.search_cancle, "field 'search_cancle'");
    target.search_cancle = finder.castView(view, R.id.search_cancle, "field 'search_cancle'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'");
    target.viewpagertab = finder.castView(view, R.id.viewpagertab, "field 'viewpagertab'");
    view = finder.findRequiredView(source, R.id.search_view_pager, "field 'search_view_pager'");
    target.search_view_pager = finder.castView(view, R.id.search_view_pager, "field 'search_view_pager'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = finder.castView(view, R.id.rl_no_data, "field 'rl_no_data'");
    view = finder.findRequiredView(source, R.id.rl_search_tablayout, "field 'rl_search_tablayout'");
    target.rl_search_tablayout = finder.castView(view, R.id.rl_search_tablayout, "field 'rl_search_tablayout'");
  }

  /**
   * Clears the same seven fields that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.search_activity_edit = null;
    target.iv_searcg_cancle = null;
    target.search_cancle = null;
    target.viewpagertab = null;
    target.search_view_pager = null;
    target.rl_no_data = null;
    target.rl_search_tablayout = null;
  }
}
