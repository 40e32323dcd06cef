/*
 * Holds one named block of bill detail entries together with its quantity totals and a show-sum
 * setting, all kept as strings. RowViewFactory walks the detail list to build each entry's view
 * and to attach serial numbers.
 */
package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import java.io.Serializable;
import java.util.ArrayList;

public class BillDetailJsonModel implements Serializable {

    private String detailname;
    /**
     * RowViewFactory.notifyAllAttachView and notifyAllAttachSn iterate this list without a null
     * check, so it must be set before either of them runs.
     */
    private ArrayList<BillDetailModel> detail;
    private String sumqty;
    private String sourcesumqty;
    private String showsum;

    public String getDetailname() {
        return detailname;
    }

    public void setDetailname(String detailname) {
        this.detailname = detailname;
    }

    public String getSourcesumqty() {
        return sourcesumqty;
    }

    public void setSourcesumqty(String sourcesumqty) {
        this.sourcesumqty = sourcesumqty;
    }

    public String getSumqty() {
        return sumqty;
    }

    public void setSumqty(String sumqty) {
        this.sumqty = sumqty;
    }

    public ArrayList<BillDetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BillDetailModel> detail) {
        this.detail = detail;
    }

    public String getShowsum() {
        return showsum;
    }

    public void setShowsum(String showsum) {
        this.showsum = showsum;
    }
}
