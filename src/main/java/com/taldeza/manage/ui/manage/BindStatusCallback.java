/*
 * Handles the bind-status response for the details screen: on code 200 it parses the nested data
 * string and stores is_bind and redirect on the activity. It then sets the buy button label to
 * match. Other codes and network errors leave the activity unchanged.
 */
package com.taldeza.manage.ui.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

class BindStatusCallback implements HttpCallback {
    final ManageDetailsActivity activity;

    BindStatusCallback(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        JSONObject data = JSON.parseObject(str);
        if (data.getString("code").equals("200")) {
            data = JSON.parseObject(data.getString("data"));
            activity.platformType = data.getString("is_bind");
            activity.platformName = data.getString("redirect");
            // Only the exact string "1" selects the first label; any other value gets the bind
            // prompt.
            if (activity.platformType.equals("1")) {
                activity.tv_panic_manage_buying.setText("前往平台投标");
            } else {
                activity.tv_panic_manage_buying.setText("绑定平台去投资");
            }
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
