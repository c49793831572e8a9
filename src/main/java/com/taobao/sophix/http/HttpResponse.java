/*
 * Result holder filled by HttpClient.execute; body may be null.
 */
package com.taobao.sophix.http;

import java.util.List;
import java.util.Map;

public class HttpResponse {
    public int statusCode;
    /** 头名不分大小写 */
    public Map<String, List<String>> headers;
    public byte[] body;
}
