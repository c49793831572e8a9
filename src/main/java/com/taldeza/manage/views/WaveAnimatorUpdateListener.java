/*
 * Copies each animated value into the side bar's y field and invalidates the bar, so it redraws on
 * every animation frame.
 */
package com.taldeza.manage.views;

import android.animation.ValueAnimator;

class WaveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveSideBarView sideBar;

    WaveAnimatorUpdateListener(WaveSideBarView sideBar) {
        this.sideBar = sideBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one built with ofFloat.
        sideBar.y = (float) animation.getAnimatedValue();
        sideBar.invalidate();
    }
}
