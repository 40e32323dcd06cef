/*
 * Carries the header of a sale order bill on top of NdxModel_Bill, with customer, warehouse,
 * totals, quantity and arrival date kept as public strings. Getters only read: they return an
 * empty string for null and route amounts through ComFunc.TotalZeroToEmpty and the quantity
 * through ComFunc.QtyZeroToEmpty. Apart from setBilltaxtotal, values are set by assigning the
 * public fields.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

public class NdxModel_SaleOrderBill extends NdxModel_Bill implements Serializable{
    /**
     * 单据上的总金额,【含税】
     */
    public String billtaxtotal;
    /**
     * 客户id
     */
    public String ctypeid;
    /**
     * 客户名称
     */
    public String cfullname;
    /**
     * 仓库id
     */
    public String ktypeid;
    /**
     * 仓库名称
     */
    public String kfullname;
    /**
     * 单据上的总金额
     */
    public String billtotal;
    /**
     * 商品数量合计值
     */
    public String billqty;
    /**
     * 到货日期
     */
    public String arrivedate;

    public String getBilltaxtotal() {
        return billtaxtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtaxtotal);
    }

    public void setBilltaxtotal(String billtaxtotal) {
        this.billtaxtotal = billtaxtotal;
    }

    public String getCtypeid() {
        return ctypeid == null ? "" : ctypeid;
    }

    public String getCfullname() {
        return cfullname == null ? "" : cfullname;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public String getBilltotal() {
        return billtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtotal);
    }

    /**
     * The quantity uses the Qty variant of the ComFunc helper, unlike the two totals above it.
     */
    public String getBillqty() {
        return billqty == null ? "" : ComFunc.QtyZeroToEmpty(billqty);
    }

    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate;
    }
}
