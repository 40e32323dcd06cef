package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 本类支持的bill:
 * Bill_Sale_SaleOrder
 * Bill_Sale_Sale
 * Bill_Sale_SaleReturn
 */
public class DetailModel_Sale extends DetailModel_WithPrice implements Serializable {
}
