/*
 * Holds crash-reporting switches as plain fields. u and A default to true, and the others default
 * to false and change only through their same-named setters or setDebug.
 */
package com.alibaba.crash.core;

/**
 * 崩溃上报的开关选项
 */
public class CrashOptions {

    public boolean u = true;
    public boolean A = true;
    boolean a, c, d, debug, h;

    public void a(boolean on) {
        a = on;
    }

    public void c(boolean on) {
        c = on;
    }

    public void d(boolean on) {
        d = on;
    }

    public void setDebug(boolean on) {
        debug = on;
    }

    public void h(boolean on) {
        h = on;
    }
}
