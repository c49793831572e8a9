/*
 * Loads the sign-in page data. On code "200" it replaces the reward list with reward_bag_list,
 * fills the two footer texts from the first two signin_rule entries, and redraws the list. Network
 * errors show a toast; other codes are ignored.
 */
package com.taldeza.manage.ui.myacount;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.MySignRewardData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class SignDataCallback implements HttpCallback {
    final SignActivity activity;

    SignDataCallback(SignActivity ctx) {
        activity = ctx;
    }
    @Override
    public void onSuccess(String responseString) {
        JSONObject jsonObject = JSON.parseObject(responseString);
        if(jsonObject.getString("code").equals("200")) {
            // Clearing before addAll makes each response replace the shown rewards rather than add
            // to them.
            activity.rewardItems.clear();
            JSONObject data = JSON.parseObject(jsonObject.getString("data"));
            List<MySignRewardData> rewardList = JSON.parseArray(data.getString("reward_bag_list"), MySignRewardData.class);
            activity.rewardItems.addAll(rewardList);
            JSONArray jsonArray = data.getJSONArray("signin_rule");
            // signin_rule must hold at least two entries, or get(1) throws.
            activity.footerOneText.setText(jsonArray.get(0).toString());
            activity.footerTwoText.setText(jsonArray.get(1).toString());
            // The footer divider lines show only when there is at least one reward.
            if(activity.rewardItems.isEmpty()) {
                activity.footerLines.setVisibility(View.GONE);
            } else {
                activity.footerLines.setVisibility(View.VISIBLE);
            }

            activity.recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(IOException iOException) {
        activity.showToastRes(R.string.networkerror);
    }
}
