/*
 * Serializable record with id, name, type, product id, line date, rate, minimum, deadline,
 * available and start money, all as Strings. The type string tells readers which source filled the
 * entry. Any field left unset stays null, so readers should null-check each field they use.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * type 为 "ldc"/"ltb"/"lzq"，由列表回调按来源设置。
 */
public class MainTyqData implements Serializable {

    private String id;
    private String name;
    /**
     * Compared as a String, so checks must use equals with the exact lowercase codes; a null type
     * matches none of them.
     */
    private String type;
    private String product_id;
    private String line_date;
    private String rate;
    private String minimum;
    private String deadline;
    /**
     * available and start_money are text like the other amounts, and neither is checked against
     * minimum inside this class.
     */
    private String available;
    private String start_money;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getStart_money() {
        return start_money;
    }

    public void setStart_money(String start_money) {
        this.start_money = start_money;
    }
}
