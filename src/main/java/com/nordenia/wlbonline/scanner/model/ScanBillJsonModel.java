/*
 * Models a whole scanned bill: its name, source order type and code, a title block, the detail
 * groups, the serial-number groups and the bill type permissions. The detail and serial lists are
 * parallel, because notifyAllAttachSn pairs billdetail entry j with billsn entry j.
 */
package com.nordenia.wlbonline.scanner.model;

import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanBillJsonModel implements Serializable {
    private String vchname; //单据名称

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    private String sourcevchtype; //源单类型（订货）

    public String getSourcevchtype() {
        return sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    private String sourcevchcode; //源单编号（订货）

    public String getSourcevchcode() {
        return sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }

    private ScanBillTitleJsonModel billtitle;

    public ScanBillTitleJsonModel getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(ScanBillTitleJsonModel billtitle) {
        this.billtitle = billtitle;
    }

    private ArrayList<ScanBillDetailJsonModel> billdetail;

    public ArrayList<ScanBillDetailJsonModel> getBilldetail() {
        return billdetail;
    }

    public void setBilldetail(ArrayList<ScanBillDetailJsonModel> billdetail) {
        this.billdetail = billdetail;
    }

    /**
     * Each inner list holds the serials for the detail group at the same index; an empty outer
     * list means no serial matching is done.
     */
    private ArrayList<ArrayList<BillSNModel>> billsn;

    public ArrayList<ArrayList<BillSNModel>> getBillsn() {
        return billsn;
    }

    public void setBillsn(ArrayList<ArrayList<BillSNModel>> billsn) {
        this.billsn = billsn;
    }

    /**
     * Permission flags for the bill type as a whole, separate from the per-row modify flags.
     */
    private ScanBillTypeJsonModel billtype;

    public ScanBillTypeJsonModel getBilltype() {
        return billtype;
    }

    public void setBilltype(ScanBillTypeJsonModel billtype) {
        this.billtype = billtype;
    }
}
