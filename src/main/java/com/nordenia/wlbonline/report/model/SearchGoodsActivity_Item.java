/*
 * Carries a product search result: a brand total plus a list of product rows. Every getter swaps
 * null for a default, so views can bind the fields directly. Text fields default to "", the batch
 * and serial flags to "false", and a missing list to an empty one.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity_Item implements Serializable {
    /**
     * Kept as a string and returned as "" when unset, not "0".
     */
    private String brandtotal;
    private List<DetailBean> detail;

    public String getBrandtotal() {
        return brandtotal == null ? "" : brandtotal;
    }

    public void setBrandtotal(String brandtotal) {
        this.brandtotal = brandtotal;
    }

    /**
     * When detail is null, each call builds a fresh empty list that is not stored. Items added to
     * it are lost, so use setDetail to attach rows.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One product row. Every field is a string, including ids and counts. No getter returns null.
     */
    public static class DetailBean implements Serializable {
        /**
         * barcode : 6530080003
         * fullname : 洗面奶
         * imgurl :
         * parid : 1
         * sonnum : 0
         * standard : ife
         * type : 19
         * usercode : 0003
         * hasblockno：返回当前行的商品是否启用批号管理
         hasserialno：返回当前行的商品是否启用序列号管理
         typeid :商品id
         */

        private String fullname;
        private String type;
        private String standard;
        private String imgurl;
        private String parid;
        private String sonnum;
        private String barcode;
        private String usercode;
        /**
         * Product id. Unlike the other models in this package, it is named typeid here, not
         * ptypeid.
         */
        private String typeid;
        private String hasblockno;
        private String hasserialno;

        public String getTypeid() {
            return typeid == null ? "" : typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getUsercode() {
            return usercode == null ? "" : usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getFullname() {
            return fullname == null ? "" : fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getParid() {
            return parid == null ? "" : parid;
        }

        public void setParid(String parid) {
            this.parid = parid;
        }

        public String getSonnum() {
            return sonnum == null ? "" : sonnum;
        }

        public void setSonnum(String sonnum) {
            this.sonnum = sonnum;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        /**
         * The flag is the string "false" when unset. Callers must compare strings, for example
         * with "true".equals(...), rather than test for null.
         */
        public String getHasblockno() {
            return hasblockno == null ? "false" : hasblockno;
        }

        public void setHasblockno(String hasblockno) {
            this.hasblockno = hasblockno;
        }

        /**
         * Defaults to "false" in the same way as the batch-number flag.
         */
        public String getHasserialno() {
            return hasserialno == null ? "false" : hasserialno;
        }

        public void setHasserialno(String hasserialno) {
            this.hasserialno = hasserialno;
        }
    }
}
