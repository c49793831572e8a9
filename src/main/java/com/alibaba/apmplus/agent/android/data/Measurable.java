/*
 * Contract for items that expose a timestamp, a text label and an enabled flag.
 */
package com.alibaba.apmplus.agent.android.data;

public abstract interface Measurable
{
    public abstract long getTimestamp();

    public abstract String getLabel();

    public abstract boolean isEnabled();
}
