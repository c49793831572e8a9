/*
 * Handles the collected-posts page reply for CollectPostsFragment, branching with a switch on the
 * result code. Code "200" appends the parsed ManageDynamicData items to the fragment's list, then
 * either refreshes the adapter or shows the no-collection view. Other codes and IOExceptions step
 * page back when it is above 1 and report the error.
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

class CollectPostsSwitchCallback implements HttpCallback {

    final CollectPostsFragment fragment;

    CollectPostsSwitchCallback(CollectPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The indicators stop before parsing, so they have already ended even if parsing or the
        // switch throws.
        fragment.emptyLayout.dismiss();
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
        GetResultData data = JsonResultUtils.parseResult(response);
        // Switching on a String throws NullPointerException when the code is null.
        switch (data.getCode()) {
        case "200":
            List<ManageDynamicData> dataList = JSON.parseArray(data.getData(), ManageDynamicData.class);
            // animated becomes false once a page comes back empty.
            fragment.animated = dataList.size() != 0;
            fragment.dataList.addAll(dataList);
            // The list can be empty here only if every page so far returned no items.
            if (fragment.dataList.isEmpty()) {
                fragment.emptyLayout.setNoDataContent("还没有收藏的内容哦");
                fragment.emptyLayout.setErrorImag(R.drawable.my_no_collection);
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else
                fragment.adapter.notifyDataSetChanged();
            break;
        default:
            // A failure rolls back page when it is above 1. Because of the NETWORK_ERROR call
            // that follows, the error layout is shown on every failure.
            if (fragment.page > 1) {
                fragment.page--;
            } else {
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            fragment.showToast(data.getMessage());
            break;
        }
    }

    @Override
    public void onError(IOException e) {
        // A network failure shows the error layout only on the first page; loaded pages stay.
        if (fragment.page > 1) {
            fragment.page--;
        } else {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        fragment.refreshLayout.endRefreshing();
        fragment.refreshLayout.endLoadingMore();
    }
}
