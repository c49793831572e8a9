/*
 * Refreshes the unread-message counters from a "200" reply and shows or hides the unread dot on
 * whichever tab fragment MainActivity is displaying. Three counts are read from the reply and
 * added to the four counts that UserStatsCallback stores. The total is therefore only complete
 * once those four hold current values. The total is then copied into several aliases and decides
 * whether the dot shows.
 */
package com.taldeza.manage.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.AppConstants;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.information.InforMationFragment;
import com.taldeza.manage.ui.interflow.InterFlowFragment;
import com.taldeza.manage.ui.main.MainFragment;
import com.taldeza.manage.ui.manage.ManageFragment;
import com.taldeza.manage.ui.myacount.MyFragment;

import java.io.IOException;

class NoticeCountCallback implements HttpCallback {
   final MainActivity activity;
   NoticeCountCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      JSONObject jsonObject = JSON.parseObject(result);
      if (jsonObject.getString("code").equals("200")) {
         JSONObject data = JSON.parseObject(jsonObject.getString("data"));
         // If reading any of the three counts throws, the catch zeroes all three and the total
         // together.
         try {
            AppConstants.systemNoticeCount = data.getInteger("system_num");
            AppConstants.commentCount = data.getInteger("comment_num");
            AppConstants.praiseCount = data.getInteger("praise_num");
            // Example: recent 1, recive 0, system 2 and trade 0 from UserStatsCallback, plus
            // comment_num 3, system_num 1 and praise_num 0, give a total of 7.
            AppConstants.totalMessageCount = AppConstants.recentCount + AppConstants.reciveCount
                  + AppConstants.systemCount + AppConstants.tradeCount + AppConstants.commentCount
                  + AppConstants.systemNoticeCount + AppConstants.praiseCount;
         } catch (Exception e) {
            // The total is zeroed here even though the four counts from UserStatsCallback are
            // kept.
            AppConstants.systemNoticeCount = 0;
            AppConstants.commentCount = 0;
            AppConstants.praiseCount = 0;
            AppConstants.totalMessageCount = 0;
         }
         // These copies are made after the try block, so they mirror whatever values the try or
         // the catch left.
         AppConstants.systemMsgCount = AppConstants.systemNoticeCount;
         AppConstants.commentMsgCount = AppConstants.commentCount;
         AppConstants.praiseMsgCount = AppConstants.praiseCount;
         AppConstants.unreadCount = AppConstants.unreadMessageCount = AppConstants.messageCount = AppConstants.unreadMsgCount = AppConstants.totalMessageCount;
         // The dot shows for any total above zero; a total of 0 hides it.
         boolean hasUnread = AppConstants.totalMessageCount > 0;
         // forward the unread state to whichever tab fragment is showing
         try {
            // InterFlowFragment's setter is named setRightPointVisible, while the other four use
            // setRightPoint. If the current fragment is none of these five types, no dot is
            // updated.
            if (activity.getCurrentFragment() instanceof MainFragment) {
               ((MainFragment) activity.getCurrentFragment()).setRightPoint(hasUnread);
            } else if (activity.getCurrentFragment() instanceof ManageFragment) {
               ((ManageFragment) activity.getCurrentFragment()).setRightPoint(hasUnread);
            } else if (activity.getCurrentFragment() instanceof InterFlowFragment) {
               ((InterFlowFragment) activity.getCurrentFragment()).setRightPointVisible(hasUnread);
            } else if (activity.getCurrentFragment() instanceof InforMationFragment) {
               ((InforMationFragment) activity.getCurrentFragment()).setRightPoint(hasUnread);
            } else if (activity.getCurrentFragment() instanceof MyFragment) {
               ((MyFragment) activity.getCurrentFragment()).setRightPoint(hasUnread);
            }
         } catch (Exception e) {
            // Failures in the fragment calls are only printed and do not undo the counts already
            // stored.
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onError(IOException error) {
   }
}
