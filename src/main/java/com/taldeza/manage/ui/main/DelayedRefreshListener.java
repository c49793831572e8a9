/*
 * Each time the watched animation ends, this posts a DelayedRefreshRunnable to the
 * DetailsActivity's handler to run 3000 ms later and start showAnim.
 */
package com.taldeza.manage.ui.main;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class DelayedRefreshListener extends AnimatorListenerAdapter {
    final DetailsActivity activity;

    DelayedRefreshListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator status) {
        activity.handler.postDelayed(new DelayedRefreshRunnable(this), 3000L);
    }
}
