/*
 * Holds the product list, the serial-number list and the bill details in one process-wide
 * instance, reached through getInstance. The lists are shared by reference: setList and setListSn
 * keep the caller's list rather than a copy, so clear() also empties that caller's list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;

import java.util.ArrayList;

public class GoodsSaveData {
    /**
     * Created eagerly at class load, so getInstance always returns this same object.
     */
    private static final GoodsSaveData holder = new GoodsSaveData();
    private ArrayList<BaseBillPtypeInfoModel> list;
    private ArrayList<BillSNModel> listSn;
    private ArrayList billDetails;

    public static GoodsSaveData getInstance() {
        return holder;
    }

    public GoodsSaveData() {
        billDetails = new ArrayList();
    }

    /**
     * Empties the lists in place without replacing them. billDetails is left untouched.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        if (listSn != null) {
            listSn.clear();
        }
    }

    public ArrayList<BillSNModel> getListSn() {
        // When unset, this returns a fresh empty list without storing it, so additions to that
        // returned list are not kept.
        if (listSn == null) {
            return new ArrayList<>();
        }
        return listSn;
    }

    public void setListSn(ArrayList<BillSNModel> listSn) {
        this.listSn = listSn;
    }

    public ArrayList<BaseBillPtypeInfoModel> getList() {
        // Unlike getListSn, this creates the list once and stores it, so later calls return the
        // same list.
        if (list == null) {
            list = new ArrayList<BaseBillPtypeInfoModel>();
        }
        return list;
    }

    public void setList(ArrayList<BaseBillPtypeInfoModel> list) {
        this.list = list;
    }

    public ArrayList getBillDetails() {
        if (billDetails == null) {
            billDetails = new ArrayList();
        }
        return billDetails;
    }

    public void setBillDetails(ArrayList billDetails) {
        this.billDetails = billDetails;
    }
}
