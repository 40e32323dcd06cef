/*
 * Serializable wrapper around a list of PaymentAccountModel entries; getDetail returns the stored
 * list as is, which is null until setDetail is called.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import com.nordenia.wlbbusinesscommon.bill.tool.PaymentAccountModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentAccountListModel implements Serializable {

    private ArrayList<PaymentAccountModel> detail;

    public ArrayList<PaymentAccountModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<PaymentAccountModel> detail) {
        this.detail = detail;
    }
}
