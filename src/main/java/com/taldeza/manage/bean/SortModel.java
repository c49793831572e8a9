/*
 * Serializable holder with a name, an icon and a sortLetters string, each set and read as given
 * with no checks or derived values.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class SortModel implements Serializable {

    private String name;
    private String icon;
    /**
     * sortLetters is never computed from name here; callers must set it.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
