/*
 * Handles a tap on a dynamic row's praise icon, or on the praise area, which forwards here.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class RecommendListPraiseClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ManageDynamicData data;
    final  int type;

    RecommendListPraiseClickListener(RecommendListAdapter recommendListAdapter, ManageDynamicData data, int type) {
        adapter = recommendListAdapter;
        this.data = data;
        this.type = type;
    }

    @Override
    public void onClick( View view ) {
        // An ispraised of 2 blocks the request and only shows the comment_like message. Any other
        // value sends a praise for the row's id and author, with type passed through.
        if (data.getIspraised() == 2) {
            adapter.fragment.showToastRes(R.string.comment_like);
            return;
        } else {
            AppUtils.recommendItemShort(adapter.fragment.activity, data.getId(), data.getAuthorid(), view, type);
            return;
        }
    }
}
