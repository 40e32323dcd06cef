/*
 * Wraps a list of detail rows, each a static nested bean of eight String fields with getter and
 * setter pairs. No field has a default, so any value that was never set reads as null.
 */
package com.nordenia.wlbonline.bill.model;

import java.util.List;

public class CheckDetail {

    /**
     * Null until setDetail is called. The list is stored by reference, so later changes made
     * through the caller's list show up here.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so rows can be created without an enclosing CheckDetail instance.
     */
    public static class DetailBean {
        private String vchcode;
        private String date;
        private String maker;
        private String receiptkfullname;
        private String mainfield;
        private String billnumber;
        /**
         * Kept as a String, so a caller doing arithmetic must parse it and handle null when it was
         * never set.
         */
        private String total;
        private String efullname;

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

        public String getMainfield() {
            return mainfield;
        }

        public void setMainfield(String mainfield) {
            this.mainfield = mainfield;
        }

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getMaker() {
            return maker;
        }

        public void setMaker(String maker) {
            this.maker = maker;
        }

        public String getReceiptkfullname() {
            return receiptkfullname;
        }

        public void setReceiptkfullname(String receiptkfullname) {
            this.receiptkfullname = receiptkfullname;
        }
    }
}
