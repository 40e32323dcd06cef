package com.nordenia.wlbonline.board.model;

import java.util.List;

/**
 * Best selling goods of the board: one row per goods under detail.
 */
public class HotProduct {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One goods with its name, standard, type and quantity sold.
     */
    public static class DetailBean {
        private String pfullname;
        private String standard;
        private String type;
        private String qty;

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
