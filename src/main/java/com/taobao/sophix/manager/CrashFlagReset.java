package com.taobao.sophix.manager;

import com.taobao.sophix.util.SophixLog;
import com.taobao.sophix.util.SpUtils;

/**
 * 延迟3s执行消错启标志
 */
class CrashFlagReset implements Runnable {
    final SophixManagerImpl manager;

    CrashFlagReset(SophixManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            SophixLog.warn("SophixManager", "loadLocalPatch", "InterruptedException in sleep");
        }
        // The counter is removed once this launch has run 3 s without a crash; a launch that
        // crashed before keeps its increment.
        if (CrashGuard.isCrashFree()) {
            SpUtils.remove(manager.application, "happ_crash_num");
            SophixLog.info("SophixManager", "loadLocalPatch", "clear crash flag");
        }
    }
}
