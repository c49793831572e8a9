/*
 * Handles the bank-account lookup reply for MyFragment. The refresh spinner stops in every
 * outcome. Only when state is "0" and data.result is "1" does the returned account get stored in
 * memory and in preferences before the next load.
 */
package com.taldeza.manage.ui.myacount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.Md5Utils;
import com.taldeza.manage.utils.PreferenceUtils;

import java.io.IOException;

class MyFragmentBankCallback implements HttpCallback {
    final MyFragment fragment;

    MyFragmentBankCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.refreshLayout.endRefreshing();
        JSONObject object = JSON.parseObject(json);
        // This API signals success with state "0".
        if ("0".equals(object.getString("state"))) {
            JSONObject data = object.getJSONObject("data");
            // Any other result leaves the stored account as it was, and no totals request is made.
            if (data.getString("result").equals("1")) {
                String account = data.getString("account");
                // One account string fills three AppConfig fields: account, electronicAccount and
                // bankAccount.
                AppConfig.account = AppConfig.electronicAccount = AppConfig.bankAccount = account;
                // The preference key is the MD5 string Md5Utils returns for "CARDNBR", not the
                // plain name.
                PreferenceUtils.putString(fragment.activity, Md5Utils.getStringMd5("CARDNBR"), account);
                // With the account known, the totals are loaded at once.
                fragment.loadMyAccount(true);
            }
        }
    }

    @Override
    public void onError(IOException e) {
        fragment.refreshLayout.endRefreshing();
    }
}
