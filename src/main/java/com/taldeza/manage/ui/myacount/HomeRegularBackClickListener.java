/*
 * Back handler for HomeRegularWebActivity's web view that either steps back through page history
 * or closes the screen.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;
import android.view.WindowManager;

class HomeRegularBackClickListener implements View.OnClickListener {
    final HomeRegularWebActivity activity;

    HomeRegularBackClickListener(HomeRegularWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            // Reaching the activity's starting url closes the screen instead of going further
            // back, even when history remains.
            if (activity.url.equals(activity.webView.getUrl())) {
                activity.finish();
            } else {
                activity.webView.goBack();
            }
        } else {
            // With no history, the soft keyboard state is set to hidden before the screen closes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            activity.finish();
        }
    }
}
