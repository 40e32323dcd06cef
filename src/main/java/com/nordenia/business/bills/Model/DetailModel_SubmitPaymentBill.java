/*
 * Holds a single BilltitleBean as the header of a payment bill to submit, with a plain getter and
 * setter for it. The nested bean is a flat set of string fields with pass-through accessors.
 * Nothing is defaulted, validated or converted, so any field never set reads back as null, and
 * aptotal stays text rather than a number.
 */
package com.nordenia.business.bills.Model;

public class DetailModel_SubmitPaymentBill {

    /**
     * Null until setBilltitle is called; getBilltitle hands back the stored reference itself, so
     * changes made through it alter this object.
     */
    private BilltitleBean billtitle;

    public BilltitleBean getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    /**
     * Static nested class, so it can be created without an outer DetailModel_SubmitPaymentBill and
     * attached later through setBilltitle.
     */
    public static class BilltitleBean {

        private String vchcode;
        private String date;
        private String btypeid;
        private String etypeid;
        private String dtypeid;
        private String atypeid;
        /**
         * Stored as a String with no parsing; unlike DetailModel_Sale's getters, an empty or
         * missing amount is not replaced by "0".
         */
        private String aptotal;
        private String summary;
        /**
         * The leading underscore carries into the accessor names get_type and set_type.
         */
        private String _type;
        private String guid;
        private String again;
        /**
         * Five free-form slots, userdefined01 through userdefined05, each with its own getter and
         * setter and no shared logic.
         */
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBtypeid() {
            return btypeid;
        }

        public void setBtypeid(String btypeid) {
            this.btypeid = btypeid;
        }

        public String getEtypeid() {
            return etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getDtypeid() {
            return dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getAtypeid() {
            return atypeid;
        }

        public void setAtypeid(String atypeid) {
            this.atypeid = atypeid;
        }

        public String getAptotal() {
            return aptotal;
        }

        public void setAptotal(String aptotal) {
            this.aptotal = aptotal;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        /**
         * Returns again unchanged, including null when it was never set.
         */
        public String getAgain() {
            return again;
        }

        public void setAgain(String again) {
            this.again = again;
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
    }
}
