/*
 * Holds the top level of a trace list: a record count and a list of rows. Each row carries names
 * and user codes, a number and date, voucher code and type, and several show fields. Getters
 * return fields unchanged, so detail and every String can be null, unlike the report items that
 * substitute defaults.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sample keys such as d_ascii, m_ascii and recordcount_md have no field here, so their values are
 * not kept on this object. The outer class is not Serializable; only DetailBean is.
 */
public class SaleOrderTraceModel_Item {

    /**
     * d_ascii : []
     * recordcount : 6
     * m_ascii : []
     * recordcount_md :
     * detail : []
     */

    private String recordcount;
    private List<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns detail as stored, which is null when the response had none. This getter does not
     * substitute an empty list, so check before iterating.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
        /**
         * cfullname : h
         * cusercode : h
         * number : 1711081
         * date : 2017-11-08
         * efullname : 微软06
         * dfullname : 总公司
         * vchtype : 0
         * vchcode : 2203
         * showsc : 生
         * showctype : true
         * showsale : 产
         * showexecute : ͣ
         */

        private String cfullname;
        private String cusercode;
        private String number;
        private String date;
        private String efullname;
        private String dfullname;
        private String vchtype;
        private String vchcode;
        private String showsc;
        /**
         * showctype is the only primitive field. It holds false when the key is absent, while the
         * other show fields are Strings that stay null.
         */
        private boolean showctype;
        private String showsale;
        private String showexecute;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getCusercode() {
            return cusercode;
        }

        public void setCusercode(String cusercode) {
            this.cusercode = cusercode;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDfullname() {
            return dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getVchtype() {
            return vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getShowsc() {
            return showsc;
        }

        public void setShowsc(String showsc) {
            this.showsc = showsc;
        }

        /**
         * The boolean getter uses the is prefix, so its bean property name is still showctype.
         */
        public boolean isShowctype() {
            return showctype;
        }

        public void setShowctype(boolean showctype) {
            this.showctype = showctype;
        }

        public String getShowsale() {
            return showsale;
        }

        public void setShowsale(String showsale) {
            this.showsale = showsale;
        }

        public String getShowexecute() {
            return showexecute;
        }

        public void setShowexecute(String showexecute) {
            this.showexecute = showexecute;
        }
    }
}
