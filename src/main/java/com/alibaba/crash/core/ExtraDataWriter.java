/*
 * Hook for callers to add their own entries to a crash's extras map.
 */
package com.alibaba.crash.core;

import java.util.Map;

public interface ExtraDataWriter {

    /**
     * 扩展接口，可以把扩展数据存入extras参数中
     */
    void writeExtras(Map<String, Object> extras);
}
