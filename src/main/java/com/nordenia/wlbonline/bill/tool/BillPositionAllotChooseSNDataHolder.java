/*
 * Single shared holder that passes a serial-number list between screens: setSnList stores the
 * given reference, and getSnList returns ComFunc.deepCopy of it rather than the field itself.
 */
package com.nordenia.wlbonline.bill.tool;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

import java.util.ArrayList;

public class BillPositionAllotChooseSNDataHolder {
    private static final BillPositionAllotChooseSNDataHolder holder = new BillPositionAllotChooseSNDataHolder();

    public static BillPositionAllotChooseSNDataHolder getInstance() {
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
