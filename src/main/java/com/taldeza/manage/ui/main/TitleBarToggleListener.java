/*
 * Title bar action for type 3 products. A tap starts the hide animation unless the show animation
 * is still running. initAnimations must already have run, so that both animators exist.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

import com.taldeza.manage.utils.TitleBar;

class TitleBarToggleListener extends TitleBar.TitleBarAction {
    final DetailsActivity activity;

    TitleBarToggleListener(DetailsActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.showAnim.isRunning()) {
            activity.hideAnim.start();
        }
    }
}
