/*
 * Shows a toast whenever a broadcast arrives while NetworkUtils reports no available network.
 */
package com.taldeza.manage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taldeza.manage.utils.NetworkUtils;
import com.taldeza.manage.utils.ToastUtils;

/**
 * 网络广播接收
 */
public class NetChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is never checked.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("您当前的网络存在异常");
        }
    }

}
