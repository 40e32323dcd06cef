/*
 * Extends DetailModel_Bill with afullname, artotal and atypeid strings. Their getters and setters
 * store and return values unchanged, so each getter returns null until set, and artotal is never
 * defaulted to "0".
 */
package com.nordenia.business.bills.Model;

public class DetailModel_ReceiptBill extends DetailModel_Bill {
    public String afullname;
    /**
     * 金额
     */
    public String artotal;
    public String atypeid;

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
