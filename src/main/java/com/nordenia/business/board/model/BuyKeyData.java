/*
 * Carries purchase key figures as strings: a title, an overall total, and the amount and document
 * count for both purchase receipts and purchase returns. It is a plain bean with no defaults or
 * parsing, so every getter returns exactly what the setter stored, null included.
 */
package com.nordenia.business.board.model;

public class BuyKeyData {

    /**
     * title : 采购入库单
     * total : 金额
     * purchasetotal : 采购入库金额
     * purchasenumber : 采购入库张数
     * backtotal : 采购退货金额
     * backnumber : 采购退货张数
     */

    private String title;
    /**
     * This is stored independently; nothing here computes it from purchasetotal and backtotal.
     */
    private String total;
    private String purchasetotal;
    /**
     * Document counts are also text, so callers must parse them before any arithmetic.
     */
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
