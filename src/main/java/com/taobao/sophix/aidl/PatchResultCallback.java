/*
 * Callback that receives one patch result as type, code, message and flag.
 */
package com.taobao.sophix.aidl;

public interface PatchResultCallback {

    void onResult(int patchType, int code, String msg, int flag);
}
