package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

/**
 * Handles the server's reply after a coupon is used. Either way the message is shown as a toast,
 * and on code "200" the coupon list is fetched again.
 */
class RedPacketActionCallback implements HttpCallback {
    final RedPacketActivity activity;

    RedPacketActionCallback(RedPacketActivity redPacketActivity) {
        this.activity = redPacketActivity;
    }

    @Override
    public void onSuccess(String data) {
        GetResultData result = JsonResultUtils.parseResult(data);
        if ("200".equals(result.getCode())) {
            ToastUtils.show(result.getMessage());
            // Reloading replaces the whole list, so rows reflect the server's data after the
            // action.
            this.activity.fetchCoupons();
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    /**
     * A network failure shows nothing.
     */
    @Override
    public void onError(IOException exception) {
    }
}
