/*
 * Appends a further page of hot news, notifies the adapter and stops both refresh indicators,
 * whether parsing succeeds or not.
 */
package com.taldeza.manage.ui.information;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.NewsConsultData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class HotNewsLoadCallback implements HttpCallback {
    final HotNewsFragment fragment;

    HotNewsLoadCallback(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body) {
        try {
            fragment.newsList.addAll(JSON.parseArray(body, NewsConsultData.class));
        } catch (Exception e) {
            fragment.showToast("没有更多的数据了");
        }
        fragment.listAdapter.notifyDataSetChanged();
        fragment.materialRefreshLayout.endRefreshing();
        fragment.materialRefreshLayout.endLoadingMore();
    }

    @Override
    public void onError(IOException ioe) {
        // On a network error the page counter is stepped back by one.
        fragment.page--;
        fragment.materialRefreshLayout.endRefreshing();
        fragment.materialRefreshLayout.endLoadingMore();
    }
}
