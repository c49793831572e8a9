/*
 * Serializable holder for one recent gain entry: a company name, two gain values and an end time,
 * all kept as unparsed strings behind plain accessors.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class RecentGetData implements Serializable {

    private String company_name;
    /**
     * amount_gain and gain are separate strings; this class does no arithmetic or formatting on
     * either.
     */
    private String amount_gain;
    private String gain;
    private String end_time;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAmount_gain() {
        return amount_gain;
    }

    public void setAmount_gain(String amount_gain) {
        this.amount_gain = amount_gain;
    }

    public String getGain() {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
