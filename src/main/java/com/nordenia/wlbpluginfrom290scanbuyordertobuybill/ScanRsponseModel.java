/*
 * Gson target for the scan reply: bfullname fills the activity's supplier field, and detail holds
 * the purchase-order lines that are appended to the activity's list.
 */
package com.nordenia.wlbpluginfrom290scanbuyordertobuybill;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanRsponseModel implements Serializable {

    private String bfullname;
    private ArrayList<ScanBuyOrderToBuybillItemModel> detail;

    public String getBfullname() {
        return bfullname;
    }

    public void setBfullname(String bfullname) {
        this.bfullname = bfullname;
    }

    public ArrayList<ScanBuyOrderToBuybillItemModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<ScanBuyOrderToBuybillItemModel> detail) {
        this.detail = detail;
    }

}
