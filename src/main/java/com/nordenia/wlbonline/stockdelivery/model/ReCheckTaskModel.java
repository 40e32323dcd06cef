/*
 * Carries one page of recheck tasks as plain data: the outer object wraps a list, and each
 * DetailBean is a flat set of string fields with getters and setters and no checks or conversions.
 * Values pass through exactly as set, so nulls, empty strings and unparsed numbers reach whatever
 * reads them. vchtype and vchcode are two of the three names that SNPickingOrReCheckParamsModel
 * and SNConfirmModel use for a bill row; dlyorder, the third, is not held here. Both classes are
 * Serializable, so any field type added must be serializable as well.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;
import java.util.List;

/**
 * Page of recheck tasks: one row per bill that waits for or went through recheck, in the server's field names.
 */
public class ReCheckTaskModel implements Serializable {

    /**
     * Null until setDetail runs, so readers must check before iterating; getDetail returns this
     * same list, not a copy.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One bill to recheck: its type, code and number, customer, warehouse, route, variety and quantities, the label print fields (company, area, mobile, telphone), the picking time and whether the bill is confirmed ("true"/"false"). All values are strings as the server sends them.
     */
    public static class DetailBean implements Serializable {
        /**
         * vchtype and vchcode are both text, so matching a row against another bill must compare
         * them with equals, not ==.
         */
        private String vchtype;
        private String vchcode;
        private String number;
        private String bfullname;
        private String kfullname;
        private String deliveryroute;
        private String variety;
        private String summary;
        /**
         * qty, fzqty and fzqty2 are numeric text: summing or sorting needs parsing first, since
         * string order puts "10" before "9", and Double.parseDouble throws on null or on
         * non-numeric text.
         */
        private String qty;
        private String fzqty;
        private String fzqty2;
        /**
         * pickingtime and timestamp stay in whatever text format they arrive in; nothing here
         * parses them, so any date logic must parse them with a matching pattern.
         */
        private String pickingtime;
        /**
         * The label print fields are copied as given; a null one printed through string
         * concatenation appears as the text "null", so empty and null need separate handling
         * before printing.
         */
        private String company;
        private String area;
        private String mobile;
        private String telphone;
        /**
         * Four free text slots whose meaning this class does not fix.
         */
        private String custom1name;
        private String custom2name;
        private String custom3name;
        private String custom4name;
        private String timestamp;
        /**
         * Held as text and never converted here, so a check on it must compare against the exact
         * string the data carries.
         */
        private String useshelflifemanage;
        /**
         * Because this is a String, Boolean.parseBoolean turns null or any text other than "true"
         * (ignoring case) into false, while "true".equals(value) is case-sensitive, so the two
         * common checks disagree on text such as "TRUE".
         */
        private String billconfirmed;

        public String getVchtype() {
            return vchtype;
        }

        /**
         * Every setter here stores its value as given, with no trimming, null check or format
         * check.
         */
        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getDeliveryroute() {
            return deliveryroute;
        }

        public void setDeliveryroute(String deliveryroute) {
            this.deliveryroute = deliveryroute;
        }

        public String getVariety() {
            return variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getFzqty() {
            return fzqty;
        }

        public void setFzqty(String fzqty) {
            this.fzqty = fzqty;
        }

        public String getFzqty2() {
            return fzqty2;
        }

        public void setFzqty2(String fzqty2) {
            this.fzqty2 = fzqty2;
        }

        public String getPickingtime() {
            return pickingtime;
        }

        public void setPickingtime(String pickingtime) {
            this.pickingtime = pickingtime;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getCustom1name() {
            return custom1name;
        }

        public void setCustom1name(String custom1name) {
            this.custom1name = custom1name;
        }

        public String getCustom2name() {
            return custom2name;
        }

        public void setCustom2name(String custom2name) {
            this.custom2name = custom2name;
        }

        public String getCustom3name() {
            return custom3name;
        }

        public void setCustom3name(String custom3name) {
            this.custom3name = custom3name;
        }

        public String getCustom4name() {
            return custom4name;
        }

        public void setCustom4name(String custom4name) {
            this.custom4name = custom4name;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getUseshelflifemanage() {
            return useshelflifemanage;
        }

        public void setUseshelflifemanage(String useshelflifemanage) {
            this.useshelflifemanage = useshelflifemanage;
        }

        public String getBillconfirmed() {
            return billconfirmed;
        }

        public void setBillconfirmed(String billconfirmed) {
            this.billconfirmed = billconfirmed;
        }
    }
}
