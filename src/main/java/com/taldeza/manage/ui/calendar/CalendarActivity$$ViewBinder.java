/*
 * Looks up the calendar screen's title bar, month pager and tab strip by view id and stores them
 * in the package-visible fields of the CalendarActivity passed in. Each lookup is required, so a
 * layout without one of these ids fails at bind time instead of leaving a field null.
 */
package com.taldeza.manage.ui.calendar;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.taldeza.manage.views.smarttablayout.SmartTabLayout;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.calendar_viewpager, "field 'indexViewPager'");
    target.indexViewPager = finder.castView(view, R.id.calendar_viewpager, "field 'indexViewPager'");
    view = finder.findRequiredView(source, R.id.calendar_tab, "field 'smartTabLayout'");
    target.smartTabLayout = finder.castView(view, R.id.calendar_tab, "field 'smartTabLayout'");
  }

  /**
   * Clears all three references so the views are not held after unbinding; the fields stay null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.indexViewPager = null;
    target.smartTabLayout = null;
  }
}
