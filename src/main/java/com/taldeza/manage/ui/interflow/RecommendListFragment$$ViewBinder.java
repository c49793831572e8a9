/*
 * ButterKnife binder for RecommendListFragment. bind finds the recycler_view and error_layout
 * views through findRequiredView, which fails if either is missing, casts them and stores them in
 * recyclerView and emptyLayout. unbind sets both fields back to null.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class RecommendListFragment$$ViewBinder<T extends RecommendListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
