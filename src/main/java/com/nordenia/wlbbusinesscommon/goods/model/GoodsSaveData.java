/*
 * Keeps the process-wide goods list and serial-number list in one eagerly created instance shared
 * by screens such as the cart dialog. getList creates and stores its list on first use, so every
 * caller gets the same object. getListSn instead hands out a new, unstored list while none is set.
 * clear empties both lists in place.
 */
package com.nordenia.wlbbusinesscommon.goods.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;

import java.util.ArrayList;

public class GoodsSaveData {
    private static final GoodsSaveData holder = new GoodsSaveData();

    public static GoodsSaveData getInstance() {
        return holder;
    }

    private ArrayList<BaseBillPtypeInfoModel> list;

    public void clear() {
        if (list != null) {
            list.clear();
        }
        if (listSn != null) {
            listSn.clear();
        }
    }

    private ArrayList<BillSNModel> listSn;

    public ArrayList<BillSNModel> getListSn() {
        return listSn == null ? new ArrayList<>() : listSn;
    }

    public void setListSn(ArrayList<BillSNModel> listSn) {
        this.listSn = listSn;
    }

    public ArrayList<BaseBillPtypeInfoModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(ArrayList<BaseBillPtypeInfoModel> list) {
        this.list = list;
    }

}
