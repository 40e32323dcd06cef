/*
 * Singleton holding one serial number allocation list between pages. setSnList stores the given
 * reference, and getSnList returns ComFunc.deepCopy of it. The stored list stays null until it is
 * first set.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

import java.util.ArrayList;

public class PickingGoodsSNDataHolder {
    private static final PickingGoodsSNDataHolder holder = new PickingGoodsSNDataHolder();

    public static PickingGoodsSNDataHolder getInstance() {
        return holder;
    }

    private ArrayList<BillPositionAllotSNModel> snList;

    public ArrayList<BillPositionAllotSNModel> getSnList() {
        return ComFunc.deepCopy(snList);
    }

    public void setSnList(ArrayList<BillPositionAllotSNModel> snList) {
        this.snList = snList;
    }
}
