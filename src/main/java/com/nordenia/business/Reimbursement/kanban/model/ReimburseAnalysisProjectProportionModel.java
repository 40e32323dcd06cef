/*
 * Holds the per-item rows of the expense item share chart, which
 * ReimburseAnalysisProjectProportionView parses with Gson and turns into pie slices and legend
 * rows. The list is kept in field detail but is reached through getList and setList. getList
 * returns a fresh empty list when none is set.
 */
package com.nordenia.business.Reimbursement.kanban.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseAnalysisProjectProportionModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getList() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setList(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One item: its name, its amount and its percentage share, all as strings.
     */
    public class DetailBean implements Serializable{
        private String ratio;
        private String ofullname;
        private String total;

        public String getRatio() {
            return ratio == null ? "" : ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getOfullname() {
            return ofullname == null ? "" : ofullname;
        }

        public void setOfullname(String ofullname) {
            this.ofullname = ofullname;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
