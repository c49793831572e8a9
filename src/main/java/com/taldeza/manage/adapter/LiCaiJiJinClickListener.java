/*
 * Opens the details screen by id for the item at a stored position; the item is read from the
 * adapter's mDatas at click time, so that list must still hold a MainLiCaiJiJinData at that
 * position.
 */
package com.taldeza.manage.adapter;

import android.app.Activity;
import android.view.View;

import com.taldeza.manage.bean.MainLiCaiJiJinData;
import com.taldeza.manage.ui.main.DetailsActivity;
import com.taldeza.manage.utils.ActivityUtils;

class LiCaiJiJinClickListener implements View.OnClickListener {
    final int position;
    final LiCaiJiJinAdapter adapter;

    LiCaiJiJinClickListener(LiCaiJiJinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivityWithIdOnly((Activity) adapter.context, DetailsActivity.class, ((MainLiCaiJiJinData) adapter.mDatas.get(position)).getId());
    }
}
