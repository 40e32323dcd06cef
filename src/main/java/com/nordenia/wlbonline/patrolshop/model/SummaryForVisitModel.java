/*
 * Wraps a list of per-head visit summary rows, each giving a head id and name, total, planned and
 * temporary visit counts kept as strings, and a tag.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SummaryForVisitModel {

    private List<DetailBean> detail;

    /**
     * Returns a fresh empty list when no detail was set, so callers can loop without a null check;
     * items added to that empty list are not kept, because the field stays null.
     */
    public List<DetailBean> getDetail() {
        return detail==null?new ArrayList<>():detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }



    /**
     * DetailBean is Serializable while the outer wrapper is not, so single rows can be put in an
     * Intent or Bundle but the wrapper cannot.
     */
    public static class DetailBean implements Serializable {

        private String allqty;//所有拜访次数
        private String headname;
        private String headid;
        private String planqty;//计划拜访
        private String tempqty;//临时拜访
        private String tag;

        public String getAllqty() {
            return allqty;
        }

        public void setAllqty(String allqty) {
            this.allqty = allqty;
        }

        public String getPlanqty() {
            return planqty;
        }

        public void setPlanqty(String planqty) {
            this.planqty = planqty;
        }

        public String getTempqty() {
            return tempqty;
        }

        public void setTempqty(String tempqty) {
            this.tempqty = tempqty;
        }

        public String getHeadname() {
            return headname;
        }

        public void setHeadname(String headname) {
            this.headname = headname;
        }

        public String getHeadid() {
            return headid;
        }

        public void setHeadid(String headid) {
            this.headid = headid;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
