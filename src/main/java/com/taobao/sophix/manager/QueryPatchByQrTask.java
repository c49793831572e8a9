/*
 * Worker-thread task behind queryPatchByQr. When the manager is initialized, it switches to scan
 * mode, reports code 0 and passes the QR string to patchHandler.doTest; otherwise it reports code
 * 2. Unlike server queries, it has no main-process check or throttle.
 */
package com.taobao.sophix.manager;

import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.util.SophixLog;

class QueryPatchByQrTask implements Runnable {
    final SophixManagerImpl manager;
    final PatchResultCallback resultCallback;
    /**
     * Receives the qr argument of queryPatchByQr.
     */
    final String patchPath;

    QueryPatchByQrTask(SophixManagerImpl manager, PatchResultCallback resultCallback, String patchPath) {
        this.manager = manager;
        this.resultCallback = resultCallback;
        this.patchPath = patchPath;
    }

    @Override
    public void run() {
        if (!manager.initialized) {
            SophixLog.error("SophixManager", "queryPatchByQR", "didn't initialize hotfix sdk or initialize fail.");
            ResultHelper.reportResult(resultCallback, 2, "didn't initialize hotfix sdk or initialize fail.");
        } else {

            manager.setPatchType(SophixManagerImpl.PatchType.PATCH_SCAN);
            ResultHelper.reportResult(resultCallback, 0, "ready to start.");
            manager.patchHandler.doTest(patchPath, resultCallback);
        }
    }
}
