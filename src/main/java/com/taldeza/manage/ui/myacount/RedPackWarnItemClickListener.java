/*
 * Opens the screen for a warning's type. "1" opens RedPacketActivity, "2" DirectCardActivity, and
 * any other value, null included, CashCoupenActivity. Each uses the host activity reached through
 * the adapter.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.taldeza.manage.ui.privilege.CashCoupenActivity;
import com.taldeza.manage.utils.ActivityUtils;

class RedPackWarnItemClickListener implements View.OnClickListener {
    final RedPackWarnAdapter owner;
    final String type;

    RedPackWarnItemClickListener(RedPackWarnAdapter owner, String type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(type)) {
            ActivityUtils.startActivity(owner.activity.activity, RedPacketActivity.class);
        } else if ("2".equals(type)) {
            ActivityUtils.startActivity(owner.activity.activity, DirectCardActivity.class);
        } else {
            ActivityUtils.startActivity(owner.activity.activity, CashCoupenActivity.class);
        }
    }
}
