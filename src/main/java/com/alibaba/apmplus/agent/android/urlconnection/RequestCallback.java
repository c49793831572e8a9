/*
 * Listens to the caching output stream that HttpURLConnectionExtension hands out. While the
 * request is not marked complete, it records the bytes sent, the cached body and the cache path on
 * the owner's transaction. Errors also go to the owner's recordException.
 */
package com.alibaba.apmplus.agent.android.urlconnection;

import com.alibaba.apmplus.agent.android.stream.StreamListener;
import com.alibaba.apmplus.agent.android.util.StreamUtils;

/**
 * Callback for outgoing HTTP requests, installed on the connection's output stream.
 */
class RequestCallback implements StreamListener {
    final HttpURLConnectionExtension owner;

    RequestCallback(HttpURLConnectionExtension owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        // owner.transaction is non-null here because getOutputStream creates it before attaching
        // this listener.
        if (!owner.transaction.isRequestComplete()) {
            reportRequest();
        }
        owner.recordException(e);
    }

    @Override
    public void onComplete() {
        if (!owner.transaction.isRequestComplete()) {
            reportRequest();
        }
    }

    private void reportRequest() {
        String contentLengthStr = owner.delegate.getRequestProperty("content_length");
        long contentLength = owner.outputStream.getBytesWritten();
        // A parseable content_length property takes precedence over the counted bytes: with the
        // property at 512 and 300 bytes written, 512 is recorded; with an unparseable value, 300.
        if (contentLengthStr != null) {
            try {
                contentLength = Long.parseLong(contentLengthStr);
            } catch (NumberFormatException e) {
            }
        }
        owner.transaction.setBytesSent(contentLength);
        try {
            owner.transaction.setBody(StreamUtils.readStream(owner.outputStream.getCachedInputStream()));
        } catch (Throwable e) {
        }
        owner.transaction.setRequestCachePath(owner.outputStream.getCachePath());
    }
}
