/*
 * Serializable entry for one platform listing with typid, name, icon, src, loan_num, min_rate,
 * max_rate, interval, card and two loan fields, all kept as Strings. Getters and setters store
 * values unchanged. Nothing here checks that min_rate is not above max_rate or that numeric fields
 * hold numbers.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class PlatListData implements Serializable {

    private String typid;
    private String name;
    private String icon;
    private String src;
    /**
     * A count held as text, so parse it before any arithmetic.
     */
    private String loan_num;
    private String min_rate;
    private String max_rate;
    private String interval;
    private String card;
    /**
     * is_loans is a String flag beside the loans text, and the class does not link the two, so a
     * reader must decide from both.
     */
    private String is_loans;
    private String loans;

    public String getTypid() {
        return typid;
    }

    public void setTypid(String typid) {
        this.typid = typid;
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

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getLoan_num() {
        return loan_num;
    }

    public void setLoan_num(String loan_num) {
        this.loan_num = loan_num;
    }

    public String getMin_rate() {
        return min_rate;
    }

    public void setMin_rate(String min_rate) {
        this.min_rate = min_rate;
    }

    public String getMax_rate() {
        return max_rate;
    }

    public void setMax_rate(String max_rate) {
        this.max_rate = max_rate;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getIs_loans() {
        return is_loans;
    }

    public void setIs_loans(String is_loans) {
        this.is_loans = is_loans;
    }

    public String getLoans() {
        return loans;
    }

    public void setLoans(String loans) {
        this.loans = loans;
    }
}
