package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

/**
 * Handles the reply to the reward share request. On success it reads url, title and content from
 * the data object and opens sharing. On failure it shows the server's message.
 */
class RewardShareCallback implements HttpCallback {
    final RewardActivity activity;

    RewardShareCallback(RewardActivity rewardActivity) {
        this.activity = rewardActivity;
    }

    @Override
    public void onSuccess(String data) {
        GetResultData response = JsonResultUtils.parseResult(data);
        if (response.isSuccess()) {
            JSONObject result = JSON.parseObject(response.getData());
            String shareUrl = result.getString("url");
            String title = result.getString("title");
            String content = result.getString("content");
            // The argument order is title, then url, then content. The url is not the first
            // argument.
            this.activity.shareWebPage(title,shareUrl,content,false);

        } else {
            ToastUtils.show(response.getMessage());
        }
    }

    /**
     * A network failure shows nothing.
     */
    @Override
    public void onError(IOException exception) {
    }
}
