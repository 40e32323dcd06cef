/*
 * Adds no fields or methods to DetailModel_Bill; only its type differs.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class DetailModel_AllotBill extends DetailModel_Bill implements Serializable {
}
