/*
 * Handles the reply to a platform list request. Each successful page is appended to the fragment's
 * platList, and the animated flag records whether more pages may follow. Its error handling
 * differs from the direct list. A server error shows the error view on every page. A network
 * failure steps the page counter back.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.DirectInvestPlatData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class PlatListCallback implements HttpCallback {
    final MyPlatFromFragment fragment;

    PlatListCallback(MyPlatFromFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Both refresh indicators are stopped before the reply is examined.
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        fragment.errorLayout.dismiss();
        GetResultData getResultData = JsonResultUtils.parseResult(response);
        if (getResultData.getCode().equals("200")) {
            JSONObject jsonObject = JSON.parseObject(getResultData.getData());
            List<DirectInvestPlatData> list = JSON.parseArray(jsonObject.getString("list"), DirectInvestPlatData.class);
            // Pages are appended. A pull-down refresh resets page to 1 and clears the adapter
            // before asking again.
            fragment.platList.addAll(list);
            if (list.isEmpty()) {
                // An empty page stops further load-more requests until the next refresh.
                fragment.animated = false;
            } else {
                fragment.animated = true;
            }
            // NODATA is shown only when the whole list is empty.
            if (fragment.platList.size() > 0) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.errorLayout.setErrorType(EmptyLayout.NODATA);
            }
        } else {

            // A server error shows NETWORK_ERROR on any page, not only on page 1.
            fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            fragment.activity.showToast(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        // The failed page is asked for again on the next load-more.
        if (fragment.page > 1) {
            // For example, if loading page 3 fails, page goes back to 2. The check stops page 1
            // from dropping to 0.
            fragment.page--;
        }
        fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
    }
}
