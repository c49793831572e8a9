/*
 * Finds the required calendar_view by id and assigns it to the CalendarFragment's field, failing
 * at bind time if the layout lacks it; unbind sets the field back to null.
 */
package com.taldeza.manage.ui.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.views.CalendarView;

public class CalendarFragment$$ViewBinder<T extends CalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar_view'");
    target.calendar_view = finder.castView(view, R.id.calendar_view, "field 'calendar_view'");
  }

  @Override public void unbind(T target) {
    target.calendar_view = null;
  }
}
