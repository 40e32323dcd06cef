/*
 * Expense bill model that adds to NdxModel_Bill an income/expense category and a bank as id/name
 * pairs, the bill total, the amount settled this time, the remaining balance and two further name
 * fields. Id and name getters map null to "". The three amount getters map null or empty to "0"
 * and pass other values through DecimalUtils.totalToZeroWithStr.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

/**
 * 费用单类
 *
 *
 */
public class NdxModel_ExpenseBill extends NdxModel_Bill {
    /**
     * 收支类别内码
     */
    public String bctypeid;
    /**
     * 收支类别名称
     */
    public String bcfullname;
    /**
     * 银行内码
     */
    public String stypeid;
    /**
     * 银行名称
     */
    public String sfullname;
    /**
     * 金额
     */
    public String billtotal;
    /**
     * 本次核销
     */
    public String paidtotal= "";
    /**
     * 本次余额
     */
    public String unpaidtotal= "";
    /**
     * 往来类别
     */
    public String paidfullname= "";
    /**
     * 核销清单
     */
    public String unpaidfullname= "";

    /**
     * bctypeid, bcfullname, stypeid, sfullname and billtotal have no default and start as null;
     * the other four fields start as "".
     */
    public String getBctypeid() {
        return bctypeid==null?"":bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    public String getBcfullname() {
        return bcfullname==null?"":bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }

    public String getStypeid() {
        return stypeid==null?"":stypeid;
    }

    public void setStypeid(String stypeid) {
        this.stypeid = stypeid;
    }

    public String getSfullname() {
        return sfullname==null?"":sfullname;
    }

    public void setSfullname(String sfullname) {
        this.sfullname = sfullname;
    }

    /**
     * The "0" default gives callers a numeric string for an unset total. A non-empty value, even
     * one that parses to zero, is left to DecimalUtils.totalToZeroWithStr.
     */
    public String getBilltotal() {
        return StringUtils.isNullOrEmpty(billtotal)?"0" : DecimalUtils.totalToZeroWithStr(billtotal);
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    /**
     * paidtotal and unpaidtotal follow the same rule, so their initial "" reads as "0".
     */
    public String getPaidtotal() {
        return StringUtils.isNullOrEmpty(paidtotal)?"0" : DecimalUtils.totalToZeroWithStr(paidtotal);
    }

    public void setPaidtotal(String paidtotal) {
        this.paidtotal = paidtotal;
    }

    public String getUnpaidtotal() {
        return StringUtils.isNullOrEmpty(unpaidtotal)?"0" : DecimalUtils.totalToZeroWithStr(unpaidtotal);
    }

    public void setUnpaidtotal(String unpaidtotal) {
        this.unpaidtotal = unpaidtotal;
    }

    public String getPaidfullname() {
        return paidfullname==null?"":paidfullname;
    }

    public void setPaidfullname(String paidfullname) {
        this.paidfullname = paidfullname;
    }

    public String getUnpaidfullname() {
        return unpaidfullname==null?"":unpaidfullname;
    }

    public void setUnpaidfullname(String unpaidfullname) {
        this.unpaidfullname = unpaidfullname;
    }
}
