/*
 * Models a sales return bill and its draft on NdxModel_Bill, with customer, warehouse, totals,
 * quantity and settlement fields. setBilltaxtotal is the only setter declared here. Every getter
 * maps null to "": non-null amounts pass through ComFunc.TotalZeroToEmpty, billqty passes through
 * ComFunc.QtyZeroToEmpty, and ids and names return as stored.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 销货退货单和销货退货单草稿
 */

public class NdxModel_SaleBackBill extends NdxModel_Bill implements Serializable {
    /**
     * Fields start null, and the getters' null checks are what make a fresh bill read ""
     * everywhere.
     */
    public String ctypeid;
    public String cfullname;
    public String ktypeid;//仓库id
    public String kfullname;//仓库名称
    public String billtotal;//退货金额
    public String billtaxtotal;
    public String billqty;//总数量
    public String wtypetotal;//总额

    public String stypeid;    //结算方式 id
    public String sfullname;//结算方式 name
    public String settletotal;//预结金额
    public String realtotal;//实际金额

    public String getBilltaxtotal() {
        if (billtaxtotal==null){
            return "";
        }
        return ComFunc.TotalZeroToEmpty(billtaxtotal);
    }

    public void setBilltaxtotal(String billtaxtotal) {
        this.billtaxtotal = billtaxtotal;
    }

    public String getCtypeid() {
        return ctypeid==null?"":ctypeid;
    }

    public String getCfullname() {
        return cfullname==null?"":cfullname;
    }

    public String getKtypeid() {
        return ktypeid==null?"":ktypeid;
    }

    public String getKfullname() {
        return kfullname==null?"":kfullname;
    }

    public String getBilltotal() {
        return billtotal==null?"":ComFunc.TotalZeroToEmpty(billtotal);
    }

    public String getBillqty() {
        return billqty==null?"":ComFunc.QtyZeroToEmpty(billqty);
    }

    /**
     * wtypetotal is formatted like the other totals here, whereas the purchase models return it
     * raw.
     */
    public String getWtypetotal() {
        return wtypetotal==null?"":ComFunc.TotalZeroToEmpty(wtypetotal);
    }

    public String getRealtotal() {
        return realtotal==null?"":ComFunc.TotalZeroToEmpty(realtotal);
    }


    public String getStypeid() {
        return stypeid==null?"":stypeid;
    }

    public String getSfullname() {
        return sfullname==null?"":sfullname;
    }

    public String getSettletotal() {
        return settletotal==null?"":ComFunc.TotalZeroToEmpty(settletotal);
    }
}
