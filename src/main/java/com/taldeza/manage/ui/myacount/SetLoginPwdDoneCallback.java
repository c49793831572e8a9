package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.MainActivity;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.ActivityUtils;

import java.io.IOException;

/**
 * Handles the reply to the final login-password submission. On state "0", an empty phoneNumber
 * leads to the main screen with the "myaccount" key, a logout and a prompt to sign in again. A
 * phone number present only gets a success toast. Any other state shows the server's msg.
 */
class SetLoginPwdDoneCallback implements HttpCallback {
    final SetLoginPwdSecondActivity activity;

    SetLoginPwdDoneCallback(SetLoginPwdSecondActivity loginPwdSecondActivity) {
        this.activity = loginPwdSecondActivity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject result = JSON.parseObject(data);
        String state = result.getString("state");
        if (state.equals("0")) {
            if (TextUtils.isEmpty(this.activity.phoneNumber)) {
                // The main screen is started before logout is called on the activity stack.
                ActivityUtils.startActivityWithKey(this.activity.activity, MainActivity.class, "myaccount");
                ActivityStack.getInstance().logout((Context) this.activity.activity);
                this.activity.showToast("新密码修改成功,请重新登录");
            } else {
                this.activity.showToast("新密码修改成功");
            }
            // The screen finishes on both success paths. On failure it stays open so the user can
            // try again.
            this.activity.finish();
        } else {
            this.activity.showToast(result.getString("msg"));
        }
    }

    @Override
    public void onError(IOException exception) {
    }
}
