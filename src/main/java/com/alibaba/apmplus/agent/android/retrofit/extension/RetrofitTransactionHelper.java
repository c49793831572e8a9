/*
 * Copies Retrofit request and response data into an HttpTransactionData. recordRequest runs before
 * the call and fills in the URL, the method, the body size, the device identity and the request
 * headers. recordResponse fills in the status, the body length and the response headers, then
 * submits the trace through finishResponse. Header values are split on semicolons into lists keyed
 * by header name.
 */
package com.alibaba.apmplus.agent.android.retrofit.extension;

import com.alibaba.apmplus.agent.android.AgentInfo;
import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;

public class RetrofitTransactionHelper {
    static void recordRequest(HttpTransactionData transaction, Request request) {
        transaction.setUrl(request.getUrl());
        transaction.setMethod(request.getMethod());

        if (request.getBody() != null) {
            transaction.setBytesSent(request.getBody().length());
        }

        transaction.setDeviceId(AgentInfo.getDeviceId());
        transaction.setDeviceName(AgentInfo.getDeviceName());

        recordRequestHeaders(transaction, request.getHeaders());
    }

    static void recordResponse(HttpTransactionData transaction, Response response) {
        transaction.setStatusCode(response.getStatus());
        // On ClientExtension's path the body is a ContentBufferingTypedInput, so it is non-null
        // and reports -1 if buffering failed; negative sizes are skipped.
        long contentLength = response.getBody().length();
        if (contentLength >= 0) {
            transaction.setBytesReceived(contentLength);
        }

        recordResponseHeaders(transaction, response.getHeaders());
        finishResponse(transaction, response);
    }

    private static void recordRequestHeaders(HttpTransactionData transaction, List<Header> headers) {
        Map<String,List<String>> temp = new HashMap<>();
        for (Header header:headers){
            // Values are split on ';' without trimming, so 'text/html; charset=utf-8' becomes
            // 'text/html' and ' charset=utf-8'. When a header name repeats, only the last value
            // list is kept.
            List<String> li = Arrays.asList(header.getValue().split(";"));
            temp.put(header.getName(), li);
        }
        transaction.setRequestHeaders(temp);
    }

    private static void recordResponseHeaders(HttpTransactionData transaction, List<Header> headers)
    {
        Map<String,List<String>> temp = new HashMap<>();
        for (Header header:headers){
            List<String> li = Arrays.asList(header.getValue().split(";"));
            temp.put(header.getName(), li);
        }
        // Response headers go through TransactionHelper.fillDefaultHeaders rather than a direct
        // setter.
        TransactionHelper.fillDefaultHeaders(transaction, temp);
    }

    static void finishResponse(HttpTransactionData transaction, Response response) {
        // Only the trace is submitted, so the null response that ClientExtension passes after an
        // exception is accepted.
        StartupMonitor.recordTrace(transaction.getTrace());
    }
}
