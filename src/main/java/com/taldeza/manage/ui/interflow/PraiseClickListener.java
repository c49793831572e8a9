/*
 * Sends a like for a type 4 comment through AppUtils.recommendItem. It passes the comment's id,
 * the activity's targetId, the author id, the like image and count views, the code 3, an empty
 * string and the whole comment.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.utils.AppUtils;

class PraiseClickListener implements View.OnClickListener {
    final DynamicCommentAdapter adapter;
    final DynamicCommentData data;
    final ImageView imageView;
    final TextView countView;

    PraiseClickListener(DynamicCommentAdapter adapter, DynamicCommentData data, ImageView imageView, TextView
            countView) {
        this.adapter = adapter;
        this.data = data;
        this.imageView = imageView;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recommendItem(adapter.activity.activity, data.getId(), adapter.activity.targetId, data
                .getAuthorid(), imageView, 3, "", countView, data);
    }
}
