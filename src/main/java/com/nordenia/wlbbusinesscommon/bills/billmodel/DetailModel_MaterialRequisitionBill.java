/*
 * Holds one detail row on top of DetailModel_Bill with taskbilldate and tasknumber, a ctypeid and
 * cfullname pair, and releaseqty, finishedqty and setnumber, all as strings. Accessors only pass
 * the public fields through, so unset values read as null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 材料领用单的实体
 */

public class DetailModel_MaterialRequisitionBill extends DetailModel_Bill {

    /**
     * taskbilldate is a plain string; no date format is parsed or checked here.
     */
    public String taskbilldate;
    public String tasknumber;
    public String ctypeid;
    public String cfullname;
    /**
     * Quantities stay text with no defaults, so callers doing arithmetic must parse them and
     * handle null.
     */
    public String releaseqty;
    public String finishedqty;
    public String setnumber;

    public String getTaskbilldate() {
        return taskbilldate;
    }

    public void setTaskbilldate(String taskbilldate) {
        this.taskbilldate = taskbilldate;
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

    public String getReleaseqty() {
        return releaseqty;
    }

    public void setReleaseqty(String releaseqty) {
        this.releaseqty = releaseqty;
    }

    public String getFinishedqty() {
        return finishedqty;
    }

    public void setFinishedqty(String finishedqty) {
        this.finishedqty = finishedqty;
    }

    public String getSetnumber() {
        return setnumber;
    }

    public void setSetnumber(String setnumber) {
        this.setnumber = setnumber;
    }
}
