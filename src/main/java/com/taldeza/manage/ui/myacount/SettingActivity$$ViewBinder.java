/*
 * ButterKnife binder that fills five SettingActivity fields from required views: the title bar,
 * the cache size text, the clear-cache row, the sign switch and the update row. Each view is cast
 * to its field type, and unbind sets all five back to null. The screen's other rows, such as the
 * contract rows, are not bound here; SettingActivity looks them up itself in initViews.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
    target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
    view = finder.findRequiredView(source, R.id.rela_setting_cleancache, "field 'rela_setting_cleancache'");
    target.rela_setting_cleancache = finder.castView(view, R.id.rela_setting_cleancache, "field 'rela_setting_cleancache'");
    view = finder.findRequiredView(source, R.id.sign_switch, "field 'signSwitch'");
    target.signSwitch = finder.castView(view, R.id.sign_switch, "field 'signSwitch'");
    view = finder.findRequiredView(source, R.id.update_version, "field 'update_version'");
    target.update_version = finder.castView(view, R.id.update_version, "field 'update_version'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mTvCacheSize = null;
    target.rela_setting_cleancache = null;
    target.signSwitch = null;
    target.update_version = null;
  }
}
