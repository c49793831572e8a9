/*
 * Holds one reward record: an int named month_sign_num plus five text fields, with no logic or
 * checks.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class MySignRewardData implements Serializable{

    /**
     * A primitive int, so an unset value reads 0 rather than null, unlike the String fields below.
     */
    private int month_sign_num;
    /**
     * reward_type is plain text; nothing here makes the kajuan_ fields or red_packet_amount depend
     * on it, so all of them can be set at once.
     */
    private String reward_type;
    private String kajuan_card_type;
    private String kajuan_name;
    private String kajuan_amount;
    private String red_packet_amount;

    public int getMonth_sign_num() {
        return month_sign_num;
    }

    public void setMonth_sign_num(int month_sign_num) {
        this.month_sign_num = month_sign_num;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getKajuan_card_type() {
        return kajuan_card_type;
    }

    public void setKajuan_card_type(String kajuan_card_type) {
        this.kajuan_card_type = kajuan_card_type;
    }

    public String getKajuan_name() {
        return kajuan_name;
    }

    public void setKajuan_name(String kajuan_name) {
        this.kajuan_name = kajuan_name;
    }

    public String getKajuan_amount() {
        return kajuan_amount;
    }

    public void setKajuan_amount(String kajuan_amount) {
        this.kajuan_amount = kajuan_amount;
    }

    public String getRed_packet_amount() {
        return red_packet_amount;
    }

    public void setRed_packet_amount(String red_packet_amount) {
        this.red_packet_amount = red_packet_amount;
    }
}
