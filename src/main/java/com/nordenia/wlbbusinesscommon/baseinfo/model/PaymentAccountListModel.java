/*
 * Wraps a Serializable list of PaymentAccountModel entries as detail. The getter returns the
 * stored list itself, which is null until setDetail is called.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentAccountListModel  implements Serializable {
    private ArrayList<PaymentAccountModel> detail;

    public ArrayList<PaymentAccountModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<PaymentAccountModel> detail) {
        this.detail = detail;
    }
}
