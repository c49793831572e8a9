/*
 * Binds CashCoupenFragment's title bar, refresh layout, recycler view and empty layout to the
 * title_bar, refreshLayout, recycler_view and error_layout ids. Every lookup is required, so a
 * layout missing any of these ids makes bind throw. The field description in the message names the
 * missing one. unbind sets all four fields back to null.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class CashCoupenFragment$$ViewBinder<T extends CashCoupenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // castView also checks that the found view has the field's type, and reports a mismatch
        // with the same field description.
        t.mToolBar = (TitleBar) finder.castView((View) finder.findRequiredView(obj, R.id.title_bar, "field 'mToolBar'"), R.id.title_bar, "field 'mToolBar'");
        t.bgaRefreshLayout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(obj, R.id.refreshLayout, "field 'bgaRefreshLayout'"), R.id.refreshLayout, "field 'bgaRefreshLayout'");
        t.recyclerView = (EmptyRecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        t.emptyLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(obj, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T t) {
        t.mToolBar = null;
        t.bgaRefreshLayout = null;
        t.recyclerView = null;
        t.emptyLayout = null;
    }
}
