/*
 * Holds the rows of an undelivered pick-up order report as a detail list of DetailBean rows. Each
 * row carries an order number, dates, names, ordered and unpaid quantities, and a voucher code and
 * type. Values are plain strings with no defaults, so any getter on DetailBean can return null
 * when the value was never set.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 未完成的提货单dtl
 */
public class UnDelivered_Item {

    /**
     * detail : [{"number":"HD20160728001","date":"2016-07-28","pusercode":"1071","pfullname":"可口可乐箱装330ml","standard":"半箱","orderqty":"10","unpaidqty":"10","rownum":"1"}]
     */

    private List<DetailBean> detail;

    /**
     * Returns a fresh empty ArrayList on every call while detail is unset, so callers may iterate
     * without a null check, but anything added to that result is discarded.
     */
    public List<DetailBean> getDetail() {
        return detail==null?new ArrayList<DetailBean>():detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Only this row type implements Serializable; the wrapper does not. A row can therefore go
     * through Java serialization on its own, but a whole UnDelivered_Item cannot.
     */
    public static class DetailBean implements Serializable{
        /**
         * number : HD20160728001
         * date : 2016-07-28
         * cfullname
         * pusercode : 1071
         * pfullname : 可口可乐箱装330ml
         * standard : 半箱
         * orderqty : 10
         * todate : 2000-03-27
         * unpaidqty : 10
         * rownum : 1
         * vchcode : 31763
         * vchtype : 59
         */
        private String number;
        private String date;
        private String cfullname;
        private String pusercode;
        private String pfullname;
        private String standard;
        private String orderqty;
        private String todate;
        private String unpaidqty;
        private String rownum;
        /**
         * vchcode and vchtype are kept as unparsed text, so any numeric comparison needs the
         * caller to convert them explicitly.
         */
        private String vchcode;
        private String vchtype;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTodate() {
            return todate;
        }

        public void setTodate(String todate) {
            this.todate = todate;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPusercode() {
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getOrderqty() {
            return orderqty;
        }

        public void setOrderqty(String orderqty) {
            this.orderqty = orderqty;
        }

        /**
         * Returns the stored text as is; no "0" default applies here, unlike the stock
         * distribution rows.
         */
        public String getUnpaidqty() {
            return unpaidqty;
        }

        public void setUnpaidqty(String unpaidqty) {
            this.unpaidqty = unpaidqty;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getVchtype() {
            return vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }
    }
}
