/*
 * Binds the eight views that CommentDetailActivity marks with @Bind, and unbind sets them to null
 * again. The ids title_bar and toolBar both go to TitleBar fields, and the two are kept separate.
 * comment_post_lyt, bottom_comment_lyt and dynamic_body are declared as plain View, so they take
 * the found view without a cast.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description when the id is missing, so every id
        // listed here must be present in activity_dynamic_detail.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.toolBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        target.bgaRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'bgaRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.comment_post_lyt, "field 'comment_post_lyt'");
        // A field declared as View needs no castView call.
        target.comment_post_lyt = view;
        view = finder.findRequiredView(source, R.id.bottom_comment_lyt, "field 'bottom_comment_lyt'");
        target.bottom_comment_lyt = view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
        view = finder.findRequiredView(source, R.id.dynamic_body, "field 'dynamic_body'");
        target.dynamic_body = view;
    }

    @Override
    public void unbind(T target) {
        // Must clear the same fields that bind sets, so none keeps a reference to the view tree.
        target.titleBar = null;
        target.mTitleBar = null;
        target.bgaRefreshLayout = null;
        target.recyclerView = null;
        target.comment_post_lyt = null;
        target.bottom_comment_lyt = null;
        target.emptyLayout = null;
        target.dynamic_body = null;
    }
}
