/*
 * Holds sign-in state as a serializable bean of mixed types: some values are Strings, some are
 * ints that read 0 when never set, and the days are a list of Integers held by reference.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

public class SignData implements Serializable{

    /**
     * Price_count is a String here, while the field of the same name in SignGiftData is a double,
     * so moving the value between the two classes needs parsing.
     */
    private String Price_count;
    private String reward;
    private String total_days;
    private int obtain;
    private int Price_remaining;
    private int Open;
    private int Openday;
    private String price;
    private int is_sign;
    /**
     * The elements are boxed Integers, so a null element throws a NullPointerException when
     * unboxed into an int. The list is stored and returned without copying.
     */
    private List<Integer> days;

    public String getPrice_count() {
        return Price_count;
    }

    public void setPrice_count(String price_count) {
        Price_count = price_count;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setTotal_days(String total_days) {
        this.total_days = total_days;
    }

    public int getObtain() {
        return obtain;
    }

    public void setObtain(int obtain) {
        this.obtain = obtain;
    }

    public int getPrice_remaining() {
        return Price_remaining;
    }

    public void setPrice_remaining(int price_remaining) {
        Price_remaining = price_remaining;
    }

    public int getOpen() {
        return Open;
    }

    public void setOpen(int open) {
        Open = open;
    }

    public int getOpenday() {
        return Openday;
    }

    public void setOpenday(int openday) {
        Openday = openday;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }


    public String getTotal_days() {
        return total_days;
    }
}
