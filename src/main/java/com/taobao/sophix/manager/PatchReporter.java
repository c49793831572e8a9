/*
 * Sends one delayed report request for a patch version on a background thread, retrying once when
 * the server answers 403 with a new server time. It waits 1.5 seconds, builds QueryParams from the
 * engine for the given version, and calls PatchHandler.doReport. The new time is written into the
 * handler's shared clientTimestamp before the retry, so both the retried request and the handler's
 * later requests are signed with it.
 */
package com.taobao.sophix.manager;

import android.text.TextUtils;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.http.HttpResponse;
import com.taobao.sophix.model.QueryParams;
import com.taobao.sophix.util.HotfixLog;

class PatchReporter implements Runnable {
    final PatchHandler handler;
    /**
     * Holds the patch version passed by scheduleReport; it is handed to buildRequest as the
     * version to report.
     */
    final int configIndex;
    final String reportToken;

    PatchReporter(PatchHandler handler, int configIndex, String reportToken) {
        this.handler = handler;
        this.configIndex = configIndex;
        this.reportToken = reportToken;
    }

    @Override
    public void run() {
        // 延时执行上报
        try {
            Thread.sleep(1500);
        } catch (InterruptedException ignored) {
            // An interrupt only ends the wait early; the report is still sent.
            HotfixLog.info(PatchHandler.TAG, "doReport", "InterruptedException in sleep");
        }
        final QueryParams queryParams = SophixManager.getInstance().getEngine().buildRequest(configIndex);
        HttpResponse response = handler.doReport(queryParams, reportToken);
        if (response != null && 403 == response.statusCode) {
            try {
                //获取server端的时间
                String timestamp = response.headers.get("x-hotfix-cur-time").get(0);
                if (!TextUtils.isEmpty(timestamp) && !timestamp.equals(handler.getClientTimestamp())) {
                    handler.setClientTimestamp(timestamp);
                    HotfixLog.warn(PatchHandler.TAG, "doReport", "update clientTimestamp", timestamp);
                    // The retried response is not examined, so each report sends at most two
                    // requests.
                    handler.doReport(queryParams, reportToken);
                }
            } catch (Throwable e) {
                HotfixLog.warn(PatchHandler.TAG, "doReport 403 handle exception", e);
            }
        }
    }
}
