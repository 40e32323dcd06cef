/*
 * Process-wide singleton that carries three lists between pages: two serial number lists and one
 * batch list. Setters keep the caller's list reference, while each getter returns the result of
 * ComFunc.deepCopy instead of the stored reference.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbonline.stockdelivery.model.InventoryModel;

import java.util.ArrayList;

/**
 * 在页面之间传递序列号和批号列表，取出时返回深拷贝
 */
public class InventoryPtypeDataHolder {

    private static final InventoryPtypeDataHolder holder = new InventoryPtypeDataHolder();

    public static InventoryPtypeDataHolder getInstance() {
        return holder;
    }

    /**
     * All three lists start null until set. Nothing here clears them, so a value stays until the
     * next setter call replaces it.
     */
    private ArrayList<InventoryModel.SNBean> billSNList;
    private ArrayList<InventoryModel.SNBean> billSNCheckList;
    private ArrayList<InventoryModel.BlocknoBean> billBlocknoList;

    public ArrayList<InventoryModel.SNBean> getBillSNList() {
        return ComFunc.deepCopy(billSNList);
    }

    public void setBillSNList(ArrayList<InventoryModel.SNBean> billSNList) {
        this.billSNList = billSNList;
    }

    public ArrayList<InventoryModel.SNBean> getBillSNCheckList() {
        return ComFunc.deepCopy(billSNCheckList);
    }

    public void setBillSNCheckList(ArrayList<InventoryModel.SNBean> billSNCheckList) {
        this.billSNCheckList = billSNCheckList;
    }

    public ArrayList<InventoryModel.BlocknoBean> getBillBlocknoList() {
        return ComFunc.deepCopy(billBlocknoList);
    }

    public void setBillBlocknoList(ArrayList<InventoryModel.BlocknoBean> billBlocknoList) {
        this.billBlocknoList = billBlocknoList;
    }
}
