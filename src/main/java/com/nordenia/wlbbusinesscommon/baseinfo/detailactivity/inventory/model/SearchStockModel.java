/*
 * Serializable holder for a search response: a count string and a list of DetailBean rows with
 * nine string fields exposed through getters and setters. No value is converted, so flags and
 * identifiers reach callers exactly as set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 库存查询返回
 */
public class SearchStockModel implements Serializable {

    /**
     * Text count, null until set; parse it before using it as a number.
     */
    private String recordcount;
    /**
     * Null until set rather than empty, so check for null before iterating.
     */
    private ArrayList<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so rows can be built, held in lists and serialized without a
     * SearchStockModel instance.
     */
    public static class DetailBean implements Serializable {

        private String ptypeid;
        private String pfullname;
        private String pusercode;
        /**
         * A plain string; no format check or normalisation happens here.
         */
        private String barcode;
        private String standard;
        private String type;
        private String imgurl;
        /**
         * Both flags below are strings, not booleans, so callers compare the text themselves; each
         * is null until set.
         */
        private String hasblockno;
        private String hasserialno;

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPusercode() {
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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

        public String getHasblockno() {
            return hasblockno;
        }

        public void setHasblockno(String hasblockno) {
            this.hasblockno = hasblockno;
        }

        public String getHasserialno() {
            return hasserialno;
        }

        public void setHasserialno(String hasserialno) {
            this.hasserialno = hasserialno;
        }

    }

}
