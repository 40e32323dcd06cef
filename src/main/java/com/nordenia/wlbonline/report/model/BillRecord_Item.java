/*
 * Models a page of bill records as DetailBean rows, each holding a bill's count, type, dates,
 * number, names, amounts and reasons as strings. getDetail never returns null, because it
 * substitutes a fresh empty list when none is set. Most row getters turn null into an empty
 * string. vchtype and vchcode default to "0" instead, and questreason, text1 and text2 are
 * returned raw.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillRecord_Item {

    /**
     * Stays null until setDetail is called; only the getter below hides that.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // While detail is null, each call builds a new empty ArrayList. Items added to that list
        // are not kept, and two calls return different objects.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested class, so a row can be created or serialized without an enclosing
     * BillRecord_Item.
     */
    public static class DetailBean implements Serializable{

        private String rownum;//单据的计数
        private String vchtype;
        private String deadlinedate;//截至日期
        private String number;//单据号
        private String efullname;//员工全称
        private String date;//单据创建日期
        private String bfullname;//b表
        private String inputno;//OA号
        private String vchcode;//单据编号
        private String summary;//摘要
        private String vchname;//单据名称
        private String totalmount;//总的金额
        private String kfullname;//仓库名称
        private String total;//金额(要收款多少，要付款多少)
        private String externalvchtype;//申请单详情的单据类型
        private String draft;//理由
        private String requisitioner;//费用申请人
        private String difatypename;//处理方式名称
        private String questreason;//问题理由
        private String kfullname1;
        private String kfullname2;
        private String text1;
        private String text2;

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        /**
         * The accessors are spelled TotalMount while the field is totalmount, so tools that go by
         * bean accessors see a property named totalMount.
         */
        public String getTotalMount() {
            return totalmount == null ? "" : totalmount;
        }

        public void setTotalMount(String totalmount) {
            this.totalmount = totalmount;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getBfullname() {
            return bfullname == null ? "" : bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVchtype() {
            // Missing vchtype reads as "0", not "". A caller that parses it with Integer.parseInt
            // gets 0 instead of the NumberFormatException an empty string would cause.
            return vchtype == null ? "0" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            // Same "0" fallback as vchtype when no bill code was set.
            return vchcode == null ? "0" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getVchname() {
            return vchname == null ? "" : vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getRownum() {
            return rownum == null ? "" : rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getExternalvchtype() {
            return externalvchtype == null ? "" : externalvchtype;
        }

        public void setExternalvchtype(String externalvchtype) {
            this.externalvchtype = externalvchtype;
        }

        public String getInputno() {
            return inputno == null ? "" : inputno;
        }

        public void setInputno(String inputno) {
            this.inputno = inputno;
        }

        public String getDraft() {
            return draft == null ? "" : draft;
        }

        public void setDraft(String draft) {
            this.draft = draft;
        }

        public String getRequisitioner() {
            return requisitioner == null ? "" : requisitioner;
        }

        public void setRequisitioner(String requisitioner) {
            this.requisitioner = requisitioner;
        }

        public String getDifatypename() {
            return difatypename == null ? "" : difatypename;
        }

        public void setDifatypename(String difatypename) {
            this.difatypename = difatypename;
        }

        public String getQuestreason() {
            // No fallback here: questreason can return null, unlike the neighbouring getters.
            return questreason;
        }

        public void setQuestreason(String questreason) {
            this.questreason = questreason;
        }

        public String getDeadlinedate() {
            return deadlinedate == null ? "" :deadlinedate;
        }

        public void setDeadlinedate(String deadlinedate) {
            this.deadlinedate = deadlinedate;
        }

        public String getKfullname1() {
            return kfullname1 == null ? "" : kfullname1;
        }

        public void setKfullname1(String kfullname1) {
            this.kfullname1 = kfullname1;
        }

        public String getKfullname2() {
            return kfullname2 == null ? "" : kfullname2;
        }

        public void setKfullname2(String kfullname2) {
            this.kfullname2 = kfullname2;
        }

        public String getText1() {
            // text1 and text2 are returned raw and may be null.
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }
    }
}
