/*
 * Holds one audit record of an expense application as public, serializable string fields: auditor
 * id and name, opinion, type, a url and a date. Every getter swaps a null field for a default so
 * display code needs no null checks. Setters store whatever they get, null included. Reading a
 * public field directly skips that default.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement;

import java.io.Serializable;

public class DetailModel_ExpenseApplyBill implements Serializable {
    public String auditorid;
    public String auditorname;
    public String auditopinion;
    public String audittype;
    public String url;
    public String date;

    public String getAuditorid() {
        if (auditorid==null){
            return "";
        }else {
            return auditorid;
        }
    }

    public void setAuditorid(String auditorid) {
        this.auditorid = auditorid;
    }

    public String getAuditorname() {
        if (auditorname==null){
            return "";
        }else{
            return auditorname;
        }

    }

    public void setAuditorname(String auditorname) {
        this.auditorname = auditorname;
    }

    public String getAuditopinion() {

        if (auditopinion==null){
            return "";
        }else{
            return auditopinion;
        }

    }

    public void setAuditopinion(String auditopinion) {
        this.auditopinion = auditopinion;
    }

    /**
     * The only getter here whose default is "0" rather than empty: an instance with no type set
     * returns "0" while its other getters return "".
     */
    public String getAudittype() {
        if (audittype==null){
            return "0";
        }else{
            return audittype;
        }

    }

    public void setAudittype(String audittype) {
        this.audittype = audittype;
    }

    public String getUrl() {
        if (url==null){
            return  "";
        }else{
            return url;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        if (date==null){
            return "";
        }else{
            return date;
        }
    }

    public void setDate(String date) {
        this.date = date;
    }
}
