/*
 * Holds the data of one payment bill as it is shown for viewing: a single header object and an
 * ordered list of detail lines, both reached through plain getters and setters. Every value,
 * including the bill total, line amounts and dates, is kept as a String exactly as it was set, so
 * parsing and formatting fall to the caller. No getter substitutes a default. Any field never set
 * reads back as null, and a model whose billdetail was never set returns null rather than an empty
 * list.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.util.List;

/**
 * Top-level container that does no work of its own and only pairs the header with its lines; as
 * far as this class is concerned, an empty or partly filled instance is valid.
 */
public class DetailModel_ViewPaymentBill {
    /**
     * Header part of the bill; null until setBilltitle is called.
     */
    private BilltitleBean billtitle;
    /**
     * Detail lines in the order the list holds them; the class never creates or copies this list.
     */
    private List<BilldetailBean> billdetail;

    public BilltitleBean getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * model; null comes back when nothing was set.
     */
    public List<BilldetailBean> getBilldetail() {
        return billdetail;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here too.
     */
    public void setBilldetail(List<BilldetailBean> billdetail) {
        this.billdetail = billdetail;
    }

    /**
     * Static nested class, so a header can be created without an outer DetailModel_ViewPaymentBill
     * instance; it carries only stored strings, with no checks or defaults.
     */
    public static class BilltitleBean {
        private String billnumber;
        private String btypeid;
        private String bfullname;
        private String dtypeid;
        private String dfullname;
        private String etypeid;
        private String efullname;
        private String summary;
        private String maker;
        /**
         * billdate and billtotal are Strings like every other field here, so no date or number
         * format is enforced when they are set.
         */
        private String billdate;
        private String billtotal;
        /**
         * Its accessors are get_type and set_type, which keep the leading underscore of the field
         * name.
         */
        private String _type;
        /**
         * Five numbered userdefined values follow, then five numbered userdefinedname values. They
         * are independent fields, and nothing in this class ties a value to a name by its number.
         */
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;
        private String userdefinedname01;
        private String userdefinedname02;
        private String userdefinedname03;
        private String userdefinedname04;
        private String userdefinedname05;

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getBtypeid() {
            return btypeid;
        }

        public void setBtypeid(String btypeid) {
            this.btypeid = btypeid;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getDtypeid() {
            return dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getEtypeid() {
            return etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMaker() {
            return maker;
        }

        public void setMaker(String maker) {
            this.maker = maker;
        }

        public String getBilldate() {
            return billdate;
        }

        public void setBilldate(String billdate) {
            this.billdate = billdate;
        }

        public String getBilltotal() {
            return billtotal;
        }

        public void setBilltotal(String billtotal) {
            this.billtotal = billtotal;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getUserdefined01() {
            return userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            return userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined03() {
            return userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            return userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        public String getUserdefined05() {
            return userdefined05;
        }

        public void setUserdefined05(String userdefined05) {
            this.userdefined05 = userdefined05;
        }

        public String getUserdefinedname01() {
            return userdefinedname01;
        }

        public void setUserdefinedname01(String userdefinedname01) {
            this.userdefinedname01 = userdefinedname01;
        }

        public String getUserdefinedname02() {
            return userdefinedname02;
        }

        public void setUserdefinedname02(String userdefinedname02) {
            this.userdefinedname02 = userdefinedname02;
        }

        public String getUserdefinedname03() {
            return userdefinedname03;
        }

        public void setUserdefinedname03(String userdefinedname03) {
            this.userdefinedname03 = userdefinedname03;
        }

        public String getUserdefinedname04() {
            return userdefinedname04;
        }

        public void setUserdefinedname04(String userdefinedname04) {
            this.userdefinedname04 = userdefinedname04;
        }

        public String getUserdefinedname05() {
            return userdefinedname05;
        }

        public void setUserdefinedname05(String userdefinedname05) {
            this.userdefinedname05 = userdefinedname05;
        }
    }

    /**
     * Static nested class for one detail line; like the header it stores strings only and accepts
     * an instance with every field null.
     */
    public static class BilldetailBean {
        private String atypeid;
        private String afullname;
        /**
         * aptotal is the line amount held as a String, so any arithmetic on it needs parsing
         * outside this class.
         */
        private String aptotal;
        /**
         * dlyorder is held as a String, so sorting lines by it compares text unless the caller
         * converts it to a number first; for example "10" sorts before "9" as text.
         */
        private String dlyorder;
        /**
         * Three numbered wlbcustom values, each stored and returned unchanged.
         */
        private String wlbcustom01;
        private String wlbcustom02;
        private String wlbcustom03;

        public String getAtypeid() {
            return atypeid;
        }

        public void setAtypeid(String atypeid) {
            this.atypeid = atypeid;
        }

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

        public String getAptotal() {
            return aptotal;
        }

        public void setAptotal(String aptotal) {
            this.aptotal = aptotal;
        }

        public String getDlyorder() {
            return dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        public String getWlbcustom01() {
            return wlbcustom01;
        }

        public void setWlbcustom01(String wlbcustom01) {
            this.wlbcustom01 = wlbcustom01;
        }

        public String getWlbcustom02() {
            return wlbcustom02;
        }

        public void setWlbcustom02(String wlbcustom02) {
            this.wlbcustom02 = wlbcustom02;
        }

        public String getWlbcustom03() {
            return wlbcustom03;
        }

        public void setWlbcustom03(String wlbcustom03) {
            this.wlbcustom03 = wlbcustom03;
        }
    }
}
