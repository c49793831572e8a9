/*
 * Serializable holder for one reward order row: order and loan names, period and period type,
 * amount, card details with a status and message, and four profit figures. Money and period values
 * are kept as strings exactly as received, while card_type and usercard_status are ints; the
 * getters and setters add no checks or conversions.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class RewardOrderData implements Serializable {

    private String id;
    private String name;
    private String loan_name;
    /**
     * period and period_type are separate fields, so showing a term needs both read together.
     */
    private String period;
    private String period_type;
    private String amount;
    /**
     * card_type is an int that reads as 0 until set; no value is given a meaning in this class.
     */
    private int card_type;
    private String ucard_gettime;
    /**
     * ucard_gettime and ucard_money are strings, so any date or money math on them needs parsing
     * by the caller.
     */
    private String ucard_money;
    /**
     * usercard_status is an int defaulting to 0; usercard_msg is stored beside it as free text.
     */
    private int usercard_status;
    private String usercard_msg;
    /**
     * The four profit fields below are independent strings; nothing here sums or checks them.
     */
    private String bwtprofit;
    private String iqprofit;
    private String pcprofit;
    private String iffeeprofit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoan_name() {
        return loan_name;
    }

    public void setLoan_name(String loan_name) {
        this.loan_name = loan_name;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getUcard_gettime() {
        return ucard_gettime;
    }

    public void setUcard_gettime(String ucard_gettime) {
        this.ucard_gettime = ucard_gettime;
    }

    public String getUcard_money() {
        return ucard_money;
    }

    public void setUcard_money(String ucard_money) {
        this.ucard_money = ucard_money;
    }

    public int getUsercard_status() {
        return usercard_status;
    }

    public void setUsercard_status(int usercard_status) {
        this.usercard_status = usercard_status;
    }

    public String getUsercard_msg() {
        return usercard_msg;
    }

    public void setUsercard_msg(String usercard_msg) {
        this.usercard_msg = usercard_msg;
    }

    public String getBwtprofit() {
        return bwtprofit;
    }

    public void setBwtprofit(String bwtprofit) {
        this.bwtprofit = bwtprofit;
    }

    public String getIqprofit() {
        return iqprofit;
    }

    public void setIqprofit(String iqprofit) {
        this.iqprofit = iqprofit;
    }

    public String getPcprofit() {
        return pcprofit;
    }

    public void setPcprofit(String pcprofit) {
        this.pcprofit = pcprofit;
    }

    public String getIffeeprofit() {
        return iffeeprofit;
    }

    public void setIffeeprofit(String iffeeprofit) {
        this.iffeeprofit = iffeeprofit;
    }
}
