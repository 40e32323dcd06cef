package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 生产任务单子件明细
 */
public class DetailModel_SubPartBill extends DetailModel_Bill implements Serializable {

    public String price;
    public String total;
    public String tasknumber;
    public String fetchqty;
    public String usedqty;
    public String unusedqty;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTasknumber() {
        return tasknumber;
    }

    public void setTasknumber(String tasknumber) {
        this.tasknumber = tasknumber;
    }

    public String getFetchqty() {
        return fetchqty;
    }

    public void setFetchqty(String fetchqty) {
        this.fetchqty = fetchqty;
    }

    public String getUsedqty() {
        return usedqty;
    }

    public void setUsedqty(String usedqty) {
        this.usedqty = usedqty;
    }

    public String getUnusedqty() {
        return unusedqty;
    }

    public void setUnusedqty(String unusedqty) {
        this.unusedqty = unusedqty;
    }

}
