/*
 * Holds one payment account as five string fields: receiptaccountid, openingbank, openingowner,
 * bankcardno and branchbank. Each has a plain getter and setter, and the class is marked
 * Serializable.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

public class PaymentAccountModel implements Serializable {
    private String receiptaccountid;
    private String openingbank;
    private String openingowner;
    private String bankcardno;
    private String branchbank;

    /**
     * No getter here substitutes a default. Each returns null for a field that was never set, and
     * otherwise returns exactly the string given to its setter.
     */
    public String getReceiptaccountid() {
        return receiptaccountid;
    }

    public void setReceiptaccountid(String receiptaccountid) {
        this.receiptaccountid = receiptaccountid;
    }

    public String getOpeningbank() {
        return openingbank;
    }

    public void setOpeningbank(String openingbank) {
        this.openingbank = openingbank;
    }

    public String getOpeningowner() {
        return openingowner;
    }

    public void setOpeningowner(String openingowner) {
        this.openingowner = openingowner;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBranchbank() {
        return branchbank;
    }

    public void setBranchbank(String branchbank) {
        this.branchbank = branchbank;
    }
}
