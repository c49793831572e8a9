/*
 * Keeps a short shared history of activity lifecycle events, one string map per activity instance
 * with name, type, time, lifecycle and a subtype chain. An "onCreated" event always adds a new
 * record. Any other event updates a record with the same name only if the move from its current
 * lifecycle is one of the allowed steps; events that fit no allowed step are dropped. The list and
 * the single instance are static, so every caller sees the same history.
 */
package com.alibaba.apmplus.agent.android.util;

import android.text.TextUtils;

import com.alibaba.apmplus.agent.android.log.AgentLogger;
import com.alibaba.apmplus.agent.android.log.AgentLoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ActivityTracker {

	private static final AgentLogger logger = AgentLoggerFactory.getLogger();
	
	private static ActivityTracker instance = null;

	private static final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private static Queue<String> pendingEvents = new ConcurrentLinkedQueue<String>();

	/**
	 * Checks for null again under the lock, so two threads that both saw null in getInstance still
	 * get one instance.
	 */
	private static synchronized ActivityTracker createInstance() {
		if (instance == null) {
			instance = new ActivityTracker();
		}
		return instance;
	}

	public static ActivityTracker getInstance() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	public final List<Map<String, String>> getRecords() {
		// Returns the live shared list, not a copy.
		return records;
	}

	/**
	 * For example, a record in "onCreated" that gets "onStarted" and then "onResumed" ends with
	 * lifecycle "onResumed" and subtype "onCreated-->onStarted-->onResumed".
	 */
	public final void onActivityEvent(String callActivityName, final String eventName) {
		if (TextUtils.equals(eventName, "onCreated")) {
			logger.debug("callActivityName-->[" + callActivityName + "][onCreated]");
			addRecord(callActivityName, eventName);
		} else {
			Map<String, String> record = null;
			String activityName = null;
			String lifecycle = null;
			// Scans from the oldest record, so when one name has several records, the first one
			// whose lifecycle accepts the event is updated and the method returns.
			for (int i = 0; i < records.size(); i++) {
				record = records.get(i);
				activityName = record.get("name");
				if (TextUtils.equals(activityName, callActivityName)) {
					lifecycle = record.get("lifecycle");
					logger.debug("callActivityName-->[" + callActivityName + "][" + lifecycle + "]-->[" + eventName + "]");
					if (TextUtils.equals(lifecycle, "onDestoryed") && TextUtils.equals(eventName, "onCreated")) {
						addRecord(callActivityName, eventName);
						return;
					}
					String subType = record.get("subtype");
					// Allowed steps are created to started, started to resumed, resumed to paused,
					// paused to resumed or stopped, and stopped to started or destroyed.
					if (TextUtils.equals(lifecycle, "onStopped") && (TextUtils.equals(eventName, "onStarted") || TextUtils.equals(eventName, "onDestoryed"))) {
						updateRecord(i, record, subType, eventName);
						return;
					}
					if (TextUtils.equals(lifecycle, "onPaused") && (TextUtils.equals(eventName, "onResumed") || TextUtils.equals(eventName, "onStopped"))) {
						updateRecord(i, record, subType, eventName);
						return;
					}
					if (TextUtils.equals(lifecycle, "onResumed") && TextUtils.equals(eventName, "onPaused")) {
						updateRecord(i, record, subType, eventName);
						return;
					}
					if (TextUtils.equals(lifecycle, "onStarted") && TextUtils.equals(eventName, "onResumed")) {
						updateRecord(i, record, subType, eventName);
						return;
					}
					if (TextUtils.equals(lifecycle, "onCreated") && TextUtils.equals(eventName, "onStarted")) {
						updateRecord(i, record, subType, eventName);
						return;
					}
				}
			}
		}
	}

	private void updateRecord(int i, Map<String, String> record,
			String subType, final String eventName) {
		// An empty chain starts with the event alone; otherwise the event is appended after "-->".
		if (TextUtils.isEmpty(subType)) {
			subType = eventName;
		} else {
			subType = subType + "-->" + eventName;
		}
		record.put("lifecycle", eventName);
		record.put("time", "" + System.currentTimeMillis());
		record.put("subtype", subType);
		// Writes back the same map the list already holds; the puts above have already changed it.
		records.set(i, record);
	}

	private final void addRecord(String callActivityName, String eventName) {
		Map<String, String> record = new HashMap<String, String>(4);
		record.put("name", callActivityName);
		record.put("type", "controller");
		record.put("time", "" + System.currentTimeMillis());
		// Every chain starts from "onCreated", because this is only reached for that event.
		record.put("subtype", "onCreated");
		record.put("lifecycle", eventName);
		// The oldest record is dropped only once the size passes 25, so the list holds at most 26
		// records.
		if (records.size() > 25) {
			records.remove(0);
		}
		records.add(record);
	}
}
