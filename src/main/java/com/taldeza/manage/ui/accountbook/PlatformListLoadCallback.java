/*
 * Fills the home screen's platform list. It ends the refresh indicator, and on "200" it replaces
 * the contents of platforms, moves the pinned platform to the front and redraws the adapter. Other
 * codes leave the list as it was.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.PlatformData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class PlatformListLoadCallback implements HttpCallback {
    final WdAccountHomeActivity activity;

    PlatformListLoadCallback(WdAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String res) {
        // endRefreshing() runs before parsing, so the refresh indicator ends even on a bad response.
        activity.refreshLayout.endRefreshing();
        JSONObject jsonStr = JSON.parseObject(res);
        String code = jsonStr.getString("code");
        if ("200".equals(code)) {
            String data = jsonStr.getString("data");
            // The list object stays the same and only its contents change, so anything holding a
            // reference to platforms sees the new entries.
            activity.platforms.clear();
            activity.platforms.addAll(JSON.parseArray(data, PlatformData.class));
            // The reorder happens before notifyDataSetChanged, so the list is drawn once in its
            // final order.
            activity.movePinnedPlatformFirst(activity.platforms);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(IOException e) {
        activity.refreshLayout.endRefreshing();
    }
}
