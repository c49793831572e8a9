/*
 * Connects InterFlowFragment to its layout. bind looks up ten required views by id, casts each one
 * to its field's type and assigns it to the matching fragment field; unbind clears all ten fields.
 * Every lookup is required, so the layout must contain each id, including the floating action menu
 * and its two buttons, the sticky navigation layout and the refresh layout. A missing id or a view
 * of the wrong type fails, with the quoted field name in the message.
 */
package com.taldeza.manage.ui.interflow;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;
import com.taldeza.manage.views.refreshlayout.BGAStickyNavLayout;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

public class InterFlowFragment$$ViewBinder<T extends InterFlowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // topRecyclerView is the horizontal module row that InterFlowFragment fills in initViews.
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'topRecyclerView'");
    target.topRecyclerView = finder.castView(view, R.id.top_recycler_view, "field 'topRecyclerView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'smartTabLayout'");
    target.smartTabLayout = finder.castView(view, R.id.tab_layout, "field 'smartTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'fab_menu'");
    target.fab_menu = finder.castView(view, R.id.fab_menu, "field 'fab_menu'");
    view = finder.findRequiredView(source, R.id.fab_dynamic, "field 'fab_dynamic'");
    target.fab_dynamic = finder.castView(view, R.id.fab_dynamic, "field 'fab_dynamic'");
    view = finder.findRequiredView(source, R.id.fab_card, "field 'fab_card'");
    target.fab_card = finder.castView(view, R.id.fab_card, "field 'fab_card'");
    view = finder.findRequiredView(source, R.id.drag_top_layout, "field 'dragTopLayout'");
    target.dragTopLayout = finder.castView(view, R.id.drag_top_layout, "field 'dragTopLayout'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    // plate is cast to TextView, so the view with this id must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.plate, "field 'plate'");
    target.plate = finder.castView(view, R.id.plate, "field 'plate'");
  }

  /**
   * Clears the same ten fields that bind set, so the fragment no longer keeps views from a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.topRecyclerView = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.mTitleBar = null;
    target.fab_menu = null;
    target.fab_dynamic = null;
    target.fab_card = null;
    target.dragTopLayout = null;
    target.refreshLayout = null;
    target.plate = null;
  }
}
