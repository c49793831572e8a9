/*
 * Serializable card record carrying amounts, names, source, restriction text, expiry and a nested
 * condition, plus a local selection flag. Every field is a string except expire_flag and
 * card_workable, which are ints, isSelected, and new_condition, a nested Serializable object.
 * Nothing here interprets type, restrict or expire_time, so callers parse them.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卡券。type "1"/"2"，expire_time 为秒数字符串，restrict 为 JSON 数组文本。
 */
public class DirectCardData implements Serializable {

    private String id;
    private String name;
    private String type;
    /**
     * face_value, cash and up_cash are separate text amounts; none is derived from another here.
     */
    private String face_value;
    private String cash;
    private String up_cash;
    private String cname;
    private String loan_name;
    private String source_type;
    /**
     * Kept as unparsed text, even though limit in new_condition is already a list.
     */
    private String restrict;
    /**
     * Seconds as text. After parsing, multiply by 1000 for millisecond-based Java APIs such as
     * Date.
     */
    private String expire_time;
    /**
     * Defaults to 0 when unset, as card_workable does.
     */
    private int expire_flag;
    private int card_workable;
    private NewConditionBean new_condition;
    /**
     * Defaults to false. The field is not transient, so it is serialized with the card.
     */
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFace_value() {
        return face_value;
    }

    public void setFace_value(String face_value) {
        this.face_value = face_value;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getUp_cash() {
        return up_cash;
    }

    public void setUp_cash(String up_cash) {
        this.up_cash = up_cash;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getLoan_name() {
        return loan_name;
    }

    public void setLoan_name(String loan_name) {
        this.loan_name = loan_name;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getRestrict() {
        return restrict;
    }

    public void setRestrict(String restrict) {
        this.restrict = restrict;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getExpire_flag() {
        return expire_flag;
    }

    public void setExpire_flag(int expire_flag) {
        this.expire_flag = expire_flag;
    }

    public int getCard_workable() {
        return card_workable;
    }

    public void setCard_workable(int card_workable) {
        this.card_workable = card_workable;
    }

    public NewConditionBean getNew_condition() {
        return new_condition;
    }

    public void setNew_condition(NewConditionBean new_condition) {
        this.new_condition = new_condition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Pairs with isSelected(); the setter keeps the field's is prefix in its name.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Serializable, so the enclosing card can serialize with its condition attached.
     */
    public static class NewConditionBean implements Serializable {

        private String description;
        private String platform_name;
        /**
         * Null until set. Each entry is a separate string.
         */
        private List<String> limit;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPlatform_name() {
            return platform_name;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        public List<String> getLimit() {
            return limit;
        }

        public void setLimit(List<String> limit) {
            this.limit = limit;
        }
    }
}
