/*
 * Holds a default amount and two id and name pairs as strings. No getter ever returns null: ids
 * and names fall back to "". The amount falls back to "0" when null or empty, so an unset amount
 * reads as zero.
 */
package com.nordenia.business.bills.Model;

public class BCTypeDefaultInfo {
    private String debttotal = "";// 应收（付）账款金额 该客户收款金额
    private String etypeid = "";// 经手人id
    private String efullname = "";// 经手人全名
    private String dtypeid = "";
    private String dfullname = "";

    public String getDebttotal() {
        return debttotal == null || debttotal.length() == 0 ? "0" : debttotal;
    }

    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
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

    /**
     * This is the only setter for efullname, so callers must use the spelling setEfullanme.
     */
    public void setEfullanme(String efullname) {
        this.efullname = efullname;
    }

    public String getDtypeid() {
        return dtypeid == null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname == null ? "" : dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

}
