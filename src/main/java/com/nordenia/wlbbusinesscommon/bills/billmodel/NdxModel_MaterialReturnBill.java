package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 生产退料单
 */
public class NdxModel_MaterialReturnBill extends NdxModel_Bill implements Serializable {

    public String tasknumber;
    public String pusercode;
    public String pfullname;
    public String ktypeid;
    public String kfullname;
    public String otypeid;
    public String ofullname;
    public String wstypeid;
    public String wsfullname;
    public String billqty;
    public String billtotal;

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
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

    public String getBillqty() {
        return billqty;
    }

    public void setBillqty(String billqty) {
        this.billqty = billqty;
    }

    public String getBilltotal() {
        return billtotal;
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

}
