/*
 * Serializable holder of a bill type, a ktypeid and a typeid, filled by the three-argument
 * constructor or the setters. Each getter uses TextUtils.isEmpty, so both null and "" read back as
 * "" and callers never get null. The no-argument constructor leaves all three null until set.
 */
package com.nordenia.business.bills.Model;

import android.text.TextUtils;

import java.io.Serializable;

public class BluetoothScannerModel implements Serializable {

    private String billtype;
    private String ktypeid;
    private String typeid;

    public BluetoothScannerModel() {
    }

    public BluetoothScannerModel(String billtype, String ktypeid, String typeid) {
        this.billtype = billtype;
        this.ktypeid = ktypeid;
        this.typeid = typeid;
    }

    public String getBilltype() {
        if (TextUtils.isEmpty(billtype)) {
            return "";
        }
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getKtypeid() {
        if (TextUtils.isEmpty(ktypeid)) {
            return "";
        }
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getTypeid() {
        if (TextUtils.isEmpty(typeid)) {
            return "";
        }
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
