/*
 * Holds a batch selection of fee requests and loans to settle together: an outer record count and
 * a list of DetailMoel rows. Each row pairs fields prefixed feerequest with fields prefixed loan,
 * plus five row-level userdefined slots. The outer accessors pass values through unchanged, so
 * recordcount and detail can read as null. Every DetailMoel getter turns a null field into a
 * default: "0" for rownum, the two vchtype and two vchcode fields, feerequesttotal and
 * loanbalance, and "" for all the rest. Setters store whatever they receive, including null, and
 * the default is applied only when the value is read.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 批量选择要结算的费用单和借款单
 */
public class ChooseBillLoanAndFeeRequestModel implements Serializable {
    /**
     * Stored as text, separately from detail; nothing here keeps it equal to the number of rows in
     * the list.
     */
    private String recordcount;
    /**
     * Declared as ArrayList rather than List, so setDetail accepts only ArrayList instances; it
     * stays null until setDetail is called.
     */
    private ArrayList<DetailMoel> detail;

    /**
     * Returns the raw field, so an unset count reads as null rather than the "0" default the rows
     * use.
     */
    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Hands back the stored list itself, so rows added or removed through the result change this
     * request. Returns null if setDetail was never called.
     */
    public ArrayList<DetailMoel> getDetail() {
        return detail;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to that list show up in
     * this request.
     */
    public void setDetail(ArrayList<DetailMoel> detail) {
        this.detail = detail;
    }

    /**
     * As a non-static inner class, each row is tied to an enclosing
     * ChooseBillLoanAndFeeRequestModel and is created through one, e.g. outer.new DetailMoel().
     * Java serialization of a row therefore also writes its enclosing request.
     */
    public class DetailMoel implements Serializable {
        private String rownum;
        private String feerequestvchtype;
        private String feerequestvchcode;
        private String feerequestetypeid;
        private String feerequestefullname;
        private String feerequestnumber;
        private String feerequestdate;
        private String feerequesttotal;
        private String feerequestsummary;
        private String feerequestdtypeid;
        private String feerequestdfullname;
        private String feerequestmtypeid;
        private String feerequestmfullname;
        private String feerequestuserdefined01;
        private String feerequestuserdefined02;
        private String feerequestuserdefined03;
        private String feerequestuserdefined04;
        private String feerequestuserdefined05;
        private String loanvchtype;
        private String loanvchcode;
        private String loanetypeid;
        private String loanefullname;
        private String loandtypeid;
        private String loandfullname;
        private String loannumber;
        private String loandate;
        private String loantotal;
        private String loanbalance;
        private String loansummary;
        private String loanmtypeid;
        private String loanmfullname;
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;

        /**
         * A null rownum reads as "0", so an unset row number cannot be told apart from an explicit
         * "0".
         */
        public String getRownum() {
            return rownum == null ? "0" : rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        /**
         * The feerequest vchtype and vchcode fall back to "0", not "", when unset, so code that
         * checks for "" to detect a missing value never matches.
         */
        public String getFeerequestvchtype() {
            return feerequestvchtype == null ? "0" : feerequestvchtype;
        }

        public void setFeerequestvchtype(String feerequestvchtype) {
            this.feerequestvchtype = feerequestvchtype;
        }

        public String getFeerequestvchcode() {
            return feerequestvchcode == null ? "0" : feerequestvchcode;
        }

        public void setFeerequestvchcode(String feerequestvchcode) {
            this.feerequestvchcode = feerequestvchcode;
        }

        /**
         * From here through the five feerequestuserdefined getters, an unset value reads as "".
         * The one exception is getFeerequesttotal, which reads as "0".
         */
        public String getFeerequestetypeid() {
            return feerequestetypeid == null ? "" : feerequestetypeid;
        }

        public void setFeerequestetypeid(String feerequestetypeid) {
            this.feerequestetypeid = feerequestetypeid;
        }

        public String getFeerequestefullname() {
            return feerequestefullname == null ? "" : feerequestefullname;
        }

        public void setFeerequestefullname(String feerequestefullname) {
            this.feerequestefullname = feerequestefullname;
        }

        public String getFeerequestnumber() {
            return feerequestnumber == null ? "" : feerequestnumber;
        }

        public void setFeerequestnumber(String feerequestnumber) {
            this.feerequestnumber = feerequestnumber;
        }

        public String getFeerequestdate() {
            return feerequestdate == null ? "" : feerequestdate;
        }

        public void setFeerequestdate(String feerequestdate) {
            this.feerequestdate = feerequestdate;
        }

        /**
         * Defaults to "0" so an unset total can still be parsed as a number. For example, new
         * BigDecimal(getFeerequesttotal()) gives zero on a fresh row instead of throwing on null.
         */
        public String getFeerequesttotal() {
            return feerequesttotal == null ? "0" : feerequesttotal;
        }

        public void setFeerequesttotal(String feerequesttotal) {
            this.feerequesttotal = feerequesttotal;
        }

        public String getFeerequestsummary() {
            return feerequestsummary == null ? "" : feerequestsummary;
        }

        public void setFeerequestsummary(String feerequestsummary) {
            this.feerequestsummary = feerequestsummary;
        }

        public String getFeerequestdtypeid() {
            return feerequestdtypeid == null ? "" : feerequestdtypeid;
        }

        public void setFeerequestdtypeid(String feerequestdtypeid) {
            this.feerequestdtypeid = feerequestdtypeid;
        }

        public String getFeerequestdfullname() {
            return feerequestdfullname == null ? "" : feerequestdfullname;
        }

        public void setFeerequestdfulname(String feerequestdfullname) {
            this.feerequestdfullname = feerequestdfullname;
        }

        public String getFeerequestmtypeid() {
            return feerequestmtypeid == null ? "" : feerequestmtypeid;
        }

        public void setFeerequestmtypeid(String feerequestmtypeid) {
            this.feerequestmtypeid = feerequestmtypeid;
        }

        public String getFeerequestmfullname() {
            return feerequestmfullname == null ? "" : feerequestmfullname;
        }

        public void setFeerequestmfullname(String feerequestmfullname) {
            this.feerequestmfullname = feerequestmfullname;
        }

        public String getFeerequestuserdefined01() {
            return feerequestuserdefined01 == null ? "" : feerequestuserdefined01;
        }

        public void setFeerequestuserdefined01(String feerequestuserdefined01) {
            this.feerequestuserdefined01 = feerequestuserdefined01;
        }

        public String getFeerequestuserdefined02() {
            return feerequestuserdefined02 == null ? "" : feerequestuserdefined02;
        }

        public void setFeerequestuserdefined02(String feerequestuserdefined02) {
            this.feerequestuserdefined02 = feerequestuserdefined02;
        }

        public String getFeerequestuserdefined03() {
            return feerequestuserdefined03 == null ? "" : feerequestuserdefined03;
        }

        public void setFeerequestuserdefined03(String feerequestuserdefined03) {
            this.feerequestuserdefined03 = feerequestuserdefined03;
        }

        public String getFeerequestuserdefined04() {
            return feerequestuserdefined04 == null ? "" : feerequestuserdefined04;
        }

        public void setFeerequestuserdefined04(String feerequestuserdefined04) {
            this.feerequestuserdefined04 = feerequestuserdefined04;
        }

        public String getFeerequestuserdefined05() {
            return feerequestuserdefined05 == null ? "" : feerequestuserdefined05;
        }

        public void setFeerequestuserdefined05(String feerequestuserdefined05) {
            this.feerequestuserdefined05 = feerequestuserdefined05;
        }

        /**
         * Like the feerequest pair, the loan vchtype and vchcode read as "0" when unset.
         */
        public String getLoanvchtype() {
            return loanvchtype == null ? "0" : loanvchtype;
        }

        public void setLoanvchtype(String loanvchtype) {
            this.loanvchtype = loanvchtype;
        }

        public String getLoanvchcode() {
            return loanvchcode == null ? "0" : loanvchcode;
        }

        public void setLoanvchcode(String loanvchcode) {
            this.loanvchcode = loanvchcode;
        }

        /**
         * The loan e, d and m typeid and fullname values all read as "" when unset.
         */
        public String getLoanetypeid() {
            return loanetypeid == null ? "" : loanetypeid;
        }

        public void setLoanetypeid(String loanetypeid) {
            this.loanetypeid = loanetypeid;
        }

        public String getLoanefullname() {
            return loanefullname == null ? "" : loanefullname;
        }

        public void setLoanefullname(String loanefullname) {
            this.loanefullname = loanefullname;
        }

        public String getLoandtypeid() {
            return loandtypeid == null ? "" : loandtypeid;
        }

        public void setLoandtypeid(String loandtypeid) {
            this.loandtypeid = loandtypeid;
        }

        public String getLoandfullname() {
            return loandfullname == null ? "" : loandfullname;
        }

        public void setLoandfullname(String loandfullname) {
            this.loandfullname = loandfullname;
        }

        public String getLoannumber() {
            return loannumber == null ? "" : loannumber;
        }

        public void setLoannumber(String loannumber) {
            this.loannumber = loannumber;
        }

        public String getLoandate() {
            return loandate == null ? "" : loandate;
        }

        public void setLoandate(String loandate) {
            this.loandate = loandate;
        }

        /**
         * Unlike feerequesttotal and loanbalance, an unset loantotal reads as "", so parsing it as
         * a number needs its own empty check. On an untouched row this getter yields "" while
         * getLoanbalance yields "0".
         */
        public String getLoantotal() {
            return loantotal == null ? "" : loantotal;
        }

        public void setLoantotal(String loantotal) {
            this.loantotal = loantotal;
        }

        /**
         * An unset balance reads as "0", so it can be parsed as a number without a null check.
         */
        public String getLoanbalance() {
            return loanbalance == null ? "0" : loanbalance;
        }

        public void setLoanbalance(String loanbalance) {
            this.loanbalance = loanbalance;
        }

        public String getLoansummary() {
            return loansummary == null ? "" : loansummary;
        }

        public void setLoansummary(String loansummary) {
            this.loansummary = loansummary;
        }

        public String getLoanmtypeid() {
            return loanmtypeid == null ? "" : loanmtypeid;
        }

        public void setLoanmtypeid(String loanmtypeid) {
            this.loanmtypeid = loanmtypeid;
        }

        public String getLoanmfullname() {
            return loanmfullname == null ? "" : loanmfullname;
        }

        public void setLoanmfullname(String loanmfullname) {
            this.loanmfullname = loanmfullname;
        }

        /**
         * These five slots belong to the row as a whole and are separate from the five
         * feerequestuserdefined slots; each reads as "" when unset.
         */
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
