/*
 * Keeps one shared reporter that writes success-rate events to the debug log through SophixLog
 * instead of uploading them. reportSuccess and reportFailure forward to the two report overloads.
 * These pass module, point and, for failures, code and detail as name-value pairs after the
 * message.
 */
package com.taobao.sophix.util;

import android.app.Application;

/**
 * 成功率统计。统计上传服务不在此重建，只记日志
 */
public class StatsReporter {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final StatsReporter instance = new StatsReporter();

    private Application application;

    public static StatsReporter getInstance() {
        return instance;
    }

    public void init(String appKey, String appSecret, Application application) {
        this.application = application;
    }

    public void report(String module, String point, String msg) {
        SophixLog.debug("StatsReporter", msg, "module", module, "point", point);
    }

    public void report(String module, String point, String msg, String code, String detail) {
        SophixLog.debug("StatsReporter", msg, "module", module, "point", point, "code", code, "detail", detail);
    }

    public void reportSuccess(String module, String point, String msg) {
        report(module, point, msg);
    }

    public void reportFailure(String module, String point, String msg, String code, String detail) {
        report(module, point, msg, code, detail);
    }
}
