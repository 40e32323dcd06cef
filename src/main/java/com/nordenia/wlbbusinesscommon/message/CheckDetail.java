/*
 * Holds the parsed reply of a bill audit list request. Gson fills the detail list from the JSON
 * body, and each DetailBean carries one row's fields. Every field stays a string, including total
 * and date, so no number or date parsing happens here. A key missing from the JSON leaves its
 * field null, and the list screen checks for that before showing the field.
 */
package com.nordenia.wlbbusinesscommon.message;

import java.util.List;

public class CheckDetail {

    /**
     * Stays null when the JSON body has no detail key, so the rows handed to the adapter can be
     * null.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One list row. The field names must match the JSON keys Gson reads, so renaming a field
     * silently leaves it null unless an annotation maps the key.
     */
    public static class DetailBean {

        private String vchcode;
        private String date;
        private String mainfield;
        private String billnumber;
        /**
         * Kept as text. The list only puts a currency sign in front of it and does no number
         * formatting.
         */
        private String total;
        private String efullname;
        private String maker;
        private String receiptkfullname;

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
