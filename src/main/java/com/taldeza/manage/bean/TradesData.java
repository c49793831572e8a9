package com.taldeza.manage.bean;

/**
 * 直投交易（/cpas/myTradesList），与直投记录同一字段。status "1".."4"。
 */
public class TradesData extends DirectInvestData {
}
