/*
 * Models the header shared by other in-stock and other out-stock bills on NdxModel_Bill. It adds
 * bctypeid, warehouse, otypeid, total, quantity and specified-cost fields. Unlike the plain
 * accessors of the storage models, its getters never pass a null on: id and name getters turn null
 * into "", the total and quantity getters hand non-null values to ComFunc helpers, and the cost
 * getter falls back to "0".
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;

/**
 * 其他入库单和其他出库单
 */

public class NdxModel_OtherOutInStockBill extends NdxModel_Bill {
    public String bctypeid = "";
    public String bcfullname = "";
    public String ktypeid = "";
    public String kfullname = "";
    public String otypeid = "";
    public String ofullname = "";
    public String billtotal = "";
    public String billqty = "";
    public String specifycost = "";//指定成本价

    public String getBctypeid() {
        return bctypeid==null?"":bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    public String getBcfullname() {
        return bcfullname==null?"":bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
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

    public String getOtypeid() {
        return otypeid==null?"":otypeid;
    }

    public void setOtypeid(String otypeid) {
        this.otypeid = otypeid;
    }

    public String getOfullname() {
        return ofullname==null?"":ofullname;
    }

    public void setOfullname(String ofullname) {
        this.ofullname = ofullname;
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    /**
     * A null billtotal returns "" without calling ComFunc. Any other value, including the default
     * empty string, is passed to ComFunc.TotalZeroToEmpty and its result is returned.
     */
    public String getBilltotal() {
        if(billtotal==null)
            return "";
        return ComFunc.TotalZeroToEmpty(billtotal);
    }

    /**
     * Uses the same pattern for quantity, with ComFunc.QtyZeroToEmpty in place of the total
     * helper.
     */
    public String getBillqty() {
        if(billqty==null)
            return "";
        return ComFunc.QtyZeroToEmpty(billqty);
    }

    /**
     * Returns "0" whenever StringUtils.isNullOrEmpty holds for specifycost and the stored value
     * otherwise. Callers therefore get a numeric-looking string even for an unset cost.
     */
    public String getSpecifycost(){
        return StringUtils.isNullOrEmpty(specifycost)?"0":specifycost;
    }
    public void setSpecifycost(String specifycost){
        this.specifycost = specifycost;
    }
}
