/*
 * Holds two period series, income and profit, each a list of rows that pair a period string with a
 * total string. The two lists are independent, so they can differ in length or in periods, and
 * each getter returns null until set.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class ProfitTrend {

    private List<DetailBean> incomedetail;
    private List<DetailBean> profitdetail;

    public List<DetailBean> getIncomedetail() {
        return incomedetail;
    }

    public void setIncomedetail(List<DetailBean> incomedetail) {
        this.incomedetail = incomedetail;
    }

    public List<DetailBean> getProfitdetail() {
        return profitdetail;
    }

    public void setProfitdetail(List<DetailBean> profitdetail) {
        this.profitdetail = profitdetail;
    }

    /**
     * Has the same fields as FeeTrend.DetailBean but is a separate class.
     */
    public static class DetailBean {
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
