/*
 * Adds one text field, start_money, to everything inherited from MainLeDingCunData and stores it
 * unchanged.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class MainLeTouBaoData extends MainLeDingCunData implements Serializable{
    private String start_money;

    public String getStart_money() {
        return start_money;
    }

    public void setStart_money(String start_money) {
        this.start_money = start_money;
    }
}
