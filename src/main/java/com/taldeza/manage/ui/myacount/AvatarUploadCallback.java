/*
 * Handles the server reply to an avatar upload from EditInforActivity. On success it decodes the
 * cropped file at the activity's crop path into the photo view. It then stores a new timestamp
 * both in preferences under "Headtime" and in AppConstants.headTime, posts an update event on the
 * bus, and starts a background cache preload. Any other code only hides the progress and shows the
 * server message.
 */
package com.taldeza.manage.ui.myacount;

import com.taldeza.manage.AppConstants;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.bean.Message;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ImageUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.RxBus;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class AvatarUploadCallback implements HttpCallback {
    final EditInforActivity activity;

    AvatarUploadCallback(EditInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        GetResultData resultData = JsonResultUtils.parseResult(json);
        // Only code "2005" counts as success here; every other code, "200" included, goes to the
        // else branch.
        if ("2005".equals(resultData.getCode())) {
            activity.avatarBitmap = ImageUtils.decodeBitmap(activity.cropPath, 200, 200);
            activity.ivPhoto.setImageBitmap(activity.avatarBitmap);
            activity.hideProgress();
            ToastUtils.show("修改头像成功！");
            // Milliseconds since the epoch as a decimal string, so each successful upload stores a
            // new value.
            String headTime = System.currentTimeMillis() + "";
            activity.putPref("Headtime", headTime);
            AppConstants.headTime = headTime;
            // Posts what 2 on the "isupdatepersioninfo" topic; EditInforUpdateCallback posts what
            // 1 on the same topic.
            RxBus.getInstance().post("isupdatepersioninfo", new Message().setWhat(2));
            new Thread(new AvatarCacheRunnable(this)).start();
        } else {
            activity.hideProgress();
            activity.showToast(resultData.getMessage());
        }
    }

    @Override
    public void onError(IOException e) {
        activity.hideProgress();
        ToastUtils.show("修改头像失败！");
    }
}
