/*
 * Holds sales key figures as strings: the amount and document count for sales and for returns,
 * plus a separate total. Each getter returns the stored text exactly, with no defaulting or
 * parsing, so null passes through to callers.
 */
package com.nordenia.business.board.model;

public class SaleKeyData {

    /**
     * backtotal : 金额
     * backnumber : 单数
     * salenumber : 单数
     * saletotal : 金额
     * total : 零售
     */

    private String backtotal;
    private String backnumber;
    private String salenumber;
    private String saletotal;
    /**
     * This is set independently; nothing here sums saletotal and backtotal into it.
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
