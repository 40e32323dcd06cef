package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 采购订单
 */
public class NdxModel_PurchaseOrderBill extends NdxModel_Purchase implements Serializable {

    public String arrivedate; //到货期限
    public String title;

    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate;
    }

}
