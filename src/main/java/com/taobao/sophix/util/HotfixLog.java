package com.taobao.sophix.util;

/**
 * 网络部分沿用的日志名，同 SophixLog
 */
public class HotfixLog extends SophixLog {
}
