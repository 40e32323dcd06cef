/*
 * Serializable header data for an audited bill: voucher name, date, state, bill number and the
 * fields shown in the header, plus titles and flags for a detail page. Every field is public and
 * also has a plain getter and setter that read or write it directly, so both ways of access see
 * the same value.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;
import java.util.List;

public class BillAuditDetailTitleModel implements Serializable {
    public String date;
    public String vchname;
    public String state;
    public String statename;
    public String billnumber;
    public String mainfield;
    public String detailtype;
    public String detailtitle;
    /**
     * Each entry gives a label, a value and a value colour for one header row.
     */
    public List<BillAuditDynamicFieldModel> showfields;

    /**
     * Accessors do no conversion or checking; null passes through unchanged.
     */
    public String getDetail2hint() {
        return detail2hint;
    }

    public void setDetail2hint(String detail2hint) {
        this.detail2hint = detail2hint;
    }

    public String getDetail2title() {
        return detail2title;
    }

    public void setDetail2title(String detail2title) {
        this.detail2title = detail2title;
    }

    /**
     * These four are declared after some accessors but act like the other fields; isrefuse and
     * hasbutton are strings, so any check on them compares text, not booleans.
     */
    public String detail2hint;
    public String detail2title;//差页标题
    public String isrefuse;//是否可以反审核
    public String hasbutton;//是否可以审核

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getMainfield() {
        return mainfield;
    }

    public void setMainfield(String mainfield) {
        this.mainfield = mainfield;
    }

    public List<BillAuditDynamicFieldModel> getShowfields() {
        return showfields;
    }

    public void setShowfields(List<BillAuditDynamicFieldModel> showfields) {
        this.showfields = showfields;
    }

    public String getDetailtype() {
        return detailtype;
    }

    public void setDetailtype(String detailtype) {
        this.detailtype = detailtype;
    }

    public String getDetailtitle() {
        return detailtitle;
    }

    public void setDetailtitle(String detailtitle) {
        this.detailtitle = detailtitle;
    }

    public String getIsrefuse() {
        return isrefuse;
    }

    public void setIsrefuse(String isrefuse) {
        this.isrefuse = isrefuse;
    }

    public String getHasbutton() {
        return hasbutton;
    }

    public void setHasbutton(String hasbutton) {
        this.hasbutton = hasbutton;
    }
}
