/*
 * Handles the PendingDsFragment list response: whatever the code, it dismisses the empty layout
 * and ends refreshing first, then on "200" replaces items with the parsed DaishouData list. Its
 * animated flag, true only for a non-empty list, is what PendingDsRefreshDelegate checks before
 * loading more.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.DaishouData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class PendingDsListCallback implements HttpCallback {
    final PendingDsFragment fragment;

    PendingDsListCallback(PendingDsFragment hostFragment) {
        fragment = hostFragment;
    }

    @Override
    public void onSuccess(String s) {
        fragment.emptyLayout.dismiss();
        fragment.refreshLayout.endRefreshing();
        JSONObject result = JSON.parseObject(s);
        // Putting the constant first keeps a missing code from throwing; it simply takes the
        // failure branch.
        if ("200".equals(result.getString("code"))) {
            String data = result.getString("data");
            fragment.items.clear();
            // data is parsed straight into DaishouData objects, replacing the old list rather than
            // appending.
            fragment.items.addAll(JSON.parseArray(data, DaishouData.class));
            fragment.adapter.notifyDataSetChanged();
            fragment.animated = !fragment.items.isEmpty();
            if (fragment.items.isEmpty()) {
                // An empty result shows error type 3, apart from the type 1 used for failures.
                fragment.emptyLayout.setErrorType(3);
            }
        } else {
            fragment.emptyLayout.setErrorType(1);
            fragment.showToast(result.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.emptyLayout.setErrorType(1);
        fragment.refreshLayout.endRefreshing();
    }
}
