/*
 * Holds two pairs of string fields on top of DetailModel_Bill, gptypeid with gpfullname and
 * receiptgptypeid with receiptgpfullname, each read and written through plain accessors.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 仓库调拨单的实体类
 */

public class DetailModel_StorageAllotBill extends DetailModel_Bill {
    /**
     * The gp pair and the receiptgp pair are set independently; nothing here keeps them apart or
     * in step, and each field reads as null until set.
     */
    public String gpfullname;
    public String gptypeid;

    public String receiptgpfullname;
    public String receiptgptypeid;


    public String getReceiptgptypeid() {
        return receiptgptypeid;
    }

    public void setReceiptgptypeid(String receiptgptypeid) {
        this.receiptgptypeid = receiptgptypeid;
    }

    public String getReceiptgpfullname() {
        return receiptgpfullname;
    }

    public void setReceiptgpfullname(String receiptgpfullname) {
        this.receiptgpfullname = receiptgpfullname;
    }


    public String getGptypeid() {
        return gptypeid;
    }

    public void setGptypeid(String gptypeid) {
        this.gptypeid = gptypeid;
    }

    public String getGpfullname() {
        return gpfullname;
    }

    public void setGpfullname(String gpfullname) {
        this.gpfullname = gpfullname;
    }
}
