/*
 * Forwards each click that gets past DebouncingOnClickListener to PersonCenterActivity.onClick
 * with the clicked view. Taps arriving before the listener re-enables itself are dropped.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 个人中心按钮点击事件监听
 */
class PersonCenterClickListener2 extends DebouncingOnClickListener {

    final PersonCenterActivity$$ViewBinder binder;

    final PersonCenterActivity activity;

    PersonCenterClickListener2(final PersonCenterActivity$$ViewBinder binder, final PersonCenterActivity activity) {
        this.binder = binder; this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
