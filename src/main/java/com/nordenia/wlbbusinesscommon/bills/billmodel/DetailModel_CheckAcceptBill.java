package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 生产验收单明细
 */
public class DetailModel_CheckAcceptBill extends DetailModel_Bill implements Serializable {

    public String price;
    public String total;
    public String tasknumber;
    public String ctypeid;
    public String cfullname;
    public String etypeid;
    public String efullname;
    public String wstypeid;
    public String wsfullname;
    public String accepttypevalue;
    public String accepttypename;
    public String workinghours;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    public String getCtypeid() {
        return ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getCfullname() {
        return cfullname;
    }

    public void setCfullname(String cfullname) {
        this.cfullname = cfullname;
    }

    public String getEtypeid() {
        return etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getEfullname() {
        return efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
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

    public String getAccepttypevalue() {
        return accepttypevalue;
    }

    public void setAccepttypevalue(String accepttypevalue) {
        this.accepttypevalue = accepttypevalue;
    }

    public String getAccepttypename() {
        return accepttypename;
    }

    public void setAccepttypename(String accepttypename) {
        this.accepttypename = accepttypename;
    }

    public String getWorkinghours() {
        return workinghours;
    }

    public void setWorkinghours(String workinghours) {
        this.workinghours = workinghours;
    }

}
