/*
 * Holds the content of one notice as the server sends it. The title and comment are plain strings.
 * The pictures sit in a nested list whose entries each carry only a picture url. Nothing is parsed
 * or checked here.
 */
package com.nordenia.business.notice.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The content of one company notice: title, text and its pictures.
 */
public class NoticeContent implements Serializable {
    private String title;
    private String comment;
    /**
     * Starts out null, unlike a field that is given an empty list, so a reader must check for null
     * before walking the pictures.
     */
    private ArrayList<PicnamesarrayBean> picnamesarray;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<PicnamesarrayBean> getPicnamesarray() {
        return picnamesarray;
    }

    public void setPicnamesarray(ArrayList<PicnamesarrayBean> picnamesarray) {
        this.picnamesarray = picnamesarray;
    }

    /**
     * One picture of the notice.
     */
    public static class PicnamesarrayBean implements Serializable {
        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
