/*
 * Attaches the fragment's required empty-state layout to its emptyLayout field by id, and nulls
 * that field on unbind.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.views.empty.EmptyLayout;

public class PendingDsFragment$$ViewBinder<T extends PendingDsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.emptyLayout = null;
    }
}
