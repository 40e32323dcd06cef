/*
 * Models a sales bill and sales booking bill on NdxModel_Bill, with the same fields and read rules
 * as the sales return model. Getters map null to "", send amounts through ComFunc.TotalZeroToEmpty
 * and billqty through ComFunc.QtyZeroToEmpty, and leave ids and names as stored. Unlike that model
 * it declares a setter for every field, each storing the value unchanged, so any conversion
 * happens only on read.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 销货单和销货记账单
 */

public class NdxModel_SaleBill extends NdxModel_Bill implements Serializable {
    /**
     * No field is initialised, so a fresh bill reads "" from each getter because of the null
     * checks rather than because of stored values.
     */
    public String ctypeid;
    public String cfullname;
    public String ktypeid;//仓库id
    public String kfullname;//仓库名称
    public String billtotal;//销售金额
    /**
     * billtaxtotal carries the same note as billtotal. They are separate fields, and neither is
     * computed from the other here.
     */
    public String billtaxtotal;//销售金额
    public String billqty;//总数量
    public String wtypetotal;//总额

    public String stypeid;// 结算方式ID
    public String sfullname;//结算方式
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
     * wtypetotal is converted on read, so setter and getter are not symmetric. A stored value
     * comes back as ComFunc.TotalZeroToEmpty's result, not as the raw string.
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
    /**
     * Setters accept null, which the getters then report as "", so clearing a field and setting it
     * to "" read back the same.
     */
    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public void setCfullname(String cfullname) {
        this.cfullname = cfullname;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }

    public void setWtypetotal(String wtypetotal) {
        this.wtypetotal = wtypetotal;
    }

    public void setStypeid(String stypeid) {
        this.stypeid = stypeid;
    }

    public void setSfullname(String sfullname) {
        this.sfullname = sfullname;
    }

    public void setSettletotal(String settletotal) {
        this.settletotal = settletotal;
    }

    public void setRealtotal(String realtotal) {
        this.realtotal = realtotal;
    }
}
