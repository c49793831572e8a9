/*
 * Serializable record for one community post or dynamic, holding identifiers, several overlapping
 * text and name fields, author data, counters, follow and praise flags, and a list of images. Some
 * facts appear twice in different forms: isfollowed and followed are both ints, ispraised is an
 * int beside the String is_praise, and replay_num sits beside replies. The class keeps each pair
 * independent, so whoever fills one must fill the one readers use. The nested UserInfoBean and
 * ImagesBean are Serializable as well, so the whole post, including author info and images,
 * serializes as one object.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 社区的一条动态或帖子。
 */
public class ManageDynamicData implements Serializable {

    private String id;
    private String tid;
    private String fid;
    private String src_id;
    /**
     * A primitive int, so an entry whose type was never set reads as 0.
     */
    private int type;
    private String name;
    private String fname;
    private String subject;
    private String title;
    private String message;
    private String context;
    private String author;
    private String authorid;
    private String user_name;
    /**
     * Null unless set, so code that reads the user name through it must check for null first;
     * user_name is a separate String.
     */
    private UserInfoBean user_info;
    private String create_time;
    private String dateline;
    /**
     * These three ints default to 0 when never set. The class gives no meaning to other values and
     * does not keep isfollowed and followed in step.
     */
    private int isfollowed;
    private int followed;
    private int ispraised;
    /**
     * The praise flag in String form, separate from ispraised; changing one does not change the
     * other.
     */
    private String is_praise;
    /**
     * Counts kept as text, so changing up_num needs a parse, an add and a format back, and a null
     * or non-numeric value fails at the parse.
     */
    private String up_num;
    private String recommend_add;
    private String replay_num;
    private String replies;
    /**
     * Stored and returned by reference and null until set, so callers must check it before
     * iterating; each element carries a small and a big image string.
     */
    private List<ImagesBean> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSrc_id() {
        return src_id;
    }

    public void setSrc_id(String src_id) {
        this.src_id = src_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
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

    public int getIsfollowed() {
        return isfollowed;
    }

    public void setIsfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getIspraised() {
        return ispraised;
    }

    public void setIspraised(int ispraised) {
        this.ispraised = ispraised;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getUp_num() {
        return up_num;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public String getRecommend_add() {
        return recommend_add;
    }

    public void setRecommend_add(String recommend_add) {
        this.recommend_add = recommend_add;
    }

    public String getReplay_num() {
        return replay_num;
    }

    public void setReplay_num(String replay_num) {
        this.replay_num = replay_num;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Holds only uname, and it must remain Serializable because it is a field of the serializable
     * outer post.
     */
    public static class UserInfoBean implements Serializable {

        private String uname;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }

    /**
     * The two image strings are independent, so either may be null when only one size was set.
     */
    public static class ImagesBean implements Serializable {

        private String img_small;
        private String img_big;

        public String getImg_small() {
            return img_small;
        }

        public void setImg_small(String img_small) {
            this.img_small = img_small;
        }

        public String getImg_big() {
            return img_big;
        }

        public void setImg_big(String img_big) {
            this.img_big = img_big;
        }
    }
}
