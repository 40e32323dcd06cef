/*
 * Holds gross-profit figures as strings: sales amount, sales cost, gross profit and margin rate.
 * Nothing here computes profit or rate from the other fields. Each getter returns the stored text,
 * or null if never set, so callers must parse and check these values themselves.
 */
package com.nordenia.business.board.model;

public class CrossProfit {

    /**
     * saletotal : 销售金额
     * costtotal : 销售成本
     * profittotal : 毛利
     * profitrate : 毛利率
     */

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
