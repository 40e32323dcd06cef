/*
 * Holds one traced receipt line as eight independent string fields, with no list and no nested
 * type, each set from outside and returned unchanged. It implements Serializable, and since every
 * field is a String, the whole object can be serialized as it is.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;

/**
 * One receipt bill line traced from a sale order: bill number and date, goods, quantity with unit, and the amount with its label (totalname).
 */
public class SaleOrderTraceReceiptModel implements Serializable {

    private String billnumber;
    private String billdate;
    private String pfullname;
    /**
     * The unit name is separate from qty, so showing a quantity with its unit means joining the
     * two strings, and either may be null.
     */
    private String unitname;
    private String ptypeinfo;
    private String qty;
    /**
     * The label for total is carried as data beside the amount rather than fixed in code, so a
     * display takes both from the same object.
     */
    private String totalname;
    private String total;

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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getTotalname() {
        return totalname;
    }

    public void setTotalname(String totalname) {
        this.totalname = totalname;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
