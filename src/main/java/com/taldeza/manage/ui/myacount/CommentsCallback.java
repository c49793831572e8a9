/*
 * Handles each page of comment notices requested by CommentActivity. On a "200" code it ends both
 * refresh states and keeps only items whose is_show is 1. It appends those items to the activity's
 * list, then either refreshes the adapter or shows the no-data view if the list is still empty. A
 * failing code or an I/O error steps back a load-more page, or shows the network error view when
 * page 1 fails.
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

class CommentsCallback implements HttpCallback {

    CommentsCallback(CommentActivity activity) {
        this.activity = activity;
    }

    final CommentActivity activity;

    @Override
    public void onSuccess(String result) {
        activity.emptyLayout.hide();
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();

        GetResultData resultData = JsonResultUtils.parseResult(result);

        if ("200".equals(resultData.getCode())) {
            List<PraiseData> praisesData = JSON.parseArray(resultData.getData(), PraiseData.class);
            // cachedPraises holds only this page's visible items, so it is emptied for each
            // response; praises accumulates every page.
            activity.cachedPraises.clear();
            for (PraiseData tmp : praisesData) {
                if (1 == tmp.getIs_show()) {
                    activity.cachedPraises.add(tmp);
                }
            }
            // animated is true only if this page added at least one item; for example, ten items
            // that all have is_show 0 set it to false.
            activity.animated = !(activity.cachedPraises.size() == 0);
            activity.praises.addAll(activity.cachedPraises);
            if (activity.praises.isEmpty()) {
                activity.emptyLayout.setNoDataContent("还没有评论，快抢沙发");
                activity.emptyLayout.setErrorImag(R.drawable.my_msg_comment);
                activity.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // Undoing the increment makes the next load-more retry the failed page: page 3 fails,
            // drops back to 2, and the next load-more asks for 3 again.
            if (activity.page > 1) {
                activity.page--;
            } else {
                activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException exception) {
        if (activity.page > 1) {
            activity.page--;
        } else {
            activity.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        activity.bgaRefreshLayout.endRefreshing();
        activity.bgaRefreshLayout.endLoadingMore();

    }

}
