package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 *  Bill_Sale_Sale 的实体类
 */
public class DetailModel_SaleBill extends DetailModel_Sale implements Serializable {
}
