/*
 * Adds nothing to DetailModel_Sale; the type alone distinguishes this detail line.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class DetailModel_SaleBackBill extends DetailModel_Sale implements Serializable {
}
