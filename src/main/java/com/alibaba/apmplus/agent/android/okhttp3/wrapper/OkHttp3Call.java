/*
 * Wraps an OkHttp 3 call so its run is recorded into one HttpTransactionData kept in a field.
 * execute writes the request into the record, runs the real call, and then records either the
 * response or, on an IOException, the error before rethrowing it. enqueue passes the record to a
 * callback wrapper. The remaining Call methods forward to the real call, and clone wraps a clone
 * of it with a fresh record.
 */
package com.alibaba.apmplus.agent.android.okhttp3.wrapper;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class OkHttp3Call implements Call {
    private Request request;
    private Call delegate;
    private HttpTransactionData metrics;

    protected OkHttp3Call(Request request, Call delegate) {
        this.request = request;
        this.delegate = delegate;
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Response execute() throws IOException {
        // Creates the record and writes the request into it before the network call.
        getMetrics();

        try {
            Response response = delegate.execute();
            recordResponse(response);
            return response;
        } catch (IOException e) {
            recordFailure(e);
            throw e;
        }
    }

    @Override
    public void enqueue(Callback responseCallback) {
        getMetrics();
        // getMetrics must run first so the metrics field handed to the callback wrapper is not
        // null.
        delegate.enqueue(new OkHttp3CallbackWrapper(responseCallback, metrics));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call clone() {
        // The clone starts with no record, so its run is measured apart from this one.
        return new OkHttp3Call(request, delegate.clone());
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    /**
     * Only creation is lazy. The request's URL, method, headers and sent bytes are written into
     * the record on every call, including the calls made from recordResponse and recordFailure.
     */
    private HttpTransactionData getMetrics() {
        if (metrics == null) {
            metrics = new HttpTransactionData();
        }
        OkHttp3Recorder.recordRequest(metrics, request);
        return metrics;
    }

    private void recordResponse(Response response) throws IOException {
        HttpTransactionData metrics = getMetrics();
        // A record that already reports complete is left alone, so the response is written into it
        // at most once.
        if (!metrics.isComplete()) {
            OkHttp3Recorder.recordResponse(metrics, response);
        }
    }

    private void recordFailure(Throwable caughtException) {
        final HttpTransactionData metrics = getMetrics();
        TransactionHelper.setErrorInfo(metrics, caughtException);

        // setErrorInfo above runs either way; finishing happens only while the record is not
        // complete.
        if (!metrics.isComplete()) {
            OkHttp3Recorder.finishRecording(metrics);
        }
    }
}
