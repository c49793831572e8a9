package com.alibaba.mtl.appmonitor;

/**
 * Stand-in for the AppMonitor SDK's settings object, obfuscated names as AgentCore calls them.
 * Monitoring is not rebuilt: it keeps the settings and sends nothing.
 */
public class a_2 {

    public static int sampling = 10000;
    public static boolean enabled;

    public static void b(int sampling) {
        a_2.sampling = sampling;
    }

    public static void a(boolean enabled) {
        a_2.enabled = enabled;
    }
}
