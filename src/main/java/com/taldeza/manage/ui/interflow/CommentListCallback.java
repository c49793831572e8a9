/*
 * Handles the reply-list response, merging each page into the activity's comments list and keeping
 * page, hasMore and the empty layout in step. Page 1 replaces the list and later pages append. A
 * failed later page rolls page back, so the next load-more asks for the same page again.
 */
package com.taldeza.manage.ui.interflow;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.R;
import com.taldeza.manage.bean.DynamicCommentData;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class CommentListCallback implements HttpCallback {
    private final CommentDetailActivity activity;

    CommentListCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // Stopped first, so the indicator ends on both the success and the error path.
        activity.bgaRefreshLayout.endRefreshing();
        GetResultData resultData = JsonResultUtils.parseResult(body);
        activity.emptyLayout.dismiss();
        // Cleared before the code check, so a failed page-1 load also empties the list.
        if (activity.page == 1) {
            activity.comments.clear();
        }
        if (resultData.getCode().equals("200")) {
            List<DynamicCommentData> list = JSON.parseArray(resultData.getData(),
                    DynamicCommentData.class);
            // An empty page sets hasMore to false, and RefreshDelegate then stops requesting more.
            activity.hasMore = list.size() != 0;
            activity.comments.addAll(list);
            // With no replies at all the comment dialog opens at once; type 3 passes pid, other
            // types an empty id.
            if (activity.comments.size() > 0) {
                activity.headerView.findViewById(R.id.item_comment_all).setVisibility(View
                        .VISIBLE);
            } else if (activity.type == 3) {
                activity.showCommentDialog(activity.pid);
            } else {
                activity.showCommentDialog("");
            }
            activity.adapter.notifyDataChanged();
        } else {
            activity.showToast(resultData.getMessage());
            if (activity.page == 1) {
                activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                // Undoes RefreshDelegate's increment; for example, a failed page 3 returns page to
                // 2.
                activity.page--;
            }
        }
    }

    @Override
    public void onError(IOException e) {
        activity.bgaRefreshLayout.endRefreshing();
        if (activity.page == 1) {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            activity.page--;
        }
    }

}
