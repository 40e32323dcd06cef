/*
 * Carries one line of a reimbursement bill as public, serializable string fields. Each getter
 * turns a null field into a default, "0" for the order and the total and "" for the rest, so
 * callers can format or parse without null checks. Setters store values unchanged, and direct
 * field access bypasses the defaults.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement;

import java.io.Serializable;

public class DetailModel_ReimbursementBill implements Serializable {
    public String otypeid;
    public String ofullname;
    public String total;
    public String comment;
    public String dlyorder;
    public String atypeid;

    /**
     * Null becomes "0" here, so a line built without an order still yields a parseable number;
     * Integer.parseInt(getDlyorder()) then gives 0.
     */
    public String getDlyorder() {
        if (dlyorder==null){
            return "0";
        }else{
            return dlyorder;
        }
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getOtypeid() {
        if (otypeid==null){
            return "";
        }else{
            return otypeid;
        }
    }

    public void setOtypeid(String otypeid) {
        this.otypeid = otypeid;
    }

    public String getTotal() {
        if (total==null){
            return "0";
        }else{
            return total;
        }
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getComment() {
        if (comment==null){
            return "";
        }else{
            return comment;
        }
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOfullname() {
        if (ofullname==null){
            return "";
        }else{
            return ofullname;
        }
    }

    public void setOfullname(String ofullname) {
        this.ofullname = ofullname;
    }

    public String getAtypeid() {
        if (atypeid==null){
            return "";
        }else{
            return atypeid;
        }
    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }
}
