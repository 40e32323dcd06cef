/*
 * Holds one set of sale and return figures as plain strings, with a getter and setter for each.
 * Nothing here parses, checks or adds them up, so callers must format and reconcile any totals
 * themselves.
 */
package com.nordenia.wlbonline.board.model;

public class SaleKeyDataModel {
    private String backtotal;

    private String backnumber;

    private String salenumber;

    private String saletotal;

    /**
     * Stored on its own. No code here derives it from the sale or back fields, so setting those
     * leaves it unchanged.
     */
    private String total;

    public String getBacktotal() {
        return backtotal;
    }

    public void setBacktotal(String backtotal) {
        this.backtotal = backtotal;
    }

    public String getBacknumber() {
        return backnumber;
    }

    public void setBacknumber(String backnumber) {
        this.backnumber = backnumber;
    }

    public String getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(String salenumber) {
        this.salenumber = salenumber;
    }

    public String getSaletotal() {
        return saletotal;
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
