/*
 * Completes a registration once the server answers. On code "200" it copies the account fields
 * from the data object into AppConfig and preferences, and registers a push alias for the mobile
 * number. It then opens MainActivity, plus the bind screen when next is "1", and closes the login
 * screen and the tracked activities. Finally it logs an analytics event and finishes itself. Other
 * codes show the server's message.
 */
package com.taldeza.manage.ui;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.DateUtils2;
import com.taldeza.manage.utils.Md5Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

class RegisterResultCallback implements HttpCallback {
    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject obj = JSON.parseObject(s);
        if ("200".equals(obj.getString("code"))) {
            obj = obj.getJSONObject("data");

            String mobile = obj.getString("mobile");
            String token = obj.getString("token");
            String tytoken = obj.getString("tytoken");
            String next = obj.getString("next");
            String cookie = obj.getString("cookie");

            AppConfig.userId = obj.getString("user_id");

            // A null or empty tytoken becomes "", so AppConfig.tyToken is not null after this
            // path.
            if (StringUtils.isEmpty(tytoken)) tytoken = "";

            AppConfig.mobile = mobile;
            // 修改交易密码按它发验证码（登录时取自 names[9]）
            AppConfig.phoneNumber = mobile;
            AppConfig.tyToken = tytoken;
            AppConfig.tokenLogin = token;
            AppConfig.userId = obj.getString("user_id");

            // fastjson returns null for a null cookie string, and then the cookie preferences
            // below are left untouched.
            JSONArray j = JSON.parseArray(cookie);

            // names must be a JSON array of strings with at least ten entries: indexes 0 and 5 to
            // 9 are read, so a shorter array throws IndexOutOfBoundsException.
            List arrayName = JSON.parseArray(obj.getString("names"));
            AppConfig.nameAt0 = (String) arrayName.get(0);
            AppConfig.nameAt5 = (String) arrayName.get(5);
            AppConfig.nameAt6 = (String) arrayName.get(6);
            AppConfig.nameAt7 = (String) arrayName.get(7);
            AppConfig.nameAt8 = (String) arrayName.get(8);
            AppConfig.nameAt9 = (String) arrayName.get(9);

            activity.loginPrefs.edit().putString("login", "login").apply();
            activity.loginPrefs.edit().putString("mobile", mobile).apply();

            // Adding this activity to ActivityStack puts it among the activities that finishAll
            // closes below.
            ActivityStack.getInstance().addActivity(activity.activity);
            activity.putPref("hTime", DateUtils2.getNowDateTime());
            // The token and cookie array are stored under MD5-hashed keys, the same scheme used
            // for tytoken.
            activity.putPref(Md5Utils.getStringMd5("token"), AppConfig.tokenLogin);
            if (j != null) {
                AppConfig.cookieArray = j.toJSONString();
                activity.putPref(Md5Utils.getStringMd5("cookArray"), AppConfig.cookieArray);
            }

            // 注册极光推送
            if (!AppConfig.mobile.equals("")) {
                JPushInterface.setAliasAndTags(activity.activity, AppConfig.mobile, null, null);
            }

            // finishAll below closes the home page too: it is opened again first, as after login
            activity.startActivity(new Intent(activity.activity, MainActivity.class));

            // next equal to "1" opens the bind screen keyed by mobile; any other value, or none,
            // skips it.
            if (StringUtils.isNotEmpty(next) && next.equals("1")) {
                ActivityUtils.startActivityWithKey(activity.activity, BindWdtyUserActivity.class, mobile);
            }

            Activity loginActivity = ActivityStack.getInstance().getActivity(LoginActivity.class);
            if (loginActivity != null) loginActivity.finish();
            ActivityStack.getInstance().finishAll();
            activity.showToast("注册成功");
            //友盟增加注册统计接口
            Map<String, String> map = new HashMap<>();
            map.put("mobile", AppConfig.mobile);
            map.put("username", activity.username);
            // The analytics event carries the mobile and the activity's username with a fixed
            // value of 500.
            MobclickAgent.onEventValue(activity.activity, "registeEvent", map, 500);


            activity.finish();
        } else {
            activity.showToast(obj.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {

    }
}
