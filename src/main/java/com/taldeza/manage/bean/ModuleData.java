/*
 * Serializable pair of an int img and a String str, stored and returned unchanged.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class ModuleData implements Serializable {

    /**
     * A primitive int, 0 when never set.
     */
    private int img;
    private String str;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
