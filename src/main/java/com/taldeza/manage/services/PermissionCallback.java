/*
 * Receives the storage permission result for DownFileService. If granted, it downloads the
 * service's apkUrl; if denied, it shows a toast, opens the URL in a browser and stops the service.
 */
package com.taldeza.manage.services;

import com.taldeza.manage.utils.ToastUtils;

import rx.functions.Action1;

class PermissionCallback implements Action1<Boolean> {
    final DownFileService service;


    PermissionCallback(DownFileService service) {
        this.service = service;

    }

    @Override
    public void call(Boolean aBoolean) {
        onPermissionResult(aBoolean);
    }
    public void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            service.downloadApk(service.apkUrl);
        } else {
            ToastUtils.show("没有SD卡储存权限,下载失败");
            service.openInBrowser();
            service.stopSelf();
        }
    }
}
