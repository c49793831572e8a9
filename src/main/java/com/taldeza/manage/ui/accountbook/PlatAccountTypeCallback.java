/*
 * Decides how a new record is started from the platform account screen. On code "200" it parses
 * the platform list. If any platforms came back, it asks the user to pick a record type; otherwise
 * it opens AddNewNotRegularActivity directly.
 */
package com.taldeza.manage.ui.accountbook;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.CurrentPlatformData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.io.IOException;
import java.util.List;

class PlatAccountTypeCallback implements HttpCallback {
    final PlatAccountHomeActivity activity;

    PlatAccountTypeCallback(PlatAccountHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        JSONObject jsonObject = JSON.parseObject(content);
        String code = jsonObject.getString("code");
        if (code.equals("200")) {

            List<CurrentPlatformData> platforms = JSON.parseArray(jsonObject.getString("data"), CurrentPlatformData.class);

            // The dialog's cancel button serves as the second choice rather than as a cancel: it
            // routes to PlatformChoiceListener with this list, while confirm routes to
            // FixedTermConfirmListener. A failure to show the dialog is only printed.
            if (platforms.size() > 0) {
                try {
                    //弹窗提示，选择记账类型
                    new SweetAlertDialog(activity.activity).setContentText("请选择记账类型").setCancelText("活期").setCancelBackground(true)
                            .setConfirmText("定期").showCancelButton(true).setCancelClickListener(new PlatformChoiceListener(this, platforms))
                            .setConfirmClickListener(new FixedTermConfirmListener(this)).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // This bundle mirrors the one built by FixedTermConfirmListener, so the two key
                // sets should change together.
                Bundle bundle = new Bundle();
                bundle.putString("repay_day", activity.stateLabel);
                bundle.putString("id", activity.companyId);
                bundle.putString("name", activity.extraLabel);
                ActivityUtils.startActivityWithBundle(activity.activity, AddNewNotRegularActivity.class, bundle);
            }

        } else {
            //弹出错误提示
            activity.showToast(jsonObject.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
    }
}
