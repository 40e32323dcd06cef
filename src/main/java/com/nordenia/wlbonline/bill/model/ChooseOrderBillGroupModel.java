/*
 * Holds one selectable bill row for an order-choosing list: a voucher code, bill number, dates,
 * several name fields and a summary, plus three UI flags for data loaded, checked and detail open.
 * Every String getter turns null into a default, so callers never receive null from them, and all
 * of them except the voucher code trim their value. Implementing Serializable lets instances
 * travel wherever Java serialization is required.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;

public class ChooseOrderBillGroupModel implements Serializable {
    private String vchcode;

    public String getVchcode() {
        // Unlike the other getters, a null code becomes "0" rather than "", and a set value comes
        // back untrimmed, so " 12 " stays " 12 ".
        return vchcode == null?"0":vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    private String billnumber;

    public String getBillnumber() {
        return billnumber == null ? "" : billnumber.trim();
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    private String date;

    public String getDate() {
        return date == null ? "" : date.trim();
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String arrivedate;
    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate.trim();
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    private String bcfullname;

    public String getBcfullname() {
        return bcfullname == null ? "" : bcfullname.trim();
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }

    private String displayname;

    public String getDisplayname() {
        return displayname == null ? "" : displayname.trim();
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    private String efullname;

    public String getEfullname() {
        return efullname == null ? "" : efullname.trim();
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }
    private String kfullname;

    public String getKfullname() {
        return kfullname == null ? "" : kfullname.trim();
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }
    private String summary;

    public String getSummary() {
        return summary == null ? "" : summary.trim();
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
    /**
     * The three boolean flags start false and have no null case; they are plain state toggled by
     * whoever displays the row.
     */
    private boolean loaddata;
    public boolean isLoaddata() {
        return loaddata;
    }

    public void setLoaddata(boolean loaddata) {
        this.loaddata = loaddata;
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private boolean opendetail;

    public boolean isOpendetail() {
        return opendetail;
    }

    public void setOpendetail(boolean opendetail) {
        this.opendetail = opendetail;
    }

    /**
     * Public and read directly rather than through an accessor; it starts as an empty string, not
     * null, so it needs no null check until something assigns null.
     */
    public String iswholeorder = "";

}
