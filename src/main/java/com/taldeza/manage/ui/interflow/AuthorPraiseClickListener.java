/*
 * Click handler that sends a short recommendation for a list item through
 * AppUtils.recommendItemShort. It names the item by its tid and author id and also passes the
 * clicked view and the fragment's current listType.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.utils.AppUtils;

class AuthorPraiseClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final ManageDynamicData data;

    AuthorPraiseClickListener(DynamicListAdapter adapter, ManageDynamicData manageDynamicData) {
        super();
        this.owner = adapter;
        this.data = manageDynamicData;
    }

    @Override
    public void onClick(View v) {
        AppUtils.recommendItemShort(this.owner.fragment.activity, this.data.getTid(), this.data.getAuthorid(), v, this.owner.fragment.listType);
    }
}
