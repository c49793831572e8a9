package com.f.b;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's (UT) entry object, obfuscated names as AgentCore calls them.
 * Analytics is not rebuilt: it keeps what it is given and sends nothing.
 */
public class b_2 {

    private static final b_2 instance = new b_2();

    public Context context;
    public String channel;
    public String appVersion;
    public com.f.b.b.b.b_2 auth;
    public boolean debug;
    public boolean started;

    public static b_2 a() {
        return instance;
    }

    /** debug mode */
    public void c() {
        debug = true;
    }

    /** turn on */
    public void d() {
        started = true;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void c(String channel) {
        this.channel = channel;
    }

    public void a(String appVersion) {
        this.appVersion = appVersion;
    }

    public void a(com.f.b.b.b.b_2 auth) {
        this.auth = auth;
    }
}
