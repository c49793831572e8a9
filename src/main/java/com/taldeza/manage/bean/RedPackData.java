/*
 * Serializable holder for one red pack entry: id, a numeric status, several text descriptors, a
 * user amount, a card condition and a numeric end time, with plain getters and setters.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class RedPackData implements Serializable {

    private String id;
    /**
     * status is an int, so an unset status reads as 0; this class gives no meaning to any
     * particular value.
     */
    private int status;
    private String ctype;
    private String cname;
    private String aname;
    private String user_amount;
    private String cardcondition;
    /**
     * end_time is a long here, whereas RedData keeps end_time as a string, so code that handles
     * both must convert.
     */
    private long end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getUser_amount() {
        return user_amount;
    }

    public void setUser_amount(String user_amount) {
        this.user_amount = user_amount;
    }

    public String getCardcondition() {
        return cardcondition;
    }

    public void setCardcondition(String cardcondition) {
        this.cardcondition = cardcondition;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
