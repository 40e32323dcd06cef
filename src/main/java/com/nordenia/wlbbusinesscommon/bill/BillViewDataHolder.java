/*
 * Keeps one shared set of bill data in a single eagerly created instance: the header model, three
 * detail lists, settlement accounts, attachments, two serial-number lists and a string. Getters
 * hand out the stored references themselves, so changes made through them are seen by every
 * caller, and setters replace a reference rather than copying it. Each field starts as an empty
 * object, so getters return non-null values until a setter stores null.
 */
package com.nordenia.wlbbusinesscommon.bill;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;

import java.util.ArrayList;

public class BillViewDataHolder {
    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static final BillViewDataHolder holder = new BillViewDataHolder();

    public static BillViewDataHolder getInstance() {
        return holder;
    }

    private String data = "";

    private BillNdxModel billNdx = new BillNdxModel();

    /**
     * This is a raw list, so the compiler does not check element types and readers must cast
     * entries.
     */
    private ArrayList billDetails = new ArrayList();

    private ArrayList billDetails2 = new ArrayList();

    private ArrayList billDetails3 = new ArrayList();

    private ArrayList<BaseAtypeInfo> billSettles = new ArrayList<>();

    private ArrayList<BillAttachModel> billAttachs = new ArrayList<>();

    private ArrayList<BillSNModel> billSns = new ArrayList<>();

    private ArrayList<BillSNModel> billSns2 = new ArrayList<>();

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public BillNdxModel getBillNdx() {
        return billNdx;
    }

    public void setBillNdx(BillNdxModel billNdx) {
        this.billNdx = billNdx;
    }

    public ArrayList getBillDetails() {
        return billDetails;
    }

    /**
     * Stores the given list itself, so later edits by the caller show up here too.
     */
    public void setBillDetails(ArrayList billDetails) {
        this.billDetails = billDetails;
    }

    public ArrayList getBillDetails2() {
        return billDetails2;
    }

    public void setBillDetails2(ArrayList billDetails2) {
        this.billDetails2 = billDetails2;
    }

    public ArrayList getBillDetails3() {
        return billDetails3;
    }

    public void setBillDetails3(ArrayList billDetails3) {
        this.billDetails3 = billDetails3;
    }

    public ArrayList<BaseAtypeInfo> getBillSettles() {
        return billSettles;
    }

    public void setBillSettles(ArrayList<BaseAtypeInfo> billSettles) {
        this.billSettles = billSettles;
    }

    public ArrayList<BillAttachModel> getBillAttachs() {
        return billAttachs;
    }

    public void setBillAttachs(ArrayList<BillAttachModel> billAttachs) {
        this.billAttachs = billAttachs;
    }

    public ArrayList<BillSNModel> getBillSns() {
        return billSns;
    }

    public void setBillSns(ArrayList<BillSNModel> billSns) {
        this.billSns = billSns;
    }

    public ArrayList<BillSNModel> getBillSns2() {
        return billSns2;
    }

    public void setBillSns2(ArrayList<BillSNModel> billSns2) {
        this.billSns2 = billSns2;
    }
}
