package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * <p>
 *  采购退货单的实体类
 */
public class DetailModel_PurchaseBackBill extends DetailModel_Purchase implements Serializable {
}
