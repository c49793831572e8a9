/*
 * Fills PersonInfoActivity from a code "200" response. It masks the login mobile held in
 * AppConfig, plus the account mobile, real name, ID number and bank card from data. It then shows
 * AppConfig.account with a copy-on-click listener. Any exception while doing this ends in a
 * failure toast. A non-200 code shows message, and network errors are ignored.
 */
package com.taldeza.manage.ui.myacount;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 电子账户信息回调接口
 */
class PersonInfoCallback implements HttpCallback {

    final PersonInfoActivity activity;

    PersonInfoCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        JSONObject result = JSON.parseObject(responseBody);
        if (result.getString("code").equals("200")) {
            try {
                JSONObject json = JSON.parseObject(result.getString("data"));

                //用户名
                String name = AppConfig.mobile;
                // Keeps the first 3 characters and everything from index 7, e.g. "12345678901"
                // becomes "123****8901"; a value shorter than 7 characters throws and lands in the
                // catch.
                String user = name.substring(0, 3) + "****" + name.substring(7);
                activity.userView.setText(user);

                //开户手机
                String number = json.getString("mobile");
                String openAccountNum = number.substring(0, 3) + "****" + number.substring(7);
                activity.openAccountNumView.setText(openAccountNum);

                String real = json.getString("realname");
                String nat = json.getString("scureID");

                //姓名
                int length = real.length();
                // Only the last character of the name stays visible; a null or empty realname
                // throws here and lands in the catch.
                String last = real.substring(length - 1);
                String star = "";

                // Adds one star per character except the last, e.g. a three-character name shows
                // as "**" plus its last character.
                for (int i = 0; i < length - 1; i++) {
                    star += "*";
                }
                activity.nameView.setText(star + last);

                //身份证
                String minute = nat.substring(0, 4) + "**** ****" + nat.substring(nat.length() - 4);
                // The ID number keeps its first 4 and last 4 characters around a fixed "****
                // ****", whatever its length.
                activity.cardNumView.setText(minute);

                //开户行
                String bankCard = json.getString("card_no");
                if (StringUtils.isEmpty(bankCard)) {
                    activity.bankCardNumView.setText("未绑定");
                } else {
                    // The card keeps its first 5 and last 4 characters, e.g. "6222001234567890"
                    // shows as "62220**** ****7890"; a null or empty card_no shows the unbound
                    // text instead.
                    String bankNumber = bankCard.substring(0, 5) + "**** ****" + bankCard.substring(bankCard.length() - 4);
                    activity.bankCardNumView.setText(bankNumber);
                }

                activity.cunguanView.setText(TextUtils.isEmpty(AppConfig.account) ? "未开通电子账户" : "点击复制     " + AppConfig.account);
                // The listener receives this callback and reads its activity field to get a
                // context for copying.
                activity.cunguanView.setOnClickListener(new CopyAccountClickListener(this));

            } catch (Exception e) {
                activity.showToast("获取个人信息失败");
            }

        } else {
            activity.showToast(result.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        // Do nothing
    }
}
