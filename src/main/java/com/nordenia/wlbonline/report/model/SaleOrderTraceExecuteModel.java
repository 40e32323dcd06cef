/*
 * Holds one execution row: product name, unit and spec text, with four quantity strings: qty,
 * toqty, stopqty and untoqty. Getters return the fields unchanged, so absent values are null and
 * quantities must be parsed before use.
 */
package com.nordenia.wlbonline.report.model;

public class SaleOrderTraceExecuteModel {

    private String pfullname;
    private String unitname;
    private String ptypeinfo;
    /**
     * All four quantities are separate strings from the response. Nothing here derives one from
     * the others.
     */
    private String qty;
    private String toqty;
    private String stopqty;
    private String untoqty;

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

    public String getToqty() {
        return toqty;
    }

    public void setToqty(String toqty) {
        this.toqty = toqty;
    }

    public String getStopqty() {
        return stopqty;
    }

    public void setStopqty(String stopqty) {
        this.stopqty = stopqty;
    }

    public String getUntoqty() {
        return untoqty;
    }

    public void setUntoqty(String untoqty) {
        this.untoqty = untoqty;
    }
}
