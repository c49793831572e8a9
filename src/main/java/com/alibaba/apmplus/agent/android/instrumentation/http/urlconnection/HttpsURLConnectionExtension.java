package com.alibaba.apmplus.agent.android.instrumentation.http.urlconnection;

import com.alibaba.apmplus.agent.android.urlconnection.HttpURLConnectionExtension;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTPS connections are recorded the same way as plain ones.
 */
public class HttpsURLConnectionExtension extends HttpURLConnectionExtension {

    /**
     * Adds nothing HTTPS-specific. The HTTPS connection becomes the delegate of the plain wrapper.
     */
    public HttpsURLConnectionExtension(HttpsURLConnection delegate) {
        super(delegate);
    }
}
