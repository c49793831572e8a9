/*
 * Serializable holder for one transaction record, with a getter and setter per field and no logic.
 * All values, amounts included, are strings, so parsing and formatting fall to callers.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 交易记录。trade_time 为秒数字符串。
 */
public class AccountData implements Serializable {

    private String id;
    /**
     * Stored as text, so convert it to a number before any time arithmetic.
     */
    private String trade_time;
    private String status;
    /**
     * Kept beside status. Nothing here keeps the two consistent.
     */
    private String status_desc;
    private String type_desc;
    private String type_amount_pre;
    /**
     * Kept as the text received, with no rounding or validation here.
     */
    private String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getType_amount_pre() {
        return type_amount_pre;
    }

    public void setType_amount_pre(String type_amount_pre) {
        this.type_amount_pre = type_amount_pre;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
