/*
 * Serializable record for one platform with an id, name, logo, repay day, two extra name strings,
 * a sort letter and a boolean flag. The fields are plain storage with getters and setters and
 * nothing is derived inside the class, so sortLetters stays null until a caller sets it.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 平台。sortLetters 是按拼音排序时算出的首字母。
 */
public class FindPlatformData implements Serializable {

    private String id;
    private String name;
    private String logo;
    private String repay_day;
    /**
     * pyname and szmname are independent strings, and setting one does not update the other.
     */
    private String pyname;
    private String szmname;
    /**
     * A primitive boolean, so it is false when never set; its getter is named isIsExistAlive
     * rather than isExistAlive.
     */
    private boolean isExistAlive;
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRepay_day() {
        return repay_day;
    }

    public void setRepay_day(String repay_day) {
        this.repay_day = repay_day;
    }

    public String getPyname() {
        return pyname;
    }

    public void setPyname(String pyname) {
        this.pyname = pyname;
    }

    public String getSzmname() {
        return szmname;
    }

    public void setSzmname(String szmname) {
        this.szmname = szmname;
    }

    public boolean isIsExistAlive() {
        return isExistAlive;
    }

    public void setIsExistAlive(boolean isExistAlive) {
        this.isExistAlive = isExistAlive;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
