/*
 * Transfer bill model that adds to NdxModel_Bill the outgoing and receiving warehouse ids and
 * names and the bill quantity. Its accessors are plain except for the quantity getter.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

/**
 * 调拨单类
 *
 *
 */
public class NdxModel_AllotBill extends NdxModel_Bill {
    /**
     * 调入仓库内码
     */
    public String receiptktypeid = "";
    /**
     * 调入仓库名称
     */
    public String receiptkfullname;
    /**
     * 调出仓库内码
     */
    public String ktypeid = "";
    /**
     * 调出仓库名称
     */
    public String kfullname;
    /**
     * 开单数量
     */
    public String billqty ;


    public String getReceiptktypeid() {
        return receiptktypeid;
    }

    public void setReceiptktypeid(String receiptktypeid) {
        this.receiptktypeid = receiptktypeid;
    }

    /**
     * The name fields have no default, so their getters return null until set, unlike the id
     * fields, which start as "".
     */
    public String getReceiptkfullname() {
        return receiptkfullname;
    }

    public void setReceiptkfullname(String receiptkfullname) {
        this.receiptkfullname = receiptkfullname;
    }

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

    public String getBillqty() {
        // A null quantity reads as ""; any other value is passed through ComFunc.QtyZeroToEmpty.
        return billqty == null ? "" : ComFunc.QtyZeroToEmpty(billqty);
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }
}
