/*
 * Mutable record for one calendar cell. It holds a day label, time text and a millisecond time,
 * plus flags for current month, today and holiday, and a selection status.
 */
package com.taldeza.manage.bean;

/**
 * 日历中的一天，由 CalendarView 按月构建。
 */
public class BaseCalendarItemModel {

    public enum Status {
        /**
         * The only constant, so status is either null or SELECTED.
         */
        SELECTED
    }

    private String dayNumber;
    private String time;
    /**
     * Primitive fields default to 0 and false until their setters run.
     */
    private long timeMill;
    private boolean currentMonth;
    private boolean today;
    private boolean holiday;
    private Status status;

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeMill() {
        return timeMill;
    }

    public void setTimeMill(long timeMill) {
        this.timeMill = timeMill;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
