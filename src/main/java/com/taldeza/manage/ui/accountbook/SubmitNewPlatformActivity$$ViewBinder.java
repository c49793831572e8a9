/*
 * Binds SubmitNewPlatformActivity's title bar by resource id, failing with the quoted field
 * description if the layout lacks it, and nulls that single field again in unbind.
 */
package com.taldeza.manage.ui.accountbook;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class SubmitNewPlatformActivity$$ViewBinder<T extends SubmitNewPlatformActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
    }
}
