/*
 * Holds a list of rows, each with a name, a total and a ratio as Strings, and the getters turn
 * null into "" or an empty list. The list accessors are named getList and setList while the field
 * is named detail.
 */
package com.nordenia.wlbonline.board.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReimburseAnalysisProjectProportionModel implements Serializable {

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getList() {
        // While detail is null, each call returns a new empty list that is never stored, so items
        // added to it are lost; attach a list with setList.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setList(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * A non-static inner class: each row holds a reference to its enclosing model and is
     * serialized along with it.
     */
    public class DetailBean implements Serializable {
        private String ofullname;
        private String total;
        private String ratio;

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
