/*
 * Holds the rows of a virtual stock report as a detail list of DetailBean rows. Each row has a
 * product name, a packed product-info string, and a set of quantity columns (goodsqty, virtualqty,
 * inorderqty and others). Every value is stored and returned as the raw string, for example
 * "18.0", and the row getters apply no null fallback.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:虚拟库存
 */
public class VirtualStocks_Item {

    /**
     * detail : [{"rownum":"1","fullname":"可口可乐箱装330ml","pinfo":"规格:盒;条形码:5124001160162;型号:空调vvv;颜色:http;尺寸:http","goodsqty":"18.0","virtualqty":"8.0","inorderqty":"0.0","outorderqty":"0.0","inqty":"0.0","outqty":"0.0","waitinordrqty":"0.0","waitoutordrqty":"0.0","scqty":"0.0","wwqty":"0.0"}]
     */

    private List<DetailBean> detail;

    /**
     * Never null. While detail is unset, each call builds a new empty ArrayList, so changes made
     * to the result are not stored.
     */
    public List<DetailBean> getDetail() {
        return detail==null?new ArrayList<DetailBean>():detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One product row. Field names follow the sample keys, including the spelling of waitinordrqty
     * and waitoutordrqty, so they line up with those keys.
     */
    public static class DetailBean implements Serializable {
        /**
         * rownum : 1
         * fullname : 可口可乐箱装330ml
         * pinfo : 规格:盒;条形码:5124001160162;型号:空调vvv;颜色:http;尺寸:http
         * goodsqty : 18.0
         * virtualqty : 8.0
         * inorderqty : 0.0
         * outorderqty : 0.0
         * inqty : 0.0
         * outqty : 0.0
         * waitinordrqty : 0.0
         * waitoutordrqty : 0.0
         * scqty : 0.0
         * wwqty : 0.0
         */

        private String rownum;
        private String fullname;
        /**
         * pinfo packs several attributes into one string as label:value pairs separated by
         * semicolons, as in the sample; nothing here splits it.
         */
        private String pinfo;
        /**
         * Quantities are decimal text such as "18.0", so Integer.parseInt throws
         * NumberFormatException on them, while Double.parseDouble reads them.
         */
        private String goodsqty;
        private String virtualqty;
        private String inorderqty;
        private String outorderqty;
        private String inqty;
        private String outqty;
        private String waitinordrqty;
        private String waitoutordrqty;
        private String scqty;
        private String wwqty;

        /**
         * Plain accessors follow; none of them substitutes a default for null.
         */
        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getPinfo() {
            return pinfo;
        }

        public void setPinfo(String pinfo) {
            this.pinfo = pinfo;
        }

        public String getGoodsqty() {
            return goodsqty;
        }

        public void setGoodsqty(String goodsqty) {
            this.goodsqty = goodsqty;
        }

        public String getVirtualqty() {
            return virtualqty;
        }

        public void setVirtualqty(String virtualqty) {
            this.virtualqty = virtualqty;
        }

        public String getInorderqty() {
            return inorderqty;
        }

        public void setInorderqty(String inorderqty) {
            this.inorderqty = inorderqty;
        }

        public String getOutorderqty() {
            return outorderqty;
        }

        public void setOutorderqty(String outorderqty) {
            this.outorderqty = outorderqty;
        }

        public String getInqty() {
            return inqty;
        }

        public void setInqty(String inqty) {
            this.inqty = inqty;
        }

        public String getOutqty() {
            return outqty;
        }

        public void setOutqty(String outqty) {
            this.outqty = outqty;
        }

        public String getWaitinordrqty() {
            return waitinordrqty;
        }

        public void setWaitinordrqty(String waitinordrqty) {
            this.waitinordrqty = waitinordrqty;
        }

        public String getWaitoutordrqty() {
            return waitoutordrqty;
        }

        public void setWaitoutordrqty(String waitoutordrqty) {
            this.waitoutordrqty = waitoutordrqty;
        }

        public String getScqty() {
            return scqty;
        }

        public void setScqty(String scqty) {
            this.scqty = scqty;
        }

        public String getWwqty() {
            return wwqty;
        }

        public void setWwqty(String wwqty) {
            this.wwqty = wwqty;
        }

        /**
         * Returns the row number as stored, which may be null.
         */
        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }
    }
}
