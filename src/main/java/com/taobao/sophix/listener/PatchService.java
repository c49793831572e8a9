package com.taobao.sophix.listener;

/**
 * 补丁结果监听，由 SophixManager.setResultListener 注册
 */
public interface PatchService {

    /**
     * @param patchType    补丁类型序号（0 服务端，1 扫码，2 本地）
     * @param code         结果码，如 0 开始、1 加载成功、6 无更新、9 下载成功
     * @param msg          说明
     * @param patchVersion 补丁版本
     */
    void onResult(int patchType, int code, String msg, int patchVersion);
}
