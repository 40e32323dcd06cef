/*
 * Adds return totals (realtotal, wtypetotal, settletotal) and an stypeid/sfullname pair to the
 * shared purchase header. These fields have getters only and are assigned directly.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 采购退货单
 */
public class NdxModel_PurchaseBackBill extends NdxModel_Purchase implements Serializable {

	public String realtotal; //实际合计

	public String getRealtotal() {
		return realtotal == null ? "" : ComFunc.TotalZeroToEmpty(realtotal);
	}

	public String wtypetotal; //抹零金额

	/**
	 * Returns the stored value unchanged, null included, while realtotal and settletotal go
	 * through ComFunc.TotalZeroToEmpty.
	 */
	public String getWtypetotal() {
		return wtypetotal;
	}

	public String stypeid;
	public String sfullname;

	public String getStypeid() {
		return stypeid == null ? "" :stypeid;
	}

	public String getSfullname() {
		return sfullname == null ? "" : sfullname;
	}

	public String getSettletotal() {
		return settletotal == null ? "" : ComFunc.TotalZeroToEmpty(settletotal);
	}

	public String settletotal; //本期付款
}
