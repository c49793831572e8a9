/*
 * Carries one record of text fields in two groups: a lowercase group (trade_date, trade_time,
 * card_id, card_type, type) and an uppercase group whose names are kept exactly as written. Every
 * field is a String with a plain getter and setter, so nothing is parsed, validated or defaulted,
 * and a field that is never set reads null.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class NewAccountData implements Serializable {

    /**
     * trade_date and trade_time are separate strings; nothing here joins them into one timestamp
     * or checks their format.
     */
    private String trade_date;
    private String trade_time;
    private String card_id;//卡信息
    private String card_type;//类型

    /**
     * type sits beside card_type as another independent text field, and neither is derived from
     * the other.
     */
    private String type;
    /**
     * The uppercase fields keep their exact case in accessor names such as getHS_INPT, so renaming
     * one means renaming its field, getter and setter together to keep them matched.
     */
    private String HS_INPT;
    private String FORCARDNBR;
    private String RESERVED;
    /**
     * BILL_AMT, BILL_AMS and CURR_BAL are stored as text, so any arithmetic on them needs parsing
     * by the caller, and handling null or non-numeric values is left to that caller.
     */
    private String BILL_AMT;
    private String BILL_AMS;
    private String HS_INPD;
    private String HS_VALD;
    private String NOTE;
    private String HS_TRNN;
    private String TRANTYPE;
    private String HS_RELD;
    private String O_R_FLAG;
    private String CURR_BAL;
    private String DESLINE;
    private String AUTHCODE;

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getHS_INPT() {
        return HS_INPT;
    }

    public void setHS_INPT(String HS_INPT) {
        this.HS_INPT = HS_INPT;
    }

    public String getFORCARDNBR() {
        return FORCARDNBR;
    }

    public void setFORCARDNBR(String FORCARDNBR) {
        this.FORCARDNBR = FORCARDNBR;
    }

    public String getRESERVED() {
        return RESERVED;
    }

    public void setRESERVED(String RESERVED) {
        this.RESERVED = RESERVED;
    }

    public String getBILL_AMT() {
        return BILL_AMT;
    }

    public void setBILL_AMT(String BILL_AMT) {
        this.BILL_AMT = BILL_AMT;
    }

    public String getBILL_AMS() {
        return BILL_AMS;
    }

    public void setBILL_AMS(String BILL_AMS) {
        this.BILL_AMS = BILL_AMS;
    }

    public String getHS_INPD() {
        return HS_INPD;
    }

    public void setHS_INPD(String HS_INPD) {
        this.HS_INPD = HS_INPD;
    }

    public String getHS_VALD() {
        return HS_VALD;
    }

    public void setHS_VALD(String HS_VALD) {
        this.HS_VALD = HS_VALD;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getHS_TRNN() {
        return HS_TRNN;
    }

    public void setHS_TRNN(String HS_TRNN) {
        this.HS_TRNN = HS_TRNN;
    }

    public String getTRANTYPE() {
        return TRANTYPE;
    }

    public void setTRANTYPE(String TRANTYPE) {
        this.TRANTYPE = TRANTYPE;
    }

    public String getHS_RELD() {
        return HS_RELD;
    }

    public void setHS_RELD(String HS_RELD) {
        this.HS_RELD = HS_RELD;
    }

    public String getO_R_FLAG() {
        return O_R_FLAG;
    }

    public void setO_R_FLAG(String O_R_FLAG) {
        this.O_R_FLAG = O_R_FLAG;
    }

    public String getCURR_BAL() {
        return CURR_BAL;
    }

    public void setCURR_BAL(String CURR_BAL) {
        this.CURR_BAL = CURR_BAL;
    }

    public String getDESLINE() {
        return DESLINE;
    }

    public void setDESLINE(String DESLINE) {
        this.DESLINE = DESLINE;
    }

    public String getAUTHCODE() {
        return AUTHCODE;
    }

    public void setAUTHCODE(String AUTHCODE) {
        this.AUTHCODE = AUTHCODE;
    }


    /**
     * The accessors for type and the trade_ fields come after the uppercase group but work like
     * the rest: plain reads and writes with no conversion.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrade_date() {
        return trade_date;
    }

    public void setTrade_date(String trade_date) {
        this.trade_date = trade_date;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }
}
