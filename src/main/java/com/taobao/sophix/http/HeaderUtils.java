/*
 * Returns the first value of a header; a null map, an absent name or an empty list gives null, and
 * name matching follows the map's own rules.
 */
package com.taobao.sophix.http;

import java.util.List;
import java.util.Map;

public class HeaderUtils {

    /**
     * 头的第一个值，没有时为 null
     */
    public static String getHeader(Map<String, List<String>> headers, String name) {
        List<String> values = headers == null ? null : headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
