/*
 * Holds a title and several totals and counts, each as a String. These are an overall total, a
 * purchase total and number, and a back total and number. Nothing is derived: total is stored
 * rather than computed from the other fields, and every getter returns null until set.
 */
package com.nordenia.wlbonline.board.model;

public class BuyKeyDataModel {

    private String title;
    private String total;
    /**
     * Amount and count come in pairs, purchasetotal with purchasenumber and backtotal with
     * backnumber; the counts are text too and need parsing.
     */
    private String purchasetotal;
    private String purchasenumber;
    private String backtotal;
    private String backnumber;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPurchasetotal() {
        return purchasetotal;
    }

    public void setPurchasetotal(String purchasetotal) {
        this.purchasetotal = purchasetotal;
    }

    public String getPurchasenumber() {
        return purchasenumber;
    }

    public void setPurchasenumber(String purchasenumber) {
        this.purchasenumber = purchasenumber;
    }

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
}
