/*
 * Serializable holder for the filter choices of a sale-bill lookup.
 * Report.startBillRecordListActivity reads the bill state, the date label and the explicit begin
 * and end dates from it. Every getter returns "" in place of null, so callers can use equals or
 * switch on the result without a null check.
 */
package com.zalderex.businessdocking.model;

import java.io.Serializable;

public class SlotRecordCountModel implements Serializable {

    private String user_etype;
    private String user_operator;
    private String user_billtype;
    private String user_billstate;
    private String user_begindate;
    private String user_enddate;
    private String user_date;

    /**
     * A null field reads as "", which is what Report tests with equals("") to mean "not set".
     */
    public String getUser_etype() {
        if (user_etype == null){

            return "";
        }
        return user_etype;
    }

    public void setUser_etype(String user_etype) {
        this.user_etype = user_etype;
    }

    public String getUser_operator() {
        if (user_operator == null){

            return "";
        }
        return user_operator;
    }

    public void setUser_operator(String user_operator) {
        this.user_operator = user_operator;
    }

    public String getUser_billtype() {
        if (user_billtype == null){

            return "";
        }
        return user_billtype;
    }

    public void setUser_billtype(String user_billtype) {
        this.user_billtype = user_billtype;
    }

    /**
     * Report maps "草稿", "已审核" and "未审核" to bill status codes, and any other value to "0".
     */
    public String getUser_billstate() {
        if (user_billstate == null){

            return "";
        }
        return user_billstate;
    }

    public void setUser_billstate(String user_billstate) {
        this.user_billstate = user_billstate;
    }

    /**
     * The explicit begin date is used only when the end date is also non-empty; otherwise the date
     * label decides the range.
     */
    public String getUser_begindate() {
        if (user_begindate == null){

            return "";
        }
        return user_begindate;
    }

    public void setUser_begindate(String user_begindate) {
        this.user_begindate = user_begindate;
    }

    public String getUser_enddate() {
        if (user_enddate == null){

            return "";
        }
        return user_enddate;
    }

    public void setUser_enddate(String user_enddate) {
        this.user_enddate = user_enddate;
    }

    /**
     * An empty value makes Report fall back to the "近7天" range.
     */
    public String getUser_date() {
        if (user_date == null){

            return "";
        }
        return user_date;
    }

    public void setUser_date(String user_date) {
        this.user_date = user_date;
    }
}
