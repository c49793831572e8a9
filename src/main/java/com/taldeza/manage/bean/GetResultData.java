/*
 * Holds the fields of one response and reports success through isSuccess.
 */
package com.taldeza.manage.bean;

/**
 * 接口返回：{code,data,message} 或 {state,data,msg}；data 为原始 JSON 文本
 */
public class GetResultData {
    /**
     * All five fields start as empty strings, so when a response shape leaves a field out its
     * getter returns "" rather than null, unless a setter stores null.
     */
    private String code = "";
    private String data = "";
    private String message = "";
    private String state = "";
    private String msg = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * True when code is "200" or state is "0". Because equals is called on the literal, a null
     * field just yields false; for example, code "" with state "0" gives true.
     */
    public boolean isSuccess() {
        return "200".equals(code) || "0".equals(state);
    }
}
