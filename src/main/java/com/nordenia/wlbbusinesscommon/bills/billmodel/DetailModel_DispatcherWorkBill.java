/*
 * Carries one detail row as plain string fields added on top of DetailModel_Bill: ids and full
 * names for wgtypeid, a device and gxtypeid, a workingprocess value, and two quantities. Each
 * getter returns its field as stored and each setter overwrites it, with no checks, defaults or
 * parsing, so any value left unset reads back as null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 派工单的实体类
 */

public class DetailModel_DispatcherWorkBill extends DetailModel_Bill {

    /**
     * Fields are public, so code may read or write them directly or through the accessors below;
     * both paths reach the same value.
     */
    public String dispatcherworkno;
    public String wgtypeid;
    public String wgfullname;
    public String deviceid;
    public String devicefullname;
    public String gxtypeid;
    public String gxfullname;
    public String workingprocess;
    /**
     * turnoutqty and workticketqty are kept as strings and nothing here checks that they hold
     * numbers, so callers doing arithmetic must parse them and handle null or empty text.
     */
    public String turnoutqty;
    public String workticketqty;

    public String getDispatcherworkno() {
        return dispatcherworkno;
    }

    public void setDispatcherworkno(String dispatcherworkno) {
        this.dispatcherworkno = dispatcherworkno;
    }


    public String getWgtypeid() {
        return wgtypeid;
    }

    public void setWgtypeid(String wgtypeid) {
        this.wgtypeid = wgtypeid;
    }

    public String getWgfullname() {
        return wgfullname;
    }

    public void setWgfullname(String wgfullname) {
        this.wgfullname = wgfullname;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDevicefullname() {
        return devicefullname;
    }

    public void setDevicefullname(String devicefullname) {
        this.devicefullname = devicefullname;
    }

    public String getGxtypeid() {
        return gxtypeid;
    }

    public void setGxtypeid(String gxtypeid) {
        this.gxtypeid = gxtypeid;
    }


    public String getGxfullname() {
        return gxfullname;
    }

    public void setGxfullname(String gxfullname) {
        this.gxfullname = gxfullname;
    }

    public String getWorkingprocess() {
        return workingprocess;
    }

    public void setWorkingprocess(String workingprocess) {
        this.workingprocess = workingprocess;
    }

    public String getTurnoutqty() {
        return turnoutqty;
    }

    public void setTurnoutqty(String turnoutqty) {
        this.turnoutqty = turnoutqty;
    }

    public String getWorkticketqty() {
        return workticketqty;
    }

    public void setWorkticketqty(String workticketqty) {
        this.workticketqty = workticketqty;
    }
}
