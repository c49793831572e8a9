/*
 * Handles the praise list response. It stops both refresh indicators, keeps only items whose
 * is_show is 1 and appends them to praiseList, the list the adapter shows. An empty result shows
 * the no-data layout. A failure on a later page moves the page counter back one, so the next
 * load-more asks for the same page again.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.PraiseData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class PraiseRequestCallback implements HttpCallback {
    final PraiseActivity activity;

    PraiseRequestCallback(PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.emptyLayout.dismiss();
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if ("200".equals(resultData.getCode())) {
            List<PraiseData> lists = JSON.parseArray(resultData.getData(), PraiseData.class);
            // loadedList holds just this page's visible items; clearing it first keeps earlier
            // pages from being appended twice.
            activity.loadedList.clear();
            // 过滤消息，只保留 is_show 为 1 的数据
            for (PraiseData item : lists) {
                if (1 == item.getIs_show()) {
                    activity.loadedList.add(item);
                }
            }
            // For example, a page of 10 items all with is_show 0 adds nothing and sets animated
            // false, which PraiseRefreshListener then returns from load-more.
            activity.animated = (activity.loadedList.size() != 0);
            activity.praiseList.addAll(activity.loadedList);
            // The no-data check looks at the whole accumulated list, so an empty later page leaves
            // earlier rows on screen.
            if (activity.praiseList.isEmpty()) {
                activity.emptyLayout.setNoDataContent("还没有任何消息通知");
                activity.emptyLayout.setErrorImag(R.drawable.my_no_msg);
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // A failed later page undoes the increment PraiseRefreshListener made, so page 3 goes
            // back to 2. A failed first page shows the network-error layout instead.
            if (activity.page > 1) {
                activity.page--;
            } else {
                activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        // Same rollback as a non-200 reply, without a toast; both indicators are stopped
        // afterwards.
        if (activity.page > 1) {
            activity.page--;
        } else {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
    }
}
