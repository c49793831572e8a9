/*
 * Log levels with numeric values, where a higher value means more verbose output.
 */
package com.alibaba.apmplus.agent.android;

public enum LogLevel {

    DEBUG(5),
    VERBOSE(4),
    INFO(3),
    WWARNING(2),
    ERROR(1);

    private int value;

    private LogLevel(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a value back to its level; any value outside 1 to 5, such as 0 or 6, falls back to
     * WWARNING.
     */
    public static LogLevel fromValue(int v) {
        switch (v) {
            case 1:
                return ERROR;
            case 2:
                return WWARNING;
            case 3:
                return INFO;
            case 4:
                return VERBOSE;
            case 5:
                return DEBUG;
            default:
                break;
        }
        return WWARNING;
    }

}
