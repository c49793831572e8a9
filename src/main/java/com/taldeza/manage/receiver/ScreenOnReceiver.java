/*
 * On each screen-on broadcast, this receiver posts the installed version code to an update
 * endpoint. When the response reports a forced update, it shows a prompt that cannot be cancelled.
 * Confirming downloads the package with a progress dialog and hands it to the system installer. If
 * storage is not mounted or the download fails, it opens the link in a viewer instead. Declining,
 * or a link that is not a package, closes every activity. The asynchronous callbacks share the
 * context saved in onReceive and the progress dialog field, so onReceive must run before any other
 * method.
 */
package com.taldeza.manage.receiver;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldeza.manage.bean.UpdateInfoData;
import com.taldeza.manage.callback.HttpCallback;
import com.taldeza.manage.utils.ActivityStack;
import com.taldeza.manage.utils.AppUtils;
import com.taldeza.manage.utils.HttpClient;
import com.taldeza.manage.views.dialog.SweetAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.commons.lang3.StringUtils;

/**
 * 亮屏广播接收
 */
public class ScreenOnReceiver extends BroadcastReceiver {
    /**
     * Set on each broadcast and read later by the network and dialog callbacks; a newer broadcast
     * overwrites it.
     */
    Context context;
    /**
     * Shared-storage target used only below Android 7.0; it ends with a slash so the file name can
     * be appended directly.
     */
    private final String downloadDir = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/P2PLICAI/";
    /**
     * Created for each download and driven from the download callbacks, which cancel it on both
     * success and failure.
     */
    ProgressDialog progressDialog;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        checkUpdate();
    }

    /**
     * Sends the current version code as a form field; the response body is JSON whose state field
     * is "0" on success, with the update details under data.
     */
    public void checkUpdate() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String,String> map = new HashMap<>();
        map.put("version", AppUtils.getAppVersionCode(context));
        map.put("application_type","4");
        httpClient.post("https://www.appserver.example/notifybackmobile/systemupdatetip", map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                if ("0".equals(jsonObject.getString("state"))) {
                    UpdateInfoData updateInfoData = JSON.parseObject(jsonObject.getString("data"), UpdateInfoData.class);
                    // Only a forced update opens the dialog; an optional update, where is_update
                    // is "1" but is_forcibly_update is not, is ignored here.
                    if (updateInfoData.getIs_update().equals("1") && updateInfoData.getIs_forcibly_update().equals("1"))
                        showUpdateDialog(updateInfoData);

                }
            }

            // Network errors are swallowed, so a failed check shows nothing until the next
            // screen-on.
            @Override
            public void onError(IOException e) {

            }
        }, null);
    }

    private void showUpdateDialog(final UpdateInfoData updateInfo) {
        try {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.setTitleText("提示");
            sweetAlertDialog.setContentText(updateInfo.getTitle());
            // With no back-key or outside-touch dismissal, the user must either update or exit.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setConfirmText("确定");
            sweetAlertDialog.setCancelText("退出");
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Exit closes every activity tracked by the stack.
                    ActivityStack.getInstance().finishAll();
                }
            });
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    try {
                        // A link counts as a package only if it is non-empty and contains ".apk";
                        // otherwise the app exits as if the user had declined.
                        if (StringUtils.isNotEmpty(updateInfo.getUpdate_url()) && updateInfo.getUpdate_url().indexOf(".apk") != -1) {
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                downloadApk(updateInfo.getUpdate_url());
                            } else {
                                // Without mounted external storage, the link is opened by
                                // whichever app handles ACTION_VIEW, such as a browser.
                                Uri uri = Uri.parse(updateInfo.getUpdate_url());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                ((Activity)context).startActivity(intent);
                            }
                        } else {
                            sweetAlertDialog.dismiss();
                            ActivityStack.getInstance().finishAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void downloadApk(final String url) {
        // 7.0 起下到应用私有目录，共享存储中的安装包可被其他应用在安装前替换
        final String dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getFilesDir() + "/P2PLICAI/" : downloadDir;
        final String apkPath = dir + "p2plicai.apk";
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            // mkdirs also creates any missing parent directories; its result is not checked.
            fileDir.mkdirs();
        }
        File file = new File(apkPath);
        if (file.exists()) {
            // A leftover file from an earlier attempt is removed so the download writes a fresh
            // copy.
            file.delete();
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.download(url, apkPath, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count, long current) {
                // Converts bytes to a percentage: 250 of 1000 gives 0.25, then 25; equal counts
                // give 100.
                int progressStatus = 0;
                if (current == count || current == 0) {
                    progressStatus = 100;
                } else {
                    float precise = (float) current;
                    float multiple = precise / count;
                    progressStatus = (int) (multiple * 100);
                }
                progressDialog.setProgress(progressStatus);
            }

            @Override
            public void onSuccess(File info) {
                super.onSuccess(info);
                progressDialog.cancel();
                // The downloaded file's absolute path goes straight to the installer.
                installApk(info.getAbsolutePath());
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                progressDialog.cancel();
                // On failure the raw link is handed to a viewer app instead of the installer.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
    }

    void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.taldeza.manage.udeskfileprovider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
