/*
 * Carries one page of the sale trend report as serializable data: a list of DetailBean rows, each
 * keeping its columns as text. Both classes are Serializable and the row class is a static nested
 * class, so a page or a single row can go into an Intent or Bundle without an outer instance.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the sale trend report: one row per bill, day or period under detail.
 */
public class SaleTrend_Item implements Serializable {

    /**
     * Stays null until setDetail runs, so callers must not assume a list is present.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One row: its number, bill number, date or period, income, cost and profit, and the bill's type and code.
     */
    public static class DetailBean implements Serializable {
        private String rownum;
        /**
         * Nothing here ties number, date and period together; each is set on its own and any of
         * them may be left null on a given row.
         */
        private String number;
        private String date;
        private String period;
        /**
         * Income, cost and profit are separate strings, so profit is not derived from the other
         * two in this class.
         */
        private String income;
        private String cost;
        private String profit;
        /**
         * vchtype and vchcode sit beside the report columns as text and are not read by this class
         * itself.
         */
        private String vchtype;
        private String vchcode;

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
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

        public String getVchtype() {
            return vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }
    }
}
