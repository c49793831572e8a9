/*
 * Receives the outcome of a patch file download started by PatchHandler.downloadPatch and turns it
 * into stats, a callback result and a delayed server report. On failure it reports code 8 and
 * schedules report token "101". On success it compares the server-supplied file HMAC with the one
 * computed during download, reports code 9, hands the file to PatchParser for installation, and
 * then schedules token "100". The owner handler supplies the app and AES keys and the report
 * scheduling.
 */
package com.taobao.sophix.manager;

import android.text.TextUtils;

import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.download.DownloadListener;
import com.taobao.sophix.util.HotfixLog;
import com.taobao.sophix.util.StatsReporter;

class DownloadCallback implements DownloadListener {
    final PatchHandler owner;
    final PatchResultCallback callback;
    /**
     * Patch metadata parsed from the update response; its patchVersion labels every report, and
     * its hmacVerified flag is written in onDownloadSuccess before the parser receives the object.
     */
    final com.taobao.sophix.model.PatchInfo patchInfo;

    DownloadCallback(PatchHandler owner, PatchResultCallback callback, com.taobao.sophix.model.PatchInfo patchInfo) {
        this.owner = owner;
        this.callback = callback;
        this.patchInfo = patchInfo;
    }

    @Override
    public void onDownloadFailed(String filePath, int errorCode, String msg) {
        StatsReporter.getInstance().reportFailure("hotfix", "download_rate", "download patch fail", String.valueOf(errorCode), msg);

        StringBuilder sb = new StringBuilder();
        sb.append("patch download failed, url:").append(filePath).append(" errorCode:").append(errorCode).append(" msg:").append(msg);
        HotfixLog.debug(PatchHandler.TAG, sb.toString());
        // The same text goes to the log and to the callback, so a maintainer can match the two.
        ResultHelper.reportResult(callback, 8, sb.toString(), patchInfo.patchVersion);
        owner.scheduleReport("101", patchInfo.patchVersion);
    }

    @Override
    public void onDownloadSuccess(String filePath, String cal_hmac) {
        HotfixLog.debug(PatchHandler.TAG, "patch download success", "patchVersion", patchInfo.patchVersion);
        // 没有下发hmac时不做校验
        if (TextUtils.isEmpty(patchInfo.fileHmac)) {
            patchInfo.hmacVerified = true;
        } else if (patchInfo.fileHmac.equals(cal_hmac)) {
            patchInfo.hmacVerified = true;
        } else {
            // Installation is not stopped here; the false flag travels with patchInfo into
            // PatchParser.
            HotfixLog.error(PatchHandler.TAG, "patch file verify hmac error as", "localmac", cal_hmac, "remotemac", patchInfo.fileHmac);
            patchInfo.hmacVerified = false;
        }

        StatsReporter.getInstance().reportSuccess("hotfix", "download_rate", "download patch success");
        ResultHelper.reportResult(callback, 9, "patch download success.", patchInfo.patchVersion);
        // A new parser is built per download from the owner's current keys, so setAppKey and
        // setAesKey must have run before the download finishes.
        PatchParser installer = new PatchParser(owner.appKey, owner.aesKey);
        installer.handleDownloadPatch(callback, filePath, patchInfo);
        owner.scheduleReport("100", patchInfo.patchVersion);
    }
}
