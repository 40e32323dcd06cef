/*
 * Holds a serializable list of bill rows, each a DetailBean made only of string fields, and is
 * built so that readers never get null. getDetail returns an empty list when none was set. Each
 * DetailBean getter replaces a null field: rownum, vchtype, vchcode and billtotal fall back to
 * "0", and every other field falls back to an empty string. Setters store whatever they are given,
 * including null.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuditCenterDataModel implements Serializable {

    private List<DetailBean> detail;

    /**
     * A null detail gives a new empty list on each call, and that list is not stored, so items
     * added to it are lost; use setDetail to keep a list.
     */
    public List<DetailBean> getDetail() {
        if(null == detail){
            return new ArrayList<AuditCenterDataModel.DetailBean>();
        }
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * All eighteen fields are strings, even the row number, codes and total, and no constructor
     * sets them, so each stays null until its setter runs.
     */
    public static class DetailBean implements Serializable {
        /**
         * rownum : 序号
         * bcfullname : 客户名称
         * vchtype:单据类型,
         * vchcode:单据vchcode,
         * number:单据编号,
         * vchtypename:单据类型名称,
         * date:日期,
         * billtotal:价税合计,
         * inputno:单号字符，不是数字编号,
         * efullname:经办人,
         * reqefullname:申请人,
         * kfullname:部门,
         * kfullname2:往来部门,
         * ofullname:项目,
         * afullname:职员,
         * summary:备注,
         * wfullname:仓口,
         * dbname:来源数据库
         */

        private String rownum;
        private String bcfullname;
        private String vchtype;
        private String vchcode;
        private String number;
        private String vchtypename;
        private String date;
        private String billtotal;
        private String inputno;
        private String efullname;
        private String reqefullname;
        private String kfullname;
        private String kfullname2;
        private String ofullname;
        private String afullname;
        private String summary;
        private String wfullname;
        private String dbname;

        /**
         * Returns "0" rather than an empty string, so a missing row number still reads as a
         * number.
         */
        public String getRownum() {
            return rownum == null ? "0" : rownum;
        }

        /**
         * A null is stored as it is; the getter then shows "0" instead.
         */
        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getBcfullname() {
            return bcfullname == null ? "" : bcfullname;
        }

        public void setBcfullname(String bcfullname) {
            this.bcfullname = bcfullname;
        }

        /**
         * vchtype and vchcode both default to "0", so an unset pair reads as zeros, not blanks.
         */
        public String getVchtype() {
            return vchtype == null ? "0" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode == null ? "0" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getVchtypename() {
            return vchtypename == null ? "" : vchtypename;
        }

        public void setVchtypename(String vchtypename) {
            this.vchtypename = vchtypename;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * The total also falls back to "0"; a row received without billtotal reads as "0", never
         * as null or "".
         */
        public String getBilltotal() {
            return billtotal == null ? "0" : billtotal;
        }

        public void setBilltotal(String billtotal) {
            this.billtotal = billtotal;
        }

        public String getInputno() {
            return inputno == null ? "" : inputno;
        }

        public void setInputno(String inputno) {
            this.inputno = inputno;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getReqefullname() {
            return reqefullname == null ? "" : reqefullname;
        }

        public void setReqefullname(String reqefullname) {
            this.reqefullname = reqefullname;
        }

        /**
         * kfullname and kfullname2 are separate fields, and each falls back to an empty string on
         * its own.
         */
        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getKfullname2() {
            return kfullname2 == null ? "" : kfullname2;
        }

        public void setKfullname2(String kfullname2) {
            this.kfullname2 = kfullname2;
        }

        public String getOfullname() {
            return ofullname == null ? "" : ofullname;
        }

        public void setOfullname(String ofullname) {
            this.ofullname = ofullname;
        }

        public String getAfullname() {
            return afullname == null ? "" : afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getWfullname() {
            return wfullname == null ? "" : wfullname;
        }

        public void setWfullname(String wfullname) {
            this.wfullname = wfullname;
        }

        /**
         * The last field; like the other name fields, it falls back to an empty string.
         */
        public String getDbname() {
            return dbname == null ? "" : dbname;
        }

        public void setDbname(String dbname) {
            this.dbname = dbname;
        }
    }
}
