package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 直投交易（/cpas/myTradesList）。status "1".."4"。
 */
public class TradesData implements Serializable {

    private String pname;
    private String icon;
    private String name;
    private String amount;
    private String rate;
    private String ty_rate;
    private String status;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
