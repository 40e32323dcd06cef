/*
 * Holds afullname, atypeid and artotal strings on top of DetailModel_Bill, exposed through plain
 * accessors.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 收款单
 */

public class DetailModel_ReceiptBill extends DetailModel_Bill {

    public String afullname;
    public String atypeid;
    /**
     * artotal is text with no default, so it reads back as null until set; callers summing it must
     * parse it and handle that case.
     */
    public String artotal;

    public String getAfullname() {
        return afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    public String getArtotal() {
        return artotal;
    }

    public void setArtotal(String artotal) {
        this.artotal = artotal;
    }

    public String getAtypeid() {
        return atypeid;
    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }
}
