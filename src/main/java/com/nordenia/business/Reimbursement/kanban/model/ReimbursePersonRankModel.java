/*
 * Holds a ranking list whose rows are ReimburseBranchRankModel.DetailBean, so each row has
 * efullname, dfullname and total. getList returns a new empty list when none is set.
 */
package com.nordenia.business.Reimbursement.kanban.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimbursePersonRankModel implements Serializable {

    /**
     * Typed on the branch ranking row, so the same row class serves both rankings.
     */
    private ArrayList<ReimburseBranchRankModel.DetailBean> detail;

    public ArrayList<ReimburseBranchRankModel.DetailBean> getList() {
        return detail == null ? new ArrayList<ReimburseBranchRankModel.DetailBean>() : detail;
    }

    public void setList(ArrayList<ReimburseBranchRankModel.DetailBean> detail) {
        this.detail = detail;
    }

    public class DetailBean implements Serializable{
        private String efullname;
        private String total;

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
