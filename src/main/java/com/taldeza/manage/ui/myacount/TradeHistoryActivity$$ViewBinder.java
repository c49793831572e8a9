/*
 * Binds the segment control and the title bar of TradeHistoryActivity by resource id, failing in
 * bind if either is absent, and nulls both fields in unbind.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class TradeHistoryActivity$$ViewBinder<T extends TradeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_invest_control, "field 'myInvestControl'");
    target.myInvestControl = finder.castView(view, R.id.my_invest_control, "field 'myInvestControl'");
    view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolBar, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.myInvestControl = null;
    target.mTitle = null;
  }
}
