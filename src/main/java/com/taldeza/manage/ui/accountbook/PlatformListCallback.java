/*
 * Receives the full platform list for the picker screen. On "200" it hands the parsed list to
 * SortAndPostTask on a new thread, which sorts it and posts the result back to the UI thread. Any
 * other code shows the server's message as a toast.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.FindPlatformData;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.List;

//platform list load callback
class PlatformListCallback implements HttpCallback {
    final SortPlatformActvity activity;

    PlatformListCallback(SortPlatformActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String res) {
        // endRefreshing() runs before parsing, so it still runs if the response is malformed.
        activity.bgaRefreshLayout.endRefreshing();
        JSONObject jsonStr = JSON.parseObject(res);
        String code = jsonStr.getString("code");
        if (code.equals("200")) {
            List<FindPlatformData> datas = JSON.parseArray(jsonStr.getString("data"), FindPlatformData.class);
            // A new thread runs the sort. The activity's list and adapter change only afterwards,
            // in PublishPlatformListTask on the UI thread.
            new Thread(new SortAndPostTask(this, datas)).start();
        } else {
            activity.showToast(jsonStr.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
