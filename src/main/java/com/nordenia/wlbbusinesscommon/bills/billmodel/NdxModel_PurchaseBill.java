/*
 * Models a purchase bill and purchase booking bill, extending NdxModel_Purchase with the same
 * settlement, real-total, wtypetotal and title fields as the return model. It also adds
 * fromvaluationinstoragebill, noted as whether an in-storage bill took part in valuation.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 采购单和采购记账单
 */

public class NdxModel_PurchaseBill extends NdxModel_Purchase implements Serializable {

    public String wtypetotal;
    public String stypeid;// 结算方式ID
    public String sfullname;//结算方式
    public String settletotal;//预结金额
    public String fromvaluationinstoragebill;//是否有入仓单参与估价
    public String realtotal;//实际金额
    public String title;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * realtotal and settletotal give "" for null and ComFunc.TotalZeroToEmpty output otherwise,
     * and stypeid and sfullname give "" for null. wtypetotal and fromvaluationinstoragebill are
     * returned unchanged, so they may be null.
     */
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
    public String getFromvaluationinstoragebill() {
        return fromvaluationinstoragebill;
    }

    public void setFromvaluationinstoragebill(String fromvaluationinstoragebill) {
        this.fromvaluationinstoragebill = fromvaluationinstoragebill;
    }

    public String getWtypetotal() {
        return wtypetotal;
    }
}
