/*
 * Holds a record count and a list of detail rows, all Serializable so the model can travel through
 * Java serialization. Detail getters replace null with a default: "0" for vchcode, rownum and
 * total, and "" for every other field. recordcount and detail are returned as stored and may be
 * null.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseBillFeeRequestListModel implements Serializable{

    /**
     * Kept as text and returned as stored, so it is null until set. Nothing checks that it agrees
     * with the size of detail.
     */
    private String recordcount;
    /**
     * Declared as ArrayList, a Serializable type, rather than the List interface; null until
     * setDetail is called.
     */
    private ArrayList<DetailMoel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailMoel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailMoel> detail) {
        this.detail = detail;
    }

    /**
     * An inner class, not a static one, so each row keeps a hidden reference to its enclosing
     * ChooseBillFeeRequestListModel. A row can only be created from an outer instance, and
     * serializing a row also serializes that outer model with its whole list.
     */
    public class DetailMoel implements Serializable{
        private String vchcode;
        private String rownum;
        private String date;
        private String billnumber;
        private String summary;
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;
        private String total;
        private String mtypeid;
        private String mfullname;
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;

        /**
         * Falls back to "0" rather than "", so an unset row number still parses as the integer 0.
         */
        public String getRownum() {
            return rownum==null?"0":rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getVchcode() {
            return vchcode==null?"0":vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        /**
         * Text fields fall back to "" instead of "0". Setters store null unchanged, and the
         * substitution happens on each read.
         */
        public String getDate() {
            return date==null?"":date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBillnumber() {
            return billnumber==null?"":billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getSummary() {
            return summary==null?"":summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getEtypeid() {
            return etypeid==null?"":etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname==null?"":efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDtypeid() {
            return dtypeid==null?"":dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname==null?"":dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        /**
         * Also falls back to "0", but only null is replaced: a total set to "" is returned as "",
         * which will not parse as a number.
         */
        public String getTotal() {
            return total==null?"0":total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMtypeid() {
            return mtypeid==null?"":mtypeid;
        }

        public void setMtypeid(String mtypeid) {
            this.mtypeid = mtypeid;
        }

        public String getMfullname() {
            return mfullname==null?"":mfullname;
        }

        public void setMfullname(String mfullname) {
            this.mfullname = mfullname;
        }

        public String getUserdefined01() {
            return userdefined01==null?"":userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            return userdefined02==null?"":userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined03() {
            return userdefined03==null?"":userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            return userdefined04==null?"":userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        public String getUserdefined05() {
            return userdefined05==null?"":userdefined05;
        }

        public void setUserdefined05(String userdefined05) {
            this.userdefined05 = userdefined05;
        }
    }
}
