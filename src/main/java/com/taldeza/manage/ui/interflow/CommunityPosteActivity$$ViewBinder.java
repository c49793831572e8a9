/*
 * Binds the title bar and the ProgressWebView of CommunityPosteActivity by id, casting each to its
 * field type, and sets both to null in unbind.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class CommunityPosteActivity$$ViewBinder<T extends CommunityPosteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids must exist in activity_webview, or binding fails with the quoted field name.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mWebView = null;
    }
}
