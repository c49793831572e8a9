/*
 * Serializable container for a banner list plus two single ad slots, all three using the nested
 * Ad1Bean type. Ad1Bean is Serializable as well, which Java serialization needs for the whole
 * object to serialize.
 */
package com.taldeza.manage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图和两个广告位。
 */
public class BannerData implements Serializable {

    /**
     * Null until set, so iterating it unchecked can throw.
     */
    private List<Ad1Bean> banner;
    /**
     * ad2 uses Ad1Bean as well; the two slots differ only by field.
     */
    private Ad1Bean ad1;
    private Ad1Bean ad2;

    public List<Ad1Bean> getBanner() {
        return banner;
    }

    public void setBanner(List<Ad1Bean> banner) {
        this.banner = banner;
    }

    public Ad1Bean getAd1() {
        return ad1;
    }

    public void setAd1(Ad1Bean ad1) {
        this.ad1 = ad1;
    }

    public Ad1Bean getAd2() {
        return ad2;
    }

    public void setAd2(Ad1Bean ad2) {
        this.ad2 = ad2;
    }

    /**
     * A static nested class, so instances can be built without a BannerData.
     */
    public static class Ad1Bean implements Serializable {

        private String id;
        private String title;
        private String pic;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }
}
