/*
 * Holds one detail row of a receipt bill: title, subject name, subject code and amount, all as
 * strings. Fields start as empty strings and the total as "0", and no getter returns null.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay.model;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;

public class DetailModel_newReceiptBill extends DetailModel_Bill {

    private String title ="";
    private String afullname ="";
    private String atypeid ="";
    private String total ="0";
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAfullname() {
        return afullname == null ? "" : afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    public String getAtypeid() {
        return atypeid == null ? "" : atypeid;
    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }

    /**
     * A null or empty total reads as "0": setTotal("") and setTotal(null) both give back "0",
     * while setTotal("12.5") gives back "12.5" unchanged.
     */
    public String getTotal() {
        return total == null || total.length() == 0 ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
