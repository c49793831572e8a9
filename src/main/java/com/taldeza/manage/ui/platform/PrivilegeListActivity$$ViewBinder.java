/*
 * Connects PrivilegeListActivity's two annotated fields to their views: bind looks up the
 * title_bar and error_layout views in the given source and assigns them, and unbind sets both
 * fields back to null. findRequiredView fails with an error naming the field if a view id is not
 * in the layout, so bind must run after the layout is set.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.empty.EmptyLayout;

public class PrivilegeListActivity$$ViewBinder<T extends PrivilegeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'emptyLayout'"), R.id.error_layout, "field 'emptyLayout'");
    }

    @Override public void unbind(T target) {
        target.titleBar = null;
        target.emptyLayout = null;
    }
}
