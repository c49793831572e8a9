/*
 * Serializable platform record with id, name, icon, mobile, new flag, order count, bind time,
 * total and rate range. BindData extends it without adding fields, so both share these accessors.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class DirectInvestPlatData implements Serializable {

    private String pid;
    private String pname;
    private String icon;
    private String mobile;
    /**
     * A string flag, compared as text rather than as a boolean.
     */
    private String is_new;
    private String order_num;
    /**
     * The one numeric field: a long that reads 0 when unset, while the others read null.
     */
    private long bind_time;
    private String total;
    /**
     * A single text value; no bounds are split out here.
     */
    private String rate_range;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public long getBind_time() {
        return bind_time;
    }

    public void setBind_time(long bind_time) {
        this.bind_time = bind_time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRate_range() {
        return rate_range;
    }

    public void setRate_range(String rate_range) {
        this.rate_range = rate_range;
    }
}
