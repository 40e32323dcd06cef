package com.nordenia.wlbonline.baseinfo.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the position stock list, one row per position under detail.
 */
public class PositionQtyItem implements Serializable {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One position: its id (typeid, also in position) and name, the goods' default position, the
     * quantity in the base unit with the auxiliary text, and the warehouse it is assigned to.
     */
    public static class DetailBean implements Serializable {
        public String typeid;
        public String position;
        public String fullname;
        public String defposition;
        public String qty;
        public String fzqty;
        public String unit1;
        public String assignktypeid;
        public String assignkfullname;

        public String getTypeid() {
            return typeid;
        }

        public String getDefposition() {
            return defposition;
        }

        public String getAssignktypeid() {
            return assignktypeid;
        }
    }
}
