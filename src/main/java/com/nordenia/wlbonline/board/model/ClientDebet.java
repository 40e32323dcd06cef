/*
 * Holds an overall arrears total and a list of rows, each with two names, a mobile number and two
 * totals. Null handling differs between getters. getAptotal and getBfullname turn a missing value
 * into "". getCfullname, getMobile, getArtotal and the outer getters return null, so callers must
 * check those before use.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class ClientDebet {

    /**
     * Stored as received rather than summed from the detail rows.
     */
    private String arrearstotal;
    private List<DetailBean> detail;

    public String getArrearstotal() {
        return arrearstotal;
    }

    public void setArrearstotal(String arrearstotal) {
        this.arrearstotal = arrearstotal;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private String bfullname;
        private String cfullname;
        private String mobile;
        private String artotal;
        private String aptotal;

        public String getAptotal() {
            // The "" fallback is fine for display, but parsing it as a number still fails, so
            // check for it before converting.
            return aptotal == null ? "" : aptotal;
        }

        public void setAptotal(String aptotal) {
            this.aptotal = aptotal;
        }

        public String getBfullname() {
            return bfullname == null ? "" : bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getArtotal() {
            return artotal;
        }

        public void setArtotal(String artotal) {
            this.artotal = artotal;
        }
    }
}
