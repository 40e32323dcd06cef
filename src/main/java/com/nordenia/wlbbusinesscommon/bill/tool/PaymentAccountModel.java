/*
 * Serializable holder for a payment account's five text fields, with no checks. PaymentAccountView
 * shows the branch-bank value as the account type and uses it to pick an icon. It groups the card
 * number, and hides the opening-bank line when that field is empty.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import java.io.Serializable;

public class PaymentAccountModel implements Serializable {
    private String openingbank; //收款单位的-开户行
    private String openingowner;
    private String receiptaccountid;
    private String bankcardno;
    /**
     * Compared against three fixed labels in PaymentAccountView to choose the icon and decide
     * whether the card number is grouped.
     */
    private String branchbank;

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
