/*
 * Binds three fields of a DirectInvestPlatformActivity to views in a source by resource id, and
 * clears them again. The bind method looks up each view and casts it to the field's type. The
 * unbind method sets the same fields back to null, so the activity must not use them after
 * unbinding.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

/**
 * T is any subtype of the activity, so one binder serves the activity and its subclasses.
 */
public class DirectInvestPlatformActivity$$ViewBinder<T extends DirectInvestPlatformActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup fails when the id is absent. The quoted field name goes into
        // ButterKnife's error message for a missing view or a wrong cast.
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    }


    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be collected once the activity releases them.
        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
