/*
 * Applies each animated integer value as the height of InterFlowFragment's tabHost, so a
 * ValueAnimator can grow or shrink it.
 */
package com.taldeza.manage.ui.interflow;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class InterFlowHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final InterFlowFragment fragment;
    final ViewGroup.LayoutParams params;


    InterFlowHeightAnimatorListener(InterFlowFragment target, ViewGroup.LayoutParams params) {
        this.fragment = target;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.height = (Integer) animation.getAnimatedValue();
        // Passing the same params object back makes the view request a new layout with the new
        // height.
        fragment.tabHost.setLayoutParams(params);
    }
}
