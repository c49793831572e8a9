/*
 * Serializable record with the same five String fields as NewsCollectData (aid, title, dateline,
 * pic and thumb_pic), each stored as set.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

public class NewsConsultData implements Serializable {

    private String aid;
    private String title;
    /**
     * dateline is text in whatever format the setter received, so display or sorting code must
     * parse it itself.
     */
    private String dateline;
    private String pic;
    private String thumb_pic;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public void setThumb_pic(String thumb_pic) {
        this.thumb_pic = thumb_pic;
    }
}
