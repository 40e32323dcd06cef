/*
 * Holds a month-by-month series of totals, with a share value for each month, as strings.
 * getDetail returns a new empty list when nothing is set, so it never returns null.
 */
package com.nordenia.business.Reimbursement.kanban.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseAnalysisTrendInfoModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested row, so it can be created without an enclosing model.
     */
    public static class DetailBean implements Serializable{

        private String month;
        private String total;
        private String scale;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotal() {
            // A missing monthly total reads as "0" rather than blank, so each month still has an
            // amount.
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
