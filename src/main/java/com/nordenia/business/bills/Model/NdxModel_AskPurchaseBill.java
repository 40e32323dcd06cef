/*
 * Extends NdxModel_Purchase with two id/name pairs whose getters return "" instead of null, so
 * callers can use them without null checks.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class NdxModel_AskPurchaseBill extends NdxModel_Purchase implements Serializable {
    /**
     * Public fields, so direct reads bypass the getters' null-to-"" conversion.
     */
    public String reqetypeid;
    public String reqefullname;
    public String reqdtypeid;
    public String reqdfullname;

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

    /**
     * The parameter is named reqedtypeid but it is stored in reqdtypeid; setReqdfullname likewise
     * stores reqedfullname into reqdfullname.
     */
    public void setReqdtypeid(String reqedtypeid) {
        this.reqdtypeid = reqedtypeid;
    }

    public String getReqdfullname() {
        return reqdfullname == null ? "" : reqdfullname;
    }

    public void setReqdfullname(String reqedfullname) {
        this.reqdfullname = reqedfullname;
    }
}
