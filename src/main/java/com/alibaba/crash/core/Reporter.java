/*
 * Contract for named sinks that process a Report, optionally with a boolean flag.
 */
package com.alibaba.crash.core;

public interface Reporter {

    /**
     * 提供reporter的名称
     */
    String getName();

    /**
     * 对指定的report进行上报
     */
    void process(Report report);

    void processFlagged(boolean flaggedValue, Report report);
}
