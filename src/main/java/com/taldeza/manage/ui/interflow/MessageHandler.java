/*
 * Reacts to messages posted to the detail screen. For what 10 it disables the like control and
 * adds one to the shown like count. For what 11 it copies a changed reply count into the matching
 * cached comment and redraws the list. The activity's type, 4 or 5, decides which counter and
 * which id field are used.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.utils.AppUtils;

import rx.functions.Action1;

/**
 * 详情页消息：10 已点赞，11 评论的回复数变化
 */
class MessageHandler implements Action1<Object> {
    final DynamicDetailActivity activity;

    MessageHandler(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        Message msg = (Message) o;
        if (msg.getWhat() == 10) {
            // This runs before the null check on dynamicData, so the control is disabled even when
            // no post data has loaded.
            activity.comment_like.setEnabled(false);
            ManageDynamicData data = activity.dynamicData;
            if (activity.type == 4 && data != null) {
                data.setIspraised(1);
                // Counts are stored as strings, so the value is parsed, incremented and stored
                // back; for example "9" becomes "10" before formatCount renders it.
                data.setUp_num(String.valueOf(Integer.parseInt(data.getUp_num()) + 1));
                activity.likeNum.setText(AppUtils.formatCount(data.getUp_num()));
            } else if (activity.type == 5 && data != null) {
                data.setRecommend_add(String.valueOf(Integer.parseInt(data.getRecommend_add()) + 1));
                activity.likeNum.setText(AppUtils.formatCount(data.getRecommend_add()));
            }
        } else if (msg.getWhat() == 11 && msg.getObj() instanceof DynamicCommentData) {
            DynamicCommentData reply = (DynamicCommentData) msg.getObj();
            // Type 4 matches comments by id and type 5 by pid, and every comment with a matching
            // key is updated, not just the first one.
            for (DynamicCommentData data : activity.comments) {
                if (activity.type == 4 && data.getId().equals(reply.getId())) {
                    data.setReplynum(reply.getReplynum());
                } else if (activity.type == 5 && data.getPid().equals(reply.getPid())) {
                    data.setReply_num(reply.getReply_num());
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
