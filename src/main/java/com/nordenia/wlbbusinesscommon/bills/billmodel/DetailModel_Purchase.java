/*
 * Adds a demanddate string to DetailModel_WithPrice; its getter turns null into empty text, and
 * this class declares no setter for it.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 本类支持的Bill：
 * Bill_Purchase_PurchaseOrder
 * Bill_Purchase_Purchase
 * Bill_Purchase_PurchaseReturn
 */
public class DetailModel_Purchase extends DetailModel_WithPrice {

    public String demanddate = "";

    public String getDemanddate() {
        return demanddate == null ? "" : demanddate;
    }

}
