/*
 * Loads the parent comment. On code "200" it stores the parsed comment and binds the header, then
 * requests the replies, because reply binding reads activity.comment. Code "4038" shows the
 * message and closes the screen; other codes only show it.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;

class DetailLoadCallback implements HttpCallback {
    private final CommentDetailActivity activity;

    DetailLoadCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        GetResultData resultData = JsonResultUtils.parseResult(body);
        if (resultData.getCode().equals("200")) {
            activity.comment = JSON.parseObject(resultData.getData(), DynamicCommentData
                    .class);
            activity.bindCommentView();
            activity.loadReplies();
        } else if ("4038".equals(resultData.getCode())) {
            activity.showToast(resultData.getMessage());
            activity.finish();
        } else {
            activity.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
