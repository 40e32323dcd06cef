/*
 * Adds two id/name pairs and a quantity string to NdxModel_Bill, all with pass-through accessors.
 */
package com.nordenia.business.bills.Model;

public class NdxModel_AllotBill extends NdxModel_Bill {

    /**
     * The two id fields start as "" while the name fields and billqty start as null. The getters
     * return them as stored, so a new instance reports "" for ids but null for names and quantity.
     */
    public String receiptktypeid = "";
    public String receiptkfullname;
    public String ktypeid = "";
    public String kfullname;
    public String billqty;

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
        return billqty;
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }
}
