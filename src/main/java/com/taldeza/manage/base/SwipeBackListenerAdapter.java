/*
 * Swipe listener attached in BaseSwipeActivity.onCreate; all three callbacks have empty bodies, so
 * swipe events cause no extra action here.
 */
package com.taldeza.manage.base;

import com.taldeza.manage.views.swipeback.app.SwipeBackLayout;

class SwipeBackListenerAdapter implements SwipeBackLayout.SwipeListener{
    final BaseSwipeActivity activity;
    SwipeBackListenerAdapter(BaseSwipeActivity p){
        activity= p;
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {

    }

    @Override
    public void onScrollOverThreshold() {

    }

    @Override
    public void onEdgeTouch(int edgeFlag) {

    }
}
