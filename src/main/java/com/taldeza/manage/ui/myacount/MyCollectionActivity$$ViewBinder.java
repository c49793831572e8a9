/*
 * Binds MyCollectionActivity's title bar, tab strip and view pager from its layout into mTbas,
 * mTabLayout and mViewPager, and nulls those three fields on unbind.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolBar id is bound to the field named mTbas; each lookup throws, naming its field, if
    // the id is missing.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mTbas'");
    target.mTbas = finder.castView(view, R.id.toolBar, "field 'mTbas'");
    view = finder.findRequiredView(source, R.id.tabs_collect, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs_collect, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_collect, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_collect, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTbas = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
