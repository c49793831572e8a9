/*
 * Fills and clears the view fields of CollectPostsFragment: bind looks up the title bar, recycler
 * view and error layout by id in the given source and casts each one to its field's type, and
 * unbind sets the same three fields back to null.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

public class CollectPostsFragment$$ViewBinder<T extends CollectPostsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent, so the
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Once the view is gone, the fragment keeps no stale views; any use of these fields after
        // unbind sees null.
        target.mTitleBar = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
