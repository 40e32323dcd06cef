/*
 * Holds the header of a bill's audit detail: the title, date, state code and name, bill name and
 * number, a main field, a list of dynamic display fields, and the detail type. Flags such as
 * isrefuse and hasbutton are kept as strings, not booleans, so callers must compare text. The
 * fields are public and also reachable through plain getters and setters that return values as
 * stored, null included.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;
import java.util.List;

public class BillAuditDetailTitleModel implements Serializable {
    public String detailtitle;
    public String date;
    public String statename;
    public String state;
    public String vchname;
    public String billnumber;
    public String mainfield;
    /**
     * Label and value pairs displayed in the header; stays null until set.
     */
    public List<BillAuditDynamicFieldModel> showfields;
    public String detailtype;
    /**
     * Both flags are held as text rather than booleans, and their getters return them unchanged.
     */
    public String isrefuse;
    public String hasbutton;

    /**
     * A second title and hint, kept separate from detailtitle.
     */
    public String detail2title;
    public String detail2hint;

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

    /**
     * Returns the stored list itself, so changes made through it also change this model.
     */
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
