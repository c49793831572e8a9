/*
 * Click listener for one download row. It keeps the adapter for its context and the row's data,
 * and on click starts DownFileService with the row's download URL under the apkUrl extra.
 */
package com.taldeza.manage.adapter;

import android.content.Intent;
import android.view.View;

import com.taldeza.manage.bean.DownFileData;
import com.taldeza.manage.services.DownFileService;

/**
 * 下载按钮：把该行的下载地址交给 DownFileService 下载。
 */
class DownItemClickListener implements View.OnClickListener {
    final DownListAdapter adapter;
    final DownFileData data;

    DownItemClickListener(DownListAdapter adapter, DownFileData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, DownFileService.class);
        intent.putExtra("apkUrl", data.getDownUrl());
        adapter.mContext.startService(intent);
    }
}
