/*
 * Copies the request URL, method and headers from an HttpURLConnection into HttpTransactionData
 * before the exchange, and the status code and response headers after it. A failure while reading
 * the response becomes error info on the transaction.
 */
package com.alibaba.apmplus.agent.android.urlconnection;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;

import java.net.HttpURLConnection;

/**
 * Fills transaction data from an HttpURLConnection.
 */
class UrlConnectionTransactionHelper extends TransactionHelper {

    static void recordRequest(HttpTransactionData transaction, HttpURLConnection connection) {
        setRequestInfo(transaction, connection.getURL().toString(), connection.getRequestMethod());
        try {
            transaction.setRequestHeaders(connection.getRequestProperties());
        } catch (IllegalStateException e) {
            // already connected: the request properties can no longer be read
        }
    }

    static void recordResponse(HttpTransactionData transaction, HttpURLConnection connection) {
        // getResponseCode sends the request if that has not happened yet. Any exception from it or
        // from reading the headers is recorded as the transaction's error instead of reaching the
        // caller, and the fields after the failing call stay unset.
        try {
            transaction.setStatusCode(connection.getResponseCode());
            transaction.setResponseHeaders(connection.getHeaderFields());
        } catch (Exception e) {
            setErrorInfo(transaction, e);
        }
    }
}
