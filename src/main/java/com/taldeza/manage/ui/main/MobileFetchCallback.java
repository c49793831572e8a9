/*
 * Stores the user's mobile number from a code "200" reply into the shared AppConfig.mobile, which
 * AutoBidCallback later reads for its analytics event.
 */
package com.taldeza.manage.ui.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;

import java.io.IOException;

class MobileFetchCallback implements HttpCallback {
    final DetailsActivity activity;

    MobileFetchCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject mObject = JSON.parseObject(result);
        if (mObject.getString("code").equals("200")) {
            // Any exception while reading data is swallowed, so AppConfig.mobile keeps its
            // previous value.
            try {
                JSONObject data = JSON.parseObject(mObject.getString("data"));

                AppConfig.mobile = data.getString("mobile");
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onError(IOException e) {

    }
}
