/*
 * Carries default values for an income/expense category: an amount, the category id and name, and
 * a counterpart unit id and name. Every field starts as an empty string, and each getter turns
 * null into "" so callers never receive null. The amount getter is the exception: it returns "0"
 * for null or empty, so the result can be parsed as a number.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 收支类别默认值信息，包括收支类别id、名称、金额
 */
public class BCTypeDefaultInfo {
    /** 财务单金额 */
    private String debttotal="";
    /** 收支类别id */
    private String etypeid="";
    /** 收支类别名称 */
    private String efullname="";
    /** 往来单位id */
    private String dtypeid="";
    /** 往来单位名称 */
    private String dfullname="";

    /**
     * Example: both a null amount and an empty amount read back as "0", while "12.5" is returned
     * unchanged.
     */
    public String getDebttotal() {
        return debttotal==null || debttotal.length() == 0? "0" : debttotal;
    }

    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
    }

    public String getEtypeid() {
        return etypeid==null ? "" : etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getEfullname() {
        return efullname==null ? "" : efullname;
    }

    public void setEfullanme(String efullname) {
        this.efullname = efullname;
    }

    public String getDtypeid() {
        return dtypeid==null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname==null ? "" : dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }
}
