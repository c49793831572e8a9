/*
 * Handles the same page reply as DynamicListCallback but branches on the result code with a switch
 * and logs the raw response first. On code 200 the parsed items are appended to dataList, animated
 * records whether the page had items, and NODATA shows if the list is still empty. Any other code
 * or an IO error rolls page back by one, or on page 1 shows the network error layout.
 */
package com.taldeza.manage.ui.interflow;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class DynamicListSwitchCallback implements HttpCallback {
    final DynamicListFragment fragment;

    DynamicListSwitchCallback(DynamicListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        boolean animated = true;
        // The whole response body is written to the error log under the tag url.
        Log.e("url", data);
        this.fragment.emptyLayout.dismiss();
        this.fragment.bgaRefreshLayout.endRefreshing();
        this.fragment.bgaRefreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(data);
        switch (resultData.getCode()) {
            case "200":
                List<ManageDynamicData> temp = JSON.parseArray(resultData.getData(), ManageDynamicData.class);
                DynamicListFragment dynamicListFragment = this.fragment;
                if (temp.size() == 0) {
                    animated = false;
                }
                dynamicListFragment.animated = animated;
                this.fragment.dataList.addAll(temp);
                if (this.fragment.dataList.isEmpty()) {
                    this.fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
                this.fragment.dynamicAdapter.notifyDataSetChanged();
                return;
            default:
                // Rolling back keeps page at the last page that loaded, so a retried load-more
                // requests the failed page again.
                if (this.fragment.page > 1) {
                    DynamicListFragment dynamicListFragment2 = this.fragment;
                    dynamicListFragment2.page = dynamicListFragment2.page - 1;
                } else {
                    this.fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                this.fragment.showToast(resultData.getMessage());
                return;
        }
    }

    @Override
    public void onError(IOException e) {
        // Only on page 1 does a network failure switch to the error layout. The spinners are
        // stopped in every case.
        if (this.fragment.page > 1) {
            DynamicListFragment dynamicListFragment = this.fragment;
            dynamicListFragment.page = dynamicListFragment.page - 1;
        } else {
            this.fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        this.fragment.bgaRefreshLayout.endRefreshing();
        this.fragment.bgaRefreshLayout.endLoadingMore();
    }
}
