package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 派工单
 */
public class NdxModel_DispatcherWorkBill extends NdxModel_Bill implements Serializable {

    public String tasknumber;
    public String workplannumber;
    public String pusercode;
    public String pfullname;
    public String pstandard;
    public String ptype;
    public String unitname;
    public String billqty;

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    public String getWorkplannumber() {
        return workplannumber;
    }

    public void setWorkplannumber(String workplannumber) {
        this.workplannumber = workplannumber;
    }

    public String getPusercode() {
        return pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getPstandard() {
        return pstandard;
    }

    public void setPstandard(String pstandard) {
        this.pstandard = pstandard;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getBillqty() {
        return billqty;
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }

}
