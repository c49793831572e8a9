/*
 * Handles the delete-loan reply for PlanListFragment. It ends the refresh indicators in every
 * case. On success it shows a toast, tells the index listener to select index 1 and reloads the
 * list from page 1; otherwise it shows the server message.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class DeleteLoanCallback implements HttpCallback {

    final PlanListFragment fragment;

    DeleteLoanCallback(PlanListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {

        fragment.stopRefreshing();

        JSONObject object = JSON.parseObject(result);

        if (object.getString("code").equals("200")) {

            fragment.showToast("删除成功");

            if (fragment.indexListener != null) {
                // Index 1 is passed whatever the fragment's status is.
                fragment.indexListener.onIndexSelected(1);
            }

            // Resetting pageNum before loadData makes LoanListCallback treat the reply as a first
            // page and replace the old items.
            fragment.pageNum = 1;
            fragment.loadData();

        } else {
            fragment.platActivity.showToast(object.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

        fragment.stopRefreshing();
    }
}
