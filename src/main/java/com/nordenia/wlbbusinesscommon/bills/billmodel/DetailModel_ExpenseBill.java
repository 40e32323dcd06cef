/*
 * Holds one detail row with number, afullname, atypeid, ausercode and total on top of
 * DetailModel_Bill; most getters replace missing values with defaults instead of returning null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.StringUtils;

public class DetailModel_ExpenseBill extends DetailModel_Bill {

    /**
     * Fields start as empty strings, but setters accept null, so the getters below guard against
     * null again.
     */
    private String number = "";
    private String afullname = "";// 费用名称
    private String atypeid = "";// 费用Id
    private String ausercode = "";
    private String total = "";

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getTotal() {
        // Null or empty total reads as "0", so setTotal("") followed by getTotal() gives "0" and
        // callers can parse it; getNumber has no such guard.
        return StringUtils.isNullOrEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAusercode() {
        return ausercode == null ? "" : ausercode;
    }

    public void setAusercode(String ausercode) {
        this.ausercode = ausercode;
    }
}
