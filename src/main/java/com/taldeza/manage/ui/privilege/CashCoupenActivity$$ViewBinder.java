/*
 * Connects CashCoupenActivity's four @Bind fields, including the refresh layout, to views found by
 * id in the given source, and clears them on unbind. Each lookup is required, so a missing id
 * fails at bind time with the quoted field name in the error, and each view is cast to its field's
 * declared type.
 */
package com.taldeza.manage.ui.privilege;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class CashCoupenActivity$$ViewBinder<T extends CashCoupenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mToolBar'"), R.id.title_bar, "field 'mToolBar'");
        target.bgaRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'"), R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    /**
     * Nulling the fields drops the activity's references to its views once it is torn down.
     */
    @Override
    public void unbind(T target) {
        target.mToolBar = null;
        target.bgaRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
