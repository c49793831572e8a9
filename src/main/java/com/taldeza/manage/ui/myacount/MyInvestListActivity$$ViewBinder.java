/*
 * Connects MyInvestListActivity's segment control and title bar fields to the views with matching
 * ids when bind runs, and clears both fields in unbind. findRequiredView throws when an id is
 * absent from the source, so the layout must contain both views.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class MyInvestListActivity$$ViewBinder<T extends MyInvestListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_invest_control, "field 'myInvestControl'");
        target.myInvestControl = finder.castView(view, R.id.my_invest_control, "field 'myInvestControl'");
        view = finder.findRequiredView(source, R.id.toolBar, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.toolBar, "field 'mTitle'");
    }

    @Override public void unbind(T target) {
        target.myInvestControl = null;
        target.mTitle = null;
    }
}
