/*
 * Connects MyPlatFromActivity's title bar, segment control and ViewPager fields to their layout
 * ids when bind runs, throwing from findRequiredView if any is absent. unbind sets all three back
 * to null. The activity's initData uses the pager and the control, so bind must have run before
 * it.
 */
package com.taldeza.manage.ui.myacount;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.TitleBar;
import com.sevenheaven.segmentcontrol.SegmentControl;

public class MyPlatFromActivity$$ViewBinder<T extends MyPlatFromActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.my_direct_control, "field 'myDirectControl'");
        target.myDirectControl = finder.castView(view, R.id.my_direct_control, "field 'myDirectControl'");
        view = finder.findRequiredView(source, R.id.my_direct_vp, "field 'myDirectVp'");
        target.myDirectVp = finder.castView(view, R.id.my_direct_vp, "field 'myDirectVp'");
    }

    @Override public void unbind(T target) {
        target.toolBar = null;
        target.myDirectControl = null;
        target.myDirectVp = null;
    }
}
