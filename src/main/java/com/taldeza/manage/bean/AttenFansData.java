/*
 * Serializable data holder for one user: an int follow flag, an id and name, and investment rate
 * and share kept as strings, each behind a plain getter and setter.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class AttenFansData implements Serializable {

    /**
     * Stored as an int, not a boolean; this class gives no meaning to particular values.
     */
    private int is_followed;
    private String uid;
    private String username;
    private String invest_rate;
    private String invest_share;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInvest_rate() {
        return invest_rate;
    }

    public void setInvest_rate(String invest_rate) {
        this.invest_rate = invest_rate;
    }

    public String getInvest_share() {
        return invest_share;
    }

    public void setInvest_share(String invest_share) {
        this.invest_share = invest_share;
    }



    @Override
    public String toString() {
        // Debug text lists all five fields with the strings quoted; null fields print as null.
        return "AttenFansData{" +
                "is_followed=" + is_followed +
                ", uid='" + uid + '\'' +
                ", username='" + username + '\'' +
                ", invest_rate='" + invest_rate + '\'' +
                ", invest_share='" + invest_share + '\'' +
                '}';
    }
}
