/*
 * Applies each animated value from animatePraise's animator as both the X and Y scale, so the view
 * grows and shrinks evenly.
 */
package com.taldeza.manage.utils;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

final class PraiseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    PraiseScaleListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
