/*
 * Writes each tracking event to the debug log as one line containing the page, event id, the three
 * arguments and the extra map.
 */
package com.alibaba.mtl.log;

import com.alibaba.mtl.log.util.Logger;

import java.util.Map;

/**
 * 埋点日志入口：事件写入日志（上传服务不在此重建）
 */
public class LogFacade {

    public static void logEvent(String page, String eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        Logger.debug("LogFacade", "event page=" + page + " id=" + eventId + " arg1=" + arg1 + " arg2=" + arg2 + " arg3=" + arg3 + " args=" + args);
    }
}
