package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 销售订单
 */

public class DetailModel_SaleOrderBill extends DetailModel_Sale implements Serializable {
}
