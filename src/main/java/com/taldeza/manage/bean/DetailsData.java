/*
 * Serializable record for one product's details. It holds string fields such as amount, charged,
 * minimum, payway, delivery and introduction text, product and og ids, and a list of SubListBean
 * entries. Each SubListBean carries its id, rate, dates, availability and name as strings, plus
 * two int amounts. Access is only through plain getters and setters; the list is stored and
 * returned as the same reference.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsData implements Serializable {

    private String amount;
    private String charged;
    private String minimum;
    private String payway;
    private String assurance;
    private String delivery;
    private String product_introduce;
    private String collected;
    private String product_id;
    private String og_id;
    private String rate_time;
    /**
     * Null until set. getSub_list returns the stored reference itself, so changes made through it
     * reach this object.
     */
    private List<SubListBean> sub_list;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getOg_id() {
        return og_id;
    }

    public void setOg_id(String og_id) {
        this.og_id = og_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCharged() {
        return charged;
    }

    public void setCharged(String charged) {
        this.charged = charged;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getAssurance() {
        return assurance;
    }

    public void setAssurance(String assurance) {
        this.assurance = assurance;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getProduct_introduce() {
        return product_introduce;
    }

    public void setProduct_introduce(String product_introduce) {
        this.product_introduce = product_introduce;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getRate_time() {
        return rate_time;
    }

    public void setRate_time(String rate_time) {
        this.rate_time = rate_time;
    }

    public List<SubListBean> getSub_list() {
        return sub_list;
    }

    public void setSub_list(List<SubListBean> sub_list) {
        this.sub_list = sub_list;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing DetailsData.
     * It must stay Serializable for the outer list to serialize.
     */
    public static class SubListBean implements Serializable {

        private String id;
        private String rate;
        private String line_date;
        private String deadline;
        private String available;
        /**
         * personal_amount and can_buy_amount are ints that default to 0 when never set, unlike the
         * string fields, which default to null.
         */
        private int personal_amount;
        private int can_buy_amount;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getLine_date() {
            return line_date;
        }

        public void setLine_date(String line_date) {
            this.line_date = line_date;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public int getPersonal_amount() {
            return personal_amount;
        }

        public void setPersonal_amount(int personal_amount) {
            this.personal_amount = personal_amount;
        }

        public int getCan_buy_amount() {
            return can_buy_amount;
        }

        public void setCan_buy_amount(int can_buy_amount) {
            this.can_buy_amount = can_buy_amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
