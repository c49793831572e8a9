/*
 * Takes the text delivered by a string-result callback and posts it as a comment on the post id
 * fixed at construction, through CommentDetailActivity.postComment.
 */
package com.taldeza.manage.ui.interflow;

import com.taldeza.manage.callback.StringResultCallback;

class CommentInputListener implements StringResultCallback {
    final CommentDetailActivity activity;
    final String postId;

    CommentInputListener(CommentDetailActivity activity, String postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public void onResult(String result) {
        activity.postComment(postId, result);
    }
}
