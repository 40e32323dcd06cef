/*
 * Serializable holder of string filter values: the id/name pairs ctypeid/cfullname,
 * ktypeid/kfullname and etypeid/efullname, a begin and end date, billType and vchtype. Each getter
 * turns null into "" except getVchtype, which returns the raw value.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

public class SaleHistoryIntentModel implements Serializable {
    private String cfullname;
    private String ctypeid;

    private String kfullname;//仓库
    private String ktypeid;//仓库

    private String efullname;//员工
    private String etypeid;//员工

    /**
     * Dates are stored as plain text; nothing here checks their format or that benginDate falls
     * before endDate.
     */
    private String benginDate;
    private String endDate;

    private String billType;
    private String vchtype;

    /**
     * Unlike the other getters here, returns null while vchtype is unset, so callers must handle
     * null.
     */
    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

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

    public String getBillType() {
        return billType == null ? "" : billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
