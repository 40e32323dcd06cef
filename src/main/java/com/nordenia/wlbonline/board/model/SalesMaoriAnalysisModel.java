/*
 * Carries a gross-profit analysis result: a record count and a list of rows, each holding a name
 * with sale, cost, profit and rate figures, all as strings. The getter returns the held list
 * itself, so a change a caller makes to that list shows in this object.
 */
package com.nordenia.wlbonline.board.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesMaoriAnalysisModel implements Serializable{
    /**
     * Stored as text apart from the list; nothing here keeps it equal to the size of detail.
     */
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
     * A non-static inner class, so each row keeps a reference to an enclosing instance and must be
     * built through one, as outer.new DetailModel(). Serializing a row also serializes that outer
     * object.
     */
    public class DetailModel implements Serializable {
        private String fullname;
        private String saletotal;
        private String costtotal;
        private String profittotal;
        /**
         * Kept as its own string; no code here computes it from the profit and sale totals.
         */
        private String profitrate;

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
