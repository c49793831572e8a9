/*
 * When a "200" reply has is_sign equal to 0, writes into alreadyPastView how many days the user
 * has signed in and how many remain until the next gift threshold, then shows redPacketDialog. The
 * thresholds come from the days array. If is_sign is anything else, nothing is shown.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class SignStatusCallback implements HttpCallback {
   final MainActivity activity;
   SignStatusCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      if (jsonObject.getString("code").equals("200")) {
         JSONObject data = JSON.parseObject(jsonObject.getString("data"));
         if (data.getInteger("is_sign") == 0) {
            JSONArray days = JSON.parseArray(data.getString("days"));
            // The array has a fixed five slots; if the reply sends fewer days, the remaining slots
            // stay at 0.
            int[] signdays = new int[5];
            for (int i = 0; i < days.size(); i++) {
               signdays[i] = days.getInteger(i);
            }
            int obtain = data.getInteger("obtain");
            // The branches pick the first threshold above obtain. Example: with days
            // [3,7,15,20,30] and obtain 8, the third branch runs and shows 15 - 8 = 7 days to go.
            // Once obtain reaches signdays[4], the last branch reports that every gift has been
            // claimed.
            if (obtain < signdays[0]) {
               activity.alreadyPastView.setText(
                     "已经签到" + obtain + "天，还差" + (signdays[0] - obtain) + "天可以领礼包");
            } else if (obtain >= signdays[0] && obtain < signdays[1]) {
               activity.alreadyPastView.setText(
                     "已经签到" + obtain + "天，还差" + (signdays[1] - obtain) + "天可以领礼包");
            } else if (obtain >= signdays[1] && obtain < signdays[2]) {
               activity.alreadyPastView.setText(
                     "已经签到" + obtain + "天，还差" + (signdays[2] - obtain) + "天可以领礼包");
            } else if (obtain >= signdays[2] && obtain < signdays[3]) {
               activity.alreadyPastView.setText(
                     "已经签到" + obtain + "天，还差" + (signdays[3] - obtain) + "天可以领礼包");
            } else if (obtain >= signdays[3] && obtain < signdays[4]) {
               activity.alreadyPastView.setText(
                     "已经签到" + obtain + "天，还差" + (signdays[4] - obtain) + "天可以领礼包");
            } else {
               activity.alreadyPastView.setText("已经签到" + obtain + "天，已领取完所有礼包！");
            }
            activity.redPacketDialog.show(-11, true);
         }
      }
   }

   @Override
   public void onError(IOException error) {
   }
}
