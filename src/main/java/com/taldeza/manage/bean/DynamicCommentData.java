/*
 * Serializable record of one comment, with ids, author, text, times, praise and reply counts and a
 * second user. Several values have two or three fields with close names: uid and authorid, uname
 * and username, context and message, create_time, createtime and dateline, and replynum and
 * reply_num. The class keeps each one separately and never copies one into another, so callers
 * must read whichever field was filled.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 动态的一条评论。
 */
public class DynamicCommentData implements Serializable {

    private String id;
    private String pid;
    private String tid;
    /**
     * Separate from pid and tid; no link between them is kept here.
     */
    private String main_id;
    private String uid;
    private String authorid;
    private String uname;
    private String username;
    private String context;
    private String message;
    private String create_time;
    private String createtime;
    private String dateline;
    /**
     * Text, unlike the int counters below, so parse it before incrementing.
     */
    private String praise_num;
    /**
     * isprasied is an int, so an unset value reads as 0.
     */
    private int isprasied;
    /**
     * Defaults to 0. reply_num is a separate counter that this class never syncs with it.
     */
    private int replynum;
    private int reply_num;
    /**
     * between_uid is an int while between_uname is a string, so when unset they read 0 and null.
     */
    private int between_uid;
    private String between_uname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public int getIsprasied() {
        return isprasied;
    }

    public void setIsprasied(int isprasied) {
        this.isprasied = isprasied;
    }

    public int getReplynum() {
        return replynum;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getBetween_uid() {
        return between_uid;
    }

    public void setBetween_uid(int between_uid) {
        this.between_uid = between_uid;
    }

    public String getBetween_uname() {
        return between_uname;
    }

    public void setBetween_uname(String between_uname) {
        this.between_uname = between_uname;
    }
}
