/*
 * Handles the comment submit response: the server message is shown on every reply, and on code 200
 * the comment list reloads from page 1 and, for types 4 and 5, an update is posted on RxBus.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 评论发表成功：重新加载评论，并通知列表评论数加一
 */
class CommentSubmitCallback implements HttpCallback {
    final DynamicDetailActivity activity;

    CommentSubmitCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData resultData = JsonResultUtils.parseResult(result);
        activity.showToast(resultData.getMessage());
        if (resultData.getCode().equals("200")) {
            // Resetting page to 1 makes the comments callback clear the list before adding, so the
            // reload does not duplicate old comments.
            activity.page = 1;
            activity.loadComments();
            if (activity.type == 4 || activity.type == 5) {
                Map<String, String> map = new HashMap<>();
                map.put("id", activity.targetId);
                // Type 4 maps to 0 and type 5 to 1 in the payload, and the same message with what
                // 12 goes to both the RECYCLESCROLLTOP and PERSONHOME tags.
                map.put("type", activity.type == 4 ? "0" : "1");
                RxBus.getInstance().post("RECYCLESCROLLTOP", new Message().setWhat(12).setObj(map));
                RxBus.getInstance().post("PERSONHOME", new Message().setWhat(12).setObj(map));
            }
        }
    }

    @Override
    public void onError(IOException e) {
        activity.showToastRes(R.string.networkerror);
    }
}
