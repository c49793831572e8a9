/*
 * Serializable holder for one red pack notice with type, title, message text and a numeric
 * add_time; accessors store values as given.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class RedWarnData implements Serializable {

    private String type;
    private String title;
    private String message;
    /**
     * add_time is a long and stays 0 until set.
     */
    private long add_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
