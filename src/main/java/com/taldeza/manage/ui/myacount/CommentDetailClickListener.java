/*
 * Records an analytics event and opens CommentDetailActivity for the comment that was replied to,
 * passing the source id as "pid". The source type picks the detail type: "lc_comment_comment"
 * gives 3 and "ty_reply_threadcomment" gives 8. Any other type sends a bundle with neither key.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.view.View;

import com.taldeza.manage.ui.interflow.CommentDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

class CommentDetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(owner.activity.activity, "MessageCommentActivityEvent");
        Bundle bundle = new Bundle();
        if ("lc_comment_comment".equals(fromType)) {
            bundle.putInt("type", 3);
            bundle.putString("pid", fromId);
        } else if ("ty_reply_threadcomment".equals(fromType)) {
            bundle.putInt("type", 8);
            bundle.putString("pid", fromId);
        }
        ActivityUtils.startActivityWithBundle(owner.activity.activity, CommentDetailActivity.class, bundle);
    }

    CommentDetailClickListener(CommentAdapter owner, String fromType, String fromId) {
        this.owner = owner;
        this.fromType = fromType;
        this.fromId = fromId;
    }

    final CommentAdapter owner;
    final String fromType;
    final String fromId;

}
