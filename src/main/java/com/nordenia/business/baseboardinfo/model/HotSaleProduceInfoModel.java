package com.nordenia.business.baseboardinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The best-selling goods of the home board, one row per goods.
 */
public class HotSaleProduceInfoModel implements Serializable {
    private String recordcount;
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
     * One goods: name, standard, type, its two properties and the sold quantity.
     */
    public static class DetailModel implements Serializable {
        private String pfullname;
        private String standard;
        private String type;
        private String propname1;
        private String propname2;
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

        public String getPropname1() {
            return propname1;
        }

        public void setPropname1(String propname1) {
            this.propname1 = propname1;
        }

        public String getPropname2() {
            return propname2;
        }

        public void setPropname2(String propname2) {
            this.propname2 = propname2;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
