/*
 * Holds the header of an in-storage bill on top of NdxModel_Bill. It adds a bctypeid/bcfullname
 * pair, a ktypeid/kfullname pair and billqty, each a public string with plain get/set accessors.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 入仓单
 */
public class NdxModel_InStorageBill extends NdxModel_Bill {
    /**
     * Every field starts as an empty string, so a getter returns "" until a setter stores
     * something else. The getters do no null check of their own, so a stored null is returned as
     * null.
     */
    public String bctypeid = "";
    public String bcfullname = "";
    public String ktypeid = "";
    public String kfullname = "";
    public String billqty = "";

    public String getBctypeid() {
        return bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    public String getBcfullname() {
        return bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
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
