/*
 * Wraps an OkHttp 2 call so each run is measured in one HttpTransactionData, built on first use
 * and kept in a field. execute, enqueue, cancel and isCanceled all go to the real call. A
 * synchronous run writes the response into the record, or on an IOException writes the error and
 * rethrows it unchanged. An asynchronous run hands the same record to a callback wrapper instead.
 */
package com.alibaba.apmplus.agent.android.okhttp2.wrapper;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;
import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class OkHttp2Call extends Call {
    private static final AgentLogger logger = AgentLoggerFactory.getLogger();

    /**
     * Kept only for recording; the superclass is given the same request.
     */
    private Request request;
    private Call delegate;
    /**
     * Null until getMetrics first runs.
     */
    private HttpTransactionData metrics;

    protected OkHttp2Call(OkHttpClient client, Request originalRequest, Call delegate) {
        super(client, originalRequest);

        this.request = originalRequest;
        this.delegate = delegate;
    }

    @Override
    public Response execute() throws IOException {
        // Records the request before the network call, so the record exists even if execute
        // throws.
        getMetrics();

        try {
            final Response response = delegate.execute();
            recordResponse(response);
            return response;
        } catch (IOException exception) {
            // The caller still receives the original exception; error info is only added to the
            // record first.
            recordFailure(exception);
            throw exception;
        }
    }

    @Override
    public void enqueue(Callback responseCallback) {
        // Must run first: it fills the metrics field, which would otherwise reach the callback
        // wrapper as null.
        getMetrics();

        delegate.enqueue(new OkHttp2CallbackWrapper(responseCallback, metrics));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    private void recordResponse(Response response) throws IOException {
        // A record that already reports complete is left alone, so a response is written into it
        // at most once.
        if (!getMetrics().isComplete()) {
            OkHttp2Recorder.recordResponse(getMetrics(), response);
        }
    }

    // Creates the transaction data lazily and records the request only once
    private HttpTransactionData getMetrics() {
        if (metrics == null) {
            metrics = new HttpTransactionData();
            OkHttp2Recorder.recordRequest(metrics, request);
        }
        return metrics;
    }

    private void recordFailure(Throwable caughtException) {
        final HttpTransactionData metrics = getMetrics();
        TransactionHelper.setErrorInfo(metrics, caughtException);

        // Finishing needs a transaction to hand on, so it is skipped when the record has none yet.
        if (!metrics.isComplete() &&
                metrics.getTransaction() != null) {
            OkHttp2Recorder.finishRecording(metrics, null);
        }
    }
}
