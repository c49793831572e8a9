/*
 * Serializable holder for one coupon entry with id, head, project name, money, end time and use
 * flag as strings, plus a static helper that turns a JSON array into a list of these objects
 * through fastjson.
 */
package com.taldeza.manage.bean;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.List;

public class RedData implements Serializable {

    private String id;
    private String head;
    private String project_name;
    private String coupon_money;
    private String end_time;
    /**
     * is_use is a string, so any check of it must be a string comparison.
     */
    private String is_use;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    /**
     * Delegates to fastjson's parseArray, which fills each element through these setters by
     * property name; what comes back for null or empty input is decided by fastjson, not here.
     */
    public static List<RedData> parseDataList(String json) {
        return JSON.parseArray(json, RedData.class);
    }
}
