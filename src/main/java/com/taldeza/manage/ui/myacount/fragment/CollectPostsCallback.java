/*
 * Handles the server reply to a collected-posts page request and writes the result straight into
 * CollectPostsFragment's shared list, adapter, page counter, animated flag, empty layout and
 * refresh layout. Both outcomes stop the refresh indicators. A success appends the parsed items; a
 * failure steps page back or, on page 1, shows the network-error layout.
 */
package com.taldeza.manage.ui.myacount.fragment;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class CollectPostsCallback implements HttpCallback {

    final CollectPostsFragment fragment;

    CollectPostsCallback(CollectPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Both indicators are ended because the same callback serves both pull-down refresh and
        // load-more.
        fragment.emptyLayout.dismiss();
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        GetResultData data = JsonResultUtils.parseResult(response);
        if (data.getCode().equals("200")) {
            List<ManageDynamicData> dataList = JSON.parseArray(data.getData(), ManageDynamicData.class);
            // animated ends up true only when this page returned at least one item.
            fragment.animated = dataList.size() != 0;
            fragment.dataList.addAll(dataList);
            // Checked after appending, so the no-data view appears only when no page so far has
            // returned items.
            if (fragment.dataList.isEmpty()) {
                fragment.emptyLayout.setNoDataContent("还没有收藏的内容哦");
                fragment.emptyLayout.setErrorImag(R.drawable.my_no_collection);
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else
                fragment.adapter.notifyDataSetChanged();
        } else {
            // Rolling page back from, say, 3 to 2 lets the next load-more ask for page 3 again.
            if (fragment.page > 1) {
                fragment.page--;
            } else {
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            fragment.showToast(data.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        if (fragment.page > 1) {
            fragment.page--;
        } else {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
    }
}
