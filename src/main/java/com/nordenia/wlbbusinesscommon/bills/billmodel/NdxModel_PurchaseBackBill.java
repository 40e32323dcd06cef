/*
 * Models a purchase return bill and its draft, extending NdxModel_Purchase with wtypetotal, a
 * settlement-method id and name, pre-settled and real totals, and a title.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 采购退货单和采购退货单草稿
 */

public class NdxModel_PurchaseBackBill extends NdxModel_Purchase implements Serializable {

    /**
     * Apart from title, these public fields have only getters here. wtypetotal is returned raw,
     * while realtotal and settletotal map null to "" and otherwise go through
     * ComFunc.TotalZeroToEmpty.
     */
    public String wtypetotal;

    public String stypeid;    //结算方式 id
    public String sfullname;//结算方式 name
    public String settletotal;//预结金额
    public String realtotal;//实际金额
    public String title;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRealtotal() {
        return realtotal==null?"":ComFunc.TotalZeroToEmpty(realtotal);
    }



    public String getWtypetotal() {
        return wtypetotal;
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
