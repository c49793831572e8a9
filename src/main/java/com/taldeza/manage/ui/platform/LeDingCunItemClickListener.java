/*
 * Opens DetailsActivity for a tapped row of the host's leDingCunList, passing that entry's product
 * id and line date; taps for which AppUtils.isFastDoubleClick returns true are ignored.
 */
package com.taldeza.manage.ui.platform;

import android.view.View;
import android.widget.AdapterView;

import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;

class LeDingCunItemClickListener implements AdapterView.OnItemClickListener {
    final IWanttoInvestActivity host;

    LeDingCunItemClickListener(IWanttoInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!AppUtils.isFastDoubleClick()) {
            // position indexes leDingCunList directly, so the list view must show rows in list
            // order with no header before them.
            ActivityUtils.startActivityWithLineDate(host.activity, DetailsActivity.class, (host.leDingCunList.get(position).getProduct_id()), (host.leDingCunList.get(position).getLine_date()));
        }
    }
}
