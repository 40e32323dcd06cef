/*
 * Holds one serial number line on a bill, with a comment, relation and order fields, and a type
 * id. The getters substitute "" for a null sn, comment or _typeid, and "0" for a null or empty
 * relation or external code. Equality and hash depend on sn alone, so two entries with the same
 * serial count as one in sets and in list lookups.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 单据序列号model
 */
public class BillSNModel implements Serializable {
    public String sn;
    public String comment;
    public String snrelationdlyorder;
    public String externalvchcode;
    public String dlyorder;
    public String _typeid;

    public BillSNModel() {

    }

    /**
     * The copy takes only sn, comment, snrelationdlyorder and externalvchcode, so dlyorder and
     * _typeid stay null in it. A null model throws NullPointerException.
     */
    public BillSNModel(BillSNModel model) {
        this.sn = model.sn;
        this.comment = model.comment;
        this.snrelationdlyorder = model.snrelationdlyorder;
        this.externalvchcode = model.externalvchcode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExternalvchcode() {
        // A missing external code reads as "0", so callers always get a value they can send or
        // parse.
        if (StringUtils.isNullOrEmpty(externalvchcode)) {
            return "0";
        }
        return externalvchcode;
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
        if (StringUtils.isNullOrEmpty(snrelationdlyorder)) {
            return "0";
        }
        return snrelationdlyorder;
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

    public void set_typeid(String typeid) {
        _typeid = typeid;
    }

    /**
     * 判断是否是当前sn
     */
    public boolean has(String sn) {
        return getSn().equals(sn);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillSNModel)) {
            return false;
        }
        BillSNModel model = (BillSNModel) obj;
        // Compares the raw sn, unlike has: two null serials are equal here, while has treats a
        // null sn as "".
        return java.util.Objects.equals(sn, model.sn);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(sn);
    }
}
