/*
 * Holds the header of a pay bill as public string fields that each start as an empty string, with
 * getter and setter pairs reading and writing them directly. It carries the date, the customer id
 * and name, the total and alert amounts, the again and hintcode values, the fund account, the
 * department and the summary. The department and summary accessors override NdxModel_Bill's, so
 * code working through the base type reads and writes the fields declared here. Only getWtypetotal
 * guards against null, returning "" in that case; every other getter returns whatever was last
 * set, null included. Because the fields are public, callers can also bypass the accessors
 * entirely.
 */
package com.nordenia.business.bills.newVersionReceiptAndPay.model;

import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;

public class NdxModel_newPayBill extends NdxModel_Bill {

    /** 日期 */
    public String date ="";
    /** 客户ID */
    public String btypeid ="";
    /** 客户名称 */
    public String bfullname ="";
    /** 合计金额 */
    public String wtypetotal ="";
    /** 报警金额 */
    public String billtotal ="";
    /**
     * No logic in this class reads again or hintcode; they are only stored and returned through
     * their accessors.
     */
    public String again ="";
    public String hintcode ="";
    /** 资金账户名称 */
    public String afullname ="";
    /** 资金账户ID */
    public String atypeid ="";
    /** 资金账户金额 */
    public String atotal ="";

    /**
     * These three fields back the overridden department and summary accessors below, so calls made
     * through NdxModel_Bill land on them.
     */
    public String dfullname ="";
    public String dtypeid ="";
    public String summary ="";

    public String getBfullname() {
        return bfullname;
    }

    public void setBfullname(String bfullname) {
        this.bfullname = bfullname;
    }

    public String getHintcode() {
        return hintcode;
    }

    public void setHintcode(String hintcode) {
        this.hintcode = hintcode;
    }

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

    public String getAtotal() {
        return atotal;
    }

    public void setAtotal(String atotal) {
        this.atotal = atotal;
    }

    @Override
    public String getDfullname() {
        return dfullname;
    }

    @Override
    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    @Override
    public String getDtypeid() {
        return dtypeid;
    }

    @Override
    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBtypeid() {
        return btypeid;
    }

    public void setBtypeid(String btypeid) {
        this.btypeid = btypeid;
    }

    /**
     * Returns "" instead of null, so callers can safely treat the total as a string even after
     * setWtypetotal(null).
     */
    public String getWtypetotal() {
        return wtypetotal == null ? "" : wtypetotal;
    }

    public void setWtypetotal(String wtypetotal) {
        this.wtypetotal = wtypetotal;
    }

    public String getBilltotal() {
        return billtotal;
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    public String getAgain() {
        return again;
    }

    public void setAgain(String again) {
        this.again = again;
    }
}
