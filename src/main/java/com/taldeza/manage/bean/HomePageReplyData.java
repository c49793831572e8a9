/*
 * Serializable record of one reply with identifiers, text fields, two time strings, an int status
 * and a nested ReplyToBean that describes what was replied to. The fields are plain storage with
 * getters and setters, and the nested bean is Serializable too, so the whole reply and its target
 * serialize as one object.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 个人主页的一条回复。status 由加载回调设置，不来自服务器。
 */
public class HomePageReplyData implements Serializable {

    /**
     * A primitive int, so it reads 0 until a setter runs; the class itself gives no meaning to any
     * value.
     */
    private int status;
    private String tid;
    private String subject;
    private String message;
    /**
     * message and context are separate fields with no link between them, so setting one leaves the
     * other unchanged.
     */
    private String context;
    private String fname;
    private String create_time;
    private String dateline;
    /**
     * Null when no target has been set, so callers must check it before reading its type or
     * username.
     */
    private ReplyToBean reply_to;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public ReplyToBean getReply_to() {
        return reply_to;
    }

    public void setReply_to(ReplyToBean reply_to) {
        this.reply_to = reply_to;
    }

    /** type "1" 回复帖子，"2" 回复评论 */
    public static class ReplyToBean implements Serializable {

        /**
         * ReplyToBean's context is independent of the outer context field despite the shared name.
         */
        private String id;
        private String type;
        private String username;
        private String context;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
    }
}
