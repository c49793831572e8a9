/*
 * Handles the reply to a redirect request for the direct-investment fragment. On code "200" it
 * reads the redirect value from the nested data object and opens JumpGotoActivity with it and the
 * extra string. Other codes and network errors change nothing.
 */
package com.taldeza.manage.ui.myacount.fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.platform.JumpGotoActivity;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;

class RedirectCallback implements HttpCallback {
    /**
     * The extra string is fixed when the callback is made and sent along unchanged.
     */
    final String extra;
    final MyDirectFragment fragment;

    RedirectCallback(MyDirectFragment fragment, String extra) {
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public void onSuccess(String response) {
        // The raw reply is parsed here, not through JsonResultUtils, and "data" is itself a JSON
        // string that is parsed a second time.
        JSONObject jsonObject = JSON.parseObject(response);
        if (jsonObject.getString("code").equals("200")) {
            String jump = JSON.parseObject(jsonObject.getString("data")).getString("redirect");

            // A null or empty extra is passed as "".
            ActivityUtils.startActivityWithIdName(fragment.activity, JumpGotoActivity.class, jump, TextUtils.isEmpty(extra) ? "" : extra);
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
