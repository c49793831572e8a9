/*
 * Compile-time switch holding a single public boolean set to true.
 */
package com.taobao.config;

public final class Config {
    public static final boolean enabled = true;
}
