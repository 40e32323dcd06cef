/*
 * Holds an arrears total and a list of per-client debt rows with client name, mobile, a second
 * full name, and payable and receivable amounts. Two detail getters replace null with an empty
 * string. The other detail getters and the outer getters return stored values unchanged.
 */
package com.nordenia.business.board.model;

import java.util.List;

public class ClientDebet {

    /**
     * aptotal : 应付欠款
     */

    private String arrearstotal;
    /**
     * No default list is created, so getDetail returns null until it is set.
     */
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
        private String aptotal;
        private String cfullname;
        private String mobile;
        private String bfullname;
        private String artotal;

        public String getAptotal() {

            // Only null becomes ""; an empty or blank string is returned as is, unlike the "0"
            // defaults used by the sales models.
            return aptotal == null?"":aptotal;
        }

        public void setAptotal(String aptotal) {
            this.aptotal = aptotal;
        }

        public String getBfullname() {
            return bfullname == null?"":bfullname;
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
