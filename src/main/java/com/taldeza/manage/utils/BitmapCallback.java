/*
 * Decodes a response body into a bitmap, saves any session cookie on the client, then posts a
 * BitmapSetter to the client's handler to show the image.
 */
package com.taldeza.manage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class BitmapCallback implements Callback {

    final HttpClient loader;
    final ImageView imageView;
    /**
     * Single slot shared with BitmapSetter, which reads index 0 after this callback fills it.
     */
    final Bitmap[] bitmaps;

    BitmapCallback(HttpClient loader, Bitmap[] bitmaps, ImageView imageView) {
        this.loader = loader;
        this.bitmaps = bitmaps;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = response.body().byteStream();
        try {
            bitmaps[0] = BitmapFactory.decodeStream(is);
        } finally {
            response.body().close();
        }
        List<String> values = response.headers("Set-Cookie");
        if (!values.isEmpty()) {
            String session = values.get(0);
            if (session.contains("PHPSESSID=") && session.contains(";")) {
                // Keeps the text from "PHPSESSID=" up to the first semicolon, e.g.
                // "PHPSESSID=ab12; path=/" gives "PHPSESSID=ab12"; only the first Set-Cookie
                // header is checked.
                loader.sessionId = session.substring(session.indexOf("PHPSESSID="), session.indexOf(";"));
            }
        }
        // handle UI
        loader.handler.post(new BitmapSetter(this));
    }


}
