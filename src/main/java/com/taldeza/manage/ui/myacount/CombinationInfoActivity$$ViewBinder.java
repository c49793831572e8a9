/*
 * Binds CombinationInfoActivity's title bar, found by the toolBar id, into mTitle, failing with
 * the field name if the view is missing; unbind sets that field back to null.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class CombinationInfoActivity$$ViewBinder<T extends CombinationInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.toolBar, "field 'mTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
    }
}
