/*
 * Wires the views of SortPlatformActvity's layout into its fields and later clears them. bind
 * looks up each view by resource id in the given source and casts it to the field's declared type.
 * unbind sets the same twelve fields back to null, so the activity no longer holds the views. bind
 * must run after the layout is in place, since every lookup is required.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class SortPlatformActvity$$ViewBinder<T extends SortPlatformActvity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when an id is missing from the layout,
        // and ButterKnife uses the quoted field description in that error. castView then converts
        // the view to the field type and reports a type mismatch under the same description.
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerview'"), R.id.recycler_view, "field 'recyclerview'");
        target.bgaRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'"), R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.sideView = finder.castView((View) finder.findRequiredView(source, R.id.side_view, "field 'sideView'"), R.id.side_view, "field 'sideView'");
        target.plan_view = finder.castView((View) finder.findRequiredView(source, R.id.plan_view, "field 'plan_view'"), R.id.plan_view, "field 'plan_view'");
        target.Plan_back_pressed = finder.castView((View) finder.findRequiredView(source, R.id.Plan_back_pressed, "field 'Plan_back_pressed'"), R.id.Plan_back_pressed, "field 'Plan_back_pressed'");
        target.plan_search_layout = finder.castView((View) finder.findRequiredView(source, R.id.plan_search_layout, "field 'plan_search_layout'"), R.id.plan_search_layout, "field 'plan_search_layout'");
        target.plan_search = finder.castView((View) finder.findRequiredView(source, R.id.plan_search, "field 'plan_search'"), R.id.plan_search, "field 'plan_search'");
        // plan_add_layout and plan_find_result_bg are declared as plain View, so they skip the
        // cast step.
        target.plan_add_layout = (View) finder.findRequiredView(source, R.id.plan_add_layout, "field 'plan_add_layout'");
        target.plan_add = finder.castView((View) finder.findRequiredView(source, R.id.plan_add, "field 'plan_add'"), R.id.plan_add, "field 'plan_add'");
        target.plan_find_result_bg = (View) finder.findRequiredView(source, R.id.plan_find_result_bg, "field 'plan_find_result_bg'");
        target.plan_search_list = finder.castView((View) finder.findRequiredView(source, R.id.plan_search_list, "field 'plan_search_list'"), R.id.plan_search_list, "field 'plan_search_list'");
        target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is nulled here, one line per field, so the two methods cover
        // the same twelve fields.
        target.recyclerview = null;
        target.bgaRefreshLayout = null;
        target.sideView = null;
        target.plan_view = null;
        target.Plan_back_pressed = null;
        target.plan_search_layout = null;
        target.plan_search = null;
        target.plan_add_layout = null;
        target.plan_add = null;
        target.plan_find_result_bg = null;
        target.plan_search_list = null;
        target.titleBar = null;
    }
}
