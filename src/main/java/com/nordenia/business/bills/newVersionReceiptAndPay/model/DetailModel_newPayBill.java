/*
 * Holds one detail row of a pay bill as plain strings: a subject name, a subject code and an
 * amount, on top of what DetailModel_Bill provides. Getters return fields as stored, so a value
 * that was never set reads as null.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay.model;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;

public class DetailModel_newPayBill extends DetailModel_Bill {

    private String afullname; //科目名称
    private String atypeid; //科目代码
    private String total; //金额

    public String getAfullname() {
        return afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    public String getAtypeid() {
        return atypeid;
    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
