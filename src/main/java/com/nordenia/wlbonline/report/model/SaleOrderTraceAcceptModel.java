/*
 * Holds one acceptance row: bill name, number and date, ksusercode and kfullname, the product
 * name, unit, quantity, spec text and accepttype. Unlike the report items with null-safe getters,
 * every getter here returns its field as is, so any field absent from the response comes back
 * null.
 */
package com.nordenia.wlbonline.report.model;

/**
 * Not Serializable, unlike SaleOrderTraceProduceModel and SaleOrderTraceSaleModel, so
 * ObjectOutputStream cannot write it as is.
 */
public class SaleOrderTraceAcceptModel {

    /**
     * vchname : 产品验收单
     * billnumber : 1711081
     * billdate : 2017-11-08
     * ksusercode : 微软02
     * kfullname : 微软02
     * pfullname : 微软02
     * unitname : 盒数
     * qty : 1
     * ptypeinfo : 盒子
     * accepttype : 单值规格
     */

    private String vchname;
    private String billnumber;
    private String billdate;
    /**
     * The sample shows ksusercode and kfullname with the same text, but the getters read two
     * separate fields.
     */
    private String ksusercode;
    private String kfullname;
    private String pfullname;
    private String unitname;
    /**
     * qty is text, such as 1 in the sample. Check it for null and parse it before arithmetic.
     */
    private String qty;
    private String ptypeinfo;
    private String accepttype;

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

    public String getKfullname() {
        return kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getKsusercode() {
        return ksusercode;
    }

    public void setKsusercode(String ksusercode) {
        this.ksusercode = ksusercode;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAccepttype() {
        return accepttype;
    }

    public void setAccepttype(String accepttype) {
        this.accepttype = accepttype;
    }
}
