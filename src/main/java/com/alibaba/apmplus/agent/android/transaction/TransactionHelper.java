/*
 * Static helpers that fill an HttpTransactionData step by step: request details, response size and
 * status, and a failure cause. The helpers keep no state; each one writes straight into the object
 * passed in.
 */
package com.alibaba.apmplus.agent.android.transaction;

import com.alibaba.apmplus.agent.android.AgentInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TransactionHelper {

	/**
	 * Missing or empty "Content-Type" gets a null value, and missing "Content-Length" gets -1
	 * (unknown). Header names are matched ignoring case. The caller's map is changed in place and
	 * then stored.
	 */
	public static void fillDefaultHeaders(HttpTransactionData transactionData,
			Map<String, List<String>> requestHeaders) {
		// Lookup ignores case, so "content-type" counts as present.
		List<String> contentTypes = getHeader(requestHeaders, "Content-Type");
		if (contentTypes == null || contentTypes.size() <= 0) {
			// Stored under the exact name "Content-Type", so if the map had "content-type" mapped
			// to an empty list, both keys end up in the map.
			requestHeaders.put("Content-Type", null);
		}
		List<String> contentLengths = getHeader(requestHeaders, "Content-Length");
		if (contentLengths == null || contentLengths.size() <= 0) {
			// Arrays.asList gives a fixed-size list, so later code cannot add values to it.
			requestHeaders.put("Content-Length", Arrays.asList(new String[]{"-1"}));
		}
		transactionData.setResponseHeaders(requestHeaders);
	}

	/**
	 * Scans every entry and returns the first key that matches ignoring case, or null when none
	 * does; a null key never matches.
	 */
	private static List<String> getHeader(Map<String, List<String>> headers, String name) {
		for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
			if (name.equalsIgnoreCase(entry.getKey())) {
				return entry.getValue();
			}
		}
		return null;
	}

	public static void setRequestInfo(HttpTransactionData transactionData,
			String url, String method) {
		transactionData.setUrl(url);
		transactionData.setMethod(method);
		transactionData.setCarrier(AgentInfo.getDeviceId());
		transactionData.setContentType(AgentInfo.getDeviceName());
	}

	public static void setResponseInfo(HttpTransactionData transactionData,
			long bytesReceived, int statusCode) {
		// A negative count means unknown and leaves the earlier value in place, while the status
		// code is always written.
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
