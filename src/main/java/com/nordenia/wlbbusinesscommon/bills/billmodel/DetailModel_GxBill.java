/*
 * Holds one detail row on top of DetailModel_Bill with string ids and names for gxtypeid, wgtypeid
 * and a device, plus shouldworkingqty and workingqty. Accessors only read or overwrite the public
 * fields, so unset values come back as null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 工序单
 */

public class DetailModel_GxBill extends DetailModel_Bill {

    /**
     * Public fields with no defaults; direct writes and setter calls change the same state.
     */
    public String gxtypeid;
    public String gxfullname;
    public String wgtypeid;
    public String wgfullname;
    public String deviceid;
    public String devicename;
    /**
     * Both quantities are text; nothing here compares workingqty with shouldworkingqty or checks
     * that either is numeric, so that is left to callers.
     */
    public String shouldworkingqty;
    public String workingqty;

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

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getShouldworkingqty() {
        return shouldworkingqty;
    }

    public void setShouldworkingqty(String shouldworkingqty) {
        this.shouldworkingqty = shouldworkingqty;
    }

    public String getWorkingqty() {
        return workingqty;
    }

    public void setWorkingqty(String workingqty) {
        this.workingqty = workingqty;
    }
}
