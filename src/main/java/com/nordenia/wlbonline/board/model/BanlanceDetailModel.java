/*
 * Combines two lists in one response. The ndx rows pair a name with a sum total, with an ndxtotal
 * string alongside them. The detail rows carry an id, a leveal value, a name and a total. All
 * values are Strings, and unset fields return null. BanlanceModel holds the same ndx and ndxtotal
 * shape without the detail list.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class BanlanceDetailModel {

    /**
     * Stored separately rather than summed from the ndx rows, so adding up their sumtotal values
     * need not give this figure.
     */
    private String ndxtotal;

    private List<NdxBean> ndx;

    private List<DetailBean> detail;

    public String getNdxtotal() {
        return ndxtotal;
    }

    public void setNdxtotal(String ndxtotal) {
        this.ndxtotal = ndxtotal;
    }

    public List<NdxBean> getNdx() {
        return ndx;
    }

    public void setNdx(List<NdxBean> ndx) {
        this.ndx = ndx;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class NdxBean {
        private String sumtotal;
        private String fullname;

        public String getSumtotal() {
            return sumtotal;
        }

        public void setSumtotal(String sumtotal) {
            this.sumtotal = sumtotal;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }

    /**
     * Has the same four fields as ProfitDetailmodel.DetailBean, but the two are distinct classes,
     * so values must be copied field by field to move between them.
     */
    public static class DetailBean {
        private String atypeid;
        /**
         * Kept as a string; parse it before comparing levels numerically.
         */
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
