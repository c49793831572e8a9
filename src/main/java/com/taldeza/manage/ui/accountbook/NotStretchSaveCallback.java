package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

/**
 * Handles the save request for the not-stretch form. The success message it picks depends on the
 * edit mode and the action type.
 */
class NotStretchSaveCallback implements HttpCallback {
    final AddNewNotStretchActivity activity;

    NotStretchSaveCallback(AddNewNotStretchActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String s) {
        // The button is re-enabled before parsing, so a malformed response still leaves it usable.
        // Network errors re-enable it as well.
        activity.submitLayout.setEnabled(true);
        JSONObject result = JSON.parseObject(s);
        if (result.getString("code").equals("200")) {
            // aliveId 0 always shows the first message. Otherwise action "1", "2" and ""
            // choose the message. Any other action shows no dialog at all, so the screen stays
            // open.
            if (activity.aliveId == 0)
                activity.showAlert("\u4E70\u5165\u6210\u529F");
            else
            if (activity.action.equals("1"))
                activity.showAlert("\u8FFD\u52A0\u6210\u529F");
            else
            if (activity.action.equals("2"))
                activity.showAlert("\u8D4E\u56DE\u6210\u529F");
            else
            if (activity.action.equals(""))
                activity.showAlert("\u4E70\u5165\u6210\u529F");
        } else {
            activity.showToast(result.getString("message"));
        }
    }

    @Override
    public void onError(IOException e) {
        activity.submitLayout.setEnabled(true);
        activity.showToastRes(R.string.networkerror);
    }
}
