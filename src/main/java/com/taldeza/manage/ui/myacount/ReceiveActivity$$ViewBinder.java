/*
 * Binds the recent receivables screen's two title bars (toolBar and title_bar), its list and its
 * error layout to fields, and nulls all four in unbind. Every id must exist in the layout, or
 * binding throws.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

public class ReceiveActivity$$ViewBinder<T extends ReceiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolBar = finder.castView(finder.<View>findRequiredView(source, R.id.toolBar, "field 'mToolBar'"), R.id.toolBar, "field 'mToolBar'");
        target.mTitleBar = finder.castView(finder.<View>findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.emptyLayout = finder.castView(finder.<View>findRequiredView(source, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolBar = null;
        target.mTitleBar = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
