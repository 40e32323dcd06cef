package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 采购订单货品明细数据模
 */


public class DetailModel_PurchaseOrderBill extends DetailModel_Purchase implements Serializable {
}
