/*
 * Callbacks the caching streams fire after a successful close or on an IOException.
 */
package com.alibaba.apmplus.agent.android.stream;

public abstract interface StreamListener
{
    public abstract void onComplete();

    public abstract void onError(Throwable error);
}
