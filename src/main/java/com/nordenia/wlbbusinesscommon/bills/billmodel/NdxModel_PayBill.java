/*
 * Represents a payment bill as a serializable wrapper around one BilltitleBean header. The header
 * carries ids for btypeid, etypeid, dtypeid and atypeid, the payment amount, summary, external
 * reference, type fields, five user-defined slots and a timestamp. Unlike the sibling models, it
 * does not extend NdxModel_Bill; all data sits in the nested bean. The bean is reached through
 * getBilltitle, which creates an empty one on first access so callers can fill it field by field.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 付款单
 */
public class NdxModel_PayBill implements Serializable {
    /**
     * Stays null until getBilltitle is called or setBilltitle supplies a value. BilltitleBean is
     * Serializable as well, which default serialization of the outer class needs for this field.
     */
    private BilltitleBean billtitle;



    /**
     * Never returns null. When the field is null it stores a new empty BilltitleBean and returns
     * that same instance, so repeated calls share one bean and edits made through it stay with
     * this bill.
     */
    public BilltitleBean getBilltitle() {
        if (billtitle == null){
            billtitle = new BilltitleBean();
        }
        return billtitle;
    }


    /**
     * Accepts null, in which case the next getBilltitle call replaces it with a fresh empty bean
     * rather than returning null.
     */
    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    /**
     * Plain serializable header bean. All fields start null and every getter returns its field
     * unchanged, so a field that was never set reads back as null.
     */
    public static class BilltitleBean implements Serializable {
        /**
         * guid : String
         * vchcode : vchcode
         * externalvchcode : 外部单号
         * externalvchtype:外部单据类型
         * btypeid : 供货单位
         * etypeid : 部门
         * dtypeid : 职员
         * atypeid : 账户
         * aptotal : 付款金额
         * summary : 摘要
         */

        private String guid;
        private String vchcode;
        /**
         * date has no format rule here; it is stored and returned as given.
         */
        private String date;
        private String externalvchcode;
        private String externalvchtype;
        private String btypeid;//供货单位
        private String etypeid;//部门
        private String dtypeid;//职员
        private String atypeid;//账户
        /**
         * Amounts such as aptotal and wtypetotal are kept as strings, with no parsing, rounding or
         * zero handling in this class.
         */
        private String aptotal;//付款金额
        private String summary;//摘要
        /**
         * _type and _typevalue pair a bill type with its name. Their accessors keep the leading
         * underscore, as in get_type and set_type.
         */
        private String _type;//单据类型
        private String _typevalue;//单据名称
        private String again;
        /**
         * userdefined01 through userdefined05 are five free slots with identical plain accessors.
         */
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;
        private String timestamp;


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

        /**
         * wtypetotal is declared below the accessors but is an ordinary field of the same bean and
         * serializes like the others. It is not listed in the field notes at the top of the class.
         */
        private String wtypetotal;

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
