/*
 * Bundles the filters passed to a bill detail page (operator, date range, customer, warehouse and
 * bill type) as private strings behind getters and setters. Implementing Serializable lets the
 * whole object travel as a single Intent extra. Every getter turns null into an empty string, so
 * the receiving page can read any filter without null checks even when the sender set only some of
 * them.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 功能描述: 理货、调价、仓库盘点单据，
 * 点击后跳转到单据详情页，该类封装传递的Intent
 */
public class SaleHistoryIntentModel implements Serializable {
    /**
     * 操作员id
     */
    private String etypeid;
    /**
     * 操作员名称
     */
    private String efullname;
    /**
     * 开始日期
     */
    private String benginDate;
    /**
     * 结束日期
     */
    private String endDate;
    /**
     * 客户id
     */
    private String ctypeid;
    /**
     * 客户名称
     */
    private String cfullname;
    /**
     * 仓库id
     */
    private String ktypeid;
    /**
     * 仓库名称
     */
    private String kfullname;
    /**
     * 单据类型
     */
    private String billType;

    public String getEtypeid() {
        return etypeid == null ? "" : etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getEfullname() {
        return efullname == null ? "" : efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    /**
     * Begin date of the range; it pairs with getEndDate, but the order of the two dates is not
     * checked, and both are kept as unparsed strings.
     */
    public String getBenginDate() {
        return benginDate == null ? "" : benginDate;
    }

    public void setBenginDate(String benginDate) {
        this.benginDate = benginDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCtypeid() {
        return ctypeid == null ? "" : ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getCfullname() {
        return cfullname == null ? "" : cfullname;
    }

    public void setCfullname(String cfullname) {
        this.cfullname = cfullname;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * An empty string here means no type was set; the class applies no default.
     */
    public String getBillType() {
        return billType == null ? "" : billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
