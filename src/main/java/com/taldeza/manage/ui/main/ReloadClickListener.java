/*
 * Calls DetailsActivity.loadProductDetails each time the attached view is clicked, which requests
 * the product details again.
 */
package com.taldeza.manage.ui.main;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    ReloadClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadProductDetails();
    }
}
