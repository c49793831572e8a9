/*
 * Plain holder for the query and report parameters; the fields start as null or 0.
 */
package com.taobao.sophix.model;

/**
 * 查询/上报补丁的请求参数
 */
public class QueryParams {
    public String appId;
    public String appVersion;
    public String clientId;
    public String deviceId;
    public String info;
    public int patchVersion;
}
