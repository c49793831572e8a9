/*
 * Serializable holder for one product entry with an id plus a separate product_id, a line date,
 * rate, minimum and deadline, all Strings stored as set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class MainLeDingCunData implements Serializable {

    private String id;
    /**
     * Distinct from id; the class keeps both and never derives one from the other, so each must be
     * set on its own.
     */
    private String product_id;
    private String line_date;
    private String rate;
    /**
     * The minimum in string form, so comparing it with an entered amount requires a parse.
     */
    private String minimum;
    private String deadline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getLine_date() {
        return line_date;
    }

    public void setLine_date(String line_date) {
        this.line_date = line_date;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
