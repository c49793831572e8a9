/*
 * Handles the JSON response of an activity-list request for FindActivitiesActivity. It stops the
 * loading indicators and checks the response code, then merges the parsed page into the shared
 * activities list and updates hasMore and the error layout. The activity's page field decides
 * whether the list is replaced or extended.
 */
package com.taldeza.manage.ui.findactivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.ActivitiesData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

class ActivityLoadCallback implements HttpCallback {

    final FindActivitiesActivity activity;

    ActivityLoadCallback(FindActivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The loading view and both refresh indicators stop before the code is checked, so they
        // end whether or not the response carries "200".
        activity.error_layout.hideLoading();
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
        JSONObject jsonObject = JSON.parseObject(result);
        String code = jsonObject.getString("code");
        if (code.equals("200")) {
            String data = jsonObject.getString("data");
            //清空数据
            if (activity.page == 1) {
                activity.activities.clear();
            }
            // On page 1 the list was just cleared, so it ends up holding only this page. On later
            // pages the entries are appended, so 10 shown plus 10 parsed gives 20.
            List<ActivitiesData> activitiesDatas = JSON.parseArray(data, ActivitiesData.class);
            // An empty page marks the end.
            activity.hasMore = activitiesDatas.size() != 0;
            activity.activities.addAll(activitiesDatas);
            // Error type 3 is set only when nothing at all is shown after the merge, so an empty
            // later page keeps the earlier rows visible.
            if (activity.activities.isEmpty()) {
                activity.error_layout.setErrorType(3);
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // Any other code shows error type 1 and leaves the list unchanged.
            activity.error_layout.setErrorType(1);
        }
    }

    @Override
    public void onError(IOException e) {
        // On a network error only the refresh and load-more indicators stop; the list and hasMore
        // keep their previous values.
        activity.refreshLayout.endRefreshing();
        activity.refreshLayout.endLoadingMore();
    }

}
