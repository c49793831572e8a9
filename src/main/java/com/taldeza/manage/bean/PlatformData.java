/*
 * Holds one entry of text values: an id, a name, a logo, an ownership type, and three label/value
 * pairs for amount, proportion and rate, each read and written through plain accessors with no
 * conversion.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class PlatformData implements Serializable {

    private String id;
    /**
     * The fields are capitalized while the accessors are getName and setName. The bean property is
     * therefore name but the field is Name, so tools that read fields directly see different names
     * from tools that use accessors.
     */
    private String Name;
    private String Logo;
    private String AmountName;
    private String AmountValue;
    private String ProportionName;
    private String ProportionValue;
    private String RateName;
    private String RateValue;
    private String own_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    /**
     * No "this." is needed because Java is case-sensitive and the parameter differs from the field
     * Name. Renaming the parameter to Name would assign the parameter to itself and leave the
     * field unchanged.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getAmountName() {
        return AmountName;
    }

    public void setAmountName(String amountName) {
        AmountName = amountName;
    }

    public String getAmountValue() {
        return AmountValue;
    }

    public void setAmountValue(String amountValue) {
        AmountValue = amountValue;
    }

    public String getProportionName() {
        return ProportionName;
    }

    public void setProportionName(String proportionName) {
        ProportionName = proportionName;
    }

    public String getProportionValue() {
        return ProportionValue;
    }

    public void setProportionValue(String proportionValue) {
        ProportionValue = proportionValue;
    }

    public String getRateName() {
        return RateName;
    }

    public void setRateName(String rateName) {
        RateName = rateName;
    }

    public String getRateValue() {
        return RateValue;
    }

    public void setRateValue(String rateValue) {
        RateValue = rateValue;
    }

    public String getOwn_type() {
        return own_type;
    }

    public void setOwn_type(String own_type) {
        this.own_type = own_type;
    }
}
