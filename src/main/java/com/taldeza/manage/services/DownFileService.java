/*
 * Downloads an APK named by the "apkUrl" extra through the system DownloadManager, then launches
 * the package installer on it. onStartCommand picks the file name, registers a
 * DownloadCompleteReceiver and asks for storage write permission. PermissionCallback then either
 * calls downloadApk or falls back to openInBrowser. When a download completes, the receiver calls
 * installApk and stops the service. fileName is the state these steps share: installApk must find
 * the same name under the public Downloads directory that downloadApk wrote to.
 */
package com.taldeza.manage.services;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.taldeza.manage.R;
import com.taldeza.manage.utils.HttpClient;
import com.taldeza.manage.utils.KeyboardUtils;
import com.taldeza.manage.utils.VersionUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

public class DownFileService extends Service {
    private long downloadId;
    private DownloadManager downloadManager;
    private String fileName;
    private BroadcastReceiver completeReceiver;
    String apkUrl;

    public DownFileService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // This is the default name; onStartCommand may replace it.
        fileName = VersionUtils.getPackagePrefix(this) + ".apk";
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            apkUrl = intent.getStringExtra("apkUrl");
        try {
            // The name becomes the URL's tail from "p2plicai_" onward, so ".../p2plicai_2.apk"
            // gives "p2plicai_2.apk". If that marker is absent, substring(-1) throws, and the
            // catch below picks a time-suffixed name instead.
            if (apkUrl.contains("http://www.lendinghub.example/static/app/android/")){
                fileName = apkUrl.substring(apkUrl.indexOf("p2plicai_"));
            }
        } catch (Exception e) {
            fileName = VersionUtils.getPackagePrefix(this) + KeyboardUtils.getTimeSuffix() + ".apk";
        }
        completeReceiver = new DownloadCompleteReceiver(this);
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The download starts only from the permission result, and only after the completion
        // receiver is registered.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionCallback(this));
        } catch (Exception e) {
            // If something fails after the URL was read, the URL is sent to a browser instead.
            if (apkUrl != null) {
                openInBrowser();
            }
        }
        return START_STICKY;
    }


    public void openInBrowser() {
        Uri uri = Uri.parse(apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void installApk(Context context) {
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, "com.taldeza.manage.udeskfileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    void downloadApk(String url) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(HttpClient.serverUrl(url)));
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(getResources().getString(R.string.app_name));
        downloadId = downloadManager.enqueue(request);
    }
}
