/*
 * Serializable holder for one named entry with a rate value and a prop value, all kept as text
 * exactly as set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class DynamicInvestData implements Serializable {

    private String name;
    /**
     * Kept as a String, so any arithmetic needs a parse first.
     */
    private String rate_value;
    private String prop_value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRate_value() {
        return rate_value;
    }

    public void setRate_value(String rate_value) {
        this.rate_value = rate_value;
    }

    public String getProp_value() {
        return prop_value;
    }

    public void setProp_value(String prop_value) {
        this.prop_value = prop_value;
    }
}
