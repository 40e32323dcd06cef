package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serial numbers to confirm while picking or rechecking a bill, as the server lists them under detail.
 */
public class SNConfirmModel implements Serializable {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One serial number of a bill row (vchtype, vchcode, dlyorder) and whether the user has confirmed it by tap or scan.
     */
    public static class DetailBean implements Serializable {
        private String vchtype;
        private String vchcode;
        private String dlyorder;
        private String sn;
        private boolean confirmed;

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

        public String getDlyorder() {
            return dlyorder;
        }

        public void setDlyorder(String dlyorder) {
            this.dlyorder = dlyorder;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public void setConfirmed(boolean confirmed) {
            this.confirmed = confirmed;
        }
    }
}
