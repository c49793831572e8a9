/*
 * Appends query parameters to a URL, inserting keys and values exactly as given.
 */
package com.alibaba.mtl.log.util;

import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

    /**
     * 把参数拼到 url 的查询串上，值按原样拼接（调用方先编码）
     */
    public static String buildUrl(String url, Map<String, Object> params, Map<String, Object> extraParams) {
        // Merged into one map, so a key in extraParams replaces the same key in params; the pairs
        // are appended in HashMap iteration order, not insertion order.
        Map<String, Object> all = new HashMap<String, Object>();
        if (params != null) {
            all.putAll(params);
        }
        if (extraParams != null) {
            all.putAll(extraParams);
        }
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, Object> e : all.entrySet()) {
            // Searches the built string for ? on each pair, so a url that already has a query gets
            // & every time: buildUrl of a?x=1 with y=2 gives a?x=1&y=2.
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
