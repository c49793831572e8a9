/*
 * Handles the response to posting a reply. On code "200" it increments the parent comment's reply
 * count, posts the updated comment on the bus and reloads replies from page 1. On any other code
 * it only shows the server message.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;

import java.io.IOException;

class ReplySubmitCallback implements HttpCallback {
    private final CommentDetailActivity activity;

    ReplySubmitCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        GetResultData resultData = JsonResultUtils.parseResult(body);
        activity.emptyLayout.dismiss();
        if (resultData.getCode().equals("200")) {
            // Type 3 keeps the count in replynum, and other types keep it in reply_num.
            if (activity.type == 3) {
                activity.comment.setReplynum(activity.comment.getReplynum() + 1);
            } else {
                activity.comment.setReply_num(activity.comment.getReply_num() + 1);
            }
            // Posted under the "DETAILACTIVITY" tag with what 11, and it carries the same comment
            // object the activity holds.
            RxBus.getInstance().post("DETAILACTIVITY", new Message
                    ().setWhat(11).setObj
                    (activity.comment));
            activity.page = 1;
            activity.loadReplies();
        } else {
            activity.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.emptyLayout.dismiss();
        activity.showToastRes(R.string.networkerror);
    }
}
