/*
 * Top-level bill data: a voucher name, a header, a list of detail blocks, serial number lists,
 * button state, and the source voucher type and code. The serial number lists pair with the detail
 * blocks by position, and RowViewFactory.notifyAllAttachSn reads both together.
 */
package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BillJsonModel implements Serializable {

    private String vchname;

    private BillTitleJsonModel billtitle;
    private ArrayList<BillDetailJsonModel> billdetail;
    /**
     * Entry i holds the serials for billdetail entry i. When this list is non-empty,
     * notifyAllAttachSn calls get(i) for every detail index, so it needs at least as many entries
     * as billdetail.
     */
    private ArrayList<ArrayList<BillSNModel>> billsn;
    private BillTypeJsonModel billtype;
    /**
     * Shares its name with the BillHide.SOURCEVCHTYPE hide key.
     */
    private String sourcevchtype;
    private String sourcevchcode;

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    public BillTitleJsonModel getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(BillTitleJsonModel billtitle) {
        this.billtitle = billtitle;
    }

    public ArrayList<BillDetailJsonModel> getBilldetail() {
        return billdetail;
    }

    public void setBilldetail(ArrayList<BillDetailJsonModel> billdetail) {
        this.billdetail = billdetail;
    }

    public ArrayList<ArrayList<BillSNModel>> getBillsn() {
        return billsn;
    }

    public void setBillsn(ArrayList<ArrayList<BillSNModel>> billsn) {
        this.billsn = billsn;
    }

    public BillTypeJsonModel getBilltype() {
        return billtype;
    }

    public void setBilltype(BillTypeJsonModel billtype) {
        this.billtype = billtype;
    }

    public String getSourcevchtype() {
        return sourcevchtype;
    }

    public void setSourcevchtype(String sourcevchtype) {
        this.sourcevchtype = sourcevchtype;
    }

    public String getSourcevchcode() {
        return sourcevchcode;
    }

    public void setSourcevchcode(String sourcevchcode) {
        this.sourcevchcode = sourcevchcode;
    }
}
