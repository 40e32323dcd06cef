/*
 * Serializable bean for one contact entry: light and dark avatar URLs, a description, a main
 * title, a phone number, a QQ number and a list of FinderFindGoodsDetailModel rows. String getters
 * turn null into "" and the list getter turns null into an empty list, so callers can read and
 * iterate without null checks.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FinderFindGoodsModel implements Serializable {
    // pictureurl：信息人头像地址
    private String pictureurl;
    // darkpictureurl：信息人头像暗色地址
    private String darkpictureurl;
    // comment：人说明
    private String comment;
    // title：主标题
    private String title;
    // tel：电话
    private String tel;
    // qq：QQ号
    private String qq;
    // detail：信息展开数组
    private ArrayList<FinderFindGoodsDetailModel> detail;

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

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the phone number as stored text, or "" when none was set.
     */
    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * When detail is null, a new empty ArrayList is built on every call and is not stored, so
     * adding to it changes nothing here; only setDetail or the constructor makes a list stick. A
     * non-null list is returned itself, so changes made through it show in this object.
     */
    public ArrayList<FinderFindGoodsDetailModel> getDetail() {
        return detail == null ? new ArrayList<FinderFindGoodsDetailModel>() : detail;
    }

    /**
     * Stores the reference as given; passing null makes getDetail fall back to a fresh empty list
     * again.
     */
    public void setDetail(ArrayList<FinderFindGoodsDetailModel> detail) {
        this.detail = detail;
    }

    public FinderFindGoodsModel() {

    }

    /**
     * The detail list is assigned by reference, so the caller and this object share the same list.
     */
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
