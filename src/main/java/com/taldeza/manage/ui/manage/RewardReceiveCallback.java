/*
 * Handles the claim-reward response for RewardOrderDetailActivity. The update message is posted
 * before the state is checked, so it goes out on failure as well. On state "0" the callback saves
 * the order id and claim time to preferences, opens ReceiveRewardActivity with the order id and
 * returned amount, and finishes.
 */
package com.taldeza.manage.ui.manage;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.myacount.ReceiveRewardActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;

import java.io.IOException;

class RewardReceiveCallback implements HttpCallback {
    final RewardOrderDetailActivity activity;

    RewardReceiveCallback(RewardOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        GetResultData resultData = JsonResultUtils.parseResult(response);
        //通知上一个页面变更状态
        RxBus.getInstance().post("updateRewardOrder",new Message().setWhat(1));

        if (resultData.getState().equals("0")) {
            JSONObject jsonObject = JSON.parseObject(resultData.getData());
            Bundle bundle = new Bundle();
            bundle.putString("orderid", activity.orderId);
            bundle.putString("amount", jsonObject.getString("amount"));

            activity.putPref("orderID",activity.orderId);
            // Claim time is the current epoch milliseconds, stored as a string.
            activity.putPref("orderTime", String.valueOf(System.currentTimeMillis()));

            ActivityUtils.startActivityWithBundle(activity.activity, ReceiveRewardActivity.class, bundle);
            // Finishing removes the detail screen, so Back from the reward screen does not return
            // to it.
            activity.finish();
        } else {
            activity.showToast(resultData.getMsg());
        }

    }

    @Override
    public void onError(IOException e) {
        activity.showToast(e.getMessage());
    }

}
