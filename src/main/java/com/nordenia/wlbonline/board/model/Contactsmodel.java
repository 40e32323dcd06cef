/*
 * Holds a list of rows, each with an id, a name and a total, all as Strings. getDetail returns
 * null until set, and no getter substitutes a default for a missing value.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class Contactsmodel {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        private String atypeid;
        private String afullname;
        /**
         * Text, not a number; parse it before any arithmetic.
         */
        private String total;

        public String getAtypeid() {
            return atypeid;
        }

        public void setAtypeid(String atypeid) {
            this.atypeid = atypeid;
        }

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
