/*
 * ButterKnife binder for SelectFollowerActivity. bind looks up title_bar, recycler_view and
 * refreshLayout through findRequiredView, which fails when a view is missing, casts each one and
 * assigns titleBar, recyclerView and refreshLayout. unbind sets all three back to null.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class SelectFollowerActivity$$ViewBinder<T extends SelectFollowerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, so a failed lookup reports which field it
        // was for.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
