/*
 * Handles the reply to an invalid-card page request made by InvalidDirectCardFragment. On code
 * "200" it reads the "cards" array from the data object, appends the cards to the fragment's list
 * and sets animated, which InvalidDirectCardRefreshDelegate checks before loading the next page.
 * Any other code or an IOException shows the network-error layout.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DirectCardData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class InvalidDirectCardLoadCallback implements HttpCallback {

    final InvalidDirectCardFragment fragment;

    InvalidDirectCardLoadCallback(InvalidDirectCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        GetResultData data = JsonResultUtils.parseResult(response);
        // Comparing from the literal keeps a null code on the failure branch instead of throwing.
        if ("200".equals(data.getCode())) {
            JSONObject redObject = JSON.parseObject(data.getData());
            // If the data object has no "cards" key, get() returns null and toString() throws
            // NullPointerException.
            List<DirectCardData> redData = JSONArray.parseArray(redObject.get("cards").toString(), DirectCardData.class);
            fragment.dataList.addAll(redData);
            // An empty page sets animated to false, which stops further load-more requests.
            fragment.animated = redData.size() != 0;
            if (fragment.dataList.isEmpty()) {
                fragment.errorLayout.setErrorImag(R.drawable.my_no_redpack);
                fragment.errorLayout.setErrorType(EmptyLayout.NODATA);
            } else
                fragment.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(data.getMessage());
            fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
    }
}
