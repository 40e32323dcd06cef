/*
 * Adds a delivery deadline, arrivedate, to the shared purchase header. Its getter maps null to ""
 * and returns any other value as stored.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 采购订单
 */
public class NdxModel_PurchaseOrderBill extends NdxModel_Purchase implements Serializable {

	public String arrivedate; //到货期限

	public String getArrivedate() {
		return arrivedate == null ? "" : arrivedate;
	}

}
