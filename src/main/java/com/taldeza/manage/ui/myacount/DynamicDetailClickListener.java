/*
 * Records an analytics event and opens DynamicDetailActivity for the item that a comment replied
 * to, passing its id as "tid". "post" and "quote" map to detail type 5. Every other type, which
 * from CommentAdapter can only be "lc_comment_main", maps to type 4 with a fixed module name.
 */
package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.view.View;

import com.taldeza.manage.ui.interflow.DynamicDetailActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

class DynamicDetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(owner.activity.activity, "MessageCommentActivityEvent");
        Bundle bundle = new Bundle();
        if ("post".equals(fromType) || "quote".equals(fromType)) {
            bundle.putInt("type", 5);
            bundle.putString("tid", fromId);
        } else {
            bundle.putString("moduleName", "理财分享");
            bundle.putString("tid", fromId);
            bundle.putInt("type", 4);
        }
        ActivityUtils.startActivityWithBundle(owner.activity.activity, DynamicDetailActivity.class, bundle);
    }

    DynamicDetailClickListener(CommentAdapter owner, String fromType, String fromId) {
        this.owner = owner;
        this.fromType = fromType;
        this.fromId = fromId;
    }

    final CommentAdapter owner;
    final String fromType;
    final String fromId;

}
