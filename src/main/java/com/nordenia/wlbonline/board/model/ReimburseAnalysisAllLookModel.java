/*
 * Holds four totals, expense, return, loan and unused, as Strings. Every getter turns a missing
 * value into "", so display code never sees null, but parsing "" as a number still fails and must
 * be guarded.
 */
package com.nordenia.wlbonline.board.model;

public class ReimburseAnalysisAllLookModel {

    private String expensetotal;
    private String returntotal;
    private String loantotal;
    private String unusedtotal;

    public String getExpensetotal() {
        return expensetotal == null ? "" : expensetotal;
    }

    public String getReturntotal() {
        return returntotal == null ? "" : returntotal;
    }

    public void setExpensetotal(String expensetotal) {
        this.expensetotal = expensetotal;
    }

    public void setReturntotal(String returntotal) {
        this.returntotal = returntotal;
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
