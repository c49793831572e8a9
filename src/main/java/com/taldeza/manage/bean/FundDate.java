/*
 * Serializable holder for one fund entry with id, name, rate, deadline, amount, collected and
 * status, each a String stored as set. Nothing here validates or converts the values, so numeric
 * fields such as rate, amount and collected must be parsed by whoever reads them.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class FundDate implements Serializable {

    private String id;
    private String name;
    private String rate;
    private String deadline;
    private String amount;
    private String collected;
    /**
     * Free-form text, since the class defines no allowed status values.
     */
    private String status;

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

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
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

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
