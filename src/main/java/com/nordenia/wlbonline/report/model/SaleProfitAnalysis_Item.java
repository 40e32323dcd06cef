/*
 * Holds one page of the sale profit analysis report as plain serializable data: the outer object
 * owns a list of DetailBean rows, and each row keeps every column as text. Nothing here computes
 * anything, so whoever fills the beans decides the formatting, and readers only pass the beans
 * along or show them.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the sale profit analysis report: one row per item under detail.
 */
public class SaleProfitAnalysis_Item implements Serializable {

    /**
     * Stays null until setDetail is called, so a reader must handle both a null and an empty list.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One row: number, name, display name, income, cost, profit and profit rate.
     */
    public static class DetailBean implements Serializable {
        /**
         * Every column is a String, including the money amounts and the profit rate, so any sum,
         * sort or comparison has to parse the text first.
         */
        private String rownum;
        private String fullname;
        private String displayname;
        private String income;
        private String cost;
        private String profit;
        private String profitrate;

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getProfitrate() {
            return profitrate;
        }

        public void setProfitrate(String profitrate) {
            this.profitrate = profitrate;
        }
    }
}
