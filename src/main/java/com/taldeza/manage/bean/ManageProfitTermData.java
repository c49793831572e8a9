/*
 * Serializable filter item that pairs a display name with a value and a selected flag.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 筛选条件的一项。
 */
public class ManageProfitTermData implements Serializable {

    private String name;
    private String value;
    /**
     * A primitive boolean, false until set; the getter is getSelect rather than isSelect.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
