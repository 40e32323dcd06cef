/*
 * Holds a month-by-month series of totals as strings, with null-safe getters: a missing list
 * becomes a new empty list and missing strings become empty strings.
 */
package com.nordenia.business.Reimbursement.kanban.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseAnalysisTrendModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable{
        private String month;
        private String total;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotal() {
            // Unlike the series in ReimburseAnalysisTrendInfoModel, a missing total here reads as
            // an empty string, not "0".
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
