/*
 * Binds OpenBankDepositActivity's one annotated field, the title bar at R.id.title_bar, and clears
 * it on unbind. findRequiredView throws if the layout lacks that id. The activity looks up its
 * other views itself.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class OpenBankDepositActivity$$ViewBinder<T extends OpenBankDepositActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
    }
}
