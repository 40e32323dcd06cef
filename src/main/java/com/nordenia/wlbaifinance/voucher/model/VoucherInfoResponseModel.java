package com.nordenia.wlbaifinance.voucher.model;

import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherNdxModel;

import java.util.ArrayList;

/**
 * One saved voucher template as the server returns it: its title and its detail lines.
 */
public class VoucherInfoResponseModel {
    private VoucherNdxModel billtitle;
    private ArrayList<VoucherDetailModel> billdetail;

    public VoucherNdxModel getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(VoucherNdxModel billtitle) {
        this.billtitle = billtitle;
    }

    public ArrayList<VoucherDetailModel> getBilldetail() {
        return billdetail;
    }

    public void setBilldetail(ArrayList<VoucherDetailModel> billdetail) {
        this.billdetail = billdetail;
    }
}
