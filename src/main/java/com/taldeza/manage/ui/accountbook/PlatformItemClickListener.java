/*
 * Opens PlatAccountHomeActivity for the tapped platform, passing its id, name and AmountValue in a
 * Bundle.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.bean.PlatformData;
import com.taldeza.manage.utils.ActivityUtils;

class PlatformItemClickListener implements AdapterView.OnItemClickListener {
    final WdAccountHomeActivity activity;

    PlatformItemClickListener(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Bundle bundle = new Bundle();
            // The click position is one ahead of the platforms index, so position 1 reads
            // platforms[0]. Position 0 gives index -1, which throws, is only logged, and opens
            // nothing. All three values come from the same element.
            bundle.putSerializable("id", ((PlatformData) activity.platforms.get(position - 1)).getId());
            bundle.putSerializable("name", ((PlatformData) activity.platforms.get(position - 1)).getName());
            bundle.putSerializable("AmountValue", ((PlatformData) activity.platforms.get(position - 1)).getAmountValue());
            ActivityUtils.startActivityWithBundle(activity.activity, PlatAccountHomeActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
