// Stand-in for FinalHttp of afinal (net.tsz.afinal), not served by Maven Central: download() fetches a url
// into a file with HttpURLConnection on a background thread, reporting progress (at most once a second
// and at the end), the file or the failure on the main thread. When the JVM system property
// taldeza.server is set (e.g. http://127.0.0.1:8123), requests go to that base, keeping path and query.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FinalHttp {
    private final Handler handler = new Handler(Looper.getMainLooper());

    static URL toServer(String url) throws MalformedURLException {
        String server = System.getProperty("taldeza.server");
        if (server == null || server.isEmpty()) {
            return new URL(url);
        }
        return new URL(server.replaceAll("/+$", "") + new URL(url).getFile());
    }

    /**
     * This returns nothing and cannot be stopped once started. afinal's download returns an
     * HttpHandler whose stop() ends the transfer.
     */
    public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) toServer(url).openConnection();
                    status = connection.getResponseCode();
                    if (status >= 300) {
                        throw new IOException("HTTP " + status);
                    }
                    status = 0;
                    final long count = connection.getContentLength();
                    final File file = new File(target);
                    long current = 0;
                    long reported = 0;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            if (System.currentTimeMillis() - reported >= 1000) {
                                reported = System.currentTimeMillis();
                                postLoading(callBack, count, current);
                            }
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    postLoading(callBack, count, current);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    final int errorNo = status;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, errorNo, e.getMessage());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void postLoading(final AjaxCallBack<File> callBack, final long count, final long current) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }
}
