/*
 * Connects CommentActivity's title bar, refresh layout, recycler view and error layout to its
 * fields by layout id, and releases them on unbind.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;
import com.taldeza.manage.views.refreshlayout.BGARefreshLayout;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.title_bar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        // error_layout lands in emptyLayout; like the others it is required, so a layout without
        // that id fails binding with a message naming the field.
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all four fields drops the activity's references to the views once they are
        // unbound.
        target.mToolBar = null;
        target.bgaRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
