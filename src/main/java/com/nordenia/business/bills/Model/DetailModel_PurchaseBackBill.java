package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 采购退货单货品明细数据模板
 */


public class DetailModel_PurchaseBackBill extends DetailModel_Purchase implements Serializable {}
