/*
 * Holds a page of goods history: a record count and a serializable list of goods lines. Each line
 * extends Model_WithPrice, so it carries that class's price and tax values and calculations, and
 * adds product, unit, barcode and flag data as Strings. No getter here returns null. Text fields
 * read as "", the three unit rates as "1", the record count as "0", and a missing list as a new
 * empty one.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.nordenia.wlbbusinesscommon.baseinfo.Model_WithPrice;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryGoodsItemModel implements Serializable {
    private String recordcount;
    private ArrayList<DetailBean> detail;

    public String getRecordcount() {
        // Defaults to "0", so an unfilled model reports zero records.
        return recordcount == null ? "0" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        // The empty list returned for a null field is a fresh one that is not kept, so additions
        // to it are lost unless a list is set first.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so lines can be created without an outer model; they inherit the
     * calculation support of Model_WithPrice.
     */
    public static class DetailBean extends Model_WithPrice implements Serializable {
        private String oriqty;//原单据单位数量
        private String unitrate;
        private String typeid;
        private String usercode;
        private String fullname;
        private String standard;
        private String ptypeid;
        private String type;
        private String pcomment;
        private String imgurl;
        /**
         * Stored as text, and its getter returns "" when unset, so code that parses it must handle
         * the empty string.
         */
        private String qty; //数量
        private String unit;//基本计量单位Id
        private String unitname;//基本计量单位名称
        private String unit1;//辅助单位一ID
        private String unit2;//辅助单位二ID
        private String unitrate1;//辅助单位一换算率
        private String unit3;//辅助单位三ID
        private String unitrate2;//辅助单位三换算率
        private String barcode;//条码
        /**
         * istaxprice, hasblockno, hasserialno and ischecked are plain Strings that this class
         * neither checks nor interprets, and each reads as "" when unset.
         */
        private String istaxprice;//是否含税标志
        private String hasblockno;//是否有批次
        private String hasserialno;//是否有序列号
        private String expiredate;//有效期制
        private String ischecked;//是否选中

        public String getOriqty() {
            return oriqty == null ? "" : oriqty;
        }

        public void setOriqty(String oriqty) {
            this.oriqty = oriqty;
        }

        public String getUnitrate() {
            // A missing rate reads as "1", the neutral factor, so a quantity of 12 scaled by an
            // unset rate stays 12; unitrate1 and unitrate2 do the same.
            return unitrate == null ? "1" : unitrate;
        }

        public void setUnitrate(String unitrate) {
            this.unitrate = unitrate;
        }

        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getTypeid() {
            return ptypeid == null ? "" : ptypeid;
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

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPcomment() {
            return pcomment == null ? "" : pcomment;
        }

        public void setPcomment(String pcomment) {
            this.pcomment = pcomment;
        }

        /**
         * Returns "" rather than null, so a caller loading the image must check for the empty
         * string itself.
         */
        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getQty() {
            return qty == null ? "" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        /**
         * The unit IDs unit, unit1, unit2 and unit3 all read as "" when unset, so an unset unit
         * and an empty one look the same.
         */
        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitname() {
            return unitname == null ? "" : unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUnit1() {
            return unit1 == null ? "" : unit1;
        }

        public void setUnit1(String unit1) {
            this.unit1 = unit1;
        }

        public String getUnit2() {
            return unit2 == null ? "" : unit2;
        }

        public void setUnit2(String unit2) {
            this.unit2 = unit2;
        }

        public String getUnitrate1() {
            return unitrate1 == null ? "1" : unitrate1;
        }

        public void setUnitrate1(String unitrate1) {
            this.unitrate1 = unitrate1;
        }

        public String getUnit3() {
            return unit3 == null ? "" : unit3;
        }

        public void setUnit3(String unit3) {
            this.unit3 = unit3;
        }

        public String getUnitrate2() {
            return unitrate2 == null ? "1" : unitrate2;
        }

        public void setUnitrate2(String unitrate2) {
            this.unitrate2 = unitrate2;
        }

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIstaxprice() {
            return istaxprice == null ? "" : istaxprice;
        }

        public void setIstaxprice(String istaxprice) {
            this.istaxprice = istaxprice;
        }

        public String getHasblockno() {
            return hasblockno == null ? "" : hasblockno;
        }

        public void setHasblockno(String hasblockno) {
            this.hasblockno = hasblockno;
        }

        public String getHasserialno() {
            return hasserialno == null ? "" : hasserialno;
        }

        public void setHasserialno(String hasserialno) {
            this.hasserialno = hasserialno;
        }

        public String getExpiredate() {
            return expiredate == null ? "" : expiredate;
        }

        public void setExpiredate(String expiredate) {
            this.expiredate = expiredate;
        }

        /**
         * ischecked is only stored here; changing a selection means calling setIschecked with
         * whatever text callers use.
         */
        public String getIschecked() {
            return ischecked == null ? "" : ischecked;
        }

        public void setIschecked(String ischecked) {
            this.ischecked = ischecked;
        }
    }

}
