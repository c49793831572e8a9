/*
 * Passes every result unchanged to the PatchService given at construction, and drops results when
 * that service is null.
 */
package com.taobao.sophix.aidl;

import com.taobao.sophix.listener.PatchService;

/**
 * 把结果转给应用注册的 PatchService
 */
public class PatchResultStub implements PatchResultCallback {

    private final PatchService patchService;

    public PatchResultStub(PatchService patchService) {
        this.patchService = patchService;
    }

    @Override
    public void onResult(int patchType, int code, String msg, int flag) {
        if (patchService != null) {
            patchService.onResult(patchType, code, msg, flag);
        }
    }
}
