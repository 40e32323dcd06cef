package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 *  销售退货单的实体类
 */
public class DetailModel_SaleBackBill extends DetailModel_Sale implements Serializable {

}
