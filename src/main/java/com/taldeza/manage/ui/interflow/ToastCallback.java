/*
 * Receives the text entered in the comment box and passes it unchanged to the activity's
 * sendComment.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.callback.StringResultCallback;

/**
 * 评论框输入完成后发表评论
 */
class ToastCallback implements StringResultCallback {
    final DynamicDetailActivity activity;

    ToastCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.sendComment(result);
    }
}
