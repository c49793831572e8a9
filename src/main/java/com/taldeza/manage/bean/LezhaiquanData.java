/*
 * Serializable record with item name, amount, trade time and status, each a String kept exactly as
 * given, with no parsing or validation.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class LezhaiquanData implements Serializable {

    private String item_name;
    /**
     * Text, not a number, so sorting or summing these values needs an explicit parse, and a
     * malformed string fails at that parse rather than here.
     */
    private String amount;
    private String trade_time;
    private String status;

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
