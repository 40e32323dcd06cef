/*
 * Carries the header of a material requisition bill as string fields layered on NdxModel_Bill. It
 * holds the warehouse, the total requisitioned quantity, the returned quantity and amount totals,
 * the department or supplier, and the staff member. Every field is public and mirrored by a getter
 * and setter that pass values through unchanged.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 领料单
 */

public class NdxModel_MaterialRequisitionBill extends NdxModel_Bill {
    /**
     * All fields default to an empty string, and nothing here converts or validates them. Numeric
     * totals stay text, and a null set through a setter is returned as null.
     */
    public String ktypeid = "";//仓库ID
    public String kfullname = "";//仓库名称
    public String billqty = "";//领用总数量
    /**
     * The returned totals sit next to billqty but are neither derived from it nor checked against
     * it here.
     */
    public String subpartbillqty = "";//已退回数量总数
    public String subpartbilltotal = "";//已退回金额总数
    /**
     * Per the field notes, otypeid and ofullname hold either a department or a supplier, and
     * nothing in this class records which one a given bill uses.
     */
    public String otypeid = "";//领用部门id/供应商id
    public String ofullname = "";//领用部门/供应商
    public String wstypeid = "";//职员
    public String wsfullname = "";//职员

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

    public String getWstypeid() {
        return wstypeid;
    }

    public void setWstypeid(String wstypeid) {
        this.wstypeid = wstypeid;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String wsfullname) {
        this.wsfullname = wsfullname;
    }
}
