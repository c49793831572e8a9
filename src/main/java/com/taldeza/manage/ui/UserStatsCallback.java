/*
 * Reads four message counts from a "200" reply into AppConstants, copies each into its
 * per-category count, then calls loadTaldezaNotice. These four counts are part of the total that
 * NoticeCountCallback computes.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class UserStatsCallback implements HttpCallback {
   final MainActivity activity;
   UserStatsCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      if (jsonObject.getString("code").equals("200")) {
         JSONObject data = JSON.parseObject(jsonObject.getString("data"));
         // If reading any count throws, for instance when data is missing, all four are reset to
         // 0, so no category keeps a partial update.
         try {
            AppConstants.reciveCount = data.getInteger("recive");
            AppConstants.recentCount = data.getInteger("recent");
            AppConstants.systemCount = data.getInteger("system");
            AppConstants.tradeCount = data.getInteger("trade");
         } catch (Exception e) {
            AppConstants.reciveCount = 0;
            AppConstants.recentCount = 0;
            AppConstants.systemCount = 0;
            AppConstants.tradeCount = 0;
         }
         // The copies are made after the try block, so they hold 0 whenever the catch ran.
         AppConstants.tradeMsgCount = AppConstants.tradeCount;
         AppConstants.postMsgCount = AppConstants.systemCount;
         AppConstants.redPackMsgCount = AppConstants.reciveCount;
         AppConstants.financeMsgCount = AppConstants.recentCount;
         // loadTaldezaNotice is reached only on a "200" reply; other codes and IO errors leave
         // every count as it was.
         activity.loadTaldezaNotice();
      }
   }

   @Override
   public void onError(IOException error) {
   }
}
