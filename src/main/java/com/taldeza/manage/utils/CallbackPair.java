package com.taldeza.manage.utils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for body requests: reads the body off the main thread and hands it, or the
 * failure, to the handler together with the loading view to dismiss.
 */
class CallbackPair implements Callback {

    final HttpClient client;
    final HttpCallback callback;
    final KProgressHUD loadingView;

    CallbackPair(HttpClient client, HttpCallback callback, KProgressHUD loadingView) {
        this.client = client;
        this.callback = callback;
        this.loadingView = loadingView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Moves the failure onto the main thread through the client's handler.
        client.handler.post(new ErrorDispatch(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                // string() blocks, so the body is read here on the OkHttp thread. Only the
                // finished String goes to the main thread.
                client.handler.post(new ResultDispatch(this, response.body().string()));
            } else {
                // A non-2xx reply reaches onError as an IOException whose message is the code and
                // message, for example "404 Not Found".
                client.handler.post(new ErrorDispatch(this, new IOException(response.code() + " " + response.message())));
            }
        } catch (IOException e) {
            client.handler.post(new ErrorDispatch(this, e));
        } finally {
            // Closing on every path releases the connection, even after the body was read.
            response.close();
        }
    }
}
