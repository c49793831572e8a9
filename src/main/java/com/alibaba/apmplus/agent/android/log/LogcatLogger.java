/*
 * Sends each line that passes AgentLogger's level filter to logcat under the shared agent tag.
 */
package com.alibaba.apmplus.agent.android.log;

import android.util.Log;

public class LogcatLogger extends AgentLogger {

    @Override
    protected void write(int priority, String line) {
        Log.println(priority, TAG, line);
    }
}
