/*
 * Acceptance bill model that adds to NdxModel_Bill a warehouse id and name, bill quantity and
 * total, part quantity and total, and an otypeid/ofullname pair. All eight fields start as "", and
 * every accessor passes the value through unchanged, with no null mapping or quantity formatting.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 验收单类
 *
 *
 */
public class NdxModel_CheckAcceptBill extends NdxModel_Bill {
    /**
     * 仓库内码
     */
    public String ktypeid = "";
    /**
     * 仓库名称
     */
    public String kfullname = "";
    /**
     * 开单数量
     */
    public String billqty = "";
    /**
     * 开单金额
     */
    public String billtotal = "";
    /**
     * 零件数量
     */
    public String subpartbillqty = "";
    /**
     * 零件金额
     */
    public String subpartbilltotal = "";
    /**
     * 源头仓库内码
     */
    public String otypeid = "";
    /**
     * 源头仓库名称
     */
    public String ofullname = "";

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

    /**
     * Returned as stored, unlike NdxModel_AllotBill.getBillqty, which formats through
     * ComFunc.QtyZeroToEmpty; a null set here comes back as null.
     */
    public String getBillqty() {
        return billqty;
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }

    /**
     * The totals are kept and returned as raw strings, with no numeric formatting or zero default
     * applied here.
     */
    public String getBilltotal() {
        return billtotal;
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    public String getSubpartbillqty() {
        return subpartbillqty;
    }

    public void setSubpartbillqty(String subpartbillqty) {
        this.subpartbillqty = subpartbillqty;
    }

    public String getSubpartbilltotal() {
        return subpartbilltotal;
    }

    public void setSubpartbilltotal(String subpartbilltotal) {
        this.subpartbilltotal = subpartbilltotal;
    }

    public String getOtypeid() {
        return otypeid;
    }

    public void setOtypeid(String otypeid) {
        this.otypeid = otypeid;
    }

    public String getOfullname() {
        return ofullname;
    }

    public void setOfullname(String ofullname) {
        this.ofullname = ofullname;
    }
}
