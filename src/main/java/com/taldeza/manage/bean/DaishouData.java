/*
 * Serializable record made only of strings: a company name and id, a title, an id, and five
 * name/value pairs for amount gain, date, amount, period and gain. Each field has a plain getter
 * and setter.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class DaishouData implements Serializable{

    /**
     * Every field is a String, amounts and dates included, so this class does no numeric
     * conversion.
     */
    private String companyName;
    private String company_id;
    private String title;
    /**
     * These ten fields start with a capital letter. The setters assign them without this because
     * the lowercase parameter names do not shadow them.
     */
    private String AmountGainName;
    private String AmountGainValue;
    private String DateName;
    private String DateValue;
    private String AmountName;
    private String AmountValue;
    private String PeriodName;
    private String PeriodValue;
    private String GainName;
    private String GainValue;

    private String id;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmountGainName() {
        return AmountGainName;
    }

    public void setAmountGainName(String amountGainName) {
        AmountGainName = amountGainName;
    }

    public String getAmountGainValue() {
        return AmountGainValue;
    }

    public void setAmountGainValue(String amountGainValue) {
        AmountGainValue = amountGainValue;
    }

    public String getDateName() {
        return DateName;
    }

    public void setDateName(String dateName) {
        DateName = dateName;
    }

    public String getDateValue() {
        return DateValue;
    }

    public void setDateValue(String dateValue) {
        DateValue = dateValue;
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

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String periodName) {
        PeriodName = periodName;
    }

    public String getPeriodValue() {
        return PeriodValue;
    }

    public void setPeriodValue(String periodValue) {
        PeriodValue = periodValue;
    }

    public String getGainName() {
        return GainName;
    }

    public void setGainName(String gainName) {
        GainName = gainName;
    }

    public String getGainValue() {
        return GainValue;
    }

    public void setGainValue(String gainValue) {
        GainValue = gainValue;
    }

}
