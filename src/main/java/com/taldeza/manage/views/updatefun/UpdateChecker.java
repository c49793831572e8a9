/*
 * Asks a remote endpoint whether a newer build exists and turns the answer into an update dialog
 * or a toast. Constructing the single instance records the installed version name, stores the
 * context in AppGlobals and posts the app name and terminal type. UpdateResponseCallback then
 * fills changeLog, version and apkUrl and sends an arg1 code to UpdateHandler. release clears the
 * instance, so the next getInstance call runs the check again.
 */
package com.taldeza.manage.views.updatefun;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taldeza.manage.config.AppConfig;
import com.taldeza.manage.config.AppGlobals;
import com.taldeza.manage.utils.ActivityUtils;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.HttpClient;
import com.taldeza.manage.utils.ToastUtils;
import com.taldeza.manage.utils.VersionUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {
	private static volatile UpdateChecker instance = null;

	private Context context;

	private String checkUrl = "https://api.update-host.example/appupdatingcheck/check";
	
	String currentVersion = "";

	String changeLog;
	String version;
	String apkUrl;

	/**
	 * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
	 * constructs the checker, and results are handled on that thread.
	 */
	UpdateHandler handler;
	public static void prepare(Context context) {
	}

	public static void init(Context context) {
		prepare(context);
	}

	public static void release(Context context) {
		if (AppGlobals.appContext != null) {
			AppGlobals.appContext = null;
		}
		if (instance != null) {
			instance = null;
		}
	}

	public UpdateChecker(Context context) {
		this.context = context;
		currentVersion = AppUtils.getAppVersionName(context);
		AppGlobals.appContext = context;
		this.handler = new UpdateHandler(context);
		Map<String, String> params = new HashMap<String, String>();
		params.put("app_name", AppConfig.appName);
		params.put("terminal_type", AppConfig.terminalType);

		HttpClient.getInstance().post(checkUrl, params,
				AppUtils.buildRequestParams(params),new UpdateResponseCallback(this, context), null);
	}

	/**
	 * Missing parts count as 0, so 2.1 against 2.0.5 returns true at index 1, while 3.1 against
	 * 3.1.0 returns false. A non-numeric part makes parseInt throw.
	 */
	final boolean isNewerVersion(String version1, String version2) {
		// compares the dot-separated numbers, so 3.0.10 is newer than 3.0.9
		String[] v1 = version1.split("\\."), v2 = version2.split("\\.");
		for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
			int comparison = Integer.compare(i < v1.length ? Integer.parseInt(v1[i]) : 0, i < v2.length ? Integer.parseInt(v2[i]) : 0);
			if (comparison != 0) return comparison > 0;
		}
		return false;
	}

	public void showUpdateDialog(Context context) {
		Bundle data = new Bundle();
		data.putString("changeLog", changeLog);
		data.putString("apkUrl", apkUrl);
		data.putString("NewVersion", version);
		// The context must be an Activity, or the cast throws.
		ActivityUtils.startActivityWithBundle((Activity)context, UpdateDialog.class, data);
	}


	/**
	 * Uses double-checked locking on the volatile field. Only the first caller's context is kept,
	 * and only that call sends the network request.
	 */
	public static UpdateChecker getInstance(Context context) {
		UpdateChecker _instance = instance;
		if (_instance == null) {
			synchronized (UpdateChecker.class) {
				_instance = instance;
				if (_instance == null) {
					_instance = new UpdateChecker(context);
					instance = _instance;
				}
			}
		}
		return _instance;
	}

	class UpdateHandler extends Handler {
		WeakReference<Context> contextRef;
		public UpdateHandler(Context context){
			contextRef = new WeakReference<Context>(context);
		}
		// arg1: 1 = newer version available, 2 = no version info, 3 = already up to date
		@Override
		public void handleMessage(Message msg) {
			// If the context has been garbage-collected, the result is dropped without any
			// feedback.
			Context context = contextRef.get();
			if(null == context){
				return;
			}
			switch (msg.arg1) {
			case 1:
				showUpdateDialog(context);
				break;
			case 2:
				// The toast shows only while AppGlobals.initialized is set, and clearing the flag
				// allows at most one toast each time it is set.
				if (AppGlobals.initialized) {
					AppGlobals.initialized = false;
					ToastUtils.showToast("网络不畅通");
				}
				break;
			case 3:
				if (AppGlobals.initialized) {
					AppGlobals.initialized = false;
					ToastUtils.showToast("版本已是最新");
				}
				break;
			default:
				break;
			}
		}
	}
}
