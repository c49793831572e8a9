/*
 * Handles the reply to the update check. When the state is "0", it copies changelog, versionShort
 * and installUrl into the checker, picks which launcher component is enabled from activity_logo,
 * and then sends the checker's handler code 1, 2 or 3. Any other state sends no message, and a
 * network error only shows a toast.
 */
package com.taldeza.manage.views.updatefun;

import android.content.ComponentName;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.GetResultData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.JsonResultUtils;
import com.taldeza.manage.utils.ToastUtils;

import java.io.IOException;

class UpdateResponseCallback implements HttpCallback {

	final UpdateChecker checker;
	final Context context;

	UpdateResponseCallback(UpdateChecker checker, Context context) {
		this.checker = checker;
		this.context = context;
	}

	@Override
	public void onSuccess(String response) {
		Log.i("UpdateFun TAG", response);
		GetResultData data = JsonResultUtils.parseResult(response);
		if ("0".equals(data.getState())) {
			JSONObject json = JSON.parseObject(data.getData());
			checker.changeLog = json.getString("changelog");
			if (checker.changeLog != null) {
				// Turns literal backslash-n pairs in the payload into real line breaks.
				checker.changeLog = checker.changeLog.replaceAll("\\\\n", "\n");
			}
			checker.version = json.getString("versionShort");
			checker.apkUrl = json.getString("installUrl");
			String activity_logo = json.getString("activity_logo");
			Log.i("UpdateFun TAG", String.format(
					"ChangeLog:%s, Version:%s, ApkDownloadUrl:%s,activity_logo:%s",
					checker.changeLog, checker.version, checker.apkUrl, activity_logo));
			Log.i("UpdateFun TAG", checker.version + " and" + checker.currentVersion);

			ComponentName componentName_original = new ComponentName(context,
					"com.taldeza.manage.AppStart");
			ComponentName componentName_channel = new ComponentName(context,
					"com.taldeza.manage.p2p_518");

			// Only an activity_logo of "1" enables the p2p_518 component and disables AppStart; an
			// empty value or any other value does the reverse.
			if (TextUtils.isEmpty(activity_logo)) {
				AppUtils.disableComponent(componentName_channel);
				AppUtils.enableComponent(componentName_original);
			} else {
				if (activity_logo.equals("1")) {
					AppUtils.disableComponent(componentName_original);
					AppUtils.enableComponent(componentName_channel);

				} else {
					AppUtils.disableComponent(componentName_channel);
					AppUtils.enableComponent(componentName_original);
				}
			}

			Message message = new Message();
			// An empty or null versionShort is tested first, so isNewerVersion never parses an
			// empty part. Otherwise, for example, "3.2" against an installed "3.1.4" gives code 1.
			if (TextUtils.isEmpty(checker.version)) {
				// 获取的应用信息为空，不更新，弹出提示，请确认网络是否畅通
				Log.i("UpdateFun TAG", "获取的应用信息为空，不更新，请确认网络是否畅通");
				message.arg1 = 2;
				checker.handler.sendMessage(message);
			} else if (checker.isNewerVersion(checker.version, checker.currentVersion)) {
				// 需更新版本
				Log.i("UpdateFun TAG", "需更新版本");
				message.arg1 = 1;
				checker.handler.sendMessage(message);
			} else {
				// 版本已是最新
				Log.i("UpdateFun TAG", "版本已是最新");
				message.arg1 = 3;
				checker.handler.sendMessage(message);
			}

		}
	}

	@Override
	public void onError(IOException e) {
		// Shows the toast whatever the value of AppGlobals.initialized, unlike the handler's code
		// 2 path.
		ToastUtils.showToast("网络不畅通");
	}

}
