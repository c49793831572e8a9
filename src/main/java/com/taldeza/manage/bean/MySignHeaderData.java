/*
 * Pairs an int day count with a boolean flag, which read 0 and false rather than null when never
 * set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class MySignHeaderData implements Serializable {
    private int dayNumber;
    private boolean isHave;

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }
}
