/*
 * Callback contract through which implementations are handed a Report object via onData.
 */
package com.alibaba.apmplus.agent.android.data;

import com.alibaba.apmplus.agent.android.report.Report;

public abstract interface DataListener
{
    public abstract void onData(Report report);
}
