/*
 * Adds nothing to DetailModel_Sale; only the type name sets it apart from its siblings.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class DetailModel_SaleOrderBill extends DetailModel_Sale implements Serializable{
}
