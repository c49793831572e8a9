/*
 * Copies three views from the bound source into CollectNewsFragment's fields, each found by its
 * layout id, and unbind sets the same three fields back to null so the fragment no longer holds
 * them.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class CollectNewsFragment$$ViewBinder<T extends CollectNewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is not found, so
        // the layout must contain title_bar, refreshLayout and recycler_view.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.bgaRefreshLayout = null;
        target.recyclerView = null;
    }
}
