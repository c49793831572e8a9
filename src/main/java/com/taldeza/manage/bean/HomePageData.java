/*
 * Serializable holder for a thread list and an invest list (both of ManageDynamicData) and a
 * display-order string, each with a getter and setter.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageData implements Serializable {
    /**
     * Fields are package-private, so classes in com.taldeza.manage.bean can read them without the
     * accessors.
     */
    List<ManageDynamicData> threadList;
    String userThreadDisplayOrder;
    List<ManageDynamicData> invest;

    public String getUserThreadDisplayOrder() {
        return userThreadDisplayOrder;
    }

    public void setUserThreadDisplayOrder(String userThreadDisplayOrder) {
        this.userThreadDisplayOrder = userThreadDisplayOrder;
    }

    public List<ManageDynamicData> getThreadList() {
        return threadList;
    }

    public void setThreadList(List<ManageDynamicData> threadList) {
        this.threadList = threadList;
    }

    public List<ManageDynamicData> getInvest() {
        return invest;
    }

    public void setInvest(List<ManageDynamicData> invest) {
        this.invest = invest;
    }

}
