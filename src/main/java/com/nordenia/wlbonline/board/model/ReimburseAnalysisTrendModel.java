/*
 * Holds a list of rows that pair a month string with a total string; getDetail and the row getters
 * turn null into an empty list or "".
 */
package com.nordenia.wlbonline.board.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseAnalysisTrendModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getDetail() {
        // While detail is null, a fresh empty list comes back on each call and is never stored, so
        // adding to it changes nothing.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * This row class is static, so rows can be created without an outer instance, unlike the rows
     * of the proportion and branch-rank models.
     */
    public static class DetailBean implements Serializable {

        private String month;
        private String total;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
