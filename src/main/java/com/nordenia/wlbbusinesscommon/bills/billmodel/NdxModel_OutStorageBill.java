/*
 * Holds the header of an out-storage bill on NdxModel_Bill: bctypeid/bcfullname, ktypeid/kfullname
 * and billqty. All of them default to "" and are read or written unchanged through plain
 * accessors.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 出仓单
 */
public class NdxModel_OutStorageBill extends NdxModel_Bill {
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
    /**
     * Overrides the debttotal accessors to read and write the inherited debttotal field directly.
     * As a result, none of the base class's accessor logic runs for this bill.
     */
    @Override
    public String getDebttotal() {
        return debttotal;
    }
    @Override
    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
    }
}
