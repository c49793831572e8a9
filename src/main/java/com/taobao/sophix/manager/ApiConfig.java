package com.taobao.sophix.manager;

/**
 * 补丁服务地址：查询 serverHost + apiPath + "/u/..."，上报 ".../r/..."
 */
public class ApiConfig {
    /**
     * Public and not final, so the host and path can be reassigned at runtime.
     */
    public static String serverHost = "http://hotfix.example";
    public static String apiPath = "";
}
