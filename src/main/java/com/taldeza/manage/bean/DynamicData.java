/*
 * Holds one dynamic item as plain fields with getters and setters: id, subject, fname, dateline
 * and a list of images, where each image carries only a small-image string. Every field stays null
 * until it is set, and both the class and its nested type are Serializable, so a whole item can be
 * passed as one object.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicData implements Serializable {

    private String id;
    private String subject;
    private String fname;
    private String dateline;
    /**
     * The list is stored and returned by reference, not copied, and is null until setImage runs,
     * so readers must check for null before iterating.
     */
    private List<ImageBean> image;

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

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    /**
     * This must stay Serializable, because serializing the outer item also serializes each element
     * of the image list.
     */
    public static class ImageBean implements Serializable {

        private String img_small;

        public String getImg_small() {
            return img_small;
        }

        public void setImg_small(String img_small) {
            this.img_small = img_small;
        }
    }
}
