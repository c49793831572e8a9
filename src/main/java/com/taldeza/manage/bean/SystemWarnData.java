/*
 * Serializable holder for one system notice: type, title, note, author and author id as strings
 * plus a numeric dateline, with plain getters and setters.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class SystemWarnData implements Serializable {

    private String type;
    private String title;
    /**
     * The text body is named note here, while RedWarnData and TradeWarnData call theirs message.
     */
    private String note;
    private String author;
    private String authorid;
    /**
     * dateline is a long; PostData keeps its dateline as a string instead.
     */
    private long dateline;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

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

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }
}
