/*
 * Serializable holder for a post with id, subject, message, fname and dateline, all kept as
 * strings; the getters and setters store and return values as given, with no checks, so any field
 * stays null until set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class PostData implements Serializable {

    private String id;
    private String subject;
    private String message;
    private String fname;
    /**
     * dateline is a String here, unlike the long dateline in the reminder beans, so callers must
     * parse it themselves.
     */
    private String dateline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
