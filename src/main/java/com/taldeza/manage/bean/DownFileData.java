/*
 * Serializable record for a downloadable file with name, description, an int icon, download URL
 * and suffix, and only plain accessors.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class DownFileData implements Serializable {

    private String name;
    private String description;
    /**
     * An int rather than a string, so it reads 0 when unset.
     */
    private int icon;
    private String downUrl;
    /**
     * Stored as given; nothing here joins it to the name.
     */
    private String suffix;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
