/*
 * Serializable record holding id, name, rate, minimum and deadline as Strings, with getters and
 * setters that store and return values unchanged.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class MainLiCaiJiJinData implements Serializable {

    private String id;
    private String name;
    /**
     * Kept as text, and nothing here checks that it is numeric, so parse it and handle failure
     * before computing.
     */
    private String rate;
    private String minimum;
    private String deadline;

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
