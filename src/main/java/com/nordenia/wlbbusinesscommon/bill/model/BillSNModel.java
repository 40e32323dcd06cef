/*
 * Represents one serial number on a bill line with its comment, line links and type id. Identity
 * rests on sn alone: equals and hashCode ignore every other field, so sets and maps treat two
 * entries with the same serial number as one. Getters turn missing values into "" or "0", except
 * getDlyorder, which returns the raw field.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

public class BillSNModel implements Serializable {

    public String sn;
    public String comment;
    public String snrelationdlyorder;
    public String externalvchcode;
    public String _typeid;
    public String dlyorder;

    public BillSNModel() {
    }

    public BillSNModel(String sn, String comment) {
        this.sn = sn;
        this.comment = comment;
    }

    /**
     * Copies sn, comment, snrelationdlyorder and externalvchcode only; _typeid and dlyorder of the
     * new object stay null.
     */
    public BillSNModel(BillSNModel other) {
        this.sn = other.sn;
        this.comment = other.comment;
        this.snrelationdlyorder = other.snrelationdlyorder;
        this.externalvchcode = other.externalvchcode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 为空时返回"0"
     */
    public String getExternalvchcode() {
        // A value that StringUtils.isNullOrEmpty reports as missing comes back as "0";
        // getSnrelationdlyorder follows the same rule.
        return StringUtils.isNullOrEmpty(externalvchcode) ? "0" : externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setSnrelationdlyorder(String snrelationdlyorder) {
        this.snrelationdlyorder = snrelationdlyorder;
    }

    public String getSnrelationdlyorder() {

        return StringUtils.isNullOrEmpty(snrelationdlyorder) ? "0" : snrelationdlyorder;
    }

    public String getDlyorder() {
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String get_typeid() {
        return _typeid == null ? "" : _typeid;
    }

    public void set_typeid(String _typeid) {
        this._typeid = _typeid;
    }

    /**
     * Compares through getSn, so a null sn matches "" and has(null) is always false.
     */
    public boolean has(String sn) {
        return getSn().equals(sn);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillSNModel)) return false;
        BillSNModel that = (BillSNModel) o;
        // Two models whose sn is null are equal, and hashCode gives both 0, keeping equals and
        // hashCode consistent.
        return sn == null ? that.sn == null : sn.equals(that.sn);
    }

    @Override
    public int hashCode() {
        return sn == null ? 0 : sn.hashCode();
    }
}
