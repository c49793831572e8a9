/*
 * Applies one page of the manage-list response to ManageListActivity. It shares pageNum, hasMore
 * and interPriceList with the refresh and item listeners that read them. Both the refresh and
 * load-more indicators are stopped on success and on failure.
 */
package com.taldeza.manage.ui.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.InterPriceData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class ManageListCallback implements HttpCallback {

    final ManageListActivity activity;

    ManageListCallback(ManageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        activity.errorLayout.dismiss();
        if (jsonObject.getString("code").equals("200")) {
            JSONObject interPriceObj = JSON.parseObject(jsonObject.getString("data"));
            List<InterPriceData> interPriceDatas = JSON.parseArray(interPriceObj.getString("list"), InterPriceData.class);
            // An empty page sets hasMore to false, and the refresh listener returns that flag on
            // the next load-more.
            if (interPriceDatas.isEmpty()) {
                activity.hasMore = false;
            } else {
                activity.hasMore = true;
            }

            // Page 1 comes from a pull-down or retry, so old rows are dropped; later pages append.
            if (activity.pageNum == 1) {
                activity.interPriceList.clear();
            }
            activity.interPriceList.addAll(interPriceDatas);
            // Error type 3 is set only when the first page comes back empty.
            if (activity.interPriceList.isEmpty() && activity.pageNum == 1) {
                activity.errorLayout.setErrorType(3);
            }
            activity.interPriceAdapter.notifyDataSetChanged();
        } else {
            activity.activity.showToast(jsonObject.getString("message"));
        }

    }

    @Override
    public void onError(IOException e) {
        // A failed load-more rolls pageNum back so the next attempt asks for the same page; page 1
        // is never decremented.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        activity.errorLayout.setErrorType(1);
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
    }

}
