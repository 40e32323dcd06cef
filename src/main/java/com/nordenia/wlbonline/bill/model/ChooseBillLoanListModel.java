/*
 * Carries a list of loan rows to choose from: an outer record count and a list of DetailMoel
 * entries. Each entry has a vchcode, date, bill number, loan reason, unused total, three
 * typeid/fullname pairs and five userdefined slots. The outer accessors pass values through, so
 * both can be null. Each row getter turns null into "0" for vchcode and unusedtotal and into ""
 * for every other field. Setters keep whatever they receive, and the default is applied only on
 * read.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseBillLoanListModel implements Serializable {
    /**
     * Stored as text, separately from detail; nothing here keeps the two in step.
     */
    private String recordcount;
    private ArrayList<DetailMoel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this model. Returns null
     * when setDetail was never called.
     */
    public ArrayList<DetailMoel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailMoel> detail) {
        this.detail = detail;
    }

    /**
     * A non-static inner class, so rows are created through an enclosing instance, e.g. list.new
     * DetailMoel(), and keep a reference to it. Java serialization writes that enclosing instance
     * along with the row.
     */
    public class DetailMoel implements Serializable {
        private String vchcode;
        private String date;
        private String billnumber;
        private String loanreason;
        private String unusedtotal;
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;
        private String mtypeid;
        private String mfullname;
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;

        /**
         * An unset vchcode reads as "0", so callers get "0" rather than null or "".
         */
        public String getVchcode() {
            return vchcode == null ? "0" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBillnumber() {
            return billnumber == null ? "" : billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getLoanreason() {
            return loanreason == null ? "" : loanreason;
        }

        public void setLoanreason(String loanreason) {
            this.loanreason = loanreason;
        }

        /**
         * Reads as "0" when unset so the value can be parsed as a number without a null check. For
         * example, new BigDecimal(getUnusedtotal()) on a fresh row gives zero.
         */
        public String getUnusedtotal() {
            return unusedtotal == null ? "0" : unusedtotal;
        }

        public void setUnusedtotal(String unusedtotal) {
            this.unusedtotal = unusedtotal;
        }

        /**
         * The e, d and m typeid and fullname values read as "" when unset, as do the date, bill
         * number and loan reason.
         */
        public String getEtypeid() {
            return etypeid == null ? "" : etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDtypeid() {
            return dtypeid == null ? "" : dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname == null ? "" : dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getMtypeid() {
            return mtypeid == null ? "" : mtypeid;
        }

        public void setMtypeid(String mtypeid) {
            this.mtypeid = mtypeid;
        }

        public String getMfullname() {
            return mfullname == null ? "" : mfullname;
        }

        public void setMfullname(String mfullname) {
            this.mfullname = mfullname;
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

        public String getUserdefined03() {
            return userdefined03 == null ? "" : userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            return userdefined04 == null ? "" : userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        public String getUserdefined05() {
            return userdefined05 == null ? "" : userdefined05;
        }

        public void setUserdefined05(String userdefined05) {
            this.userdefined05 = userdefined05;
        }
    }
}
