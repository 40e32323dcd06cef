/*
 * Serializable description of an external link entry with light and dark picture URLs, a web URL,
 * a title and a comment. Each getter returns an empty string in place of null, and both
 * constructors store values unchanged.
 */
package com.nordenia.wlbonline.main.model;

import java.io.Serializable;

public class FinderExternalLinkModel implements Serializable {

    private String  pictureurl;
    private String  darkpictureurl;
    private String  weburl;
    private String  title;
    private String  comment;


    public String getPictureurl() {
        return pictureurl ==null?"":pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDarkpictureurl() {
        return darkpictureurl ==null?"":darkpictureurl;
    }

    public void setDarkpictureurl(String darkpictureurl) {
        this.darkpictureurl = darkpictureurl;
    }

    public String getWeburl() {
        return weburl ==null?"":weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getTitle() {
        return title ==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment ==null?"":comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Leaves all five fields null; the getters still return empty strings.
     */
    public FinderExternalLinkModel(){

    }
    /**
     * Takes the fields in declaration order and stores them untouched, so nulls remain until they
     * are read.
     */
    public FinderExternalLinkModel(String pictureurl, String darkpictureurl, String weburl, String title, String comment) {
        this.pictureurl = pictureurl;
        this.darkpictureurl = darkpictureurl;
        this.weburl = weburl;
        this.title = title;
        this.comment = comment;
    }
}
