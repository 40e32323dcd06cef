/*
 * Holds an analysis result: a total sum, a record count and a list of rows. Each row has names at
 * several levels, an amount and a share, all kept as strings. Getters replace null with defaults
 * so display code needs no null checks.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 费用分析——费用构成
 */

public class ReimburseAnalysisInfoModel implements Serializable{

    /**
     * totalsum : 1173.00
     * recordcount : 8
     */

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

    /**
     * A null detail yields a fresh empty ArrayList on each call. It is not stored back, so
     * additions to it are dropped.
     */
    public ArrayList<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable{
        /**
         * name : 办公费
         * ofullname : 费用
         * dfullname : 管理费用
         * total : 252.00
         * scale : 21.48
         */

        private String name;
        private String ofullname;
        private String dfullname;
        /**
         * efullname sits beside ofullname and dfullname although the sample row has no efullname.
         * Its getter returns "" when the value is absent.
         */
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

        /**
         * total defaults to "0" so it can be parsed or summed directly, while scale defaults to
         * "". In the sample, scale 21.48 is 252.00 out of totalsum 1173.00, expressed as a
         * percentage to two places.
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
