/*
 * Serializable record of one platform with id, company id, name, last rate and alive_id, and only
 * plain accessors.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 记账本中有在投产品的平台。
 */
public class CurrentPlatformData implements Serializable {

    private String id;
    private String company_id;
    private String name;
    /**
     * The rate is text, so parse it before comparing.
     */
    private String last_rate;
    /**
     * The only int field, so it reads 0 when unset, where the strings read null.
     */
    private int alive_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLast_rate() {
        return last_rate;
    }

    public void setLast_rate(String last_rate) {
        this.last_rate = last_rate;
    }

    public int getAlive_id() {
        return alive_id;
    }

    public void setAlive_id(int alive_id) {
        this.alive_id = alive_id;
    }
}
