package com.taobao.sophix.download;

public interface DownloadListener {

    /**
     * errorCode is the HTTP status, or -1 when an I/O error occurred.
     */
    void onDownloadFailed(String path, int errorCode, String msg);

    /**
     * @param hmac 文件内容用 APPSECRET 算出的 HmacSHA1
     */
    void onDownloadSuccess(String path, String hmac);
}
