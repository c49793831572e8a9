/*
 * Serializable holder for one reminder: author, content, the source item it came from and any
 * reply, plus a numeric timestamp and a show flag. Getters and setters store values as given,
 * without validation or conversion.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 赞或评论的提醒。
 */
public class PraiseData implements Serializable {

    private String author;
    private String authorid;
    private String content;
    private String from_id;
    private String from_idtype;
    /**
     * reply_id is an int, so a missing value reads as 0 rather than null.
     */
    private int reply_id;
    private String reply_content;
    /**
     * dateline is a long number, not text; its unit is fixed by whatever fills this object, not by
     * this class.
     */
    private long dateline;
    /**
     * is_show is an int flag that stays 0 until set.
     */
    private int is_show;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getFrom_idtype() {
        return from_idtype;
    }

    public void setFrom_idtype(String from_idtype) {
        this.from_idtype = from_idtype;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
