/*
 * Serializable record for one activity, with plain getters and setters and no checks.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;

/**
 * 发现页的活动。
 */
public class ActivitiesData implements Serializable {

    private String title;
    /**
     * pic and url are plain strings; nothing here validates them.
     */
    private String pic;
    private String url;
    private String feature_text;
    /**
     * A string, so it is compared as text rather than as a number.
     */
    private String events_type;
    /**
     * Also text, so any sorting by distance needs parsing first.
     */
    private String distance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFeature_text() {
        return feature_text;
    }

    public void setFeature_text(String feature_text) {
        this.feature_text = feature_text;
    }

    public String getEvents_type() {
        return events_type;
    }

    public void setEvents_type(String events_type) {
        this.events_type = events_type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
