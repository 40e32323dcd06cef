package com.nordenia.wlbonline.bill.model;

/**
 * The goods and goods class filter used when a bill was chosen from orders; kept as JSON in the bill head's choosebillinfo field.
 */
public class ChooseBillQueryInfo {

    private String ptypeId;
    private String pfullname;
    private String parid;
    private String parname;

    public String getPtypeId() {
        return ptypeId;
    }

    public void setPtypeId(String ptypeId) {
        this.ptypeId = ptypeId;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getParid() {
        return parid;
    }

    public void setParid(String parid) {
        this.parid = parid;
    }

    public String getParname() {
        return parname;
    }

    public void setParname(String parname) {
        this.parname = parname;
    }
}
