package com.alibaba.apmplus.agent.android.retrofit.extension;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Retrofit client that records one HttpTransactionData per request; each call creates and records
 * its own, so calls running at the same time share no state.
 */
public class ClientExtension implements Client {

    private Client delegate;

    public ClientExtension(Client delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Each call keeps its own transaction, so calls running at the same time share no state.
        // Created before execute so the cache file prefix is available for buffering the
        // response body.
        HttpTransactionData requestTransaction = new HttpTransactionData();
        RetrofitTransactionHelper.recordRequest(requestTransaction, request);
        try {
            Response delegateResponse = delegate.execute(copyRequest(request));
            // The body is rewrapped so its length can be measured by buffering, since
            // recordResponse reads length() right after this.
            Response response = new Response(delegateResponse.getUrl(), delegateResponse.getStatus(),
                    delegateResponse.getReason(), delegateResponse.getHeaders(),
                    new ContentBufferingTypedInput(delegateResponse.getBody(), requestTransaction.getCacheFilePrefix()));
            recordResponse(requestTransaction, response);
            return response;
        } catch (IOException e) {
            // The exception is recorded and then rethrown unchanged, so callers see the original
            // failure.
            recordException(requestTransaction, e);
            throw e;
        }
    }

    private Request copyRequest(Request request) {
        return new Request(request.getMethod(), request.getUrl(), request.getHeaders(), request.getBody());
    }

    private void recordResponse(HttpTransactionData transaction, Response response) {
        // Skips recording once the response is complete, so a trace is submitted at most once
        // through this path.
        if (!transaction.isResponseComplete()) {
            RetrofitTransactionHelper.recordResponse(transaction, response);
        }
    }

    private void recordException(HttpTransactionData transaction, Throwable error) {
        TransactionHelper.setErrorInfo(transaction, error);
        // A trace is only submitted when one exists; with a null trace only the error info is
        // kept.
        if (!transaction.isResponseComplete() && transaction.getTrace() != null) {
            RetrofitTransactionHelper.finishResponse(transaction, null);
        }
    }

}
