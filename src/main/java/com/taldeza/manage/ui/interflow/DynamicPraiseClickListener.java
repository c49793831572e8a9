/*
 * Click handler for an item's praise control. When ispraised equals 2 it only shows the
 * comment_like string as a toast. Otherwise it calls AppUtils.recommendItemShort with the item's
 * id, author id, the clicked view and the fragment's listType.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.R;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class DynamicPraiseClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;

    DynamicPraiseClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
    }

    @Override
    public void onClick(View v) {
        if (this.data.getIspraised() == 2) {
            this.owner.fragment.showToastRes(R.string.comment_like);
        } else {
            AppUtils.recommendItemShort(this.owner.fragment.activity, this.data.getId(), this.data.getAuthorid(), v, this.owner.fragment.listType);
        }
    }
}
