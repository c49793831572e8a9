/*
 * Thread-safe config store whose entries hold string values. getObject is overridden to return
 * getString's result, so inherited getters see only strings: getInt parses them, and getBoolean
 * always returns its default. copyTo exports all string entries into a caller's map.
 */
package com.alibaba.crash.core;

import android.content.Context;

import java.util.Map;

public class StringConfigStore extends ConfigStore<StringConfigStore.StringEntry> {

    public static class StringEntry extends ConfigStore.Entry {
        StringEntry(String key, String value, boolean locked) {
            super(key, value, locked);
        }

        public StringEntry(String key, String value) {
            super(key, value);
        }
    }

    Context context;

    public StringConfigStore() {
        super(true);
    }

    public String getString(String key) {
        return (String)super.getObject(key);
    }

    public void copyTo(Map<String, String> target) {

        for(String key : entries.keySet()) {

            StringEntry entry = entries.get(key);
            if(entry.value instanceof String) {
                target.put(key, ((String) entry.value));
            }
        }

    }

    @Override
    public Object getObject(String key) {
        // getString reads through super.getObject, which keeps this override from calling itself.
        return getString(key);
    }
}
