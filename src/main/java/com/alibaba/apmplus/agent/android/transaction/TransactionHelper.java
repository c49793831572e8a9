package com.alibaba.apmplus.agent.android.transaction;

import com.alibaba.apmplus.agent.android.AgentInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TransactionHelper {

	/**
	 * Missing or empty "content_type" gets a null value, and missing "content_length" gets the
	 * start time as text. The caller's map is changed in place and then stored.
	 */
	public static void fillDefaultHeaders(HttpTransactionData transactionData,
			Map<String, List<String>> requestHeaders) {
		List<String> contentTypes = requestHeaders.get("content_type");
		if (contentTypes == null || contentTypes.size() <= 0) {
			requestHeaders.put("content_type", null);
		}
		List<String> contentLengths = requestHeaders.get("content_length");
		if (contentLengths == null || contentLengths.size() <= 0) {
			// Arrays.asList gives a fixed-size list, so later add calls on it throw.
			requestHeaders.put("content_length", Arrays.asList(new String[]{"" + transactionData.getStartTime()}));
		}
		transactionData.setResponseHeaders(requestHeaders);
	}

	public static void setRequestInfo(HttpTransactionData transactionData,
			String url, String method) {
		// Carrier is set from the device id and content type from the device name, not from the
		// network or headers.
		transactionData.setUrl(url);
		transactionData.setMethod(method);
		transactionData.setCarrier(AgentInfo.getDeviceId());
		transactionData.setContentType(AgentInfo.getDeviceName());
	}

	public static void setResponseInfo(HttpTransactionData transactionData,
			long bytesReceived, int statusCode) {
		// A negative byte count keeps the earlier value instead of storing it.
		if (bytesReceived >= 0) {
			transactionData.setBytesReceived(bytesReceived);
		}
		transactionData.setStatusCode(statusCode);
	}

	public static void setErrorInfo(HttpTransactionData transactionData,
			Throwable error) {
		transactionData.setError(error);
	}	
}
