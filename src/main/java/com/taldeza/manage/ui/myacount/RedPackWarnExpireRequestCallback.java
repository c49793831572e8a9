/*
 * Handles a warning response for items about to expire. Each item gets an expiring-soon title
 * chosen by its type. The items are appended to warnList, and the whole list goes to showWarnList.
 * A non-200 reply or an IO error shows the network-error layout.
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

class RedPackWarnExpireRequestCallback implements HttpCallback {
    final RedPackWarnActivity activity;

    RedPackWarnExpireRequestCallback(RedPackWarnActivity activity) {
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
            for (RedWarnData mData : lists) {
                String type = mData.getType();
                // Types 1 and 2 get their own titles; any other value, null included, gets the
                // third. This matches the fallback in RedPackWarnItemClickListener.
                if ("1".equals(type)) {// 现金红包
                    mData.setTitle("您有一个现金红包快要到期了");
                } else if ("2".equals(type)) {// 直投卡券
                    mData.setTitle("您有一个直投卡券快要到期了");
                } else {
                    mData.setTitle("您有一个直投红包快要到期了");
                }
            }
            // warnList is not cleared here, so it also keeps items added earlier, and showWarnList
            // receives the whole combined list.
            activity.warnList.addAll(lists);
            activity.showWarnList(activity.warnList);
        } else {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onError(IOException e) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
