/*
 * Holds one goods receipt row of a sale order trace exactly as received. Every field, the quantity
 * included, is a string that is neither parsed nor checked.
 */
package com.nordenia.business.reports.model;

import java.io.Serializable;

/**
 * One goods receipt row of a sale order trace: bill date and number, goods, its description, quantity and unit.
 */
public class SaleOrderTraceReceiptModel implements Serializable {
    private String billdate;
    private String billnumber;
    private String pfullname;
    private String ptypeinfo;
    /**
     * The quantity is text, not a number. A caller that adds quantities must convert it and allow
     * for null or non-numeric values.
     */
    private String qty;
    /**
     * The unit name is separate from qty, so a display has to join the two itself.
     */
    private String unitname;

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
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

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }
}
