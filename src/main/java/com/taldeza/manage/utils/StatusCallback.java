/*
 * OkHttp callback that reports only the response status code to an HttpCallback, never the body,
 * posting each outcome to the client's handler as a CodeDispatch, FailureDispatch or
 * ExceptionDispatch.
 */
package com.taldeza.manage.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StatusCallback implements Callback {

    final HttpClient loader;
    final com.taldeza.manage.callback.HttpCallback listener;

    StatusCallback(HttpClient loader, com.taldeza.manage.callback.HttpCallback callback) {
        this.loader = loader;
        this.listener = callback;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        loader.handler.post(new FailureDispatch(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            final int code = response.code();
            loader.handler.post(new CodeDispatch(this, code));
        } catch (Exception e) {
            loader.handler.post(new ExceptionDispatch(this, e));
        } finally {
            // Closing the response releases its connection, even though the body is never read.
            response.close();
        }
    }
}
