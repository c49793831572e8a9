/*
 * Handles the save response of AddNewNotRegularActivity: on code "200" it shows the edit or save
 * success dialog depending on updateFlag, otherwise it toasts the server message. A network error
 * re-enables submit and shows the network error string.
 */
package com.taldeza.manage.ui.accountbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.R;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.PreferenceUtils;

import java.io.IOException;

class NotRegularSaveCallback implements HttpCallback {
    final AddNewNotRegularActivity activity;

    NotRegularSaveCallback(AddNewNotRegularActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject result = JSON.parseObject(s);
        // The submit button is re-enabled before the code is checked, so the user can retry after
        // a failure message. Network errors re-enable it in onError.
        activity.submitLayout.setEnabled(true);
        if (result.getString("code").equals("200")) {
            // updateFlag "1" takes the edit path; any other value counts as a new record, and a
            // null flag throws.
            if (activity.updateFlag.equals("1"))
                activity.showEditSuccessDialog();
            else {
                // Only new records remember the fee text in preferences, keyed by the platform
                // name, before the success dialog opens.
                PreferenceUtils.put(activity.activity, activity.platformName, activity.feeEdit.getText().toString());
                activity.showSaveSuccessDialog();
            }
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
