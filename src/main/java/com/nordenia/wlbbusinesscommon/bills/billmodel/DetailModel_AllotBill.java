/*
 * Adds no members: it reuses DetailModel_Bill as is and declares Serializable.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

public class DetailModel_AllotBill extends DetailModel_Bill implements Serializable {
}
