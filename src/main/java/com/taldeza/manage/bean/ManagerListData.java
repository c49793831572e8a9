/*
 * Serializable list entry holding id, name, main_title, sub_desc, deadline and rate as Strings
 * stored exactly as set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class ManagerListData implements Serializable {

    private String id;
    private String name;
    /**
     * main_title and sub_desc are separate from name, and the class never fills one from another,
     * so each shown text needs its own setter call.
     */
    private String main_title;
    private String sub_desc;
    private String deadline;
    /**
     * Text rather than a number, so parse it before comparing or sorting entries by rate.
     */
    private String rate;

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

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public String getSub_desc() {
        return sub_desc;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
