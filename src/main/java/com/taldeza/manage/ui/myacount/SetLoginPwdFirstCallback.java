package com.taldeza.manage.ui.myacount;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.Md5Utils;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles the reply to the first step of setting a login password. On state "0", an actionType of
 * "market" or "fmarket" opens the market-password screen. Any other value opens the second step
 * with the phone number and the server's code. A failure shows the server's msg and stays on this
 * screen.
 */
class SetLoginPwdFirstCallback implements HttpCallback {
    final SetLoginPwdFirstActivity activity;

    SetLoginPwdFirstCallback(SetLoginPwdFirstActivity loginPwdFirstActivity) {
        this.activity = loginPwdFirstActivity;
    }

    @Override
    public void onSuccess(String data) {
        JSONObject result = JSON.parseObject(data);
        String state = result.getString("state");
        if (state.equals("0")) {
            // The empty check comes first, so a null actionType falls through to the second-step
            // path.
            if (!TextUtils.isEmpty(this.activity.actionType) && (this.activity.actionType.equals("market") || this.activity.actionType.equals("fmarket")) ) {
                ActivityUtils.startActivity(this.activity.activity, SetMarketPwdActivity.class);
                this.activity.finish();
            } else {
                // The code from the data object goes to the second step as "validation_code".
                JSONObject codeResult = JSON.parseObject(result.getString("data"));
                Bundle bundle = new Bundle();
                bundle.putString("phone_num", this.activity.phoneNumber);
                bundle.putString("validation_code", codeResult.getString("code"));
                // For example, a null actionType sends no enableFlag. Any other non-empty value
                // that is not a market type adds the MD5 of "forget".
                if(StringUtils.isNotEmpty(this.activity.actionType)) {
                    bundle.putString("enableFlag", Md5Utils.getStringMd5("forget"));
                }
                ActivityUtils.startActivityWithBundle(this.activity.activity, SetLoginPwdSecondActivity.class, bundle);
                // This screen closes on both success paths, so going back does not return here.
                this.activity.finish();
            }
        } else {
            this.activity.showToast(result.getString("msg"));
        }
    }

    @Override
    public void onError(IOException exception) {
    }
}
