/*
 * Lets code reach an activity's swipe-back layout and switch the swipe gesture on or off.
 */
package com.taldeza.manage.views.swipeback;

import com.taldeza.manage.views.swipeback.app.SwipeBackLayout;

/**
 * 可侧滑返回的Activity
 */
public interface SwipeBackActivityInterface {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeEnabled(boolean enabled);

    /** 滑出并关闭页面 */
    void prepareFinish();
}
