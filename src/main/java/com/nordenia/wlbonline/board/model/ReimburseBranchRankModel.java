/*
 * Supplies the rows that ReimburseRankAdapter draws. Each row has two names and a total as
 * Strings, and the getters turn null into "" or a new empty list.
 */
package com.nordenia.wlbonline.board.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseBranchRankModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getList() {
        // While detail is null, each call returns a new empty list that is not stored; items added
        // to it do not reach the model.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setList(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * A non-static inner class: each row carries a reference to its enclosing model and is
     * serialized with it.
     */
    public class DetailBean implements Serializable {
        private String dfullname;
        private String total;
        private String efullname;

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
            // ReimburseRankAdapter parses this with new BigDecimal, so a missing total, returned
            // as "", throws NumberFormatException there.
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
