/*
 * Closes the owning DetailsActivity each time the view this listener is attached to is clicked.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    BackClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
