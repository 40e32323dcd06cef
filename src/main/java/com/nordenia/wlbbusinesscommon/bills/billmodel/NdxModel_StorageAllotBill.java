/*
 * Holds the header of a warehouse transfer bill, layered on NdxModel_Bill: the sending warehouse,
 * the receiving warehouse, a stock-position flag for each side and the quantity total. Every
 * getter returns the stored string unchanged, so unset fields come back as null rather than the
 * empty string returned by the similar bill models. Callers that display or compare these values
 * must check for null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 功能描述: 仓库调拨类
 */
public class NdxModel_StorageAllotBill extends NdxModel_Bill {

    /**
     * 仓库id
     */
    public String ktypeid;
    /**
     * 仓库名称
     */
    public String kfullname;
    /**
     * 是否需要启用货位
     */
    public String hasstockpos;
    /**
     * 接收仓库id
     */
    public String receiptktypeid;
    /**
     * 接收仓库名称
     */
    public String receiptkfullname;
    /**
     * 是否启用接收方货位
     */
    public String hasreceiptstockpos;
    /**
     * 商品数量
     */
    public String billqty;

    public String getKtypeid() {
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * The flag is kept as a string with no parsing or default here, so its accepted values are
     * decided by whatever code sets and reads it; the receiving-side flag works the same way.
     */
    public String getHasstockpos() {
        return hasstockpos;
    }

    public void setHasstockpos(String hasstockpos) {
        this.hasstockpos = hasstockpos;
    }

    public String getReceiptktypeid() {
        return receiptktypeid;
    }

    public void setReceiptktypeid(String receiptktypeid) {
        this.receiptktypeid = receiptktypeid;
    }

    public String getReceiptkfullname() {
        return receiptkfullname;
    }

    public void setReceiptkfullname(String receiptkfullname) {
        this.receiptkfullname = receiptkfullname;
    }

    public String getHasreceiptstockpos() {
        return hasreceiptstockpos;
    }

    public void setHasreceiptstockpos(String hasreceiptstockpos) {
        this.hasreceiptstockpos = hasreceiptstockpos;
    }

    public String getBillqty() {
        return billqty;
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }
}
