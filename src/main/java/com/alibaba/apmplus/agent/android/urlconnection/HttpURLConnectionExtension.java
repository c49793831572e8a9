/*
 * Wraps an HttpURLConnection: each overridden method forwards to the delegate, and the wrapper
 * builds one HttpTransactionData for the request along the way. getTransaction creates that
 * transaction lazily from the delegate on the first tracked call. The response-metadata getters
 * then fill in response data through finishTransaction. getInputStream and getOutputStream wrap
 * the streams in caching streams whose listeners, ResponseCallback and RequestCallback, add sizes
 * and content when a stream finishes or fails. Traces reach StartupMonitor through recordResponse,
 * through recordException on failures, through disconnect while the response is incomplete, and
 * directly from a failed connect.
 */
package com.alibaba.apmplus.agent.android.urlconnection;

import com.alibaba.apmplus.agent.android.transaction.HttpTransactionData;
import com.alibaba.apmplus.agent.android.transaction.TransactionHelper;
import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;
import com.alibaba.apmplus.agent.android.monitor.StartupMonitor;
import com.alibaba.apmplus.agent.android.stream.CachingInputStream;
import com.alibaba.apmplus.agent.android.stream.CachingOutputStream;
import com.alibaba.apmplus.agent.android.stream.StreamListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

/**
 * This monitoring extension of the HttpURLConnection provides tracing for requests
 * issued over this connection.
 * <p/>
 * The extension inspects and records the connection parameters as the request is constructed,
 * and monitors the status of the response.  Note that some calls may trigger an implicit connect().
 */
public class HttpURLConnectionExtension extends HttpURLConnection {
    private static final AgentLogger log = AgentLoggerFactory.getLogger();


    /**
     * The real connection; every override passes its call on to it.
     */
    final HttpURLConnection delegate;
    /**
     * Null until the first tracked call, when getTransaction creates it. The callbacks read it
     * directly; that works because listeners are attached only after getTransaction has run.
     */
    HttpTransactionData transaction;

    /**
     * Assigned by getInputStream and getOutputStream and read by the callbacks; volatile so these
     * writes are visible to callback code running on another thread.
     */
    volatile CachingInputStream responseStream = null;
    volatile CachingOutputStream outputStream = null;

    /**
     * One listener of each kind per connection, each holding this connection as its owner, so
     * every stream handed out reports into the same transaction.
     */
    private final StreamListener requestListener = new RequestCallback(this);
    private final StreamListener responseListener = new ResponseCallback(this);

    public HttpURLConnectionExtension(HttpURLConnection delegate) {
        // HttpURLConnection's constructor needs a URL; the overrides answer from the delegate
        // rather than from superclass state.
        super(delegate.getURL());
        this.delegate = delegate;
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        delegate.addRequestProperty(field, newValue);
    }

    @Override
    public void disconnect() {
        // Submits the trace while the response is still incomplete, so a connection closed before
        // its response was fully read is still reported.
        if ((transaction != null) && !transaction.isResponseComplete()) {
            recordResponse(transaction);
        }

        delegate.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return delegate.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        // Creates the transaction and records the request before connecting.
        getTransaction();
        try {
            // Read before delegate.connect(), because HttpURLConnection.getRequestProperties
            // throws IllegalStateException once the connection is open.
            transaction.setRequestHeaders(delegate.getRequestProperties());
            delegate.connect();
        } catch (IOException e) {
            // Not connected: reading the response would connect again, so the trace goes as is.
            TransactionHelper.setErrorInfo(transaction, e);
            StartupMonitor.recordTrace(transaction.getTrace());
            throw e;
        }
    }

    @Override
    public boolean getAllowUserInteraction() {
        return delegate.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return delegate.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        getTransaction();
        Object result;
        try {
            result = delegate.getContent();
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        // The size is recorded and the trace submitted only when the server gave a length. For -1
        // the response stays incomplete and is left to the later getters or to disconnect.
        int contentLength = delegate.getContentLength();
        if (contentLength >= 0) {
            HttpTransactionData requestTransaction = getTransaction();
            if (!requestTransaction.isResponseComplete()) {
                requestTransaction.setBytesReceived(contentLength);
                recordResponse(requestTransaction);
            }
        }
        return result;
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        getTransaction();
        Object result;
        try {
            result = delegate.getContent(types);
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        // Unlike getContent(), this variant fills in the response from the connection through
        // finishTransaction.
        finishTransaction();
        return result;
    }

    @Override
    public String getContentEncoding() {
        // The header getters share one pattern: make sure the transaction exists, read from the
        // delegate (which may connect implicitly), then fill in the response through
        // finishTransaction.
        getTransaction();
        String encoding = delegate.getContentEncoding();
        finishTransaction();
        return encoding;
    }

    @Override
    public int getContentLength() {
        getTransaction();
        int result = delegate.getContentLength();
        finishTransaction();
        return result;
    }

    @Override
    public String getContentType() {
        getTransaction();
        String result = delegate.getContentType();
        finishTransaction();

        return result;
    }

    @Override
    public long getDate() {
        getTransaction();
        long result = delegate.getDate();
        finishTransaction();

        return result;
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        getTransaction();
        long result = delegate.getHeaderFieldDate(field, defaultValue);
        finishTransaction();

        return result;
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return delegate.getInstanceFollowRedirects();
    }

    @Override
    public Permission getPermission() throws IOException {
        return delegate.getPermission();
    }

    @Override
    public String getRequestMethod() {
        return delegate.getRequestMethod();
    }

    @Override
    public int getResponseCode() throws IOException {
        // A failing read goes through recordException, which records the error and submits the
        // trace before the exception is rethrown to the caller.
        getTransaction();
        int result;
        try {
            result = delegate.getResponseCode();
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        finishTransaction();

        return result;
    }

    @Override
    public String getResponseMessage() throws IOException {
        getTransaction();
        String result;
        try {
            result = delegate.getResponseMessage();
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        finishTransaction();

        return result;
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        delegate.setChunkedStreamingMode(chunklen);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        delegate.setInstanceFollowRedirects(followRedirects);
    }

    /**
     * Invalid methods are recorded as transaction errors even before any connection exists; the
     * error rides on the trace submitted when the request completes.
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        try {
            delegate.setRequestMethod(method);
        } catch (ProtocolException e) {
            // May create the transaction here, before any connection exists, so the request
            // details come from the delegate as it is configured at this point.
            TransactionHelper.setErrorInfo(getTransaction(), e);
            throw e;
        }
    }

    @Override
    public boolean getDefaultUseCaches() {
        return delegate.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return delegate.getDoOutput();
    }

    @Override
    public long getExpiration() {
        getTransaction();
        long result = delegate.getExpiration();
        finishTransaction();

        return result;
    }

    @Override
    public String getHeaderField(int pos) {
        getTransaction();
        String result = delegate.getHeaderField(pos);
        finishTransaction();
        return result;
    }

    @Override
    public String getHeaderField(String key) {
        getTransaction();
        String result = delegate.getHeaderField(key);
        finishTransaction();
        return result;
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        getTransaction();
        int result = delegate.getHeaderFieldInt(field, defaultValue);
        finishTransaction();
        return result;
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        getTransaction();
        String result = delegate.getHeaderFieldKey(posn);
        finishTransaction();
        return result;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        getTransaction();
        Map<String, List<String>> result = delegate.getHeaderFields();
        finishTransaction();
        return result;
    }

    @Override
    public long getIfModifiedSince() {
        getTransaction();
        long result = delegate.getIfModifiedSince();
        finishTransaction();
        return result;

    }

    @Override
    public InputStream getErrorStream() {
        // The transaction is created even when there is no error stream.
        HttpTransactionData requestTransaction =  getTransaction();
        InputStream result;
        // A null error stream is returned as null without wrapping.
        if (delegate.getErrorStream() == null) {
            return null;
        }
        try {
            // Error bodies are cached like normal bodies, but no listener is set, so reading this
            // stream triggers no callback.
            result = new CachingInputStream(delegate.getErrorStream(), requestTransaction.getCacheFilePrefix(), true);
        } catch (Exception e) {
            log.info(e.toString());
            // If the caching stream cannot be built, the raw stream is returned and nothing is
            // cached.
            return delegate.getErrorStream();
        }


        return result;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        HttpTransactionData requestTransaction =  getTransaction();
        try {
            // HttpURLConnection's getInputStream throws for error statuses; recordException then
            // submits the trace with the error info attached.
            responseStream = new CachingInputStream(delegate.getInputStream(), requestTransaction.getCacheFilePrefix(), true);
            // Response metadata is recorded when the stream is handed out; the byte count and the
            // body are added later by ResponseCallback.
            UrlConnectionTransactionHelper.recordResponse(requestTransaction, delegate);
        } catch (IOException e) {
            recordException(e);
            throw e;
        }
        // Each call builds a new caching stream and replaces responseStream, so ResponseCallback
        // reads its counts from the stream returned most recently.
        responseStream.setListener(responseListener);
        return responseStream;
    }

    /**
     * Get the response code, but swallow up and ignore any thrown errors.
     * Default to 0 on error.
     *
     * @return the HTTP response code
     */
    final int peekResponseCode() {
        int result = 0;
        try {
            result = delegate.getResponseCode();
        } catch (Throwable e) {
            // ignore the response
        }
        return result;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        HttpTransactionData requestTransaction =  getTransaction();
        try {
            // Each call wraps the delegate's stream anew and replaces outputStream.
            outputStream = new CachingOutputStream(delegate.getOutputStream(), requestTransaction.getCacheFilePrefix(), true);
        } catch (IOException e) {
            recordException(e);
            throw e;
        }

        // RequestCallback reads the byte count, the cached content and the cache path from
        // outputStream when writing finishes or fails.
        outputStream.setListener(requestListener);

        return outputStream;
    }

    @Override
    public long getLastModified() {
        getTransaction();
        long lastModified = delegate.getLastModified();
        finishTransaction();
        return lastModified;

    }

    @Override
    public int getReadTimeout() {
        return delegate.getReadTimeout();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return delegate.getRequestProperty(field);
    }

    @Override
    public URL getURL() {
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return delegate.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        delegate.setAllowUserInteraction(newValue);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        delegate.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        delegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        delegate.setDoOutput(newValue);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        delegate.setIfModifiedSince(newValue);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        delegate.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        delegate.setRequestProperty(field, newValue);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        delegate.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * If the response has not been recorded yet, record it from the connection.
     */
    private void finishTransaction() {
        // Goes through the helper only; recordResponse below is the path that sets the response
        // headers and submits to StartupMonitor.
        if (!getTransaction().isResponseComplete()) {
            UrlConnectionTransactionHelper.recordResponse(getTransaction(), delegate);
        }
    }

    private HttpTransactionData getTransaction() {
        // The request is captured from the delegate as configured at the first tracked call;
        // connect() later re-reads the request headers.
        if (transaction == null) {
            transaction = new HttpTransactionData();
            UrlConnectionTransactionHelper.recordRequest(transaction, delegate);
        }

        return transaction;
    }

    /**
     * Record an exceptional method call.  The caller should pass through the exception once this
     * method returns.
     *
     * @param error error condition
     */
    void recordException(Throwable error) {
        HttpTransactionData requestTransaction = getTransaction();
        TransactionHelper.setErrorInfo(requestTransaction, error);
        // The helper fills in response data from the connection first, and then recordResponse
        // submits, so the trace carries both the error and the connection's response data.
        if (!requestTransaction.isResponseComplete()) {
            UrlConnectionTransactionHelper.recordResponse(requestTransaction, delegate);
            recordResponse(requestTransaction);
        }
    }

    /**
     * Record the response headers and submit the trace.
     *
     * @param requestTransaction request
     */
    void recordResponse(HttpTransactionData requestTransaction) {
        // Headers are taken from the delegate at submit time, not cached earlier.
        requestTransaction.setResponseHeaders(delegate.getHeaderFields());
        StartupMonitor.recordTrace(requestTransaction.getTrace());
    }
}
