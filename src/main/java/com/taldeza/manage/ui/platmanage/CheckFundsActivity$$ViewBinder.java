/*
 * Copies the view with id ToolbarView from the source into the activity's mToolbarView field on
 * bind, failing if it is missing, and clears the field on unbind.
 */
package com.taldeza.manage.ui.platmanage;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class CheckFundsActivity$$ViewBinder<T extends CheckFundsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbarView = (View) finder.findRequiredView(source, R.id.ToolbarView, "field 'mToolbarView'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbarView = null;
    }
}
