/*
 * Holds ndx rows, each a name with a sum total, plus a separate ndxtotal string. Every value is a
 * String, and each getter returns null until set.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class BanlanceModel {

    private List<DetailBean> ndx;

    private String ndxtotal;

    public String getNdxtotal() {
        return ndxtotal;
    }

    public void setNdxtotal(String ndxtotal) {
        this.ndxtotal = ndxtotal;
    }

    public List<DetailBean> getNdx() {
        return ndx;
    }

    public void setNdx(List<DetailBean> ndx) {
        this.ndx = ndx;
    }

    /**
     * The row type is named DetailBean here, while BanlanceDetailModel names the same two-field
     * row NdxBean.
     */
    public static class DetailBean {
        private String fullname;
        private String sumtotal;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getSumtotal() {
            return sumtotal;
        }

        public void setSumtotal(String sumtotal) {
            this.sumtotal = sumtotal;
        }
    }
}
