/*
 * Fills an HttpTransactionData from OkHttp 3 requests and responses through TransactionHelper and
 * hands the record's transaction to StartupMonitor. recordRequest writes the URL and method, then
 * the request headers, then the sent bytes for POST and PUT. recordResponse writes the response
 * headers, the body length and the status, then calls finishRecording. OkHttp3Call also calls
 * finishRecording on its own after a failure.
 */
package com.alibaba.apmplus.agent.android.okhttp3.wrapper;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttp3Recorder extends TransactionHelper {

    static void recordRequest(HttpTransactionData metrics, Request request) {
        String method = request.method();
        setRequestInfo(metrics, request.url().toString(), method);
        recordRequestHeaders(metrics, request.headers());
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

    }

    static void recordResponse(HttpTransactionData metrics, Response response) throws IOException {
        recordResponseHeaders(metrics, response.headers());
        // The long length passes through as is: -1 when unknown, or the bytes still buffered for a
        // BufferedResponseBody.
        setResponseInfo(metrics, response.body().contentLength(), response.code());
        finishRecording(metrics);
    }

    static void finishRecording(HttpTransactionData metrics) {
        StartupMonitor.addTransaction(metrics.getTransaction());
    }

    private static void recordRequestHeaders(HttpTransactionData transactionData, Headers headers) {
        final Map<String, List<String>> headerMap = new HashMap<String, List<String>>();
        // Only the last value of a repeated name is kept, split on ';'. For example, 'no-cache;
        // max-age=0' gives ['no-cache', ' max-age=0'].
        for (String key : headers.names()) {
            headerMap.put(key, Arrays.asList(headers.get(key).split(";")));
        }
        transactionData.setRequestHeaders(headerMap);
    }

    private static void recordResponseHeaders(HttpTransactionData transactionData, Headers headers) {
        final Map<String, List<String>> headerMap = new HashMap<String, List<String>>();
        for (String key : headers.names()) {
            headerMap.put(key, Arrays.asList(headers.get(key).split(";")));
        }
        TransactionHelper.fillDefaultHeaders(transactionData, headerMap);
    }
}
