/*
 * Holds one handover bill as plain strings. The choose activity fills it with Gson from the
 * resultId of the single-handover request and passes it to the next screen as the "model" intent
 * extra. Every getter turns a null field into a fallback, so callers never get null back.
 * getIsstrict falls back to "true" and every other getter falls back to an empty string. Setters
 * store their argument unchanged, null included, so the fallback is applied only when a value is
 * read.
 */
package com.nordenia.wlbgmpad.report.pH;

import java.io.Serializable;

/**
 * Serializable so that an instance can be put into an Intent with putExtra and read back on the
 * next screen, as the choose activity does under the "model" key.
 */
public class ProcessHandoverSingleBillModel implements Serializable{
    /**
     * Gson fills these fields by name through reflection, not through the setters, so each field
     * name must match its JSON key. A renamed field stays null, and its getter then returns the
     * fallback.
     */
    private String ptypeid;
    private String pfullname;
    private String pusercode;
    private String pstandard;
    private String ptype;
    private String taskbillnumber;
    private String dispatcherworknumber;
    private String gxtypeid;
    private String gxfullname;
    private String gxprocessorderstr;
    private String rgxtypeid;
    private String rgxfullname;
    private String rgxprocessorderstr;
    /**
     * The quantities are kept as the text received. Nothing here parses them, so a reader that
     * needs numbers must parse them and handle bad text itself.
     */
    private String shouldprocessqty;
    private String receiptallqty;
    private String canmoveqty;
    private String isstrict;
    private String summary;
    //调拨单类型
    private String sourcevchtype;
    //来源单号
    private String sourcevchcode;
    //来源单据流水号
    private String sourcedlyorder;
    //工序顺序
    private String processorder;
    //本工序的几工序
    private String processorderstr;

    public String getIsstrict() {
        // Unlike the other getters here, a missing value reads as "true" rather than as an empty
        // string, so a bill whose JSON lacks this key still reports "true".
        return isstrict == null ? "true" : isstrict;
    }

    public void setIsstrict(String isstrict) {
        this.isstrict = isstrict;
    }

    public String getPtypeid() {
        // An empty string, not null, marks an absent value, so callers can use string methods on
        // the result without a null check.
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getPfullname() {
        return pfullname == null ? "" : pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getPusercode() {
        return pusercode == null ? "" : pusercode;
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getPstandard() {
        return pstandard == null ? "" : pstandard;
    }

    public void setPstandard(String pstandard) {
        this.pstandard = pstandard;
    }

    public String getPtype() {
        return ptype == null ? "" : ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getTaskbillnumber() {
        return taskbillnumber == null ? "" : taskbillnumber;
    }

    public void setTaskbillnumber(String taskbillnumber) {
        this.taskbillnumber = taskbillnumber;
    }

    public String getDispatcherworknumber() {
        return dispatcherworknumber == null ? "" : dispatcherworknumber;
    }

    public void setDispatcherworknumber(String dispatcherworknumber) {
        this.dispatcherworknumber = dispatcherworknumber;
    }

    public String getGxtypeid() {
        return gxtypeid == null ? "" : gxtypeid;
    }

    public void setGxtypeid(String gxtypeid) {
        this.gxtypeid = gxtypeid;
    }

    public String getGxfullname() {
        return gxfullname == null ? "" : gxfullname;
    }

    public void setGxfullname(String gxfullname) {
        this.gxfullname = gxfullname;
    }

    public String getGxprocessorderstr() {
        return gxprocessorderstr == null ? "" : gxprocessorderstr;
    }

    public void setGxprocessorderstr(String gxprocessorderstr) {
        this.gxprocessorderstr = gxprocessorderstr;
    }

    public String getRgxtypeid() {
        return rgxtypeid == null ? "" : rgxtypeid;
    }

    public void setRgxtypeid(String rgxtypeid) {
        this.rgxtypeid = rgxtypeid;
    }

    public String getRgxfullname() {
        return rgxfullname == null ? "" : rgxfullname;
    }

    public void setRgxfullname(String rgxfullname) {
        this.rgxfullname = rgxfullname;
    }

    public String getRgxprocessorderstr() {
        return rgxprocessorderstr == null ? "" : rgxprocessorderstr;
    }

    public void setRgxprocessorderstr(String rgxprocessorderstr) {
        this.rgxprocessorderstr = rgxprocessorderstr;
    }

    /**
     * This returns empty text when the response had no such key, and Integer.parseInt("") throws
     * NumberFormatException, so numeric readers must allow for that case.
     */
    public String getShouldprocessqty() {
        return shouldprocessqty == null ? "" : shouldprocessqty;
    }

    public void setShouldprocessqty(String shouldprocessqty) {
        this.shouldprocessqty = shouldprocessqty;
    }

    public String getReceiptallqty() {
        return receiptallqty == null ? "" : receiptallqty;
    }

    public void setReceiptallqty(String receiptallqty) {
        this.receiptallqty = receiptallqty;
    }

    public String getCanmoveqty() {
        return canmoveqty == null ? "" : canmoveqty;
    }

    public void setCanmoveqty(String canmoveqty) {
        this.canmoveqty = canmoveqty;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSourcevchtype() {
        return sourcevchtype == null ? "" : sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcevchcode() {
        return sourcevchcode == null ? "" : sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    public String getSourcedlyorder() {
        return sourcedlyorder == null ? "" : sourcedlyorder;
    }

    public void setSourcedlyorder(String sourcedlyorder) {
        this.sourcedlyorder = sourcedlyorder;
    }

    public String getProcessorder() {
        return processorder == null ? "" : processorder;
    }

    public void setProcessorder(String processorder) {
        this.processorder = processorder;
    }

    /**
     * Passing null to any setter is allowed; the matching getter reads it back as an empty string.
     */
    public String getProcessorderstr() {
        return processorderstr == null ? "" : processorderstr;
    }

    public void setProcessorderstr(String processorderstr) {
        this.processorderstr = processorderstr;
    }
}
