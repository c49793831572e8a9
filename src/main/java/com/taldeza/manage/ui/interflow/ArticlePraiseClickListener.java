/*
 * Sends a praise request for an article row when its praise icon is tapped. Articles are
 * identified by tid, where type-0 rows use id, and the row type is passed through unchanged.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class ArticlePraiseClickListener implements View.OnClickListener {
    final RecommendListAdapter adapter;
    final  ManageDynamicData data;
    /**
     * Row type captured when the row was bound; the adapter only attaches this listener to
     * non-zero-type rows.
     */
    final  int type;

    ArticlePraiseClickListener(RecommendListAdapter recommendListAdapter, ManageDynamicData data, int type) {
        adapter = recommendListAdapter;
        this.data = data;
        this.type = type;
    }

    @Override
    public void onClick( View view ) {
        AppUtils.recommendItemShort(adapter.fragment.activity, data.getTid(), data.getAuthorid(), view, type);
    }
}
