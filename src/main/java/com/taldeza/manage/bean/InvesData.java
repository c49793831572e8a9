/*
 * Carries the result of a debt-transfer or investment purchase as label and value pairs. Most
 * items come as an *_name field holding a display label and a matching *_value field holding its
 * content, alongside a tip line and the product name and id. The class only stores and returns
 * these strings, and it never fills a label from a value or checks that both halves of a pair are
 * set. Accessor names follow the snake_case fields, so bean-based mapping exposes properties such
 * as currentAccount_name.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 理财-债权转让或投资购买返回数据
 */
public class InvesData implements Serializable {
    //标题
    private String buy_tip;
    //项目名称
    private String product_name;
    //项目id
    private String product_id;
    //投资本金 名称
    private String currentAccount_name;
    //投资本金 数据
    private String currentAccount_value;
    //持有期间月化率
    private String monthAccount_name;
    //持有期间月化率 数据
    private String monthAccount_value;
    //季度化收益率
    private String seasonAccount_name;
    //季度化收益率 数据
    private String seasonAccount_value;
    //预期总收益 名称
    private String totalProfit_name;
    //预期总收益 数据
    private String totalProfit_value;
    //查看协议
    private String agreement_name;
    //查看协议
    private String agreement_value;
    //转让本金 名称
    private String amount_name;
    //转让本金 数据
    private String amount_value;
    //起息时间 起息时间
    private String start_time_name;
    //起息时间 正常值
    private String start_time_value;
    //到期时间 到期时间
    private String end_time_name;
    //到期时间 正常值
    private String end_time_value;
    //状态 状态
    private String status_name;
    //状态 正常值
    private String status_value;
    //利率 名称
    private String rate_name;
    //利率 正常值
    private String rate_value;
    //待收金额
    private String wait_amount_name;
    //待收金额 正常值
    private String wait_amount_value;

    /**
     * The stored reference is returned as is, and it is null when never set.
     */
    public String getBuy_tip() {
        return buy_tip;
    }

    /**
     * The text is stored unchanged, with no trimming, escaping or length check.
     */
    public void setBuy_tip(String buy_tip) {
        this.buy_tip = buy_tip;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCurrentAccount_name() {
        return currentAccount_name;
    }

    public void setCurrentAccount_name(String currentAccount_name) {
        this.currentAccount_name = currentAccount_name;
    }

    /**
     * Values such as this principal are kept as preformatted text, so any number formatting or
     * units must already be in the string, because this class does no arithmetic.
     */
    public String getCurrentAccount_value() {
        return currentAccount_value;
    }

    public void setCurrentAccount_value(String currentAccount_value) {
        this.currentAccount_value = currentAccount_value;
    }

    public String getMonthAccount_name() {
        return monthAccount_name;
    }

    public void setMonthAccount_name(String monthAccount_name) {
        this.monthAccount_name = monthAccount_name;
    }

    public String getMonthAccount_value() {
        return monthAccount_value;
    }

    public void setMonthAccount_value(String monthAccount_value) {
        this.monthAccount_value = monthAccount_value;
    }

    public String getSeasonAccount_name() {
        return seasonAccount_name;
    }

    public void setSeasonAccount_name(String seasonAccount_name) {
        this.seasonAccount_name = seasonAccount_name;
    }

    public String getSeasonAccount_value() {
        return seasonAccount_value;
    }

    public void setSeasonAccount_value(String seasonAccount_value) {
        this.seasonAccount_value = seasonAccount_value;
    }

    public String getTotalProfit_name() {
        return totalProfit_name;
    }

    public void setTotalProfit_name(String totalProfit_name) {
        this.totalProfit_name = totalProfit_name;
    }

    /**
     * The total is returned as stored. Nothing here derives it from principal and rate, so it can
     * disagree with currentAccount_value and rate_value if they are set inconsistently.
     */
    public String getTotalProfit_value() {
        return totalProfit_value;
    }

    public void setTotalProfit_value(String totalProfit_value) {
        this.totalProfit_value = totalProfit_value;
    }

    public String getAgreement_name() {
        return agreement_name;
    }

    public void setAgreement_name(String agreement_name) {
        this.agreement_name = agreement_name;
    }

    /**
     * The agreement label and value are separate strings, and what the value contains is never
     * checked here.
     */
    public String getAgreement_value() {
        return agreement_value;
    }

    public void setAgreement_value(String agreement_value) {
        this.agreement_value = agreement_value;
    }

    public String getAmount_name() {
        return amount_name;
    }

    public void setAmount_name(String amount_name) {
        this.amount_name = amount_name;
    }

    /**
     * The transfer principal is a separate field from currentAccount_value, and each one is set on
     * its own.
     */
    public String getAmount_value() {
        return amount_value;
    }

    public void setAmount_value(String amount_value) {
        this.amount_value = amount_value;
    }

    public String getStart_time_name() {
        return start_time_name;
    }

    public void setStart_time_name(String start_time_name) {
        this.start_time_name = start_time_name;
    }

    public String getStart_time_value() {
        return start_time_value;
    }

    public void setStart_time_value(String start_time_value) {
        this.start_time_value = start_time_value;
    }

    public String getEnd_time_name() {
        return end_time_name;
    }

    public void setEnd_time_name(String end_time_name) {
        this.end_time_name = end_time_name;
    }

    public String getEnd_time_value() {
        return end_time_value;
    }

    public void setEnd_time_value(String end_time_value) {
        this.end_time_value = end_time_value;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    /**
     * This holds the state text as given, and there is no mapping to status_name or to a fixed set
     * of states here.
     */
    public String getStatus_value() {
        return status_value;
    }

    public void setStatus_value(String status_value) {
        this.status_value = status_value;
    }

    public String getRate_name() {
        return rate_name;
    }

    public void setRate_name(String rate_name) {
        this.rate_name = rate_name;
    }

    public String getRate_value() {
        return rate_value;
    }

    public void setRate_value(String rate_value) {
        this.rate_value = rate_value;
    }

    public String getWait_amount_name() {
        return wait_amount_name;
    }

    public void setWait_amount_name(String wait_amount_name) {
        this.wait_amount_name = wait_amount_name;
    }

    /**
     * This is the last pair in the class. Like the others, an unset value reads back as null
     * rather than as an empty string.
     */
    public String getWait_amount_value() {
        return wait_amount_value;
    }

    public void setWait_amount_value(String wait_amount_value) {
        this.wait_amount_value = wait_amount_value;
    }
}
