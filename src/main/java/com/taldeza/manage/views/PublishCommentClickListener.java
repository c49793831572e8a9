/*
 * Handles the comment dialog's post button. When the account check passes and the text is 1 to
 * 2000 characters long, it logs an analytics event, passes the text to the callback and dismisses
 * the fragment; otherwise it shows a short-comment toast.
 */
package com.taldeza.manage.views;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

class PublishCommentClickListener implements View.OnClickListener {
    final CommentDialogFragment fragment;

    PublishCommentClickListener(CommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If the account check returns false, the click does nothing further here.
        if (AppUtils.checkAccountBound(fragment.activity)) {
            String comment = fragment.commentEdit.getText().toString();
            // The length bounds are inclusive. Whitespace-only text passes, while 2001 characters
            // or empty text leads to the toast.
            if (!StringUtils.isEmpty(comment) && comment.length() >= 1 && comment.length() <= 2000) {
                MobclickAgent.onEvent(fragment.activity, "publishCommentEvent");
                if (fragment.callback != null) {
                    fragment.callback.onResult(comment);
                }
                // Calling the fragment's dismiss also unregisters its follower subscription.
                fragment.dismiss();
            } else {
                fragment.activity.showToastRes(R.string.short_comment_content);
            }


        }

    }
}
