/*
 * Keeps configuration entries by key and offers typed getters that fall back to a caller default
 * when a key is missing or holds another type. register lets a locked entry survive later
 * registrations for the same key, while unregister removes by key whatever the lock. Every getter
 * reads through getObject, so subclasses that override it change what all getters see.
 */
package com.alibaba.crash.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigStore<T extends ConfigStore.Entry> {

    public static class Entry {

        String key;
        Object value;
        // a locked entry is not replaced by a later register call
        boolean locked;

        Entry(String key, Object value, boolean locked) {
            this.key = key;
            this.value = value;
            this.locked = locked;
        }

        public Entry(String key, Object value) {
            this(key, value, false);
        }
    }

    Map<String, T> entries;

    ConfigStore() {
        this(false);
    }

    /**
     * A ConcurrentHashMap backs stores shared across threads; otherwise a plain HashMap is used.
     */
    ConfigStore(boolean needThreadSafe) {
        if (needThreadSafe) {
            entries = new ConcurrentHashMap<String, T>();
        } else {
            entries = new HashMap<String, T>();
        }

    }

    public void register(T entry) {

        // Entries with a null, empty or whitespace-only key, or a null value, are dropped without
        // notice.
        if (entry == null || !org.apache.commons.lang3.StringUtils.isNotBlank(entry.key) || entry.value == null) {
            return;
        }

        T exst = entries.get(entry.key);

        // An unlocked entry is overwritten; if "k" holds a locked true, a later register of "k"
        // with false leaves true in place.
        if (exst == null || (exst != null && !exst.locked)) {

            entries.put(entry.key, entry);
        }

    }

    public void unregister(T entry) {

        if (entry == null || !org.apache.commons.lang3.StringUtils.isNotEmpty(entry.key)) {
            return;
        }

        entries.remove(entry.key);
    }

    public Object getObject(String key) {
        T t = entries.get(key);
        return t != null ? t.value : null;
    }

    public Object getObject(String key, Object defalutValue) {

        Object ret = getObject(key);
        return ret != null ? ret : defalutValue;
    }

    public String getString(String key, String defalutValue) {

        try {

            Object ret = getObject(key);

            if (ret instanceof String) {
                return (String) ret;
            }

        } catch (Exception e) {
        }

        return defalutValue;

    }

    public int getInt(String key, int defalutValue) {

        try {

            Object ret = getObject(key);

            if (ret instanceof Integer) {

                defalutValue = (Integer) ret;
            } else if (ret instanceof String) {

                // A string such as "42" is parsed to 42; a non-numeric string throws, and the
                // catch leaves the default.
                defalutValue = Integer.parseInt((String) ret);
            }

        } catch (Exception e) {
        }

        return defalutValue;
    }

    public boolean getBoolean(String key, boolean defalutValue) {

        try {

            Object ret = getObject(key);

            // Only Boolean values count, so the string "true" still yields the default.
            if (ret instanceof Boolean) {

                defalutValue = (Boolean) ret;
            }

        } catch (Exception e) {
        }

        return defalutValue;
    }
}
