/*
 * Holds a ranking list of amounts as strings, each row carrying two full-name fields and a total.
 * The list is kept in field detail but is reached through getList and setList. getList returns a
 * new empty list when it is unset.
 */
package com.nordenia.business.Reimbursement.kanban.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseBranchRankModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getList() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setList(ArrayList<DetailBean> list) {
        this.detail = list;
    }

    /**
     * An inner, non-static class, so each instance belongs to an enclosing
     * ReimburseBranchRankModel. ReimbursePersonRankModel also types its list on this class.
     */
    public class DetailBean implements Serializable{
        private String efullname;
        private String dfullname;
        private String total;

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDfullname() {
            return dfullname == null ? "" : dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
