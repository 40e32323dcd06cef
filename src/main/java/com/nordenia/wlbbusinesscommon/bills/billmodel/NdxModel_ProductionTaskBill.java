/*
 * Holds the header of a production task bill on NdxModel_Bill. It adds a wstypeid/wsfullname pair,
 * billqty, subpartbillqty, workingbillqty and billtype, each a public string with plain get/set
 * accessors.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

public class NdxModel_ProductionTaskBill extends NdxModel_Bill{
    /**
     * No field has an initialiser, so every getter returns null until a value is set. None of the
     * three quantities is derived from the others here.
     */
    public String wstypeid;
    public String wsfullname;
    public String billqty;
    public String subpartbillqty;
    public String workingbillqty;
    public String billtype;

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

    public String getWorkingbillqty() {
        return workingbillqty;
    }

    public void setWorkingbillqty(String workingbillqty) {
        this.workingbillqty = workingbillqty;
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

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }
}
