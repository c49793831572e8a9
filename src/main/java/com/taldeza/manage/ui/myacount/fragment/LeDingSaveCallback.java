/*
 * Handles the first-page reply for LeDingSaveFragment, the load started by a refresh or a retry.
 * It stops the refresh indicator and hides loading. On state "0" it replaces dataList with the
 * parsed LedingsaveData records. Other states show NETWORK_ERROR without a toast.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.LedingsaveData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class LeDingSaveCallback implements HttpCallback {
    final LeDingSaveFragment fragment;

    LeDingSaveCallback(LeDingSaveFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSuccess(String result) {
            fragment.refreshLayout.endRefreshing();
            fragment.emptyLayout.hideLoading();
            JSONObject jsonObject = JSON.parseObject(result);
            String state = jsonObject.getString("state");
            if ("0".equals(state)) {
                String data = jsonObject.getString("data");
                // A missing "data" field counts as empty: it shows NODATA and stops further
                // loading, and the old list is kept.
                if(data == null){
                    fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
                    fragment.animated = false;
                } else {
                    // The old rows are cleared only once data is present, so a reply with records
                    // replaces the list rather than extending it.
                    fragment.dataList.clear();
                    List<LedingsaveData> lezhaiquanDatas = JSON.parseArray(data, LedingsaveData.class);
                    // animated records whether this page had any records; the refresh listener
                    // returns it to allow or stop load-more.
                    fragment.animated = lezhaiquanDatas.size() == 0 ? false : true;
                    fragment.dataList.addAll(lezhaiquanDatas);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else {
            	fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onError(IOException e) {
            fragment.refreshLayout.endRefreshing();
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }


}
