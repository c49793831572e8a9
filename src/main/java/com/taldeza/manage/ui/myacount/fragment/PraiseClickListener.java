/*
 * Handles a tap on a post's praise control. When ispraised is 2 it only shows the comment_like
 * message. Otherwise it passes the post id, author id, tapped view and fragment type to
 * AppUtils.recommendItemShort.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class PraiseClickListener implements View.OnClickListener {
    final CollectPostsAdapter owner;
    final ManageDynamicData data;

    PraiseClickListener(CollectPostsAdapter adapter, ManageDynamicData data) {
        this.owner = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (data.getIspraised() == 2) {
            owner.fragment.showToastRes(R.string.comment_like);
        } else {
            AppUtils.recommendItemShort(owner.fragment.collectionActivity, data.getId(), data.getAuthorid(), v, owner.fragment.type);
        }
    }
}
