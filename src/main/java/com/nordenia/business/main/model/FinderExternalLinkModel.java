/*
 * Serializable bean for one external link entry: light and dark icon URLs, a target web URL, a
 * title and a description. Getters turn null into an empty string, and setters store values as
 * given.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

public class FinderExternalLinkModel implements Serializable {
    // pictureurl 亮色模版图标网址
    private String pictureurl;
    //darkpictureurl 暗色模版图标网址
    private String darkpictureurl;
    // weburl 跳转url
    private String weburl;
    // title 标签名称
    private String title;
    // comment 标签描述
    private String comment;

    /**
     * Falls back to "" like every getter here, so a missing icon URL reaches callers as empty text
     * rather than null.
     */
    public String getPictureurl() {
        return pictureurl == null ? "" : pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDarkpictureurl() {
        return darkpictureurl == null ? "" : darkpictureurl;
    }

    public void setDarkpictureurl(String darkpictureurl) {
        this.darkpictureurl = darkpictureurl;
    }

    public String getWeburl() {
        return weburl == null ? "" : weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Leaves all five fields null, which the getters then report as empty strings.
     */
    public FinderExternalLinkModel() {

    }

    /**
     * Five String parameters are assigned in order and nothing is validated, so nulls pass in and
     * are masked later by the getters.
     */
    public FinderExternalLinkModel(String pictureurl, String darkpictureurl, String weburl, String title, String comment) {
        this.pictureurl = pictureurl;
        this.darkpictureurl = darkpictureurl;
        this.weburl = weburl;
        this.title = title;
        this.comment = comment;
    }
}
