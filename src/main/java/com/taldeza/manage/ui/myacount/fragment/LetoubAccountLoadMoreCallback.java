/*
 * Handles load-more replies for LetoubAccountFragment, appending the AccountData found under
 * data.records to accountList and redrawing. A server-side failure only shows the message.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.AccountData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class LetoubAccountLoadMoreCallback implements HttpCallback {
    final LetoubAccountFragment fragment;

    LetoubAccountLoadMoreCallback(LetoubAccountFragment fragment) { this.fragment = fragment; }
        @Override
        public void onSuccess(String result) {
            fragment.refreshLayout.endLoadingMore();
            JSONObject jsonObject = JSON.parseObject(result);
            String state = jsonObject.getString("state");
            if ("0".equals(state)) {
                String data = jsonObject.getString("data");
                String records = JSON.parseObject(data).getString("records");
                List<AccountData> accountDatas = JSON.parseArray(records, AccountData.class);
                // An empty page sets animated to false, so the refresh layout offers no further
                // pages.
                fragment.animated = accountDatas.size() == 0 ? false : true;
                fragment.accountList.addAll(accountDatas);
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.showToast(jsonObject.getString("msg"));
            }
        }

        @Override
        public void onError(IOException e) {
            fragment.refreshLayout.endLoadingMore();
            // On a network failure page goes back by one, so the next load-more requests the
            // failed page again.
            fragment.page--;
        }

}
