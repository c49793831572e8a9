/*
 * Handles the record-repayment reply for PrepaymentActivity. On code "200" it toasts success,
 * opens PlatAccountHomeActivity and finishes. On any other code it toasts failure and finishes
 * without opening anything.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;

class RepaymentCallback implements HttpCallback {

    final PrepaymentActivity prepaymentActivity;

    RepaymentCallback(PrepaymentActivity prepaymentActivity) {
        this.prepaymentActivity = prepaymentActivity;
    }

    @Override
    public void onSuccess(String result) {

        JSONObject obj = JSON.parseObject(result);

        // Comparing from the literal side makes a missing code count as failure instead of
        // throwing.
        if ("200".equals(obj.getString("code"))) {

            prepaymentActivity.showToast("记录回款成功");
            ActivityUtils.startActivity(prepaymentActivity.activity, PlatAccountHomeActivity.class);
            prepaymentActivity.activity.finish();
        } else {

            prepaymentActivity.showToast("记录回款失败，请稍后再试");
            prepaymentActivity.activity.finish();
        }
    }

    /**
     * IO errors leave the activity open with no message.
     */
    @Override
    public void onError(IOException e) {

    }
}
