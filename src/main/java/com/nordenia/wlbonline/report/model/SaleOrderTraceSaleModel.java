/*
 * Holds one sales row: bill name, number and date, a toreceipt amount, product, unit and spec
 * text, quantity, and taxed, cancelled and uncancelled totals. It also holds voucher code and type
 * and dlyorder. Getters return fields unchanged, so any absent key reads back null and numeric
 * text must be null-checked before parsing.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;

public class SaleOrderTraceSaleModel implements Serializable {

    /**
     * vchname : 产品零售单
     * billnumber : 1711082
     * billdate : 2017-11-08
     * toreceipt : 1.00
     * pfullname : 微软05
     * unitname : 盒数
     * ptypeinfo : 无颜色,单值规格,
     * qty : 1
     * tax_total : 6.90
     * canceltotal : 0.00
     * uncanceltotal : 6.90
     */

    private String vchname;
    private String billnumber;
    private String billdate;
    private String toreceipt;
    private String pfullname;
    private String unitname;
    /**
     * ptypeinfo is one comma-joined string and can end with a comma, as in the sample.
     */
    private String ptypeinfo;
    private String qty;
    /**
     * In the sample, uncanceltotal 6.90 equals tax_total 6.90 minus canceltotal 0.00. This class
     * stores the three separately and checks nothing between them.
     */
    private String tax_total;
    private String canceltotal;
    private String uncanceltotal;
    private String vchcode;
    private String vchtype;
    /**
     * dlyorder, vchcode and vchtype are not in the sample and read back null when the response
     * lacks them.
     */
    private String dlyorder;

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getToreceipt() {
        return toreceipt;
    }

    public void setToreceipt(String toreceipt) {
        this.toreceipt = toreceipt;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getPtypeinfo() {
        return ptypeinfo;
    }

    public void setPtypeinfo(String ptypeinfo) {
        this.ptypeinfo = ptypeinfo;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Returns the raw taxed total text, or null if absent.
     */
    public String getTax_total() {
        return tax_total;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }

    public String getCanceltotal() {
        return canceltotal;
    }

    public void setCanceltotal(String canceltotal) {
        this.canceltotal = canceltotal;
    }

    public String getUncanceltotal() {
        return uncanceltotal;
    }

    public void setUncanceltotal(String uncanceltotal) {
        this.uncanceltotal = uncanceltotal;
    }

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getDlyorder() {
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }
}
