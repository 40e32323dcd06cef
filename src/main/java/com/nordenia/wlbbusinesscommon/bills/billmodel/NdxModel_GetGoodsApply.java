/*
 * Requisition request model that adds warehouse and customer ids and names and the bill quantity
 * to NdxModel_Bill. It has getters only, so the public fields are assigned directly, and each
 * getter maps null to "".
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 领用申请单类
 *
 *
 */
public class NdxModel_GetGoodsApply extends NdxModel_Bill implements Serializable {
    /**
     * 仓库内码
     */
    public String ktypeid;
    /**
     * 仓库名称
     */
    public String kfullname;
    /**
     * 客户内码
     */
    public String cartypeid;
    /**
     * 客户名称
     */
    public String carfullname;
    /**
     * 开单数量
     */
    public String billqty;
    public String getKtypeid() {
        return ktypeid==null?"":ktypeid;
    }
    public String getKfullname() {
        return kfullname==null?"":kfullname;
    }
    public String getCartypeid() {
        return cartypeid==null?"":cartypeid;
    }
    public String getCarfullname() {
        return carfullname==null?"":carfullname;
    }
    /**
     * A non-null quantity is formatted by ComFunc.QtyZeroToEmpty before it is returned.
     */
    public String getBillqty() {
        return billqty==null?"":ComFunc.QtyZeroToEmpty(billqty);
    }
}
