/*
 * Handles the reward share request. A successful reply is parsed as a JSON object, and its url,
 * title and content are passed to activity.shareWebPage. A failed reply shows the server message
 * as a toast.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class ReceiveRewardRequestCallback implements HttpCallback {
    final ReceiveRewardActivity activity;

    ReceiveRewardRequestCallback(ReceiveRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        GetResultData resultData = JsonResultUtils.parseResult(result);
        if (resultData.isSuccess()) {
            JSONObject json = JSON.parseObject(resultData.getData());
            String url = json.getString("url");
            String title = json.getString("title");
            String content = json.getString("content");
            String imageUrl = json.getString("codeurl");
            // The arguments go in the order title, url, content, which is not the order they are
            // read above; keep that order if shareWebPage changes.
            activity.shareWebPage(title, url, content, true);
        } else {
            ToastUtils.show(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
