/*
 * Worker-thread task that loads a patch from a caller-given file path, queued by queryLocalPatch.
 * It reports status codes through its own callback rather than the manager's shared one.
 */
package com.taobao.sophix.manager;

import android.text.TextUtils;

import com.taobao.sophix.aidl.PatchResultCallback;
import com.taobao.sophix.util.SpUtils;

class LocalPatchTask implements Runnable {
    final SophixManagerImpl manager;
    final String patchPath;
    final PatchResultCallback resultCallback;


    LocalPatchTask(SophixManagerImpl securityManager, String version, PatchResultCallback callback) {
        this.manager = securityManager;
        this.patchPath = version;
        this.resultCallback = callback;
    }


    @Override
    public void run() {
        // A null or empty path returns without any callback report.
        if (!TextUtils.isEmpty(patchPath)) {
            if (!manager.initialized) {
                ResultHelper.reportResult(resultCallback, 2, "didn't initialize hotfix sdk or initialize fail.");
            } else {
                // setPatchType also stores the mode under hpatch_type, so initialize restores
                // local mode on the next launch.
                manager.setPatchType(SophixManagerImpl.PatchType.PATCH_LOCAL);
                ResultHelper.reportResult(resultCallback, 0, "ready to start.");
                // Loads with version -1 and skipCheck false. It then sets both the in-memory and
                // the stored patch version to -1, so a later cleanPatches writes -1 back.
                manager.loadPatch(patchPath, -1, resultCallback, false);
                manager.patchVersion = -1;
                SpUtils.put(manager.application, "hpatch_version", -1);
            }
        }
    }
}
