/*
 * Serializable goods entry combining picture URLs, a comment, a title, a phone number, a qq field
 * and a list of FinderFindGoodsDetailModel rows. The string getters return an empty string for
 * null, and the detail getter returns an empty list for null.
 */
package com.nordenia.wlbonline.main.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FinderFindGoodsModel implements Serializable {

    private String pictureurl;
    private String darkpictureurl;
    private String comment;
    private String title;
    private String tel;
    private String qq;
    private ArrayList<FinderFindGoodsDetailModel> detail;

    public String getPictureurl() {
        return pictureurl==null?"":pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDarkpictureurl() {
        return darkpictureurl==null?"":darkpictureurl;
    }

    public void setDarkpictureurl(String darkpictureurl) {
        this.darkpictureurl = darkpictureurl;
    }

    public String getComment() {
        return comment==null?"":comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTel() {
        return tel==null?"":tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getQq() {
        return qq==null?"":qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * A null list yields a fresh ArrayList on every call, and that list is not stored back. Adding
     * to it therefore changes nothing here until setDetail is called. A non-null list is returned
     * as the same instance.
     */
    public ArrayList<FinderFindGoodsDetailModel> getDetail() {
        return detail==null?new ArrayList<FinderFindGoodsDetailModel>():detail;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getDetail.
     */
    public void setDetail(ArrayList<FinderFindGoodsDetailModel> detail) {
        this.detail = detail;
    }

    public FinderFindGoodsModel(){

    }

    public FinderFindGoodsModel(String pictureurl, String darkpictureurl, String comment, String title, String tel, String qq, ArrayList<FinderFindGoodsDetailModel> detail) {
        this.pictureurl = pictureurl;
        this.darkpictureurl = darkpictureurl;
        this.comment = comment;
        this.title = title;
        this.tel = tel;
        this.qq = qq;
        this.detail = detail;
    }
}
