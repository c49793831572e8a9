/*
 * Wraps the app's OkHttp 2 Callback so that OkHttp2Recorder finishes an enqueued call's
 * HttpTransactionData before the app's callback sees the outcome. The isComplete checks skip
 * recording when the data has already built its TransactionData, so one call is not reported
 * twice.
 */
package com.alibaba.apmplus.agent.android.okhttp2.wrapper;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Finishes the call's transaction when an enqueued call ends, then passes the result on.
 */
public class OkHttp2CallbackWrapper implements Callback {

    private final Callback delegate;
    private final HttpTransactionData metrics;

    public OkHttp2CallbackWrapper(Callback delegate, HttpTransactionData metrics) {
        this.delegate = delegate;
        this.metrics = metrics;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // The error is stored on the data before any finishing step, including when the
        // transaction is already complete.
        TransactionHelper.setErrorInfo(metrics, e);
        if (!metrics.isComplete()) {
            OkHttp2Recorder.finishRecording(metrics, null);
        }
        // The app's callback always runs after recording, whether or not recording was skipped.
        delegate.onFailure(request, e);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (!metrics.isComplete()) {
            OkHttp2Recorder.recordResponse(metrics, response);
        }
        // Any IOException the app's onResponse throws passes through to OkHttp after the response
        // has been recorded.
        delegate.onResponse(response);
    }
}
