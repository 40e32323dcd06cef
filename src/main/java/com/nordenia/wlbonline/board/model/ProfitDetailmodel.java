/*
 * Holds a two-level list. The field named detail holds NdxBean groups rather than DetailBean rows.
 * Each group has a type id, a name, a sum total and its own atypedetail list. Each row in that
 * list has an id, a leveal value, a name and a total. All values are Strings, and every getter
 * returns null until set, including each group's inner list.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class ProfitDetailmodel {
    private List<NdxBean> detail;

    public List<NdxBean> getDetail() {
        return detail;
    }

    public void setDetail(List<NdxBean> detail) {
        this.detail = detail;
    }

    public static class NdxBean {
        private String typeid;
        private String fullname;
        /**
         * Stored per group rather than computed from the totals in its atypedetail rows.
         */
        private String sumtotal;

        /**
         * The inner rows for this group; null when never set, so check before iterating.
         */
        private List<DetailBean> atypedetail;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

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

        public List<DetailBean> getAtypedetail() {
            return atypedetail;
        }

        public void setAtypedetail(List<DetailBean> atypedetail) {
            this.atypedetail = atypedetail;
        }

    }

    /**
     * Has the same fields as BanlanceDetailModel.DetailBean, but the two classes are distinct.
     */
    public static class DetailBean {
        private String atypeid;
        private String leveal;
        private String afullname;
        private String total;

        public String getAtypeid() {
            return atypeid;
        }

        public void setAtypeid(String atypeid) {
            this.atypeid = atypeid;
        }

        public String getLeveal() {
            return leveal;
        }

        public void setLeveal(String leveal) {
            this.leveal = leveal;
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
