/*
 * Connects ManageDynamicActivity to its layout. bind looks up five required views by id and stores
 * them in the activity's fields, and unbind clears those fields again. The title bar is found
 * under toolBar, and the tabs and pager under tabs_collect and viewpager_collect, so the layout
 * must provide all of these ids. module_lyt is kept as a plain View, without a cast.
 */
package com.taldeza.manage.ui.interflow;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.InterFlowModuleSelectView;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

public class ManageDynamicActivity$$ViewBinder<T extends ManageDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.toolBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tabs_collect, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs_collect, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_collect, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_collect, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.module_lyt, "field 'module_lyt'");
    target.module_lyt = view;
    // This view must be an InterFlowModuleSelectView, since the activity calls its isModuleShown
    // and hide methods.
    view = finder.findRequiredView(source, R.id.module_select_view, "field 'interFlowModuleSelectView'");
    target.interFlowModuleSelectView = finder.castView(view, R.id.module_select_view, "field 'interFlowModuleSelectView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.module_lyt = null;
    target.interFlowModuleSelectView = null;
  }
}
