/*
 * Adds no members: it reuses DetailModel_Purchase as is and declares Serializable.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

public class DetailModel_AskPurchaseBill extends DetailModel_Purchase implements Serializable {
}
