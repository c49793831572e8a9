/*
 * Handles the replies reply for HomePageReplyFragment. The payload holds three arrays,
 * sharereply_res, reply_res and thread_res. They are parsed, tagged with status 1, 2 and 3, merged
 * into fragment.replies, and then sorted. Page 1 replaces the list, later pages append, and
 * animated records whether the page had any rows. On a failure code, page 1 shows a network error
 * while later pages step the page back. An I/O error steps back and shows the network error on any
 * page.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.HomePageReplyData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class HomePageReplyLoadCallback implements HttpCallback {
    final HomePageReplyFragment fragment;


    HomePageReplyLoadCallback(HomePageReplyFragment target) {
        this.fragment = target;
    }

    @Override
    public void onSuccess(String response) {

        fragment.bgaRefreshLayout.endLoadingMore();
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.emptyLayout.dismiss();
        GetResultData getResultData = JsonResultUtils.parseResult(response);
        String code = getResultData.getCode();
        if (code.equals("200")) {
            //分享帖回复，自己发表的帖子回复, 自己回复的帖子

            JSONObject object = JSON.parseObject(getResultData.getData());
            String share_replay = object.getString("sharereply_res");
            String self_post_replay = object.getString("reply_res");
            String self_replay = object.getString("thread_res");

            List<HomePageReplyData> share_reply = JSON.parseArray(share_replay, HomePageReplyData.class);
            List<HomePageReplyData> self_post_reply = JSON.parseArray(self_post_replay, HomePageReplyData.class);
            List<HomePageReplyData> self_reply = JSON.parseArray(self_replay, HomePageReplyData.class);
            // Status must be set before sorting and binding, because the adapter and click
            // listener both branch on it.
            for (HomePageReplyData data : share_reply) {
                data.setStatus(1);
            }

            for (HomePageReplyData data : self_post_reply) {
                data.setStatus(2);
            }

            for (HomePageReplyData data : self_reply) {
                data.setStatus(3);
            }

            if (fragment.page == 1) {
                fragment.replies.clear();
            }
            // sortReplies runs over the whole list, including rows from earlier pages, so this
            // append order does not decide the final order.
            fragment.replies.addAll(share_reply);
            fragment.replies.addAll(self_reply);
            fragment.replies.addAll(self_post_reply);
            // An empty page ends loading more.
            fragment.animated = share_reply.size() + self_reply.size() + self_post_reply.size() != 0;

            //排序
            fragment.sortReplies(fragment.replies);


            fragment.adapter.notifyDataSetChanged();
        } else {
            if (fragment.page == 1) {
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                fragment.page--;
            }
            fragment.showToast(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        if (fragment.page > 1) {
            fragment.page--;
        }
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.bgaRefreshLayout.endLoadingMore();
        // Unlike the failure-code path, the error view is set on every page, not only page 1.
        fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
