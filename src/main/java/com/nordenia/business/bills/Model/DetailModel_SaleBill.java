/*
 * Adds nothing to DetailModel_Sale and inherits all its fields and "0" defaults unchanged.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class DetailModel_SaleBill extends DetailModel_Sale implements Serializable {
}
