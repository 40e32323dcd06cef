/*
 * Models the newer second review detail list, where each DetailBean is one line keyed by order
 * number and row number. A line carries display fields, review warehouse text, expiry values, the
 * operated quantity, a confirm flag and a serial-number flag. Getters return defaults for missing
 * values. Several use StringUtils.isNullOrEmpty, so an empty string from the server is treated
 * like null. Stored values are never changed, and the only case change is the lowercasing in
 * getBmanserialnum.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二次复核 具体明细页面
 */
public class ReCheckDetailNewModel implements Serializable {
    private List<DetailBean> detail;

    /**
     * A null detail gives a new empty ArrayList on each call. Additions to that list are dropped
     * unless it is stored with setDetail.
     */
    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Every value is a string. The numeric fields dlyorder, rowno and qty default to "0",
     * hasconfirm and bmanserialnum default to "false", and the other display fields default to "".
     */
    public static class DetailBean implements Serializable {
        /**
         * 排序号order
         */
        private String dlyorder;
        private String rowno;
        //--------------以下是UI显示的时候用到的-可能会返回也可能不会返回----------------------

        /**
         * 商品名称
         */
        private String pfullname;
        /**
         * 商品编号
         */
        private String pusercode;
        /**
         * 基本规格
         */
        private String standard;
        /**
         * 0/普通 = 0;1/序列号 = 1;2/成套件 = 2;4/保质期 = 4;5/序列号+保质期 = 5
         */
        private String type;
        /**
         * 条码
         */
        private String barcode;
        /**
         * 拣货仓库 (拣货仓库+保质期)
         */
        private String kfullname;
        /**
         * 营销规格 gpfullnames
         */
        private String gpfullnames;    //营销规格信息，这个只有序列号商品需要返回
        /**
         * 拣货数量  qty /assqty
         */
        private String qty;
        /**
         * 生产批号
         */
        private String blockno;
        /**
         * 生产日期
         */
        private String prodate;
        /**
         * 营销单位 unitname1
         */
        private String unitname1;
        /**
         * 营销单位比值     // 与主单位的比值  箱转换
         */
        private String unitrelation;
        /**
         * 复核仓库名称  userdefined01/userdefined01 (复核仓库+满足效期)
         */
        private String userdefined01;

        /**
         * A second user-defined value, returned as "" when null.
         */
        private String userdefined02;

        /**
         * custom3 and custom4 have plain getters that only map null to "". A custom4 value such as
         * "false_false" comes back as sent, with no splitting or lowercasing done here.
         */
        private String custom3;     //效期
        private String custom4;     //是否满足近效期  如果近效期T/F 显示    false_false
        /**
         * Kept as text and returned as "" when null. A check for a value above zero must parse it
         * and handle the empty case first.
         */
        private String untilexpiration; //距离效期  大于0显示

        private String assqty;      //操作后的数量
        private String hasconfirm;  //是否操作   true/已操作 false/未操作 -针对复核进行判断 (是否符合规则)

        private String bmanserialnum;    //是否启用序列号管理


        /**
         * Order and row number both treat empty text as missing and read as "0". Two lines that
         * lack either value will therefore report the same "0" key.
         */
        public String getDlyorder() {
            return StringUtils.isNullOrEmpty(dlyorder) ? "0" : dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        public String getRowno() {
            return StringUtils.isNullOrEmpty(rowno) ? "0" : rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getPfullname() {
            return pfullname == null ? "" : pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPusercode() {
            return pusercode == null ? "" : pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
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

        public String getBarcode() {
            return barcode == null ? "" : barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getGpfullnames() {
            return gpfullnames == null ? "" : gpfullnames;
        }

        public void setGpfullnames(String gpfullnames) {
            this.gpfullnames = gpfullnames;
        }

        /**
         * An empty or null quantity reads as "0". By contrast, assqty reads as "" only when null
         * and keeps empty text as it is.
         */
        public String getQty() {
            return StringUtils.isNullOrEmpty(qty) ? "0" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate == null ? "" : prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        /**
         * The unit ratio has no numeric default and reads as "" when null. Any division by it
         * needs a guard for both empty text and zero.
         */
        public String getUnitrelation() {
            return unitrelation == null ? "" : unitrelation;
        }

        public void setUnitrelation(String unitrelation) {
            this.unitrelation = unitrelation;
        }

        public String getUserdefined01() {
            return userdefined01 == null ? "" : userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            return userdefined02 == null ? "" : userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getCustom3() {
            return custom3 == null ? "" : custom3;
        }

        public void setCustom3(String custom3) {
            this.custom3 = custom3;
        }

        public String getCustom4() {
            return custom4 == null ? "" : custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getAssqty() {
            return assqty == null ? "" : assqty;
        }

        public void setAssqty(String assqty) {
            this.assqty = assqty;
        }

        /**
         * Null or empty reads as "false". A present value keeps its case, so "True" comes back as
         * "True".
         */
        public String getHasconfirm() {
            return StringUtils.isNullOrEmpty(hasconfirm) ? "false" : hasconfirm;
        }

        public void setHasconfirm(String hasconfirm) {
            this.hasconfirm = hasconfirm;
        }

        /**
         * Lowercases a present value, so "TRUE" reads as "true", and both empty and null read as
         * "false".
         */
        public String getBmanserialnum() {
            return StringUtils.isNullOrEmpty(bmanserialnum) ? "false" : bmanserialnum.toLowerCase();
        }

        public void setBmanserialnum(String bmanserialnum) {
            this.bmanserialnum = bmanserialnum;
        }

        public String getUnitname1() {
            return unitname1 == null ? "" : unitname1;
        }

        public void setUnitname1(String unitname1) {
            this.unitname1 = unitname1;
        }

        public String getUntilexpiration() {
            return untilexpiration == null ? "" : untilexpiration;
        }

        public void setUntilexpiration(String untilexpiration) {
            this.untilexpiration = untilexpiration;
        }
    }
}
