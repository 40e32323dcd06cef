/*
 * Serializable result of a bill-choosing query: a record count held as a string and a list of
 * BillDetailModel rows, exposed as plain properties with no conversion.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择记账单据列表返回
 */
public class ChooseAccountBillModel implements Serializable {

    private String recordcount;
    private ArrayList<BillDetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BillDetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BillDetailModel> detail) {
        this.detail = detail;
    }

}
