package com.taldeza.manage.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.taldeza.manage.callback.HttpCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求：data 为请求参数（GET 拼在 query，POST 为表单），headers 为请求头；
 * 回调在主线程执行，结束后关闭 hud
 */
public class HttpClient {

    private static HttpClient instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // 验证码图片返回的 PHPSESSID，随后续请求带回
    public String sessionId;
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * 设置了系统属性 taldeza.server 时，保留路径和参数，改发到该地址
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("taldeza.server");
        int start = url == null ? -1 : url.indexOf("://");
        if (base == null || base.length() == 0 || start < 0) {
            return url;
        }
        int slash = url.indexOf('/', start + 3);
        int query = url.indexOf('?', start + 3);
        int cut = slash < 0 ? query : (query < 0 ? slash : Math.min(slash, query));
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (cut < 0 ? "" : url.substring(cut).replaceFirst("^/+", "/"));
    }

    public boolean isActive(HttpCallback callback) {
        return callback != null;
    }

    public void get(String url, Map<String, String> data, HttpCallback callback, KProgressHUD hud) {
        get(url, data, null, callback, hud);
    }

    public void get(String url, Map<String, String> data, Map<String, String> headers, HttpCallback callback, KProgressHUD hud) {
        CallbackPair pair = new CallbackPair(this, callback, hud);
        try {
            HttpUrl.Builder builder = HttpUrl.get(serverUrl(url)).newBuilder();
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            enqueue(new Request.Builder().url(builder.build()), headers, pair);
        } catch (Exception e) {
            handler.post(new ErrorDispatch(pair, new IOException(e)));
        }
    }

    public void post(String url, Map<String, String> data, HttpCallback callback, KProgressHUD hud) {
        post(url, data, null, callback, hud);
    }

    public void post(String url, Map<String, String> data, Map<String, String> headers, HttpCallback callback, KProgressHUD hud) {
        CallbackPair pair = new CallbackPair(this, callback, hud);
        try {
            FormBody.Builder body = new FormBody.Builder();
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            enqueue(new Request.Builder().url(serverUrl(url)).post(body.build()), headers, pair);
        } catch (Exception e) {
            handler.post(new ErrorDispatch(pair, new IOException(e)));
        }
    }

    // 只回调状态码
    public void getStatus(String url, HttpCallback callback) {
        enqueue(new Request.Builder().url(serverUrl(url)), null, new StatusCallback(this, callback));
    }

    // 加载图片（验证码），同时记下 PHPSESSID
    public void displayImage(String url, ImageView imageView) {
        enqueue(new Request.Builder().url(serverUrl(url)), null, new BitmapCallback(this, new Bitmap[1], imageView));
    }

    private void enqueue(Request.Builder request, Map<String, String> headers, Callback callback) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (sessionId != null) {
            request.header("Cookie", sessionId);
        }
        okHttpClient.newCall(request.build()).enqueue(callback);
    }
}
