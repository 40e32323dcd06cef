/*
 * Holds a trend result as a list of rows, one per month, each with a year-month label, an amount
 * and a share, all kept as strings.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 费用分析-费用趋势
 */

public class ReimburseAnalysisTrendInfoModel implements Serializable {

    /**
     * detail : [{"month":"2017-09","total":"100.00","scale":"14.97"},{"month":"2017-08","total":"508.00","scale":"76.01"},{"month":"2017-07","total":"60.00","scale":"8.98"}]
     */

    private ArrayList<DetailBean> detail;

    /**
     * Returns a new empty ArrayList whenever detail is null. That list is not kept, so add rows
     * through setDetail.
     */
    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable{
        /**
         * month : 2017-09
         * total : 100.00
         * scale : 14.97
         */

        private String month;
        private String total;
        private String scale;

        public String getMonth() {
            return month == null ? "" : month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * total falls back to "0" while month and scale fall back to "", matching the defaults of
         * the rows in ReimburseAnalysisInfoModel.
         */
        public String getTotal() {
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
