/*
 * Binds the four views that AttenAndFansActivity marks with @Bind to its fields, casting each
 * found view to the field's declared type. unbind sets the same four fields back to null, so the
 * activity no longer holds these views.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class AttenAndFansActivity$$ViewBinder<T extends AttenAndFansActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout, so every id used here must exist in include_recycleview.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind; a field added to bind needs a matching line
        // here.
        target.mTitleBar = null;
        target.recyclerView = null;
        target.bgaRefreshLayout = null;
        target.emptyLayout = null;
    }
}
