/*
 * Wraps the app's OkHttp 3 Callback so that OkHttp3Recorder finishes an enqueued call's
 * HttpTransactionData before the app's callback sees the outcome. The isComplete checks skip
 * recording when the data has already built its TransactionData, so one call is not reported
 * twice.
 */
package com.alibaba.apmplus.agent.android.okhttp3.wrapper;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Finishes the call's transaction when an enqueued call ends, then passes the result on.
 */
public class OkHttp3CallbackWrapper implements Callback {

    private final Callback delegate;
    private final HttpTransactionData metrics;

    public OkHttp3CallbackWrapper(Callback delegate, HttpTransactionData metrics) {
        this.delegate = delegate;
        this.metrics = metrics;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The error is stored on the data before any finishing step, including when the
        // transaction is already complete.
        TransactionHelper.setErrorInfo(metrics, e);
        if (!metrics.isComplete()) {
            OkHttp3Recorder.finishRecording(metrics);
        }
        // The app's callback always runs after recording, whether or not recording was skipped.
        delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!metrics.isComplete()) {
            OkHttp3Recorder.recordResponse(metrics, response);
        }
        delegate.onResponse(call, response);
    }
}
