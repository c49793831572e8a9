/*
 * Sends a like for a type 5 comment through AppUtils.recommendItem. It passes the comment's pid,
 * the activity's targetId, the author id, the like image and count views, an empty string and the
 * whole comment.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.AppUtils;

class CommentPraiseClickListener implements View.OnClickListener {
    final DynamicCommentAdapter adapter;
    final DynamicCommentData data;
    final ImageView imageView;
    final TextView countView;

    CommentPraiseClickListener(DynamicCommentAdapter adapter, DynamicCommentData data, ImageView imageView, TextView
            countView) {
        this.adapter = adapter;
        this.data = data;
        this.imageView = imageView;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        // Unlike PraiseClickListener, this listener keys the item by pid instead of id and passes
        // the code 8 where that one passes 3.
        AppUtils.recommendItem(adapter.activity.activity, data.getPid(), adapter.activity.targetId, data
                .getAuthorid(), imageView, 8, "", countView, data);
    }
}
