/*
 * Serializable profile record with username, sightml, official, an int followed, invest_Rate and
 * three counters kept as Strings. Getters and setters store and return values unchanged, and
 * nothing is computed here.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class PersonData implements Serializable {

    private String username;
    private String sightml;
    private String official;
    /**
     * A primitive int, 0 when never set; the class gives no meaning to its values.
     */
    private int followed;
    /**
     * The accessor names keep the mixed-case field name: getInvest_Rate and setInvest_Rate.
     */
    private String invest_Rate;
    /**
     * following, follower and views are counts kept as text, so arithmetic needs a parse, which
     * fails on null or non-digit input.
     */
    private String following;
    private String follower;
    private String views;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSightml() {
        return sightml;
    }

    public void setSightml(String sightml) {
        this.sightml = sightml;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getInvest_Rate() {
        return invest_Rate;
    }

    public void setInvest_Rate(String invest_Rate) {
        this.invest_Rate = invest_Rate;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
