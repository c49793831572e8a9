package com.alibaba.apmplus.agent.android.report;

import com.alibaba.apmplus.agent.android.transaction.TransactionData;

import java.util.List;

/**
 * A batch of recorded transactions handed to a DataListener.
 */
public class Report {

    public final List<TransactionData> transactions;

    public Report(List<TransactionData> transactions) {
        // Keeps the given list itself, so later changes to that list show in the report.
        this.transactions = transactions;
    }
}
