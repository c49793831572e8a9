/*
 * Holds the single process-wide AgentLogger, a LogcatLogger until setLogger replaces it for every
 * later getLogger caller.
 */
package com.alibaba.apmplus.agent.android.log;

public class AgentLoggerFactory {

    private static AgentLogger logger = new LogcatLogger();

    public static AgentLogger getLogger() {
        return logger;
    }

    public static void setLogger(AgentLogger customLogger) {
        logger = customLogger;
    }
}
