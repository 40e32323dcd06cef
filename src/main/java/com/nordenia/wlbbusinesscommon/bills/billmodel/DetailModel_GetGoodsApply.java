/*
 * Reuses DetailModel_AllotBill unchanged under a separate type that is declared Serializable.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

public class DetailModel_GetGoodsApply extends DetailModel_AllotBill implements Serializable {
}
