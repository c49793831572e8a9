/*
 * Holds a sign-in gift result as a serializable bean: scalar counts and flags at the top level,
 * plus two nested objects, a kajuan and a red packet, each with its own amount text. The outer
 * object only stores references to the nested beans. Reading a nested amount goes through
 * getKajuan() and then getAmount(), and the first step returns null until setKajuan has been
 * called.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class SignGiftData implements Serializable{

    private int obtain;
    private String price;
    /**
     * Stored as a double, so decimal values are binary approximations. Summing them can show
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price_count;
    private int price_remaining;
    private int unused_kajuan_toal;
    private int open;
    private int openday;
    private KajuanBean kajuan;
    private RedPacketBean red_packet;
    /**
     * reward_exists and is_reward_day are text flags, while reward_nums is an int defaulting to 0.
     * An unset record therefore reads as zero rewards with null flags.
     */
    private String reward_exists;
    private String is_reward_day;
    private int reward_nums;

    public int getObtain() {
        return obtain;
    }

    public void setObtain(int obtain) {
        this.obtain = obtain;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getPrice_count() {
        return price_count;
    }

    public void setPrice_count(double price_count) {
        this.price_count = price_count;
    }

    public int getPrice_remaining() {
        return price_remaining;
    }

    public void setPrice_remaining(int price_remaining) {
        this.price_remaining = price_remaining;
    }

    public int getUnused_kajuan_toal() {
        return unused_kajuan_toal;
    }

    public void setUnused_kajuan_toal(int unused_kajuan_toal) {
        this.unused_kajuan_toal = unused_kajuan_toal;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getOpenday() {
        return openday;
    }

    public void setOpenday(int openday) {
        this.openday = openday;
    }

    public KajuanBean getKajuan() {
        return kajuan;
    }

    public void setKajuan(KajuanBean kajuan) {
        this.kajuan = kajuan;
    }

    public RedPacketBean getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(RedPacketBean red_packet) {
        this.red_packet = red_packet;
    }

    public String getReward_exists() {
        return reward_exists;
    }

    public void setReward_exists(String reward_exists) {
        this.reward_exists = reward_exists;
    }

    public String getIs_reward_day() {
        return is_reward_day;
    }

    public void setIs_reward_day(String is_reward_day) {
        this.is_reward_day = is_reward_day;
    }

    public int getReward_nums() {
        return reward_nums;
    }

    public void setReward_nums(int reward_nums) {
        this.reward_nums = reward_nums;
    }

    /**
     * The nested types are static, so they can be created without an outer instance. Like the
     * outer class, they implement Serializable.
     */
    public static class KajuanBean implements Serializable {

        /**
         * amount is a String in both nested beans, so comparing a kajuan amount with a red packet
         * amount needs parsing first.
         */
        private String card_type;
        private String name;
        private String amount;

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Carries a single amount as text. When the outer red_packet field is null, there is no object
     * to call getAmount on.
     */
    public static class RedPacketBean implements Serializable {

        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
