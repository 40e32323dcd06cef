package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * Bill_Purchase_Purchase
 * 采购单
 */
public class DetailModel_PurchaseBill extends DetailModel_Purchase implements Serializable {
}
