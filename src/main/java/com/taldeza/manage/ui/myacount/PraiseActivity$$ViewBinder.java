/*
 * Binds the praise screen's title bar, pull-to-refresh layout, list and error layout to the
 * activity's fields, and nulls all four in unbind. Each lookup throws if its id is missing, so the
 * layout must contain all four ids. The emptyLayout field is bound to the error_layout id.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class PraiseActivity$$ViewBinder<T extends PraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolBar = finder.castView(finder.<View>findRequiredView(source, R.id.title_bar, "field 'mToolBar'"), R.id.title_bar, "field 'mToolBar'");
        target.bgaRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'"), R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.emptyLayout = finder.castView(finder.<View>findRequiredView(source, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolBar = null;
        target.bgaRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
