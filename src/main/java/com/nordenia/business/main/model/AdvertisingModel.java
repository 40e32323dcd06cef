/*
 * Serializable bean holding three strings for one advertisement: a local cached path, a picture
 * URL and a click-through URL, read and written through plain getters and setters.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

public class AdvertisingModel implements Serializable {
    // 广告本地缓存地址
    private String localpath;
    // 广告图片 URL地址
    private String pictureurl;
    // 广告点击网址
    private String weburl;

    /**
     * The no-arg constructor leaves all three fields null, and these getters return null rather
     * than an empty string when a field is unset.
     */
    public AdvertisingModel() {

    }

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}
