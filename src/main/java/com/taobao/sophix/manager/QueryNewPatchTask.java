/*
 * Worker-thread task behind queryNewHotPatch that asks the server for a new patch. It must pass
 * three gates: an initialized SDK (code 2), running in the main process (code 3), and at least
 * 3000 ms since the last accepted query (code 19). Every result goes to the manager's shared
 * resultCallback.
 */
package com.taobao.sophix.manager;

import com.taobao.sophix.util.SophixLog;

class QueryNewPatchTask implements Runnable {
    final SophixManagerImpl manager;

    QueryNewPatchTask(SophixManagerImpl securityManager) {
        this.manager = securityManager;
    }


    @Override
    public void run() {
        if (!manager.initialized) {
            SophixLog.error("SophixManager", "queryNewHotPatch", "didn't initialize hotfix sdk or initialize fail.");
            ResultHelper.reportResult(manager.resultCallback, 2, "didn't initialize hotfix sdk or initialize fail.");
        } else if (!manager.mainProcess) {
            SophixLog.error("SophixManager", "queryNewHotPatch", "only allow query in main process.");
            ResultHelper.reportResult(manager.resultCallback, 3, "only allow query in main process.");
        } else if (
                (System.currentTimeMillis() - manager.lastQueryTime) < 3000) {
            ResultHelper.reportResult(manager.resultCallback, 19, "two consecutive request should not short then 3s.");
        } else {
            // Only accepted queries move the timestamp, so rejected calls don't extend the wait.
            manager.lastQueryTime = System.currentTimeMillis();

            manager.setPatchType(SophixManagerImpl.PatchType.PATCH_NORMAL);
            ResultHelper.reportResult(manager.resultCallback, 0, "ready to start.");
            manager.patchHandler.doUpdate(manager.resultCallback);
        }
    }
}
