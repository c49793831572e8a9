package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;
import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.RedPackData;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;

/**
 * Click handler for a coupon row's claim button. With no bank account set in AppConfig, it shows
 * the activity's prompt dialog with the open_bank_text message. Otherwise it asks the activity to
 * use the coupon by its id.
 */
class RedPackClickListener implements View.OnClickListener {
    final RedPackAdapter adapter;
    /**
     * This is the row's coupon, captured when the row was bound, so a click acts on the item that
     * was on screen at that time.
     */
    final RedPackData data;

    RedPackClickListener(RedPackAdapter adapter, RedPackData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(AppConfig.bankAccount)) {
            ActivityStack.getInstance().showDialog(this.adapter.redPacketActivity.activity, "提示", this.adapter.redPacketActivity.activity.getResources().getString(R.string.open_bank_text));
        } else {
            this.adapter.redPacketActivity.useCoupon(this.data.getId());
        }
    }
}
