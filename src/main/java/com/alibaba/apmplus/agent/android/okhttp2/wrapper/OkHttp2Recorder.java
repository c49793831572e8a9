/*
 * Fills an HttpTransactionData from OkHttp 2 requests and responses through TransactionHelper's
 * setters, then hands the record's transaction to StartupMonitor. recordRequest writes the URL,
 * the method, the sent bytes for POST and PUT, and the request headers. recordResponse writes the
 * response headers, the body length and the status code, and then finishes.
 */
package com.alibaba.apmplus.agent.android.okhttp2.wrapper;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OkHttp2Recorder extends TransactionHelper {

    static void recordRequest(HttpTransactionData metrics, Request request) {
        final String method = request.method();
        setRequestInfo(metrics, request.url().toString(), method);

        // Upper-casing lets any letter case of POST or PUT match; other methods leave bytes sent
        // untouched.
        if ("POST".equals(method.toUpperCase()) || "PUT".equals(method.toUpperCase())) {
            // A null body or an IOException from contentLength is swallowed, and bytes sent keeps
            // its earlier value.
            try {
                long bodyLength = request.body().contentLength();
                metrics.setBytesSent(bodyLength);
            } catch (Throwable throwable) {
            }
        }
        recordRequestHeaders(metrics, request.headers());
    }

    static void recordResponse(HttpTransactionData metrics, Response response) throws IOException {
        recordResponseHeaders(metrics, response.headers());
        // The length is the body's own: -1 when unknown, or the bytes still buffered for a
        // BufferedResponseBody. It is narrowed to int.
        setResponseInfo(metrics, (int) response.body().contentLength(), response.code());
        finishRecording(metrics, response);
    }

    private static void recordRequestHeaders(HttpTransactionData transactionData, com.squareup.okhttp.Headers headers) {

        final Map<String, List<String>> headerMap = new HashMap<String, List<String>>();
        // Headers.get keeps only the last value of a repeated name, which is then split on ';'.
        // For example, 'text/html; charset=utf-8' becomes ['text/html', ' charset=utf-8'], with
        // the leading space kept.
        for (String key : headers.names()) {
            headerMap.put(key, Arrays.asList(headers.get(key).split(";")));
        }
        transactionData.setRequestHeaders(headerMap);
    }

    private static void recordResponseHeaders(HttpTransactionData transactionData, com.squareup.okhttp.Headers headers) {
        final Map<String, List<String>> headerMap = new HashMap<String, List<String>>();
        for (String key : headers.names()) {
            headerMap.put(key, Arrays.asList(headers.get(key).split(";")));
        }
        TransactionHelper.fillDefaultHeaders(transactionData, headerMap);
    }

    static void finishRecording(HttpTransactionData metrics, com.squareup.okhttp.Response response) {
        // Only the record's transaction is passed on.
        StartupMonitor.addTransaction(metrics.getTransaction());
    }

}
