/*
 * Wraps a list of image entries, each holding a single imgurl string. The outer getter returns the
 * list it stores, so adding to or removing from it changes this object.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品图片列表
 */
public class ImageViewModel implements Serializable {

    private ArrayList<ImageModel> json;

    public ArrayList<ImageModel> getJson() {
        return json;
    }

    public void setJson(ArrayList<ImageModel> json) {
        this.json = json;
    }

    /**
     * A nested static class, so it can be created without an outer ImageViewModel instance.
     */
    public static class ImageModel implements Serializable {

        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

    }

}
