package com.alibaba.crash.core;

import java.util.Map;

/**
 * 异常信息提供者接口
 */
public interface CrashInfoProvider {

    /**
     * Provides additional information about a crash of the given thread.
     *
     * @return Map<String, Object>
     */
    Map<String, Object> collectInfo(Thread thread, Throwable throwable);

}
