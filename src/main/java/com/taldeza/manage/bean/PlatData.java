/*
 * Serializable platform entry with pid, name, icon, interest_rate and interval, all Strings stored
 * and returned unchanged.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class PlatData implements Serializable {

    private String pid;
    private String name;
    private String icon;
    private String interest_rate;
    /**
     * Plain text with no parsing here; interest_rate and interval stay as given, so any formatting
     * or range checks fall to the caller.
     */
    private String interval;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(String interest_rate) {
        this.interest_rate = interest_rate;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
