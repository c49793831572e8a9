/*
 * Opens the details screen for one list item, passing its product id and line date; the adapter's
 * context must be an Activity for the cast to work.
 */
package com.taldeza.manage.adapter;

import android.app.Activity;
import android.view.View;

import com.taldeza.manage.bean.MainLeDingCunData;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;

class LeDingCunClickListener implements View.OnClickListener {

    /**
     * Captured when the listener is built, so a click uses that item.
     */
    final MainLeDingCunData data;
    final LeDingCunAdapter adapter;

    LeDingCunClickListener(LeDingCunAdapter adapter, MainLeDingCunData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivityWithLineDate((Activity) adapter.context, DetailsActivity.class, data.getProduct_id(),
                data.getLine_date());
    }
}
