/*
 * Binds the fragment's error layout: bind finds R.id.error_layout in source and casts it into
 * emptyLayout, and unbind sets the field to null. The fragment finds its list and header counters
 * without this binder.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.views.empty.EmptyLayout;

public class Invest_detailFragment$$ViewBinder<T extends Invest_detailFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.error_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.emptyLayout = null;
    }
}
