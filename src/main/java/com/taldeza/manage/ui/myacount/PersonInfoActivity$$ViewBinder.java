/*
 * Binds only the personal info screen's title bar into mTitle, throwing if the layout has no
 * title_bar, and clears it in unbind.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitle = finder.castView(finder.<View>findRequiredView(source, R.id.title_bar, "field 'mTitle'"), R.id.title_bar, "field 'mTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
    }
}
