/*
 * Persists hot-fix state as key-value pairs in the app-private SharedPreferences file "hotfix_sp".
 * Each accessor opens the file through sp(). Each write goes through its own editor and commit(),
 * so a put, remove or clear is written to disk before the call returns. The boolean result of
 * commit() is dropped.
 */
package com.taobao.sophix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 热修复状态的持久化（hpatch_type、hpatch_version、happ_version、happ_ishotfix、happ_crash_num）
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("hotfix_sp", Context.MODE_PRIVATE);
    }

    /**
     * Typed getters return defValue when the key is absent. Reading a key stored with another type
     * makes SharedPreferences throw ClassCastException.
     */
    public static int get(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().commit();
    }
}
