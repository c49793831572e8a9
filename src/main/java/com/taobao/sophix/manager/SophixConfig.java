/*
 * Two process-wide flags set through static setters; volatile makes each write visible to reads on
 * other threads.
 */
package com.taobao.sophix.manager;

/**
 * 进程内的热修复开关，初始化时复位
 */
public class SophixConfig {
    static volatile boolean primaryFlag;
    static volatile boolean secondaryFlag;

    public static void setPrimaryFlag(boolean flag) {
        primaryFlag = flag;
    }

    public static void setSecondaryFlag(boolean flag) {
        secondaryFlag = flag;
    }
}
