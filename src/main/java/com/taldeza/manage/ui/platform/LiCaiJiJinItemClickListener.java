/*
 * Opens DetailsActivity with only the id of the tapped liCaiJiJinList entry, ignoring taps that
 * AppUtils.isFastDoubleClick flags.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class LiCaiJiJinItemClickListener implements AdapterView.OnItemClickListener {
    final IWanttoInvestActivity host;

    LiCaiJiJinItemClickListener(IWanttoInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!AppUtils.isFastDoubleClick()) {
            // position is used as a direct list index, so rows must match liCaiJiJinList order.
            ActivityUtils.startActivityWithIdOnly(host.activity, DetailsActivity.class, (host.liCaiJiJinList.get(position).getId()));
        }
    }
}
