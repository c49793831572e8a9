/*
 * Handles one page of the message list for SystemWarnActivity. It dismisses the empty view and
 * stops both refresh indicators, then appends the page's items to warnList and sets animated to
 * whether the page held any. warnType 13 filters the page through cachedWarnList first, warnType
 * 14 takes the whole page, and any other value appends nothing. A failure steps the page counter
 * back or shows the network error view.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.SystemWarnData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

class SystemWarnListCallback implements HttpCallback {
    private final SystemWarnActivity activity;

    SystemWarnListCallback(SystemWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {

        activity.emptyLayout.dismiss();
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();

        GetResultData result = JsonResultUtils.parseResult(json);

        if ("200".equals(result.getCode())) {
            List<SystemWarnData> systemWarnList = JSON.parseArray(result.getData(), SystemWarnData.class);

            // cachedWarnList is cleared for each page, so it only ever holds the current page's
            // filtered items.
            if (13 == activity.warnType) {
                activity.cachedWarnList.clear();

                for (SystemWarnData systemWarnData : systemWarnList) {
                    String type = systemWarnData.getType();
                    if ("system".equals(type)) {
                        activity.cachedWarnList.add(systemWarnData);
                    } else if ("follower".equals(type) && !StringUtils.isEmpty(systemWarnData.getAuthor())) {
                        activity.cachedWarnList.add(systemWarnData);
                    }
                }

                // For type 13, animated reflects the filtered count, so a page made up only of
                // dropped items reads as having no data.
                activity.animated = activity.cachedWarnList.size() != 0;

                activity.warnList.addAll(activity.cachedWarnList);
            } else if (14 == activity.warnType) {
                activity.animated = systemWarnList.size() != 0;

                activity.warnList.addAll(systemWarnList);
            }

            // Tests the whole accumulated list, so an empty later page keeps the rows already
            // shown.
            if (activity.warnList.isEmpty()) {
                activity.emptyLayout.setNoDataContent("\u8fd8\u6ca1\u6709\u4efb\u4f55\u6d88\u606f\u901a\u77e5");
                activity.emptyLayout.setErrorImag(R.drawable.my_no_msg);
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // A failed later page undoes the increment made for load-more, so the next attempt
            // asks for the same page; a failed first page shows the network error view.
            if (activity.page > 1)
                activity.page--;
            else
                activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

            activity.showToast(result.getMessage());
        }

    }

    @Override
    public void onError(IOException e) {
        if (activity.page > 1)
            activity.page--;
        else
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
    }
}
