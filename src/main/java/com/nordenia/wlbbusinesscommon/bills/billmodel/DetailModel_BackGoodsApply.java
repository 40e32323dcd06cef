/*
 * Adds no members: it inherits everything from DetailModel_AllotBill, which in turn extends
 * DetailModel_Bill.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

public class DetailModel_BackGoodsApply extends DetailModel_AllotBill implements Serializable {
}
