package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 采购订单实体类
 */

public class DetailModel_PurchaseOrderBill extends DetailModel_Purchase implements Serializable{
}
