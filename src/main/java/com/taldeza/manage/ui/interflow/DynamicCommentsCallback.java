/*
 * Handles one page of comments: the refresh and load-more indicators stop first, page 1 replaces
 * the list while later pages append, and a failure rolls the page counter back so the same page is
 * requested next time.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;

import java.io.IOException;
import java.util.List;

/**
 * 评论列表一页；空页表示没有更多
 */
class DynamicCommentsCallback implements HttpCallback {
    final DynamicDetailActivity activity;

    DynamicCommentsCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if (resultData.getCode().equals("200")) {
            List<DynamicCommentData> list = JSON.parseArray(resultData.getData(), DynamicCommentData.class);
            if (activity.page == 1) {
                activity.comments.clear();
            }
            // animated records whether this page was non-empty, so it becomes false after an empty
            // page.
            activity.animated = !list.isEmpty();
            activity.comments.addAll(list);
            activity.allComment.setVisibility(activity.comments.isEmpty() ? View.GONE : View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
        } else {
            // A non-200 code reuses onError with a null exception, so it also stops the indicators
            // and steps page back.
            onError(null);
            activity.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();
        // Page 1 is never decremented, so page stays at least 1; for example, a failed load of
        // page 3 leaves page at 2.
        if (activity.page > 1) {
            activity.page--;
        }
    }
}
