/*
 * Holds the three totals shown on the expense overview card as strings, filled by Gson from the
 * server reply. Each getter turns a missing value into an empty string, so callers can format it
 * without a null check.
 */
package com.nordenia.business.Reimbursement.kanban.model;

public class ReimburseAnalysisAllLookModel {

    private String expensetotal;    //报销总额
    private String loantotal;       //借款总额
    private String unusedtotal;     //未完结余额

    public String getExpensetotal() {
        return expensetotal == null ? "" : expensetotal;
    }

    public void setExpensetotal(String expensetotal) {
        this.expensetotal = expensetotal;
    }

    public String getLoantotal() {
        return loantotal == null ? "" : loantotal;
    }

    public void setLoantotal(String loantotal) {
        this.loantotal = loantotal;
    }

    public String getUnusedtotal() {
        return unusedtotal == null ? "" : unusedtotal;
    }

    public void setUnusedtotal(String unusedtotal) {
        this.unusedtotal = unusedtotal;
    }
}
