/*
 * Pairs the header of a past voucher with its detail lines for a history lookup. getBilltitle can
 * return null, while getBilldetail never does.
 */
package com.nordenia.wlbonline.report.model;

import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherNdxModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 历史单据查询
 */

public class VoucherLookDataModel implements Serializable {
    /**
     * 历史单据头
     */
    private VoucherNdxModel billtitle;
    /**
     * 历史单据明细
     */
    private ArrayList<VoucherDetailModel> billdetail;

    public VoucherNdxModel getBilltitle() {
        return billtitle;
    }

    public void setBilltitle(VoucherNdxModel billtitle) {
        this.billtitle = billtitle;
    }

    /**
     * Returns a new empty list on each call while unset, so lines added to it are dropped.
     */
    public ArrayList<VoucherDetailModel> getBilldetail() {
        return billdetail == null ? new ArrayList<VoucherDetailModel>() : billdetail;
    }

    public void setBilldetail(ArrayList<VoucherDetailModel> billdetail) {
        this.billdetail = billdetail;
    }

}
