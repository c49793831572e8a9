/*
 * Handles the posts reply for HomePagePostFragment and merges it into the fragment's dataList,
 * which the adapter displays. The payload shape depends on actionType: 0 is a plain array of
 * ManageDynamicData, and 1 is a HomePageData object whose thread list is used. Page 1 replaces the
 * list and later pages append. The fragment's animated flag records whether the page had items. On
 * a failure code, the page counter advanced before the request is stepped back, or on page 1 a
 * network error is shown.
 */
package com.taldeza.manage.ui.interflow;

import com.alibaba.fastjson.JSON;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.HomePageData;
import com.taldeza.manage.bean.ManageDynamicData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.views.empty.EmptyLayout;

import java.io.IOException;
import java.util.List;

class HomePagePostLoadCallback implements HttpCallback {
    final HomePagePostFragment fragment;


    HomePagePostLoadCallback(HomePagePostFragment target) {
        this.fragment = target;
    }

    @Override
    public void onSuccess(String response) {
        fragment.emptyLayout.dismiss();
        fragment.bgaRefreshLayout.endRefreshing();
        fragment.bgaRefreshLayout.endLoadingMore();
        GetResultData getResultData = JsonResultUtils.parseResult(response);
        String code = getResultData.getCode();
        if (code.equals("200")) {
            // Refresh and retry both reset page to 1, so clearing only here makes them replace
            // stale rows instead of appending to them.
            if (fragment.page == 1) {
                fragment.dataList.clear();
            }

            //两种类型的数据，解析有区别
            if (fragment.actionType == 0) {
                List<ManageDynamicData> posts = JSON.parseArray(getResultData.getData(), ManageDynamicData.class);
                fragment.animated = posts.size() != 0;
                fragment.dataList.addAll(posts);

            } else if (fragment.actionType == 1) {
                HomePageData homePageData = JSON.parseObject(getResultData.getData(), HomePageData.class);
                // The thread list holds elements that dataList accepts, so both branches fill the
                // one list that the adapter and message handler read.
                fragment.animated = homePageData.getThreadList().size() != 0;
                fragment.dataList.addAll(homePageData.getThreadList());
            }

            if (fragment.dataList.isEmpty()) {
                fragment.emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            //请求数据的时候有对page+1
            if (fragment.page > 1) {
                fragment.page--;
            } else {
                fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            fragment.showToast(getResultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        //请求数据的时候有对page+1
        if (fragment.page > 1) {
            fragment.page--;
        } else {
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        fragment.bgaRefreshLayout.endLoadingMore();
    }
}
