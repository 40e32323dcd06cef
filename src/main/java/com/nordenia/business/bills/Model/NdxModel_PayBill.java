/*
 * Wraps a payment bill as a single title object, laid out as plain serialisable beans with private
 * fields and get/set pairs. Unlike the NdxModel_Bill models in this package, nothing here defaults
 * or formats values. BilltitleBean getters return exactly what was set, null included. The outer
 * class only guarantees that a title object exists once getBilltitle has been called.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class NdxModel_PayBill implements Serializable {

    /**
     * Can be null after construction or after setBilltitle(null). Read it through getBilltitle,
     * not the field.
     */
    private BilltitleBean billtitle;

    /**
     * Creates an empty BilltitleBean on the first call and keeps it. Later calls return that same
     * instance, so changes made through it persist.
     */
    public BilltitleBean getBilltitle() {
        if (billtitle == null) {
            billtitle = new BilltitleBean();
        }
        return billtitle;
    }

    /**
     * Accepts null; the next getBilltitle call then builds a fresh, empty title.
     */
    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    /**
     * Being static, it can be created without an outer instance. It implements Serializable
     * because the outer class holds it as a field, and default Java serialisation fails on a field
     * value that is not serialisable.
     */
    public static class BilltitleBean implements Serializable {

        /**
         * Every field is a String, including the amounts, dates and timestamp, so any parsing or
         * validation is left to the code that reads them.
         */
        private String externalvchcode;
        private String externalvchtype;
        private String vchcode;
        private String date;
        private String btypeid;
        private String etypeid;
        private String dtypeid;
        private String atypeid;
        /**
         * aptotal and wtypetotal are kept raw, with no ComFunc zero handling, unlike the amount
         * getters of the bill models beside this class.
         */
        private String aptotal;
        private String summary;
        private String _type;
        private String _typevalue;
        private String guid;
        /**
         * again is held as text, not a boolean. Which values it takes is up to the callers that
         * set it.
         */
        private String again;
        /**
         * These are five parallel free slots with identical plain accessors. None has a default,
         * so unused slots read as null.
         */
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;
        /**
         * Nothing in this class compares, generates or updates the timestamp; it is carried as an
         * opaque string.
         */
        private String timestamp;
        private String wtypetotal;

        public String getExternalvchcode() {
            return externalvchcode;
        }

        public void setExternalvchcode(String externalvchcode) {
            this.externalvchcode = externalvchcode;
        }

        public String getExternalvchtype() {
            return externalvchtype;
        }

        public void setExternalvchtype(String externalvchtype) {
            this.externalvchtype = externalvchtype;
        }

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

        public String get_typevalue() {
            return _typevalue;
        }

        public void set_typevalue(String _typevalue) {
            this._typevalue = _typevalue;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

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

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getWtypetotal() {
            return wtypetotal;
        }

        public void setWtypetotal(String wtypetotal) {
            this.wtypetotal = wtypetotal;
        }
    }
}
