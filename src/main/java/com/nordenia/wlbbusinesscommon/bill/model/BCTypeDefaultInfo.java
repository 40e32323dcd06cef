/*
 * Holds default values for a bill: a debt total plus two id/name pairs. Every getter replaces a
 * missing value, so none of them returns null.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

public class BCTypeDefaultInfo {
    private String debttotal = "";
    private String etypeid = "";
    private String efullname = "";

    private String dtypeid = "";
    private String dfullname = "";

    /**
     * Both null and empty map to "0", whereas the other getters map only null, and map it to an
     * empty string.
     */
    public String getDebttotal() {
        if (debttotal == null || debttotal.length() == 0)
            return "0";
        return debttotal;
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
