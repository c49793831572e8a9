/*
 * Handles the HTTP reply for AttenAndFansActivity's follow/fans list and appends each parsed page
 * to the activity's fansList, which its adapter shows. Both methods stop the refresh and load-more
 * indicators. On a non-200 code or an I/O error, the page number advanced before the request is
 * stepped back, or on the first page the empty layout shows a network error.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.AttenFansData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

/**
 * 关注 粉丝
 */
class AttenAndFansLoadCallback implements HttpCallback {
    final AttenAndFansActivity activity;


    AttenAndFansLoadCallback(AttenAndFansActivity target) {
        this.activity = target;
    }

    @Override
    public void onSuccess(String response) {
        activity.emptyLayout.dismiss();
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        GetResultData getResultData = JsonResultUtils.parseResult(response);
        String code = getResultData.getCode();
        if ("200".equals(code)) {
            List<AttenFansData> attenFansDataList = JSON.parseArray(getResultData.getData(), AttenFansData.class);
            // Records whether this page returned any items. An empty page sets it false.
            activity.animated = attenFansDataList.size() != 0;
            activity.fansList.addAll(attenFansDataList);
            // NODATA is checked against the whole accumulated list, not just this page. For
            // example, an empty page 3 after 20 earlier rows keeps those rows on screen.
            if (activity.fansList.isEmpty()) {
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            //请求数据的时候有对page+1
            if (activity.page > 1) {
                // Stepping back means the next load-more asks for the same page again. For
                // example, a failed page 3 leaves page at 2, and the next load-more requests 3
                // again.
                activity.page--;
            } else {
                activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            ToastUtils.showToast(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {

        //请求数据的时候有对page+1
        if (activity.page > 1) {
            activity.page--;
        } else {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
    }
}
