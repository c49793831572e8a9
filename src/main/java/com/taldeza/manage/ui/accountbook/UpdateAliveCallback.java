/*
 * Handles the mark-bad reply for PlanListFragment. It ends the refresh indicators in every case.
 * On code "200" it reloads the list and notifies the index listener with the fragment's status as
 * a number; otherwise it toasts the server message.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class UpdateAliveCallback implements HttpCallback {

    final PlanListFragment fragment;

    UpdateAliveCallback(PlanListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {

        fragment.stopRefreshing();

        JSONObject object = JSON.parseObject(result);

        if (object.getString("code").equals("200")) {

            // pageNum is not reset here, so the reload fetches whatever page pageNum currently
            // holds.
            fragment.loadData();

            if (fragment.indexListener != null) {
                // status must be numeric, e.g. "1" gives 1, or parseInt throws.
                fragment.indexListener.onIndexSelected(Integer.parseInt(fragment.status));
            }
        } else {

            fragment.platActivity.showToast(object.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

        fragment.stopRefreshing();
    }
}
