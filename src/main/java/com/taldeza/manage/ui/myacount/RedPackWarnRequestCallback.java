/*
 * Handles a warning list response. Each item gets a received-style title chosen by its type and is
 * appended to warnList. The callback then calls fetchRecentWarn instead of showing the list
 * itself.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.RedWarnData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class RedPackWarnRequestCallback implements HttpCallback {
    final RedPackWarnActivity activity;

    RedPackWarnRequestCallback(RedPackWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.emptyLayout.dismiss();
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if ("200".equals(resultData.getCode())) {
            List<RedWarnData> lists = JSON.parseArray(resultData.getData(), RedWarnData.class);
            for (RedWarnData mData : lists){
                String type = mData.getType();
                if ("1".equals(type)) {// 现金红包
                    mData.setTitle("您收到了一个现金红包");
                } else if ("2".equals(type)) {// 直投卡券
                    mData.setTitle("您收到了一个直投卡券");
                } else {
                    mData.setTitle("您收到了一个直投红包");
                }
            }
            // The items are appended before fetchRecentWarn is called; this callback never calls
            // showWarnList.
            activity.warnList.addAll(lists);
            activity.fetchRecentWarn();
        } else {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * An IO error stops both indicators and shows the error layout, and fetchRecentWarn is not
     * called.
     */
    @Override
    public void onError(IOException e) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
