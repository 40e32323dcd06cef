/*
 * Extends the shared bill header model with a title and a request reason for expense applications,
 * both public and serializable; the getters return "" instead of null, while setters and direct
 * field reads keep null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement;

import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;

import java.io.Serializable;

public class NdxModel_ExpenseApplyBill extends NdxModel_Bill implements Serializable {
    public String title;
    public String questreason;
    public String getTitle() {
        if (title==null){
            return "";
        }else{
            return title;
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestreason() {
        if (questreason==null){
            return "";
        }else{
            return questreason;
        }
    }

    public void setQuestreason(String questreason) {
        this.questreason = questreason;
    }
}
