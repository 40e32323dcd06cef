/*
 * Serializable data holder for a list response: a count kept as text and a list of ShoppingModel
 * rows. Each row has six plain string fields with getters and setters, and nothing is parsed or
 * validated.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 库存商品列表返回
 */
public class InventoryShoppingModel implements Serializable {

    /**
     * A String, not a number; callers must parse it and handle null, which is its value until set.
     */
    private String recordcount;
    /**
     * Null until set; no empty list is created, so check for null before iterating.
     */
    private ArrayList<ShoppingModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<ShoppingModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<ShoppingModel> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so a row can be created and serialized on its own without an outer instance.
     */
    public static class ShoppingModel implements Serializable {

        private String typeid;
        private String fullname;
        private String usercode;
        private String standard;
        private String type;
        /**
         * Stored as given; no URL checking happens here.
         */
        private String imgurl;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

    }

}
