/*
 * Keeps static start-up flags for the crash and app-monitor parts, each set to true by its
 * callback and never reset here, plus one shared list of recorded transactions capped at 50
 * entries.
 */
package com.alibaba.apmplus.agent.android.monitor;

import com.alibaba.apmplus.agent.android.transaction.TransactionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Start-up state of the agent parts and the HTTP transactions recorded since, newest last (at most 50).
 */
public class StartupMonitor {

    /**
     * The synchronized wrapper guards single add and remove calls from several threads;
     * getTransactions hands out this live list, so callers iterating it must hold its lock.
     */
    private static final List<TransactionData> transactions = Collections.synchronizedList(new ArrayList<TransactionData>());
    static volatile boolean crashStarted;
    static volatile boolean appMonitorStarted;
    static volatile boolean appMonitorReady;

    public static void onCrashStarted() {
        crashStarted = true;
    }

    public static void onAppMonitorStarted() {
        appMonitorStarted = true;
    }

    public static void onAppMonitorReady() {
        appMonitorReady = true;
    }

    public static void addTransaction(TransactionData transaction) {
        // Drops the oldest entry once 50 are held, so the 51st add removes index 0 and the newest
        // 50 remain in insertion order.
        if (transactions.size() >= 50) {
            transactions.remove(0);
        }
        transactions.add(transaction);
    }

    /**
     * Traces go into the same capped list as transactions.
     */
    public static void recordTrace(TransactionData trace) {
        addTransaction(trace);
    }

    public static List<TransactionData> getTransactions() {
        return transactions;
    }
}
