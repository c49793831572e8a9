/*
 * Serializable coupon record with title, amount and serial as strings and only getters and
 * setters.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class CashCouponData implements Serializable {

    private String title;
    /**
     * The amount is text, so parse it before doing sums.
     */
    private String amount;
    private String serial;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
