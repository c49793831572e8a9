/*
 * Performs blocking HTTP GET requests. execute returns status, headers and body in memory, while
 * download saves a 200 body to a file and reports to a DownloadListener with an HMAC of the bytes.
 * Both connect through open, which applies the optional server override, 15-second timeouts and
 * the request headers, and both disconnect in finally. readAll reads a whole stream into memory
 * and closes it.
 */
package com.taobao.sophix.http;

import com.taobao.sophix.download.DownloadListener;
import com.taobao.sophix.util.CryptoUtils;
import com.taobao.sophix.util.SophixLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HttpClient {

    /**
     * 发 GET 请求，网络出错时返回 null
     */
    public static HttpResponse execute(HttpRequest request, String tag) {
        HttpURLConnection conn = null;
        try {
            conn = open(request);
            HttpResponse response = new HttpResponse();
            response.statusCode = conn.getResponseCode();
            // Case-insensitive keys let callers find a header whatever casing the server used; the
            // status line arrives under a null key, which the loop drops.
            response.headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if (e.getKey() != null) {
                    response.headers.put(e.getKey(), e.getValue());
                }
            }
            // For status 400 and above the body comes from the error stream, which can be null,
            // and then body stays null.
            InputStream in = response.statusCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            response.body = in == null ? null : readAll(in);
            SophixLog.debug("HttpClient", tag, "url", request.url, "status", response.statusCode);
            return response;
        } catch (IOException e) {
            SophixLog.warn("HttpClient", tag + " failed", "url", request.url, "error", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 下载到 savePath/fileName，成功时带上文件的 HMAC
     */
    public static void download(HttpRequest request, DownloadListener listener, String appSecret) {
        HttpURLConnection conn = null;
        try {
            conn = open(request);
            int code = conn.getResponseCode();
            // Any status other than exactly 200 fails, other 2xx codes included.
            if (code != 200) {
                listener.onDownloadFailed(request.url, code, "http status " + code);
                return;
            }
            byte[] data = readAll(conn.getInputStream());
            File file = new File(request.savePath, request.fileName);
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            // The HMAC is taken over the bytes already in memory; with an empty appSecret it is
            // null.
            listener.onDownloadSuccess(file.getAbsolutePath(), CryptoUtils.sign(data, appSecret));
        } catch (IOException e) {
            // I/O failures report code -1, which sets them apart from HTTP statuses.
            listener.onDownloadFailed(request.url, -1, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 设置了系统属性 taldeza.server 时，保留 url 的路径和查询串，改发到该地址
     */
    private static HttpURLConnection open(HttpRequest request) throws IOException {
        URL url = new URL(request.url);
        String server = System.getProperty("taldeza.server");
        if (server != null && server.length() > 0) {
            // Trailing slashes are stripped before getFile() appends the path and query, so
            // exactly one slash joins the two parts.
            url = new URL(server.replaceAll("/+$", "") + url.getFile());
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        for (Map.Entry<String, String> e : request.headers.entrySet()) {
            conn.setRequestProperty(e.getKey(), e.getValue());
        }
        return conn;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
