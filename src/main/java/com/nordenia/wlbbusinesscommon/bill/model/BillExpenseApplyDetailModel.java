/*
 * Holds one audit entry of an expense application: who audited it, their opinion, an audit type, a
 * url and a date, all as strings. The getters replace null with "", except audittype, which falls
 * back to "0".
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

public class BillExpenseApplyDetailModel implements Serializable {

    /**
     * The fields are public, so direct field access bypasses the null defaults of the getters.
     */
    public String auditorid;
    public String auditorname;
    public String auditopinion;
    public String audittype;
    public String url;
    public String date;
    public String getAuditorid() {
        if (auditorid == null) {
            return "";
        }
        return auditorid;
    }

    public void setAuditorid(String auditorid) {
        this.auditorid = auditorid;
    }

    public String getAuditorname() {
        if (auditorname == null) {
            return "";
        }
        return auditorname;
    }

    public void setAuditorname(String auditorname) {
        this.auditorname = auditorname;
    }

    public String getAuditopinion() {
        if (auditopinion == null) {
            return "";
        }
        return auditopinion;
    }

    public void setAuditopinion(String auditopinion) {
        this.auditopinion = auditopinion;
    }

    /**
     * Unlike the other getters, a missing type reads as "0" rather than "".
     */
    public String getAudittype() {
        if (audittype == null) {
            return "0";
        }
        return audittype;
    }

    public void setAudittype(String audittype) {
        this.audittype = audittype;
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        if (date == null) {
            return "";
        }
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
