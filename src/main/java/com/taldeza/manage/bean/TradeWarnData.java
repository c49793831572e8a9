/*
 * Serializable holder for one trade notice: trade status, message, a cash amount as text and a
 * numeric add_time, stored as given.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class TradeWarnData implements Serializable {

    /**
     * trade_status is a string, so it is compared as text rather than as a number.
     */
    private String trade_status;
    private String message;
    private String cash;
    private long add_time;

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
