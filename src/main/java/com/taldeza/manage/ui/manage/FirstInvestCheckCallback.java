/*
 * Decides where to send the user after the first-investment check. On code 200 it reads data.num.
 * Above zero, it shows an action sheet: the first item opens JumpGotoActivity through
 * ViewDetailsListener, and the second closes the details activity through ContinueJumpListener. At
 * zero or below, it opens JumpGotoActivity at once with platformName and panicBuyingFlag. Other
 * codes and errors do nothing.
 */
package com.taldeza.manage.ui.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.ui.platform.JumpGotoActivity;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.ActionSheetDialog;

import java.io.IOException;

class FirstInvestCheckCallback implements HttpCallback {
    final ManageDetailsActivity activity;

    FirstInvestCheckCallback(ManageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        JSONObject data = JSON.parseObject(str);
        if (data.getString("code").equals("200")) {
            // num arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(data.getJSONObject("data").getString("num")) > 0) {
                new ActionSheetDialog(activity.activity)
                        .builder()
                        .setTitle("该平台已首投返利，再次投资将不会获得返利，是否继续跳转？")
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("继续跳转", ActionSheetDialog.ActionSheetDialogColor.Blue,
                                new ViewDetailsListener(this))
                        .addSheetItem("查看其它理财直投标的", ActionSheetDialog.ActionSheetDialogColor.Blue,
                                new ContinueJumpListener(this))
                        .show();
            } else {
                ActivityUtils.startActivityWithIdName(activity.activity, JumpGotoActivity.class, activity.platformName, activity.panicBuyingFlag);
            }
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
