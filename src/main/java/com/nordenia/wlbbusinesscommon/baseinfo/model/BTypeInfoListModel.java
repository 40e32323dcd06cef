/*
 * Serializable holder for a list response: a count string and a list of DetailModel rows. Each row
 * extends BaseInfoModel, which supplies any fields not declared here, and adds nineteen string
 * fields with getters and setters. Nothing is parsed, so totals, flags and ids reach callers as
 * text.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 供应商列表返回
 */
public class BTypeInfoListModel implements Serializable {

    /**
     * Text count, null until set; parse it before using it as a number.
     */
    private String recordcount;
    /**
     * Null until set; callers need a null check before iterating.
     */
    private ArrayList<DetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class: every DetailModel holds a reference to an enclosing
     * BTypeInfoListModel. A row can therefore only be built through an outer instance, and
     * serializing a row also serializes that outer object with its whole list.
     */
    public class DetailModel extends BaseInfoModel implements Serializable {

        /**
         * cpartypeid and cpartype are stored separately; setting one does not update the other.
         */
        private String cpartypeid;
        private String cpartype;
        /**
         * The contact fields are plain text with no format checking.
         */
        private String contact;
        private String tel;
        private String mobile;
        private String email;
        /**
         * etypeid/efullname and dtypeid/dfullname are independent fields; keeping each pair
         * consistent is up to the caller.
         */
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;
        private String openingbank;
        private String account;
        /**
         * Stored as text; no numeric or flag conversion happens here.
         */
        private String ipreprice;
        /**
         * Both totals are text; arithmetic on them needs parsing and a null check.
         */
        private String araptotal;
        private String prearaptotal;
        /**
         * A string, not a boolean; callers must interpret its text themselves.
         */
        private String internal;
        private String pushptype;
        private String comment;

        public String getCpartypeid() {
            return cpartypeid;
        }

        public void setCpartypeid(String cpartypeid) {
            this.cpartypeid = cpartypeid;
        }

        public String getCpartype() {
            return cpartype;
        }

        public void setCpartype(String cpartype) {
            this.cpartype = cpartype;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getOpeningbank() {
            return openingbank;
        }

        public void setOpeningbank(String openingbank) {
            this.openingbank = openingbank;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getIpreprice() {
            return ipreprice;
        }

        public void setIpreprice(String ipreprice) {
            this.ipreprice = ipreprice;
        }

        public String getAraptotal() {
            return araptotal;
        }

        public void setAraptotal(String araptotal) {
            this.araptotal = araptotal;
        }

        public String getPrearaptotal() {
            return prearaptotal;
        }

        public void setPrearaptotal(String prearaptotal) {
            this.prearaptotal = prearaptotal;
        }

        public String getInternal() {
            return internal;
        }

        public void setInternal(String internal) {
            this.internal = internal;
        }

        public String getPushptype() {
            return pushptype;
        }

        public void setPushptype(String pushptype) {
            this.pushptype = pushptype;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Declared after the methods but still an ordinary instance field, serialized with the
         * rest of the row.
         */
        private String tax;

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }
    }
}
