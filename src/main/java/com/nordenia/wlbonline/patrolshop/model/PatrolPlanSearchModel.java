/*
 * Wraps one page of patrol plan rows for a plan list, with plain accessors only. Unlike the
 * delivery models, neither type implements Serializable, so these objects cannot be put into a
 * Bundle as Serializable.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.util.List;

/**
 * One page of patrol plans, under detail.
 */
public class PatrolPlanSearchModel {

    /**
     * Null until set; treat null and an empty list alike when showing "no plans".
     */
    private List<DetailModel> detail;

    public List<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * One plan: id and name, who made it and when, whether it is finished ("true") and how it was closed (deal "1" open, "2" forced finished).
     */
    public static class DetailModel {
        private String planid;
        private String planname;
        private String createname;
        private String createdate;
        /**
         * Stored as the text "true" or otherwise rather than as a boolean, so checks must compare
         * strings, for example "true".equals(getFinish()).
         */
        private String finish;
        /**
         * The deal state is text too; compare it with equals against "1" or "2", never with ==.
         */
        private String deal;

        public String getPlanid() {
            return planid;
        }

        public void setPlanid(String planid) {
            this.planid = planid;
        }

        public String getPlanname() {
            return planname;
        }

        public void setPlanname(String planname) {
            this.planname = planname;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getDeal() {
            return deal;
        }

        public void setDeal(String deal) {
            this.deal = deal;
        }
    }
}
