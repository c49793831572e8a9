/*
 * Receives follower names from the RxBus subscription in CommentDialogFragment. It appends each
 * name to the comment box as an @ mention followed by a space.
 */
package com.taldeza.manage.views;

import android.text.TextUtils;

import com.taldeza.manage.R;

import rx.functions.Action1;

class FollowAtListener implements Action1<String> {
    final CommentDialogFragment fragment;

    FollowAtListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String integer) {
        appendFollower(integer);
    }

    public void appendFollower(String follower){
        // Null or empty names are ignored.
        if(!TextUtils.isEmpty(follower)){
            // Formats the name with the AT_follow string resource and adds it at the end of the
            // existing text.
            fragment.commentEdit.getText().append(fragment.getResources().getString(R.string.AT_follow,follower)).append(" ");
        }
    }
}
