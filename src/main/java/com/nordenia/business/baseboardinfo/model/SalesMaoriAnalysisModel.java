/*
 * Holds a record count string and a list of rows. Each row has five string fields with plain
 * getters and setters. Rows belong to a non-static inner class, so every row needs an enclosing
 * model instance. Both levels are Serializable, and serializing a row also writes its outer model.
 */
package com.nordenia.business.baseboardinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesMaoriAnalysisModel implements Serializable {

    /**
     * Not derived from detail; no code here keeps the two in step.
     */
    private String                  recordcount;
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
     * Inner, not static: create rows with outer.new DetailModel().
     */
    public class DetailModel implements Serializable {
        private String                  fullname;
        private String                  saletotal;
        private String                  costtotal;
        /**
         * Each value is stored exactly as set. Nothing here computes profittotal or profitrate
         * from saletotal and costtotal, so they can be inconsistent.
         */
        private String                  profittotal;
        private String                  profitrate;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getCosttotal() {
            return costtotal;
        }

        public void setCosttotal(String costtotal) {
            this.costtotal = costtotal;
        }

        public String getProfittotal() {
            return profittotal;
        }

        public void setProfittotal(String profittotal) {
            this.profittotal = profittotal;
        }

        public String getProfitrate() {
            return profitrate;
        }

        public void setProfitrate(String profitrate) {
            this.profitrate = profitrate;
        }
    }
}
