/*
 * Reads and writes typed values in the "p2pmanage" preferences file. The method is chosen by the
 * value's runtime type. All put variants go through put, which commits asynchronously with apply.
 */
package com.taldeza.manage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，与 BaseActivity.prefs 同一文件
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("p2pmanage", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as a String via toString. For SharedPreferences, a null
            // string is the same as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putPref(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putValue(Context context, String key, long value) {
        // The long is boxed to Long, so it is stored with putLong.
        put(context, key, value);
    }

    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = prefs(context);
        // The default's type picks the getter, so the stored value must have that same type or
        // SharedPreferences throws ClassCastException.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A String or null default reads a string. Any other default type fails this cast.
        return sp.getString(key, (String) defValue);
    }
}
