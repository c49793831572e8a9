/*
 * Applies the server reply for one page of the dynamic list to the fragment's shared state:
 * dataList, page, the animated flag, the empty layout and the refresh layout. A successful page is
 * appended before the adapter is notified. A failed one rolls page back so the same page is asked
 * for again.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class DynamicListCallback implements HttpCallback {
    final DynamicListFragment fragment;

    DynamicListCallback(DynamicListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        boolean z = true;
        // Both refresh spinners are stopped before the result code is checked, so they end
        // whatever the outcome.
        this.fragment.emptyLayout.dismiss();
        this.fragment.bgaRefreshLayout.endRefreshing();
        this.fragment.bgaRefreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(data);
        if (resultData.getCode().equals("200")) {
            List<ManageDynamicData> temp = JSON.parseArray(resultData.getData(), ManageDynamicData.class);
            DynamicListFragment dynamicListFragment = this.fragment;
            // An empty page clears animated, which stops further load-more requests. For example,
            // page 4 returning zero items leaves animated false.
            if (temp.size() == 0) {
                z = false;
            }
            dynamicListFragment.animated = z;
            this.fragment.dataList.addAll(temp);
            // dataList keeps earlier pages, so NODATA appears only when nothing has loaded since
            // the list was last cleared.
            if (this.fragment.dataList.isEmpty()) {
                this.fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            this.fragment.dynamicAdapter.notifyDataSetChanged();
            return;
        }
        // Example: a failed page 3 sets page back to 2, so the next load-more asks for page 3
        // again. On page 1 the network error layout is shown instead.
        if (this.fragment.page > 1) {
            DynamicListFragment dynamicListFragment2 = this.fragment;
            dynamicListFragment2.page = dynamicListFragment2.page - 1;
        } else {
            this.fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        this.fragment.showToast(resultData.getMessage());
    }

    @Override
    public void onError(IOException e) {
        if (this.fragment.page > 1) {
            DynamicListFragment dynamicListFragment = this.fragment;
            dynamicListFragment.page = dynamicListFragment.page - 1;
        }
        this.fragment.bgaRefreshLayout.endRefreshing();
        this.fragment.bgaRefreshLayout.endLoadingMore();
        this.fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
