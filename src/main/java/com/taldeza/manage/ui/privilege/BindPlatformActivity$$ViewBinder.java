/*
 * Connects BindPlatformActivity's three @Bind fields to views found by id in the given source, and
 * clears them on unbind. Each lookup is required, so a layout missing any of these ids fails at
 * bind time, naming the quoted field in the error.
 */
package com.taldeza.manage.ui.privilege;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.base.adapter.recyclerview.EmptyRecyclerView;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

public class BindPlatformActivity$$ViewBinder<T extends BindPlatformActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mlistView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mlistView'"), R.id.recycler_view, "field 'mlistView'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    /**
     * Nulling the fields keeps the activity from holding on to its old views after teardown.
     */
    @Override
    public void unbind(T target) {
        target.mlistView = null;
        target.mTitleBar = null;
        target.emptyLayout = null;
    }
}
