/*
 * Carries one detail group of a scanned bill: a heading, the original and current total
 * quantities, a flag for showing the total, and the detail entries that RowViewFactory turns into
 * item views.
 */
package com.nordenia.wlbonline.scanner.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanBillDetailJsonModel implements Serializable {
    private String detailname; //明细名称

    public String getDetailname() {
        return detailname;
    }

    public void setDetailname(String detailname) {
        this.detailname = detailname;
    }

    /**
     * The quantities and the show flag are kept as strings, and this class never parses or checks
     * them.
     */
    private String sourcesumqty; //总原数量（存储值）

    public String getSourcesumqty() {
        return sourcesumqty;
    }

    public void setSourcesumqty(String sourcesumqty) {
        this.sourcesumqty = sourcesumqty;
    }

    private String sumqty; //总数量（当前值）

    public String getSumqty() {
        return sumqty;
    }

    public void setSumqty(String sumqty) {
        this.sumqty = sumqty;
    }

    private String showsum; // 是否显示单据总数，"true"/"false"

    public String getShowsum() {
        return showsum;
    }

    public void setShowsum(String showsum) {
        this.showsum = showsum;
    }

    /**
     * notifyAllAttachView and notifyAllAttachSn iterate this list directly, so it must be set
     * before either of them runs.
     */
    private ArrayList<ScanBillDetailModel> detail; //明细json

    public ArrayList<ScanBillDetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<ScanBillDetailModel> detail) {
        this.detail = detail;
    }
}
