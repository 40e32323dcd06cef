/*
 * Serializable holder for an advertisement: an image URL, a web URL and a local file path, each a
 * plain string with a getter and setter and no null defaulting.
 */
package com.nordenia.wlbonline.main.model;

import java.io.Serializable;

public class AdvertisingModel implements Serializable {
    private String pictureurl;
    private String weburl;
    private String localpath;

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
