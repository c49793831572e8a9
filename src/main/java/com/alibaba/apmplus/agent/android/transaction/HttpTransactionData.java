/*
 * Collects one HTTP exchange field by field while a request runs. On the first getTransaction call
 * it freezes those fields into a TransactionData, and later calls return that same object
 * unchanged. The start time is taken at construction and the end time at that first call.
 * isComplete and isResponseComplete both report whether that object exists, which callers check so
 * a request is not recorded twice. Only setBytesSent marks the request side as complete.
 */
package com.alibaba.apmplus.agent.android.transaction;

import android.net.Uri;

import com.alibaba.apmplus.agent.android.error.ExceptionHelper;

import java.util.List;
import java.util.Map;

/**
 * 一次 HTTP 请求的采集数据：记录过程中逐项填写，结束时由 getTransaction()/getTrace() 生成 TransactionData
 */
public class HttpTransactionData {

	/**
	 * Taken when this object is created. It also names cache files, so two objects created in the
	 * same millisecond get the same prefix.
	 */
	private final long startTime = System.currentTimeMillis();
	private String url;
	private String method;
	private String carrier;
	private String contentType;
	private int statusCode;
	private long bytesSent;
	private long bytesReceived;
	private Map<String, List<String>> requestHeaders;
	private Map<String, List<String>> responseHeaders;
	private Throwable error;
	private String body;
	private String requestCachePath;
	private String responseCachePath;
	private boolean requestComplete;
	/** 生成 TransactionData 后即为完成，之后不再重复上报 **/
	private TransactionData transaction;

	public long getStartTime() {
		return startTime;
	}

	/** 缓存文件名前缀 **/
	public String getCacheFilePrefix() {
		// For example, a startTime of 42 gives the prefix apm_42.
		return "apm_" + startTime;
	}

	public boolean isComplete() {
		return transaction != null;
	}

	public boolean isRequestComplete() {
		return requestComplete;
	}

	public boolean isResponseComplete() {
		return transaction != null;
	}

	public TransactionData getTransaction() {
		// Built only once, so setters called afterwards do not change the returned
		// TransactionData; the end time passed in is the moment of this first call, and the agent
		// string comes from the http.agent system property, or unknown when unset.
		if (transaction == null) {
			transaction = new TransactionData(url, method, statusCode, bytesSent, bytesReceived, startTime,
					System.getProperty("http.agent", "unknown"), System.currentTimeMillis());
			// The host is read from the URL with Uri.parse, and a null url gives a null host
			// without parsing.
			transaction.setHost(url == null ? null : Uri.parse(url).getHost());
			transaction.setCarrier(carrier);
			transaction.setContentType(contentType);
			transaction.setRequestHeaders(requestHeaders);
			transaction.setResponseHeaders(responseHeaders);
			// ExceptionHelper classifies the error only if one was set before this first call; an
			// error set later is not reflected.
			if (error != null) {
				transaction.setError(ExceptionHelper.classifyError(error), error);
			}
		}
		return transaction;
	}

	/**
	 * Returns the same cached object as getTransaction, building it on first use.
	 */
	public TransactionData getTrace() {
		return getTransaction();
	}

	public String getBody() {
		return body;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/** 设备编号记在运营商一栏，与 TransactionHelper 一致 **/
	public void setDeviceId(String deviceId) {
		this.carrier = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.contentType = deviceName;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setBytesSent(long bytesSent) {
		this.bytesSent = bytesSent;
		// Recording the sent byte count is what makes isRequestComplete return true, even for a
		// count of 0.
		this.requestComplete = true;
	}

	public void setBytesReceived(long bytesReceived) {
		this.bytesReceived = bytesReceived;
	}

	public void setRequestHeaders(Map<String, List<String>> requestHeaders) {
		this.requestHeaders = requestHeaders;
	}

	public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
		this.responseHeaders = responseHeaders;
	}

	public void setError(Throwable error) {
		this.error = error;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setRequestCachePath(String requestCachePath) {
		this.requestCachePath = requestCachePath;
	}

	public void setResponseCachePath(String responseCachePath) {
		this.responseCachePath = responseCachePath;
	}
}
