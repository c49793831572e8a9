/*
 * Holds one shared, static application Context plus a separate initialization flag.
 */
package com.taldeza.manage.config;

import android.content.Context;

/**
 * 任何需要直接引用Context 的地方，可以通过这个引用。需要配置
 *
 */

public class AppGlobals {

    /**
     * Stays null until some caller assigns it.
     */
    public static Context appContext = null;
    public static Boolean initialized = false;

}
