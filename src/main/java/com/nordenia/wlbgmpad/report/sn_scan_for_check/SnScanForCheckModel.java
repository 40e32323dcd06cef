/*
 * Holds thirteen string fields of a serial-number check record, with one getter and one setter per
 * field. Setters store values as given, null included, while every getter turns null into an empty
 * string, so callers never get null back. Because it is Serializable, an instance can be put whole
 * into an Intent extra or a Bundle.
 */
package com.nordenia.wlbgmpad.report.sn_scan_for_check;

import java.io.Serializable;

public class SnScanForCheckModel implements Serializable {

    private String vchcode;
    private String vchtype;
    private String sncomment;
    private String comment;
    /**
     * Four custom slots, each paired below with a matching fullname field.
     */
    private String custom1;
    private String custom2;
    private String custom3;
    private String custom4;
    private String custom1fullname;
    private String custom2fullname;
    private String custom3fullname;
    private String custom4fullname;
    private String blockno;

    /**
     * Returns "" instead of null, so callers can concatenate the result or check its length
     * without a null guard.
     */
    public String getVchcode() {
        return vchcode == null ? "" : vchcode;
    }

    /**
     * No validation is done: null is stored as is and only turned into "" when read.
     */
    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype == null ? "" : vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getSncomment() {
        return sncomment == null ? "" : sncomment;
    }

    public void setSncomment(String sncomment) {
        this.sncomment = sncomment;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * custom1 to custom4 follow the same null-to-empty rule as the other getters.
     */
    public String getCustom1() {
        return custom1 == null ? "" : custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2 == null ? "" : custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3 == null ? "" : custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getCustom4() {
        return custom4 == null ? "" : custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    /**
     * The fullname getters match the custom getters one for one and apply the same rule.
     */
    public String getCustom1fullname() {
        return custom1fullname == null ? "" : custom1fullname;
    }

    public void setCustom1fullname(String custom1fullname) {
        this.custom1fullname = custom1fullname;
    }

    public String getCustom2fullname() {
        return custom2fullname == null ? "" : custom2fullname;
    }

    public void setCustom2fullname(String custom2fullname) {
        this.custom2fullname = custom2fullname;
    }

    public String getCustom3fullname() {
        return custom3fullname == null ? "" : custom3fullname;
    }

    public void setCustom3fullname(String custom3fullname) {
        this.custom3fullname = custom3fullname;
    }

    public String getCustom4fullname() {
        return custom4fullname == null ? "" : custom4fullname;
    }

    public void setCustom4fullname(String custom4fullname) {
        this.custom4fullname = custom4fullname;
    }

    /**
     * Last field; like the others, an unset blockno reads as an empty string.
     */
    public String getBlockno() {
        return blockno == null ? "" : blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }
}
