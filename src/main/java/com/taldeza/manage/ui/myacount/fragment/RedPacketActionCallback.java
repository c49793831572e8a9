/*
 * Handles the reply to a red-packet action. The server's message is shown in both cases, and the
 * coupon list is reloaded only on code "200".
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class RedPacketActionCallback implements HttpCallback {
    final RedPacketFragment fragment;

    RedPacketActionCallback(RedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        GetResultData resultData = JsonResultUtils.parseResult(response);
        // Putting the literal first means a null code falls to the else branch instead of
        // throwing.
        if ("200".equals(resultData.getCode())) {
            ToastUtils.show(resultData.getMessage());
            // The reload makes the list show the new state of the changed coupon.
            fragment.loadCoupons();
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
