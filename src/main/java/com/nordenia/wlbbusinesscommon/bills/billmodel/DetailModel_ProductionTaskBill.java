/*
 * Holds one detail row on top of DetailModel_Bill with wstypeid and wsfullname, a gxplannumber,
 * gxtypevalue and gxtypename group, a ctypeid and cfullname pair, and planned begin and end dates,
 * all as strings. Accessors only pass the public fields through, with no defaults, so unset values
 * read as null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * ProductOrderBill的实体类
 */

public class DetailModel_ProductionTaskBill extends DetailModel_Bill{

    public String wstypeid;
    public String wsfullname;

    public String getWstypeid() {
        return wstypeid;
    }

    public void setWstypeid(String wstypeid) {
        this.wstypeid = wstypeid;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String wsfullname) {
        this.wsfullname = wsfullname;
    }

    /**
     * These fields are declared after the first accessors but behave like the ones above: public,
     * unset by default, and readable or writable directly or through the methods below.
     */
    public String gxplannumber;
    public String gxtypevalue;
    public String gxtypename;
    public String cfullname;
    public String ctypeid;
    /**
     * Plan dates are raw text; nothing here parses them or checks that planbegindate comes before
     * planenddate.
     */
    public String planbegindate;
    public String planenddate;


    public String getGxplannumber() {
        return gxplannumber;
    }

    public void setGxplannumber(String gxplannumber) {
        this.gxplannumber = gxplannumber;
    }

    public String getGxtypevalue() {
        return gxtypevalue;
    }

    public void setGxtypevalue(String gxtypevalue) {
        this.gxtypevalue = gxtypevalue;
    }

    public String getGxtypename() {
        return gxtypename;
    }

    public void setGxtypename(String gxtypename) {
        this.gxtypename = gxtypename;
    }

    public String getCfullname() {
        return cfullname;
    }

    public void setCfullname(String cfullname) {
        this.cfullname = cfullname;
    }

    public String getCtypeid() {
        return ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getPlanbegindate() {
        return planbegindate;
    }

    public void setPlanbegindate(String planbegindate) {
        this.planbegindate = planbegindate;
    }

    public String getPlanenddate() {
        return planenddate;
    }

    public void setPlanenddate(String planenddate) {
        this.planenddate = planenddate;
    }
}
