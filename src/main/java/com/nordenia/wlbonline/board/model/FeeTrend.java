/*
 * Holds three period series, management, sale and financial, each a list of rows that pair a
 * period string with a total string. All three lists share one row type. Each getter returns null
 * until its own list is set, so one series can be missing while the others are present.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class FeeTrend {

    private List<DetailBean> managementdetail;
    private List<DetailBean> saledetail;
    private List<DetailBean> financialdetail;

    public List<DetailBean> getManagementdetail() {
        return managementdetail;
    }

    public void setManagementdetail(List<DetailBean> managementdetail) {
        this.managementdetail = managementdetail;
    }

    public List<DetailBean> getSaledetail() {
        return saledetail;
    }

    public void setSaledetail(List<DetailBean> saledetail) {
        this.saledetail = saledetail;
    }

    public List<DetailBean> getFinancialdetail() {
        return financialdetail;
    }

    public void setFinancialdetail(List<DetailBean> financialdetail) {
        this.financialdetail = financialdetail;
    }

    /**
     * Has the same two fields as ProfitTrend.DetailBean but is its own class.
     */
    public static class DetailBean {

        /**
         * Not parsed here; row order is the list's order, not an order derived from period.
         */
        private String period;
        private String total;

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
