/*
 * Serves as the base model for purchase bills and their drafts, adding btypeid, ktypeid, their
 * names, totals and quantity to NdxModel_Bill. NdxModel_PurchaseBill and NdxModel_PurchaseBackBill
 * extend it. Its getters turn null ids and names into "" and pass non-null totals and quantity
 * through ComFunc helpers.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 采购单和采购单草稿
 */

public class NdxModel_Purchase extends NdxModel_Bill implements Serializable {
    public String btypeid;
    public String bfullname;
    public String ktypeid;
    public String kfullname;
    public String billtotal;
    public String billqty;
    public String billtaxtotal;

    public String getBtypeid() {
        return btypeid==null?"":btypeid;
    }

    public void setBtypeid(String btypeid) {
        this.btypeid = btypeid;
    }

    public String getBfullname() {
        return bfullname==null?"":bfullname;
    }

    public void setBfullname(String bfullname) {
        this.bfullname = bfullname;
    }

    public String getKtypeid() {
        return ktypeid==null?"":ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname==null?"":kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getBilltotal() {
        // A null billtotal yields "0", whereas a null billtaxtotal or billqty yields "". Non-null
        // values go through ComFunc.TotalZeroToEmpty.
        return billtotal==null?"0":ComFunc.TotalZeroToEmpty(billtotal);
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    public String getBilltaxtotal() {
        if (billtaxtotal==null){
            return "";
        }
        return ComFunc.TotalZeroToEmpty(billtaxtotal);
    }

    public void setBilltaxtotal(String billtaxtotal) {
        this.billtaxtotal = billtaxtotal;
    }
    /**
     * A null billqty returns "", and any other value goes through ComFunc.QtyZeroToEmpty. This
     * class declares no setter for it, so it is written through the public field.
     */
    public String getBillqty() {
        return billqty==null?"":ComFunc.QtyZeroToEmpty(billqty);
    }

}
