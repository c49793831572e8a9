/*
 * Holds update-check text: a title, two flag strings and an update URL, each stored and returned
 * unchanged with no parsing or validation.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class UpdateInfoData implements Serializable {

    private String title;
    /**
     * Both update flags are Strings that stay null until set, so a check must compare text with
     * equals rather than read a boolean.
     */
    private String is_update;
    private String is_forcibly_update;
    private String update_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public String getIs_forcibly_update() {
        return is_forcibly_update;
    }

    public void setIs_forcibly_update(String is_forcibly_update) {
        this.is_forcibly_update = is_forcibly_update;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }
}
