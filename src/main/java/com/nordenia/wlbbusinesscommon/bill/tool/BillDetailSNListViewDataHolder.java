/*
 * A process-wide singleton that keeps a serial-number list for later reads. The setter stores the
 * caller's reference as given, while the getter returns the result of ComFunc.deepCopy on it.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class BillDetailSNListViewDataHolder {

    private static final BillDetailSNListViewDataHolder holder = new BillDetailSNListViewDataHolder();

    private ArrayList<BillSNModel> snList;

    public static BillDetailSNListViewDataHolder getInstance(){
        return holder;
    }

    public ArrayList<BillSNModel> getSnList() {
        return ComFunc.deepCopy(snList);
    }

    public void setSnList(ArrayList<BillSNModel> snList) {
        this.snList = snList;
    }
}
