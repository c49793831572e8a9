/*
 * Listens to the caching input stream from getInputStream. While the response is incomplete, it
 * records the status, the received size, the cached body and the cache path, then submits the
 * trace through the owner's recordResponse. Errors also pass to the owner's recordException.
 */
package com.alibaba.apmplus.agent.android.urlconnection;

import com.alibaba.apmplus.agent.android.stream.StreamListener;
import com.alibaba.apmplus.agent.android.util.StreamUtils;

/**
 * Callback for incoming HTTP responses, installed on the connection's input stream.
 */
class ResponseCallback implements StreamListener {
    final HttpURLConnectionExtension owner;

    ResponseCallback(HttpURLConnectionExtension owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        if (!owner.transaction.isResponseComplete()) {
            reportResponse();
        }
        owner.recordException(e);
    }

    @Override
    public void onComplete() {
        if (!owner.transaction.isResponseComplete()) {
            reportResponse();
        }
    }

    private void reportResponse() {
        if (owner.responseStream != null) {
            long byteCount = owner.responseStream.getBytesRead();
            long contentLength = owner.delegate.getContentLength();
            // A length of 0 or -1, as for a chunked body, gives way to the bytes read: -1 with
            // 2048 bytes read records 2048.
            if (contentLength <= 0) {
                contentLength = byteCount;
            }

            // peekResponseCode yields 0 instead of throwing if the code cannot be read.
            owner.transaction.setStatusCode(owner.peekResponseCode());
            owner.transaction.setBytesReceived(contentLength);
            // A failed body read is dropped, so the cache path is still recorded and the trace is
            // still submitted.
            try {
                owner.transaction.setBody(StreamUtils.readStream(owner.responseStream.getCachedInputStream()));
            } catch (Throwable e) {
            }
            owner.transaction.setResponseCachePath(owner.responseStream.getCachePath());
            owner.recordResponse(owner.transaction);
        }
    }
}
