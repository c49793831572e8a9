/*
 * Mutable record of a patch query result and its HMAC check. Every field except hasUpdate starts
 * at its default value, and toString leaves out the token, the HMAC and the retry and verified
 * flags.
 */
package com.taobao.sophix.model;

/**
 * 服务端返回的补丁信息，下载后记录校验结果
 */
public class PatchInfo {
    public int errorCode;
    public boolean hasUpdate;
    public boolean needRetry;
    public long fileSize;
    public String fileToken;
    public String fileUrl;
    public String fileHmac;
    public int patchVersion;
    public boolean hmacVerified;

    public PatchInfo(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    @Override
    public String toString() {
        return "PatchInfo{errorCode=" + errorCode + ", hasUpdate=" + hasUpdate + ", fileSize=" + fileSize
                + ", fileUrl=" + fileUrl + ", patchVersion=" + patchVersion + "}";
    }
}
