/*
 * Holds a two-part submission payload: one header bean of string fields and a list of detail
 * beans. Each detail bean has two identifiers, a quantity and two source references. The classes
 * have no logic, and values pass through setters and getters unchanged. Any validation or
 * defaulting must happen before the values are set or after they are read.
 */
package com.nordenia.wlbgmpad.report.materialAcquisite;

import java.util.List;

public class MaterialAcquisiteSubmitModel {

    private BilltitleBean billtitle;
    /**
     * The caller's list is kept itself, not copied, and stays null until set.
     */
    private List<BilldetailBean> billdetail;

    public BilltitleBean getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    public List<BilldetailBean> getBilldetail() {
        return billdetail;
    }

    public void setBilldetail(List<BilldetailBean> billdetail) {
        this.billdetail = billdetail;
    }

    /**
     * Header values, all strings; nothing here fills guid, timestamp or date, so they stay null
     * unless the caller sets them.
     */
    public static class BilltitleBean {

        private String vchcode;
        private String date;
        private String wstypeid;
        private String etypeid;
        /**
         * The leading underscore carries into the accessor names get_type and set_type, so under
         * the JavaBeans convention the property is named _type, and likewise _typevalue.
         */
        private String _type;
        private String _typevalue;
        private String guid;
        private String again;
        private String timestamp;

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

        public String getWstypeid() {
            return wstypeid;
        }

        public void setWstypeid(String wstypeid) {
            this.wstypeid = wstypeid;
        }

        public String getEtypeid() {
            return etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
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

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * One line of the submission; qty is a string and is not checked here for being numeric or
     * positive.
     */
    public static class BilldetailBean {

        private String mptypeid;
        private String qty;
        private String ktypeid;
        /**
         * sourcevchcode and sourcedlyorder are independent strings; nothing here requires both to
         * be set together.
         */
        private String sourcedlyorder;
        private String sourcevchcode;

        public String getSourcedlyorder() {
            return sourcedlyorder;
        }

        public void setSourcedlyorder(String sourcedlyorder) {
            this.sourcedlyorder = sourcedlyorder;
        }

        public String getSourcevchcode() {
            return sourcevchcode;
        }

        public void setSourcevchcode(String sourcevchcode) {
            this.sourcevchcode = sourcevchcode;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getKtypeid() {
            return ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getMptypeid() {
            return mptypeid;
        }

        public void setMptypeid(String mptypeid) {
            this.mptypeid = mptypeid;
        }
    }
}
