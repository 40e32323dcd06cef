/*
 * Carries a page of bill list results: a record count and a list of DetailModel rows, each row a
 * flat set of string columns for one bill. One row class serves many bill kinds, so a row usually
 * fills only the columns its kind uses and leaves the rest null. Except for kfullname2, the
 * getters return fields unchanged, so callers must handle null themselves.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单据列表
 */
public class BillListModel implements Serializable{
    /**
     * Record count is kept as text exactly as received; nothing here parses it or checks it
     * against the size of detail, and it is null until set.
     */
    private String recordcount;
    private ArrayList<DetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list itself, or null if setDetail was never called; adding to or removing
     * from the result changes this model.
     */
    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class, so every row keeps a hidden reference to the BillListModel it was
     * created from and must be built as outer.new DetailModel(); Java serialization of a row also
     * writes that enclosing object, which works only because BillListModel is Serializable too.
     */
    public class DetailModel implements Serializable{
        private String date;
        private String vchname; //单据名称 "入库单"
        private String cfullname;   //客户名称
        private String efullname;   //摘要(业务员)
        private String vchcode; //单据号
        private String total;   //金额
        private String billnumber;  //单据号(真正单号)
        private String vchtype; //单据类型
        private String billstatus;  //单据状态

        private String afullname;   //添加人
        private String bfullname;   //修改人
        private String bcfullname;  //仓库名称

        private String reqefullname; //采购部门(采购单)

        //采购订单
        private String kfullname;//供货仓库
        //其他出库单
        private String deadlinedate;//截止日期

        // 销售开单  备注
        private String comment;

        // 送货单   工单
        private String maker;
        // 送货单
        private String pfullname;
        // 送货单   工序
        private String wsfullname;
        // 工单
        private String qty;
        // 工单
        private String wgfullname;
        // 工单  工序
        private String gxfullname;
        // 工单  转出工序
        private String turnoutgxfullname;

        // 费用单  订单号
        private String ofullname;

        /**
         * 判断是否为空
         * 为空设置为""
         * 出库单位
         */
        public String getKfullname2() {
            // Only getter in this row class that turns null into ""; every other getter hands back
            // null for a column that was never filled.
            return kfullname2 == null ? "" : kfullname2;
        }

        public void setKfullname2(String kfullname2) {
            this.kfullname2 = kfullname2;
        }

        // 出库单位
        private String kfullname2;

        public String getOfullname() {
            return ofullname;
        }

        public void setOfullname(String ofullname) {
            this.ofullname = ofullname;
        }

        public String getTurnoutgxfullname() {
            return turnoutgxfullname;
        }

        public void setTurnoutgxfullname(String turnoutgxfullname) {
            this.turnoutgxfullname = turnoutgxfullname;
        }

        public String getGxfullname() {
            return gxfullname;
        }

        public void setGxfullname(String gxfullname) {
            this.gxfullname = gxfullname;
        }

        public String getWgfullname() {
            return wgfullname;
        }

        public void setWgfullname(String wgfullname) {
            this.wgfullname = wgfullname;
        }

        /**
         * Quantity is kept as text like the other columns; no numeric parsing or validation
         * happens here.
         */
        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getWsfullname() {
            return wsfullname;
        }

        public void setWsfullname(String wsfullname) {
            this.wsfullname = wsfullname;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getMaker() {
            return maker;
        }

        public void setMaker(String maker) {
            this.maker = maker;
        }

        public String getDeadlinedate() {
            return deadlinedate;
        }

        public void setDeadlinedate(String deadlinedate) {
            this.deadlinedate = deadlinedate;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getBcfullname() {
            return bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getReqefullname() {
            return reqefullname;
        }

        public void setReqefullname(String reqefullname) {
            this.reqefullname = reqefullname;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

        /**
         * Date is plain text in whatever format it was given; nothing here parses or reorders it.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        /**
         * Bill type code as text; the row keeps it alongside vchname without checking that the two
         * agree.
         */
        public String getVchtype() {
            return vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        /**
         * Amount stays a String, so sums or comparisons need the caller to parse it, and a null
         * total must be handled first.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        /**
         * Status is text too; the row does not restrict it to any set of values.
         */
        public String getBillstatus() {
            return billstatus;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }
    }
}
