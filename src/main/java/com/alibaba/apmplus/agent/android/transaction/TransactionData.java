/*
 * Holds the measurements of one network request: the constructor takes the URL, method, status,
 * byte counts, start and end times and user agent, and stamps its own creation time. Other fields
 * such as headers, error, carrier, content type, host, app ID and process name are filled in later
 * through setters. The duration is not stored but derived on each call from the two times.
 */
package com.alibaba.apmplus.agent.android.transaction;

import java.util.List;
import java.util.Map;

/**
 * 事务数据
 * 
 */
public class TransactionData {

	/** 统一资源定位符 **/
	private String url;

	/** 请求头集合 **/
	private Map<String, List<String>> requestHeaders;

	/** 响应头集合 **/
	private Map<String, List<String>> responseHeaders;

	/** 方式 **/
	private String method;

	/** 状态码 **/
	private int statusCode;

	/** 错误码 **/
	private int errorCode = -1;

	/** 请求发送的字节数 **/
	private long bytesSent;

	/** 返回发送的字节数 **/
	private long bytesReceived;

	/** 请求开始时间 **/
	private long startTime;

	/** 时间戳 **/
	private final long timestamp;

	/** 错误 **/
	private Throwable error;

	/** 结束时间 **/
	private long endTime;

	/** 应用编号 **/
	private String appId;

	/** 进程名称 **/
	private String processName;

	private String statusMessage;

	/** 主机 **/
	private String host;
	/** 内容类型 **/
	private String contentType;
	/** 运营商 **/
	private String carrier;
	/** 网络类型 **/
	private String networkType = "unknown";
	/** 用户代理 **/
	private String userAgent = "unknown";

	/**
	 * The userAgent argument replaces the "unknown" default, so passing null leaves the field
	 * null.
	 */
	public TransactionData(final String url, final String method,
			final int statusCode, final long bytesSent,
			final long bytesReceived, final long startTime,
			final String userAgent, final long endTime) {
		this.url = url;
		this.method = method;
		this.statusCode = statusCode;
		this.bytesSent = bytesSent;
		this.bytesReceived = bytesReceived;
		this.startTime = startTime;
		this.userAgent = userAgent;
		this.endTime = endTime;
		// Set when the object is built, not when the request started, and final, so it differs
		// from startTime and never changes afterwards.
		this.timestamp = System.currentTimeMillis();
	}

	/**
	 * 返回url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 返回方法
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * 返回状态码
	 */
	public int getStatusCode() {
		return statusCode;
	}

	public long getBytesSent() {
		return bytesSent;
	}

	public long getBytesReceived() {
		return bytesReceived;
	}

	public long getStartTime() {
		return startTime;
	}

	public Map<String, List<String>> getResponseHeaders() {
		// Returns the stored map itself, so changes by the caller show up in this object.
		return responseHeaders;
	}

	public String getContentType() {
		return contentType;
	}

	public String getCarrier() {
		return carrier;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getDuration() {
		// Worked out on each call from whatever units the caller used for both times; for example,
		// start 1000 and end 1250 give 250.
		return endTime - startTime;
	}

	public int getErrorCode() {
		// Stays -1 until setError is called.
		return errorCode;
	}

	public Throwable getError() {
		return error;
	}

	public Map<String, List<String>> getRequestHeaders() {
		return requestHeaders;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public String getAppId() {
		return appId;
	}

	public String getProcessName() {
		return processName;
	}

	/**
	 * Sets the code and its cause together so the two always describe the same failure.
	 */
	public void setError(final int errorCode, final Throwable error) {
		this.errorCode = errorCode;
		this.error = error;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setResponseHeaders(
			Map<String, List<String>> responseHeaders) {
		this.responseHeaders = responseHeaders;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public void setRequestHeaders(Map<String, List<String>> requestHeaders) {
		this.requestHeaders = requestHeaders;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

}
