/*
 * Connects the title bar view in a PlatAccountHomeActivity layout to the activity's titleBar field
 * when bind runs, and unbind sets that field back to null so the activity no longer holds the
 * view.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class PlatAccountHomeActivity$$ViewBinder<T extends com.taldeza.manage.ui.accountbook.PlatAccountHomeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView makes binding fail at once when the layout has no title_bar view.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;

    }
}
