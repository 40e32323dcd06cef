/*
 * Carries an expense detail listing as strings: an overall sum, a record count and a list of
 * DetailBean rows. Getters never return null: absent strings become empty strings and an absent
 * list becomes an empty list.
 */
package com.nordenia.business.Reimbursement.kanban.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseAnalysisInfoModel implements Serializable {

    private String totalsum;
    private String recordcount;
    private ArrayList<DetailBean> detail;

    public String getTotalsum() {
        return totalsum == null ? "" : totalsum;
    }

    public void setTotalsum(String totalsum) {
        this.totalsum = totalsum;
    }

    public String getRecordcount() {
        return recordcount == null ? "" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        // The empty list is created on each call and is not stored, so items added to it do not
        // reach the model.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One detail row with a name, three full-name fields, an amount and a share. It is static, so
     * it can be created without an enclosing model.
     */
    public static class DetailBean implements Serializable {

        private String name;
        private String ofullname;
        private String dfullname;
        private String efullname;
        private String total;
        private String scale;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfullname() {
            return ofullname == null ? "" : ofullname;
        }

        public void setOfullname(String ofullname) {
            this.ofullname = ofullname;
        }

        public String getDfullname() {
            return dfullname == null ? "" : dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getTotal() {
            // A missing amount reads as "0" rather than blank, unlike every other field here.
            return total == null ? "0" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getScale() {
            return scale == null ? "" : scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }
    }
}
