/*
 * Serializable holder for one record with name, deadline, amount, trade time and type, all stored
 * as Strings exactly as set and null until set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class LedingsaveData implements Serializable {

    private String name;
    private String deadline;
    private String amount;
    private String trade_time;
    /**
     * Plain text: no set of valid type values is enforced here, so comparisons must match the
     * exact strings a caller stores.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
