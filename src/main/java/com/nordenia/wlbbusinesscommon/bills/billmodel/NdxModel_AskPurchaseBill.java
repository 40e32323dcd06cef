/*
 * Purchase request model that adds to NdxModel_Purchase the requesting department and the purpose
 * category, each as an id/name pair. None of the four fields has a default, so all start as null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 请购单类
 *
 *
 */
public class NdxModel_AskPurchaseBill extends NdxModel_Purchase implements
        Serializable {
    /**
     * 请购部门内码
     */
    public String reqetypeid;
    /**
     * 请购部门名称
     */
    public String reqefullname;
    /**
     * 用途类别内码
     */
    public String reqdtypeid;
    /**
     * 用途类别名称
     */
    public String reqdfullname;

    /**
     * Each getter here maps null to "" on read, while setters store values as given, so a field
     * can hold null yet never return it.
     */
    public String getReqetypeid() {
        return reqetypeid == null ? "" : reqetypeid;
    }

    public void setReqetypeid(String reqetypeid) {
        this.reqetypeid = reqetypeid;
    }

    public String getReqefullname() {
        return reqefullname == null ? "" : reqefullname;
    }

    public void setReqefullname(String reqefullname) {
        this.reqefullname = reqefullname;
    }

    public String getReqdtypeid() {
        return reqdtypeid == null ? "" : reqdtypeid;
    }

    public void setReqdtypeid(String reqdtypeid) {
        this.reqdtypeid = reqdtypeid;
    }

    public String getReqdfullname() {
        return reqdfullname == null ? "" : reqdfullname;
    }

    public void setReqdfullname(String reqdfullname) {
        this.reqdfullname = reqdfullname;
    }

}
