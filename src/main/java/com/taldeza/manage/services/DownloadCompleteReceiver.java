/*
 * Reacts to a download-complete broadcast by having the owning DownFileService open the installer
 * and then stop itself.
 */
package com.taldeza.manage.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final DownFileService service;


    DownloadCompleteReceiver(DownFileService service) {
        this.service = service;

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        service.installApk(context);
        service.stopSelf();
    }
}
