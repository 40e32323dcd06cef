/*
 * Holds sale, cost and profit totals plus a profit rate, each as a String. None is computed from
 * the others here, so profittotal is never checked against saletotal minus costtotal. Each getter
 * returns null until set.
 */
package com.nordenia.wlbonline.board.model;

public class CrossProfit {

    private String saletotal;
    private String costtotal;
    private String profittotal;
    private String profitrate;

    public String getSaletotal() {
        return saletotal;
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getCosttotal() {
        return costtotal;
    }

    public void setCosttotal(String costtotal) {
        this.costtotal = costtotal;
    }

    public String getProfittotal() {
        return profittotal;
    }

    public void setProfittotal(String profittotal) {
        this.profittotal = profittotal;
    }

    public String getProfitrate() {
        return profitrate;
    }

    public void setProfitrate(String profitrate) {
        this.profitrate = profitrate;
    }
}
