/*
 * Statement model that adds to NdxModel_Bill a statement date, a customer id and name held in the
 * ktypeid and kfullname fields, and a deadline date.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 对账单（实体）
 * <p>
 *
 *
 */
public class NdxModel_CheckBill extends NdxModel_Bill {
    /**
     * 对账日期
     */
    public String checkbilldate = "";
    /**
     * 客户内码
     */
    public String ktypeid = "";
    /**
     * 客户名称
     */
    public String kfullname = "";
    /**
     * 截止日期
     */
    public String deadlinedate = "";

    /**
     * All four fields start as "", and each getter also maps a null set later to "". The dates are
     * plain strings and are not parsed here.
     */
    public String getCheckbilldate() {
        return checkbilldate == null ? "" : checkbilldate;
    }

    public void setCheckbilldate(String checkbilldate) {
        this.checkbilldate = checkbilldate;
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

    public String getDeadlinedate() {
        return deadlinedate == null ? "" : deadlinedate;
    }

    public void setDeadlinedate(String deadlinedate) {
        this.deadlinedate = deadlinedate;
    }


}
