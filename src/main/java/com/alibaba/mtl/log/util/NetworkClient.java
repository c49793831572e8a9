/*
 * Fetches a URL for the logging service and returns the status code together with the whole body.
 * An IOException is only logged, which leaves data null. Any connection that was opened is
 * disconnected on both success and failure, and the connection keeps HttpURLConnection's default
 * GET method.
 */
package com.alibaba.mtl.log.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 日志服务的网络请求
 */
public class NetworkClient {

    /**
     * httpCode stays 0 when no response code was read.
     */
    public static class Response {
        public int httpCode;
        public byte[] data;
    }

    /**
     * 发出 GET 请求（method 1）并读回应答体；出错时 data 为 null
     */
    public static Response request(int method, String url, Map<String, Object> params, boolean gzip) {
        Response response = new Response();
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            // Ten-second limits apply to connecting and to each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Reading the code sends the request. Codes of 400 and above read the error stream,
            // which can be null and then leaves data null.
            response.httpCode = conn.getResponseCode();
            InputStream in = response.httpCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Copies the body in 4096-byte chunks until end of stream.
                for (int n; (n = in.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
                in.close();
                response.data = bytes.toByteArray();
            }
        } catch (IOException e) {
            // A failure after the code was read keeps httpCode but leaves data null.
            Logger.debug("NetworkClient", "request " + url + " failed:" + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    /**
     * 设置了系统属性 taldeza.server 时，保留 url 的路径和查询串，改发到该地址
     */
    private static HttpURLConnection open(String url) throws IOException {
        // When set, only the path and query of url are kept. Trailing slashes are stripped from
        // the server value, and getFile, the path plus query, is appended, so a url with path /b
        // and query c=1 goes to the server at /b?c=1.
        String server = System.getProperty("taldeza.server");
        URL target = new URL(url);
        if (server != null && server.length() > 0) {
            target = new URL(server.replaceAll("/+$", "") + target.getFile());
        }
        return (HttpURLConnection) target.openConnection();
    }
}
