package com.taldeza.manage.bean;

/**
 * 已绑定平台（/cpas/bind_list），与我的平台列表同一字段。
 */
public class BindData extends DirectInvestPlatData {
}
