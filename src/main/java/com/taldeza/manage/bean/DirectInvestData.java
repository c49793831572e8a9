/*
 * Serializable record of one direct investment: loan and platform names, icon, period with its
 * type, status, amount, rates and two times. Every field is a string and no accessor converts or
 * checks values, so status codes, rates and timestamps must be parsed by the code that reads them.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 直投记录。status "1".."4"，时间为秒数字符串。
 */
public class DirectInvestData implements Serializable {

    private String loan_id;
    private String name;
    private String pname;
    private String icon;
    private String period;
    /**
     * Stored apart from period, and nothing here combines the two.
     */
    private String period_type;
    private String status;
    private String amount;
    private String rate;
    /**
     * rate and ty_rate are independent strings; neither is computed from the other here.
     */
    private String ty_rate;
    /**
     * Seconds as text, like trade_time. After parsing, multiply by 1000 for millisecond-based Java
     * APIs.
     */
    private String add_interest_time;
    private String trade_time;

    public String getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod_type() {
        return period_type;
    }

    public void setPeriod_type(String period_type) {
        this.period_type = period_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTy_rate() {
        return ty_rate;
    }

    public void setTy_rate(String ty_rate) {
        this.ty_rate = ty_rate;
    }

    public String getAdd_interest_time() {
        return add_interest_time;
    }

    public void setAdd_interest_time(String add_interest_time) {
        this.add_interest_time = add_interest_time;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }
}
