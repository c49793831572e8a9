/*
 * Handles the first-page reply for LetoubAccountFragment. It stops refreshing and hides loading.
 * On state "0" it replaces accountList with the AccountData records found under data.records, then
 * redraws. Any other state shows the server's msg as a toast and sets NETWORK_ERROR.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class LetoubAccountCallback implements HttpCallback {
    final LetoubAccountFragment fragment;

    LetoubAccountCallback(LetoubAccountFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSuccess(String result) {
            fragment.refreshLayout.endRefreshing();
            fragment.emptyLayout.hideLoading();
            JSONObject jsonObject = JSON.parseObject(result);
            String state = jsonObject.getString("state");
            if ("0".equals(state)) {
                String data = jsonObject.getString("data");
                // The records sit one level down: the data object must contain a records array, as
                // in {"records": [...]}.
                String records = JSON.parseObject(data).getString("records");
                // The list is cleared before parsing, so an empty response leaves it empty and
                // shows NODATA.
                fragment.accountList.clear();
                List<AccountData> accountDatas = JSON.parseArray(records, AccountData.class);
                // animated is false when the first page is empty; the refresh listener returns it,
                // so load-more stops.
                fragment.animated = accountDatas.size() == 0 ? false : true;
                if (accountDatas.size() == 0) {
                    // The adapter is still notified for an empty reply, so the rows cleared above
                    // disappear from the screen.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    fragment.accountList.addAll(accountDatas);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
                fragment.showToast(jsonObject.getString("msg"));
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onError(IOException e) {
            fragment.refreshLayout.endRefreshing();
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

}
